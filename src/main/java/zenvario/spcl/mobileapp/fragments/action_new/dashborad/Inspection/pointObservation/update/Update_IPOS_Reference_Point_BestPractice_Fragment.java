/*
 * Runs the reference-point step of updating an inspection point observation, listing the issues
 * linked to the point held in the application-wide Saerch_Issue_Deatils_Point. onCreateView,
 * checkAccess and showButtons decide, in that order, which controls show. They go by meeting
 * status, point status, observation type, edit mode and who raised the point. On save, points
 * other than best practice must first pass four page checks; then an escalation goes through
 * FetchActionInspection or an update through CreateIssueTask, and success queues attachments and
 * opens PostCreate_Inspection. Tapping an issue fetches it, and getDeatils rewrites the shared
 * point and opens its update page. Static flags in Constants and CheckBoxAvailability carry state
 * between screens.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action_new.IPOS_Action_Refrence_Point_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ReferancePointListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inUpdateIssuePoint;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Add_Reference_Point_Mode;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new.MPOS_Update_Issue_New_Main_Fragment;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.services.Fetch_UserGrop_List_Service;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is also the listener for its own views, the reference list adapter, the discard
 * bottom sheet, the issue-detail fetch and the escalation request, so results of the work it
 * starts come back into its own methods. The point being edited is the shared object from
 * SPCL_Application, so changes made here are seen by the other update steps that read that same
 * object.
 */
public class Update_IPOS_Reference_Point_BestPractice_Fragment extends Fragment implements View.OnClickListener, Transaction_interface,
        onAddIssue, ReferancePointListner, onIssuefetchDeatils, Observer, APISuccess_Interface, inUpdateIssuePoint {

    ImageView button_Add_Refrence;
    Button button_Escalate_To_NC, button_Escalate_To_SWN;
    RelativeLayout button_Save_Issue;
    RecyclerView refrence_point_list;
    RelativeLayout img_back;
    ImageView img_Back;
    ImageView img_Done;
    CustomTextView textView_Title, textView_Status, txt_next;
    RelativeLayout rlTop, rl_refernecePointList, img_next;
    private SPCL_Application spcl_application;
    /**
     * Full reference-detail records parsed by getDeatils; emptied at the start of each parse so
     * repeated card taps do not pile up entries, then handed to the shared point.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private IPOS_Action_Refrence_Point_Adaptor refrence_point_adaptor;
    private LinearLayoutManager layoutManager;
    private FragmentManager fragmentManager;
    /**
     * Issue_Id holds the issue chosen by the last card tap and feeds onCallApi; ColorTheme is the
     * colour string from globalTheme, parsed with Color.parseColor wherever a view is tinted,
     * including the escalation confirmation sheet.
     */
    private String Issue_Id = "", ColorTheme = "";
    /**
     * Set only by isUpadtedObject; until that callback runs it is null, and the next control
     * passes it as the outcome page's "Data" argument as it stands.
     */
    private Update_Issue_Point_Closure update_issue_point;
    public RelativeLayout llMain;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    /**
     * Random UUID made once per onCreateView; every image and document queued by
     * ImgeUploadAfterNCorSWN during this view's life shares it as the batch key in the offline
     * file table.
     */
    private String GUID;
    private Bundle bundle;
    /**
     * Cleared in onIssue after a successful save; getDeatils builds its own local list of the same
     * name rather than filling this one.
     */
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> referencePoinArrayListUpdate = new ArrayList<>();
    private boolean defaultFlag = false;
    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * Issues shown in the list, deduplicated by issue number in onCreateView. The adapter holds
     * this same list object, so removals in onDeletClickListner show after notifyDataSetChanged,
     * and the list is written back to the shared point on each delete.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    private boolean isEditable = false;
    /**
     * Observation types from the local database, each a key plus a value constant such as "NC" or
     * "SWN"; showButtons and both escalate handlers look entries up here, so it must be loaded
     * before showButtons runs.
     */
    ArrayList<UserGroups> arrayListInspectionTypes = new ArrayList<>();

    /**
     * Set true only in checkAccess, when the logged-in user raised the point in an ongoing meeting
     * and the point is not resolved; checkValidation sends a plain update only while it is true.
     */
    private boolean isActionByEditAccess = false;
    /**
     * Set by getDeatils when the fetched detail carries an Observation object; it picks between
     * the observation first pages and the meeting-point update page.
     */
    private boolean isOnlyObservation = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("onCreateView", "onCreateView");
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // Inflated without a parent and not attached; the fragment manager adds the returned view
        // to the container itself.
        View rootView = inflater.inflate(R.layout.create_issue_refrence_point_bestpractice_addinspection_fragment, null, false);

        // A fresh batch key for this view; a recreated view gets a new one, so attachments queued
        // before and after recreation fall into different batches.
        GUID = UUID.randomUUID().toString();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registers on both shared models; onDestroyView removes both registrations, so each
        // onCreateView must be matched by one onDestroyView or the Observable lists keep holding
        // stale fragments.
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();

        Constants constants = new Constants();
        // initUI must run before any visibility code below, since the NoActionFlag branch,
        // checkAccess and showButtons all touch the looked-up views.
        initUI(rootView);
        // With NoActionFlag set and an ongoing inspection, every action control is hidden;
        // CheckBoxAvailability.flag ends false when the user did not raise the point, and true
        // when the raiser is also the current action-by user. Without the flag checkAccess runs
        // here.
        if (constants.NoActionFlag) {
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Inspection")
                    && saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    button_Escalate_To_SWN.setVisibility(View.GONE);
                    button_Escalate_To_NC.setVisibility(View.GONE);
                    button_Add_Refrence.setVisibility(View.GONE);
                    button_Save_Issue.setVisibility(View.GONE);
                    img_Done.setVisibility(View.GONE);
                    CheckBoxAvailability.flag = false;
                } else if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                    button_Escalate_To_SWN.setVisibility(View.GONE);
                    button_Escalate_To_NC.setVisibility(View.GONE);
                    button_Add_Refrence.setVisibility(View.GONE);
                    button_Save_Issue.setVisibility(View.GONE);
                    img_Done.setVisibility(View.GONE);
                    CheckBoxAvailability.flag = true;
                }
            }
        } else {
            checkAccess();
        }
        // Runs in every case after the branch above; for a non-null shared point it sets the
        // escalate, add, save, next and done controls and CheckBoxAvailability.flag on each of its
        // paths, so its values are the ones left standing.
        checkAccess();
        initListner();
        bundle = this.getArguments();
        if (saerch_issue_deatils_point.getSeleced_IssueData() != null) {
            // Keeps the first entry of each issue number, ignoring case, in list order; the raw
            // cast is needed because removeDuplicates returns a List, not an ArrayList.
            seleced_IssueData = (ArrayList) removeDuplicates(spcl_application.getSaerchIssueDeatilsPoints().getSeleced_IssueData());
        }
        //Reference Point Details
        saerch_issue_deatils_point.getActionPointReferenceDetails();
        for (Search_Issue_List_Model model : seleced_IssueData) {
            System.out.println("Created selected data :" + model.getIssueNumber());
        }
        // Leaves the shared default flag true; the false write comes first and is replaced at
        // once.
        saerch_issue_deatils_point.setDefaultFlag(false);
        saerch_issue_deatils_point.setDefaultFlag(true);
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        // The adapter reports card taps and delete taps back through this fragment as
        // ReferancePointListner; onResume builds a new adapter over the same list again.
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);
        // Copies the shared attachment lists into this fragment's own lists; a null list on the
        // shared point just leaves the local one empty.
        if (saerch_issue_deatils_point.getList_Image_Attach() != null) {
            imageAttachmentsArrayList.addAll(saerch_issue_deatils_point.getList_Image_Attach());
        }
        if (saerch_issue_deatils_point.getList_Doc_Attach() != null) {
            documentAttachmentsArrayList.addAll(saerch_issue_deatils_point.getList_Doc_Attach());
        }
        // Created before onCheckDBGroup and the type lookup below can run, since both read through
        // it.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        llMain = rootView.findViewById(R.id.llMain);
        // The swipe listener is set on both the layout and the list, so a right fling that starts
        // over either one opens the attachment step.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        refrence_point_list.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        // Loaded before showButtons, which looks up the current point's observation type constant
        // in this list.
        arrayListInspectionTypes = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        ColorTheme = spcl_universalFunctions.globalTheme();
        // ColorTheme must be a colour string Color.parseColor accepts, such as "#RRGGBB", or
        // parsing throws IllegalArgumentException and the view is not built.
        applyTheme(ColorTheme);
        rootView.findViewById(R.id.cardView_redirect).setVisibility(View.GONE);
        rootView.findViewById(R.id.textView_Status).setVisibility(View.VISIBLE);
        // Save and next get their click listener here, the other six controls in initListner; all
        // of them land in onClick.
        button_Save_Issue.setOnClickListener(this);
        img_next.setOnClickListener(this);
        // Runs after checkAccess and changes only the two escalate buttons, so for those two its
        // choice is final.
        showButtons();
        // Example: point number "12" with status "Open" reads "Point No: 12 Status: Open"; a null
        // value prints as the text "null".
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
        // The root view takes focus so the key listener below receives the hardware back key while
        // this fragment shows.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the key-up of back so one press acts once; returning true consumes
                // it, while other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // checkForDialog is set when an escalation is started, so leaving with
                    // escalation work pending first asks through the discard sheet, whose confirm
                    // lands in discardTransaction.
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet iPO_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        iPO_discard_transaction_bottomsheet.setArguments(bundle);
                        iPO_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                    } else {
                        // When the screen was reached from the inspection point-observation path,
                        // a single pop returns there.
                        if (Constants.isClickFromInspecionPO) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // Rebuilds the first best-practice page: the removal is queued, the
                            // stack pops up to and including "ActionInspection_POST_SCREEN" (flag
                            // 1 is inclusive), one more entry pops at once, the removal commits,
                            // one more pop is queued, and the first page is added under "back".
                            // The same sequence appears in img_Back and crossIconClick; changing
                            // one without the others makes the back key, the back icon and the
                            // done icon land on different screens.
                            Update_IPOS_First_Page_BestPractice update_ipos_first_page_bestPractice = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle = new Bundle();
                            update_ipos_first_page_bestPractice.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            fragmentTransaction.commit();
                            fragmentManager.popBackStack();
                            fragmentManager.beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page_bestPractice).addToBackStack("back").commit();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Decides only the two escalate buttons. It finds the current point's observation type
     * constant, then, in view mode for an Ongoing or Completed meeting: "SOSR" raised by this user
     * shows both, "NC" raised by this user shows only the SWN one, "SWN" shows neither. Example:
     * type "NC", raised by this user, ongoing meeting, open point gives the SWN button visible and
     * the NC button hidden.
     */
    private void showButtons() {
        String obervationNAme = null;
        // Compares type keys with ==; when several entries share the key, the last one wins.
        for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
            if (arrayListInspectionTypes.get(i).getKey() == saerch_issue_deatils_point.getObservationTypeId()) {
                obervationNAme = arrayListInspectionTypes.get(i).getValueConstant();
            }
        }
        // Both start hidden, so any case not matched below leaves them hidden.
        button_Escalate_To_SWN.setVisibility(View.GONE);
        button_Escalate_To_NC.setVisibility(View.GONE);
        // Only in view mode; in edit mode the escalate buttons stay hidden.
        if (!saerch_issue_deatils_point.isTemp_isEditOrNot()) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed")) {
                    if (obervationNAme.equals("SWN")) {
                        button_Escalate_To_SWN.setVisibility(View.GONE);
                        button_Escalate_To_NC.setVisibility(View.GONE);
                    }
                    if (obervationNAme.equals("SOSR")) {
                        if (saerch_issue_deatils_point.getActionRaisedBy().equals(Constants.USER_ID)) {
                            button_Escalate_To_SWN.setVisibility(View.VISIBLE);
                            button_Escalate_To_NC.setVisibility(View.VISIBLE);
                        }
                    }

                    if (obervationNAme.equals("NC")) {
                        if (saerch_issue_deatils_point.getActionRaisedBy().equals(Constants.USER_ID)) {
                            button_Escalate_To_SWN.setVisibility(View.VISIBLE);
                            button_Escalate_To_NC.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // Applied last, so a Resolved point or a Closed or Cancelled meeting hides both buttons
        // whatever was chosen above; both tests ignore case.
        if (saerch_issue_deatils_point.getPointStatus() != null) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Closed") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Cancelled")) {
                    button_Escalate_To_SWN.setVisibility(View.GONE);
                    button_Escalate_To_NC.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Tints every themed control with one colour string; each call parses it again, and a string
     * Color.parseColor rejects throws before the later views are tinted.
     */
    public void applyTheme(String sRgb) {
        img_Back.setColorFilter(Color.parseColor(sRgb));
        textView_Title.setTextColor(Color.parseColor(sRgb));
        button_Add_Refrence.setColorFilter(Color.parseColor(sRgb)); //SET Theme
        button_Escalate_To_SWN.setBackgroundColor(Color.parseColor(sRgb));
        button_Escalate_To_NC.setBackgroundColor(Color.parseColor(sRgb));
        button_Save_Issue.setBackgroundColor(Color.parseColor(sRgb));
        textView_Status.setTextColor(Color.parseColor(sRgb));
        txt_next.setTextColor(Color.parseColor(sRgb));
        img_Done.setColorFilter(Color.parseColor(sRgb));
    }

    /**
     * Routes the add, both escalate, both back icons and the done icon to onClick; img_back and
     * img_Back are two separate views with separate cases there.
     */
    private void initListner() {
        button_Add_Refrence.setOnClickListener(this);
        button_Escalate_To_NC.setOnClickListener(this);
        button_Escalate_To_SWN.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        img_Done.setOnClickListener(this);
    }

    /**
     * Looks up every view used by the visibility methods; the ids must exist in the inflated
     * layout or these fields stay null.
     */
    private void initUI(View v) {
        rlTop = v.findViewById(R.id.rlTop);
        textView_Status = v.findViewById(R.id.textView_Status);
        button_Add_Refrence = v.findViewById(R.id.button_Add_Refrence);
        button_Escalate_To_NC = v.findViewById(R.id.button_Escalate_To_NC);
        button_Escalate_To_SWN = v.findViewById(R.id.button_Escalate_To_SWN);
        refrence_point_list = v.findViewById(R.id.list_of_add_refrence);
        img_back = v.findViewById(R.id.img_back);
        img_Back = v.findViewById(R.id.img_Back);
        textView_Title = v.findViewById(R.id.textView_Title);
        button_Save_Issue = v.findViewById(R.id.button_Save_Issue);
        img_next = v.findViewById(R.id.img_next);
        rl_refernecePointList = v.findViewById(R.id.rl_refernecePointList);
        img_Done = v.findViewById(R.id.img_Done);
        txt_next = v.findViewById(R.id.txt_next);
    }

    /**
     * Sets visibilities in three passes, each overriding the one before for the controls it
     * touches. Pass one follows edit mode, pass two takes over when this user raised the point in
     * an ongoing meeting that is not resolved, and pass three decides the add and next controls
     * from meeting status and the current action-by user. Nothing happens when the shared point is
     * null.
     */
    private void checkAccess() {

        if (saerch_issue_deatils_point != null) {
            // Edit mode shows only save among the action controls and sets the check-box flag
            // true; view mode shows navigation, add and escalate controls and sets it false.
            if (saerch_issue_deatils_point.isTemp_isEditOrNot()) {
                button_Escalate_To_SWN.setVisibility(View.GONE);
                button_Escalate_To_NC.setVisibility(View.GONE);
                button_Add_Refrence.setVisibility(View.GONE);
                button_Save_Issue.setVisibility(View.VISIBLE);
                img_next.setVisibility(View.GONE);
                CheckBoxAvailability.flag = true;
                img_Done.setVisibility(View.GONE);
            } else {
                button_Escalate_To_SWN.setVisibility(View.VISIBLE);
                button_Escalate_To_NC.setVisibility(View.VISIBLE);
                button_Add_Refrence.setVisibility(View.VISIBLE);
                button_Save_Issue.setVisibility(View.GONE);
                img_next.setVisibility(View.VISIBLE);
                img_Done.setVisibility(View.VISIBLE);
                CheckBoxAvailability.flag = false;
            }

            // Meeting status and point status must be non-null here because of toUpperCase. Each
            // control below is set twice and the second value stands: both escalate buttons and
            // save visible; add, done and next hidden; check-box flag true; isActionByEditAccess
            // true, which lets checkValidation send an update.
            if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && actionRequestDetails_model.getMeetingStatus().toUpperCase().equals("ONGOING")) {
                if (!saerch_issue_deatils_point.getPointStatus().toUpperCase().equals("RESOLVED")) {
                    button_Escalate_To_SWN.setVisibility(View.GONE);
                    button_Escalate_To_NC.setVisibility(View.GONE);
                    button_Add_Refrence.setVisibility(View.VISIBLE);
                    button_Save_Issue.setVisibility(View.GONE);
                    img_next.setVisibility(View.VISIBLE);
                    img_Done.setVisibility(View.VISIBLE);
                    CheckBoxAvailability.flag = false;
                    button_Escalate_To_SWN.setVisibility(View.VISIBLE);
                    button_Escalate_To_NC.setVisibility(View.VISIBLE);
                    button_Add_Refrence.setVisibility(View.GONE);
                    button_Save_Issue.setVisibility(View.VISIBLE);
                    isActionByEditAccess = true;
                    img_Done.setVisibility(View.GONE);
                    img_next.setVisibility(View.GONE);
                    CheckBoxAvailability.flag = true;
                }
            }

            // Only a Completed meeting (exact case) whose current action-by user is this user
            // keeps next; add then shows unless the point is Resolved, and done shows only when it
            // is. Every other case hides next and add. Example: Completed, current action-by is
            // this user, point Open gives add and next visible, done hidden.
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equals("Completed")) {
                    if (saerch_issue_deatils_point.getCurrentActionBy().equalsIgnoreCase(Constants.USER_ID)) {
                        if (saerch_issue_deatils_point.getPointStatus().equals("Resolved")) {
                            button_Add_Refrence.setVisibility(View.GONE);
                            img_Done.setVisibility(View.VISIBLE);
                        } else {
                            button_Add_Refrence.setVisibility(View.VISIBLE);
                            img_Done.setVisibility(View.GONE);
                        }
                        img_next.setVisibility(View.VISIBLE);
                    } else {
                        img_next.setVisibility(View.GONE);
                        button_Add_Refrence.setVisibility(View.GONE);
                    }
                } else {
                    img_next.setVisibility(View.GONE);
                    button_Add_Refrence.setVisibility(View.GONE);
                }
            } else {
                img_next.setVisibility(View.GONE);
                button_Add_Refrence.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One handler for all eight controls, chosen by view id.
        switch (v.getId()) {
            case R.id.button_Add_Refrence:
                // The write through a new instance reaches the static CheckBoxAvailability.flag,
                // the same as a static write; the issue number on the application is cleared so
                // the search starts empty.
                new CheckBoxAvailability().flag = true;
                Constants.addIssue = true;
                Constants.checkIssue = false;
                ((SPCL_Application) getActivity().getApplication()).setIssueNumber("");
                CheckBoxAvailability.updateOrCreateRefracePoint = true;
                // With no rows in User_Group the group list service is started and nothing else
                // happens, so the user taps again once the table is filled; otherwise the search
                // list opens with every filter empty.
                if (!onCheckDBGroup()) {
                    Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(intent);
                } else {
                    if (checkConnection(getActivity())) {
                        Update_IPOS_Search_Inspection_Issue_List_Fragment update_ipos_search_inspection_issue_list_fragment = new Update_IPOS_Search_Inspection_Issue_List_Fragment();
                        Bundle args = new Bundle();
                        args.putString("ActionBy", "");
                        args.putString("RaisedBy", "");
                        args.putString("Issue_Num", "");
                        args.putString("StartDate", "");
                        args.putString("EndDate", "");
                        args.putString("Fuction", "");
                        args.putString("Project", "");
                        args.putString("Region", "");
                        args.putString("Vertical", "");
                        args.putBoolean("AddReffrence", false);
                        // The search page gets UpdateReadOnly true and AddReffrence false; its tag
                        // and back-stack name "serachMetting" let it be found and popped by name.
                        args.putBoolean("UpdateReadOnly", true);
                        args.putString("Priority", null);
                        args.putString("IssueStatus", "");
                        args.putString("back_button_value", "1");
                        update_ipos_search_inspection_issue_list_fragment.setArguments(args);
                        // commitAllowingStateLoss lets the add go through even after the activity
                        // saved its state; in that case the transaction is not part of the saved
                        // state.
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_search_inspection_issue_list_fragment, "serachMetting").addToBackStack("serachMetting").commitAllowingStateLoss();
                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                break;

            // Escalate to NC: marks the flow as needing a discard prompt, switches the shared
            // point to edit mode and opens the observation info page with ActionSuggestion true,
            // tagged "UpdateTag_Observation".
            case R.id.button_Escalate_To_NC: {
                Constants.checkForDialog = true;
                Constants.EscalationClick = true;
                saerch_issue_deatils_point.setTemp_isEditOrNot(true);
                Update_IPOS_First_Page_BestPractice update_ipos_first_page = new Update_IPOS_First_Page_BestPractice();
                fragmentManager = getActivity().getSupportFragmentManager();
                Update_IPOS_Observation_Info_Fragment update_ipos_observation_info_fragment = new Update_IPOS_Observation_Info_Fragment();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                update_ipos_observation_info_fragment.setArguments(bundle);
                fragmentTransaction.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                fragmentManager.popBackStack();
                fragmentTransaction.add(R.id.fl_actionInspection, update_ipos_observation_info_fragment, "UpdateTag_Observation");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                // Sets the point's type to the entry whose constant is "NC", the last match
                // winning; with no such entry the type is left as it was. The commit above is
                // asynchronous, so the new page is built after this loop and reads the changed
                // type.
                for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
                    if (arrayListInspectionTypes.get(i).getValueConstant().equals("NC")) {
                        saerch_issue_deatils_point.setObservationTypeId(arrayListInspectionTypes.get(i).getKey());
                        saerch_issue_deatils_point.setObervationName(arrayListInspectionTypes.get(i).getValueConstant());
                    }
                }
                break;
            }

            case R.id.button_Escalate_To_SWN: {
                saerch_issue_deatils_point.setTemp_isEditOrNot(true);
                Constants.EscalationClick = true;
                // Escalate to SWN first pops any earlier "UpdateTag_Observation" entry at once,
                // inclusive, so a second escalation does not stack another info page; the rest
                // mirrors the NC case with the "SWN" type.
                fragmentManager.popBackStackImmediate("UpdateTag_Observation", 1);
                Update_IPOS_Observation_Info_Fragment update_ipos_observation_info_fragment_ = new Update_IPOS_Observation_Info_Fragment();
                FragmentTransaction fragmentTransaction_ = fragmentManager.beginTransaction();
                bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                update_ipos_observation_info_fragment_.setArguments(bundle);
                fragmentTransaction_.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                fragmentManager.popBackStack();
                fragmentTransaction_.add(R.id.fl_actionInspection, update_ipos_observation_info_fragment_, "UpdateTag_Observation");
                fragmentTransaction_.addToBackStack(null);
                fragmentTransaction_.commit();
                for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
                    if (arrayListInspectionTypes.get(i).getValueConstant().equals("SWN")) {
                        saerch_issue_deatils_point.setObservationTypeId(arrayListInspectionTypes.get(i).getKey());
                        saerch_issue_deatils_point.setObervationName(arrayListInspectionTypes.get(i).getValueConstant());
                    }
                }
                Constants.checkForDialog = true;
                break;
            }

            case R.id.button_Save_Issue:
                // Save goes through the page checks and the escalation or update path in
                // checkValidation.
                checkValidation();
                break;

            case R.id.img_next:
                // Next clears the reference save flag and opens the outcome step chosen by the
                // best-practice flag, passing update_issue_point as "Data" and the shared point as
                // "CheckData"; either page goes on the stack as "refrence_point".
                CheckBoxAvailability.refranceButtonSaveHideAndShow = false;

                if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                    Update_IPOS_Outcome_BestPractice_Fragment update_ipos_outcome_bestPractice_fragment = new Update_IPOS_Outcome_BestPractice_Fragment();
                    bundle = new Bundle();
                    bundle.putSerializable("Data", update_issue_point);
                    bundle.putBoolean("UpdateReadOnly", false);
                    bundle.putSerializable("CheckData", saerch_issue_deatils_point);
                    update_ipos_outcome_bestPractice_fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction_ = fragmentManager.beginTransaction();
                    fragmentTransaction_.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                    fragmentTransaction_.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_outcome_bestPractice_fragment).addToBackStack("refrence_point").commit();
                } else {
                    Update_IPOS_Outcome_Fragment update_ipos_outcome_fragment = new Update_IPOS_Outcome_Fragment();
                    bundle = new Bundle();
                    bundle.putSerializable("Data", update_issue_point);
                    bundle.putBoolean("UpdateReadOnly", false);
                    bundle.putSerializable("CheckData", saerch_issue_deatils_point);
                    update_ipos_outcome_fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction_ = fragmentManager.beginTransaction();
                    fragmentTransaction_.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                    fragmentTransaction_.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_outcome_fragment).addToBackStack("refrence_point").commit();

                }
                break;

            case R.id.img_back:
                // img_back goes to the attachment step, the same screen a right swipe opens.
                onAttachmentFragment();
                break;

            case R.id.img_Done:
                // The done icon follows the same path as the back key.
                crossIconClick();
                break;

            case R.id.img_Back:
                // Same discard-or-leave sequence as the back-key listener in onCreateView.
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet iPO_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    iPO_discard_transaction_bottomsheet.setArguments(bundle);
                    iPO_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                } else {
                    if (Constants.isClickFromInspecionPO) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Update_IPOS_First_Page_BestPractice update_ipos_first_page_bestPractice = new Update_IPOS_First_Page_BestPractice();
                        Bundle bundle = new Bundle();
                        update_ipos_first_page_bestPractice.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page_bestPractice).addToBackStack("back").commit();
                    }
                }
                break;
        }
    }


    /**
     * Callback from inUpdateIssuePoint with a closure object; stamps it with this point's single
     * and list action point ids and its meeting id, so the outcome page receives them inside
     * "Data".
     */
    @Override
    public void isUpadtedObject(Update_Issue_Point_Closure object) {
        update_issue_point = object;
        update_issue_point.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        update_issue_point.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        update_issue_point.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());

    }

    /**
     * Shared by the done icon; mirrors the back key: a pending escalation prompts through the
     * discard sheet, otherwise the stack is unwound to the post screen or popped once, and the
     * first page is added again.
     */
    private void crossIconClick() {
        if (Constants.checkForDialog) {
            IPO_Discard_Transaction_Bottomsheet iPO_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Reference_Point_BestPractice_Fragment.this);
            Bundle bundle = new Bundle();
            bundle.putString("Heading", "Do you want to discard the transaction?");
            bundle.putString("Title", "Warning");
            iPO_discard_transaction_bottomsheet.setArguments(bundle);
            iPO_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
        } else {
            if (Constants.isClickFromInspecionPO) {
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                Update_IPOS_First_Page_BestPractice update_ipos_first_page_bestPractice = new Update_IPOS_First_Page_BestPractice();
                Bundle bundle = new Bundle();
                update_ipos_first_page_bestPractice.setArguments(bundle);
                fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                fragmentManager.beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page_bestPractice).addToBackStack("back").commit();

            }
        }
    }

    /**
     * Replaces this step with the attachment step: the removal commits, the top entry pops
     * asynchronously and the new page is added under "back"; onrightSwap does the same for the
     * swipe.
     */
    private void onAttachmentFragment() {
        Update_IPOS_Attachment_Fragment update_ipos_attachment_fragment = new Update_IPOS_Attachment_Fragment();
        Bundle bundle = new Bundle();
        update_ipos_attachment_fragment.setArguments(bundle);
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_attachment_fragment).addToBackStack("back").commit();
    }

    private void checkValidation() {
        // Reads the shared point again from the application; the page checks and the update use
        // this reference, while the escalation text uses the field.
        Saerch_Issue_Deatils_Point saerchIssueDeatilsPoints = ((SPCL_Application) getActivity().getApplication()).getSaerchIssueDeatilsPoints();

        // Best-practice points skip the four page checks. Others must pass them in order, point
        // then action by then action process then raised by, and the first to fail opens its page
        // through call_Screen with index 0 to 3 and stops there.
        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
            if (checkConnection(getActivity())) {
                CreateIssueTask createIssueTask = new CreateIssueTask();
                // A started escalation is confirmed in a bottom sheet first. Example: type name
                // "NC" gives the heading "Do you want to Esclate to NC" and the button "Esclate to
                // NC".
                if (Constants.EscalationClick) {
                    String buttonText = "Esclate to " + saerch_issue_deatils_point.getObervationName();
                    String heading = "Do you want to Esclate to " + saerch_issue_deatils_point.getObervationName();
                    showBottomSheetDiscardDialog(heading, buttonText);
                } else if (isActionByEditAccess) {
                    if (isActionByEditAccess) {
                        // Constants.USER_ID must be a decimal integer string, or parseInt throws
                        // NumberFormatException before anything is sent.
                        saerchIssueDeatilsPoints.setCreatedBy(Integer.parseInt(Constants.USER_ID));
                        Calendar calendar = Calendar.getInstance();
                        // android.icu SimpleDateFormat exists only from API 24 (N); below it the
                        // created date keeps its earlier value. The pattern gives local time as
                        // year-month-day, a literal T, then hours, minutes and seconds.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                            String formattedString = sdf.format(calendar.getTime());
                            saerchIssueDeatilsPoints.setCreatedDate(formattedString);
                        }
                        // Function ids come as a list-like string; brackets and whitespace are
                        // removed and the first comma-separated id becomes the department.
                        // Example: "[4, 7]" becomes "4,7", then "4" and "7", giving "4"; an empty
                        // string gives one empty id.
                        String[] functioIdArrray = actionRequestDetails_model.getFunctionId().replaceAll("[\\[\\]\\s]", "").split(",");
                        ArrayList<String> functionId_arrayList = new ArrayList<>();
                        for (String s : functioIdArrray) {
                            functionId_arrayList.add(s);
                        }
                        saerchIssueDeatilsPoints.setDepartmentID(functionId_arrayList.get(0));
                        saerchIssueDeatilsPoints.setActive(actionRequestDetails_model.isActive());
                        // Passes this fragment as the callback target for the update result; the
                        // second argument false goes to the task as it is.
                        createIssueTask.updateIPOS_Issue(getActivity(), false, saerchIssueDeatilsPoints, Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                        // Builds the request JSON again only to print it together with the
                        // priority id.
                        System.out.println("Json Request Data  " + saerchIssueDeatilsPoints.getJsonRequest_Inspection_Update(saerchIssueDeatilsPoints) + " priority" + saerchIssueDeatilsPoints.getPriorityId());
                    }
                }
            } else {
                toastMsg(getResources().getString(R.string.no_internet_connection_msg));
            }
        } else {
            if (ChekPointPage(saerchIssueDeatilsPoints)) {
                if (CheckActionPage(saerchIssueDeatilsPoints)) {
                    if (CheckActionProcessPage(saerchIssueDeatilsPoints)) {
                        if (CheckActionRaisedByPage(saerchIssueDeatilsPoints)) {
                            // Same update path as the best-practice branch, reached only after all
                            // four page checks pass.
                            if (checkConnection(getActivity())) {
                                CreateIssueTask createIssueTask = new CreateIssueTask();
                                if (Constants.EscalationClick) {
                                    String buttonText = "Esclate to " + saerch_issue_deatils_point.getObervationName();
                                    String heading = "Do you want to Esclate to " + saerch_issue_deatils_point.getObervationName();
                                    showBottomSheetDiscardDialog(heading, buttonText);
                                } else if (isActionByEditAccess) {
                                    if (isActionByEditAccess) {
                                        saerchIssueDeatilsPoints.setCreatedBy(Integer.parseInt(Constants.USER_ID));
                                        Calendar calendar = Calendar.getInstance();
                                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                            String formattedString = sdf.format(calendar.getTime());
                                            saerchIssueDeatilsPoints.setCreatedDate(formattedString);
                                        }
                                        String[] functioIdArrray = actionRequestDetails_model.getFunctionId().replaceAll("[\\[\\]\\s]", "").split(",");
                                        ArrayList<String> functionId_arrayList = new ArrayList<>();
                                        for (String s : functioIdArrray) {
                                            functionId_arrayList.add(s);
                                        }
                                        saerchIssueDeatilsPoints.setDepartmentID(functionId_arrayList.get(0));
                                        saerchIssueDeatilsPoints.setActive(actionRequestDetails_model.isActive());
                                        createIssueTask.updateIPOS_Issue(getActivity(), false, saerchIssueDeatilsPoints, Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                                        System.out.println("Json Request Data  " + saerchIssueDeatilsPoints.getJsonRequest_Inspection_Update(saerchIssueDeatilsPoints) + " priority" + saerchIssueDeatilsPoints.getPriorityId());
                                    }
                                }
                            } else {
                                toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                            }

                        } else {
                            // Index 3, the raised-by check, opens the action process page, the
                            // same page as index 2.
                            call_Screen(3);
                        }

                    } else {
                        call_Screen(2);
                        //Action Process screen
                    }
                } else {
                    //Action By Screen
                    call_Screen(1);
                }
            } else {
                //Called Point Observation screen
                call_Screen(0);
            }
        }
    }


    /**
     * Confirmation sheet for an escalation. The confirm button is filled and cancel text tinted
     * with the theme colour. Confirm clears the discard prompt flag, sets the department from the
     * first function id, shows the loader and sends the escalation with this fragment as
     * APISuccess_Interface, whose onSuccess and onError both hide the loader.
     */
    private void showBottomSheetDiscardDialog(String heading, String buttonText) {
        final BottomSheetDialog deleteDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        deleteDialog.setContentView(R.layout.delete_reference_bottomsheet);
        // design_bottom_sheet is the container id BottomSheetDialog gives its content; expanding
        // it at once shows both buttons without dragging.
        FrameLayout bottomSheet = deleteDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = deleteDialog.findViewById(R.id.txt_title);
        TextView txt_heading = deleteDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = deleteDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = deleteDialog.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(ColorTheme));
        txt_cancel.setTextColor(Color.parseColor(ColorTheme));
        txt_title.setText("Confirm");
        txt_heading.setText(heading);
        txt_yes.setText(buttonText);
        txt_cancel.setText("CANCEL");
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("Inside ");
                Constants.checkForDialog = false;
                // Logs the escalation JSON with backslashes stripped; it is built before the
                // department id is set below, so the log can show the previous department.
                Log.e("EXCLATE: ", saerch_issue_deatils_point.SaveEscalateToNCOrSWN(saerch_issue_deatils_point).toString().replaceAll("\\\\", "").toString());
                String[] functioIdArrray = actionRequestDetails_model.getFunctionId().replaceAll("[\\[\\]\\s]", "").split(",");
                ArrayList<String> functionId_arrayList = new ArrayList<>();
                for (String s : functioIdArrray) {
                    functionId_arrayList.add(s);
                }

                // Same first-id rule as in checkValidation: "[4, 7]" yields "4".
                saerch_issue_deatils_point.setDepartmentID(functionId_arrayList.get(0));
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchActionInspection fetchActionInspection = new FetchActionInspection();
                fetchActionInspection.SaveEscalateToNCOrSWN(getContext(), saerch_issue_deatils_point, Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                // The sheet closes right after the request starts; the result arrives later in
                // onSuccess or onError.
                deleteDialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * True when the local User_Group table has at least one row, judged by the row count of a
     * select-all query.
     */
    private boolean onCheckDBGroup() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group");
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Point page check: true when PointDiscussed is non-empty, with TextUtils treating null as
     * empty; ActionSuggested may be empty or not. Example: discussed text present and suggested
     * text empty gives true.
     */
    private boolean ChekPointPage(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {
        if (!TextUtils.isEmpty(saerch_issue_deatils_point.getPointDiscussed())) {
            if (TextUtils.isEmpty(saerch_issue_deatils_point.getActionSuggested()) || !TextUtils.isEmpty(saerch_issue_deatils_point.getActionSuggested())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Action-by page check. A point with no action needed passes. For an isSpCpl_User point the
     * multi action-by list must be non-empty; otherwise the action-by group id must be non-empty.
     * Example: action needed, not SpCpl, group id empty gives false, and checkValidation opens
     * page 1.
     */
    private boolean CheckActionPage(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {
        if (saerch_issue_deatils_point.isActionNeeded()) {
            if (saerch_issue_deatils_point.isSpCpl_User()) {
                return !saerch_issue_deatils_point.getMultiActionByModelArrayList().isEmpty();
            } else if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionByGroupId())) {
                return true;
            }
        } else return true;
        return false;
    }

    /**
     * Action process page check: passes when no action is needed, or when a complete-by date is
     * set, null counting as empty.
     */
    private boolean CheckActionProcessPage(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {
        if (saerch_issue_deatils_point.isActionNeeded()) {
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getCompleteByDate())) {
                return true;
            }

        } else return true;
        return false;
    }


    /**
     * Raised-by check: passes when ActionRaisedBy is non-empty; null counts as empty.
     */
    private boolean CheckActionRaisedByPage(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {
        if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionRaisedBy())) {
            return true;
        } else return false;
    }

    /**
     * True only when an active network exists and its type is Wi-Fi or mobile data; other types
     * such as ethernet count as offline. Only the type is read, not whether the server can be
     * reached.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Result of a save request as a JSON string. "IsSuccessful" defaults to false when missing or
     * null, and "WasSuccessful" falls back to it, so {"IsSuccessful":true} counts as success.
     * "Message" is required and always toasted; without it the JSONException is caught below and
     * nothing else runs.
     */
    @Override
    public void onIssue(String response) {
        try {
            JSONObject object = new JSONObject(response);
            boolean isSuccess = object.isNull("IsSuccessful") ? false : object.getBoolean("IsSuccessful");
            boolean WasSuccessful = object.isNull("WasSuccessful") ? isSuccess : object.getBoolean("WasSuccessful");
            String message = object.getString("Message");
            toastMsg(message);
            StringBuffer stringBuffer = new StringBuffer();
            String actionPointId = "";
            if (WasSuccessful) {
                // Each Data entry adds "ActionPointId:PointActionbyId;" to the buffer, and the
                // last entry's id becomes the upload process id. Example: entries (10,3) and
                // (11,5) give "10:3;11:5;" with id "11".
                if (!object.isNull("Data")) {
                    JSONArray array = object.getJSONArray("Data");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object1 = array.getJSONObject(i);
                            actionPointId = object1.getString("ActionPointId");
                            String pointActionBy = object1.getString("PointActionbyId");
                            stringBuffer.append(actionPointId + ":" + pointActionBy + ";");
                        }
                        ImgeUploadAfterNCorSWN(true, actionPointId, stringBuffer.toString());
                    }
                } else {
                    // Without Data, the shared point's own id and action-by id form a single pair,
                    // e.g. "10:3;".
                    actionPointId = saerch_issue_deatils_point.getActionPointId();
                    String pointActionBy = String.valueOf(saerch_issue_deatils_point.getPointActionById());
                    stringBuffer.append(actionPointId + ":" + pointActionBy + ";");
                    ImgeUploadAfterNCorSWN(true, actionPointId, stringBuffer.toString());
                }
                // With LISTPAGE set the activity is finished, but the code below still runs
                // against it.
                if (Constants.LISTPAGE) {
                    getActivity().finish();
                }
                Constants.checkForDialog = false;
                Constants.sendtoButtonAction = true;
                referencePoinArrayList.clear();
                new CheckBoxAvailability().flag = false;
                CheckBoxAvailability.updateOrCreateRefracePoint = false;
                // Pops up to and including the dashboard entry (flag 1), then replaces this page
                // with PostCreate_Inspection built from Constants.API_RESPONSE in view mode.
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", 1);
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle args = new Bundle();
                args.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                args.putBoolean("isCreated", false);
                args.putBoolean("IsEditable", false);
                postCreate_inspection.setArguments(args);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
            } else {
                // On failure the message decides whether the session token is invalid; if so the
                // user is logged out, otherwise only the toast shows.
                boolean isTokenInvalid = spcl_universalFunctions.checkForTokenInvalid(message);
                if (isTokenInvalid)
                    spcl_universalFunctions.logout(getActivity());
            }
        } catch (Exception ex) {
            // Any parse or navigation exception is printed and swallowed, leaving the screen as it
            // was.
            ex.printStackTrace();
        }

    }

    private void ImgeUpload(boolean isSuccess, String actionpoint_id, String pointActionById) {
        boolean isSucess = isSuccess;

        ArrayList<SD_Best_Practices_Document_Attachments_Model> list_doc = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> list_img = new ArrayList<>();
        if (saerch_issue_deatils_point.getList_Image_Attach() != null) {
            list_img = saerch_issue_deatils_point.getList_Image_Attach();
        }
        if (saerch_issue_deatils_point.getList_Doc_Attach() != null) {
            list_doc = saerch_issue_deatils_point.getList_Doc_Attach();
        }
        if (isSucess) {
            try {
                for (int i = 0; i < list_img.size(); i++) {
                    UploadImageModel uploadImageModel = null;
                    try {
                        uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(list_img.get(i).getImageBase64());
                        uploadImageModel.setFileName(list_img.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(actionpoint_id);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(list_img.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(pointActionById);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < list_doc.size(); i++) {
                    UploadImageModel uploadImageModel = null;
                    try {
                        uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(list_doc.get(i).getFileBase64());
                        uploadImageModel.setFileName(list_doc.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(actionpoint_id);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(list_doc.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(pointActionById);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }
                Constants.checkForDialog = false;
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Queues the point's attachments after a save or escalation. Each image and document becomes
     * an UploadImageModel for process "ActionPoint" with the given id and action-by pairs, stored
     * in the offline file table under this view's GUID; images pass "true" and documents "false"
     * to that call. The lists are the ones getDeatils fills from actionPointAttachmentDtoList.
     */
    private void ImgeUploadAfterNCorSWN(boolean isSuccess, String actionpoint_id, String pointActionById) {
        boolean isSucess = isSuccess;

        ArrayList<SD_Best_Practices_Document_Attachments_Model> list_doc = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> list_img = new ArrayList<>();
        if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
            list_img = saerch_issue_deatils_point.getSd_best_practices_image();
        }
        if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
            list_doc = saerch_issue_deatils_point.getSd_best_practices_document();
        }
        if (isSucess) {
            try {
                for (int i = 0; i < list_img.size(); i++) {
                    UploadImageModel uploadImageModel = null;
                    // A failure on one file is printed and that file skipped; the remaining files
                    // still queue.
                    try {
                        uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(list_img.get(i).getImageBase64());
                        uploadImageModel.setFileName(list_img.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(actionpoint_id);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(list_img.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(pointActionById);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < list_doc.size(); i++) {
                    UploadImageModel uploadImageModel = null;
                    try {
                        uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(list_doc.get(i).getFileBase64());
                        uploadImageModel.setFileName(list_doc.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(actionpoint_id);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(list_doc.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(pointActionById);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The upload service starts now only on Wi-Fi; otherwise the requests stay queued
                // in the table.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }
                Constants.checkForDialog = false;
                // Pops back to "IssueMainPage" without removing it (flag 0); if no such entry is
                // on the stack nothing pops.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the user to the page that failed its check: this page is removed and the top entry
     * popped, then index 0 opens observation info, 1 action by, 2 and 3 action process, each added
     * under "back" with a "Fill All Data." toast. Any other index only removes this page.
     */
    private void call_Screen(int callScreenFlag) {
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        switch (callScreenFlag) {
            case 0:
                Update_IPOS_Observation_Info_Fragment update_ipos_observation_info_fragment = new Update_IPOS_Observation_Info_Fragment();
                Bundle args = new Bundle();
                args.putBoolean("ActionSuggestion", true);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, update_ipos_observation_info_fragment).addToBackStack("back").commit();
                toastMsg("Fill All Data.");

                break;
            case 1:
                Update_IPOS_Action_By_Fragment update_ipos_action_by_fragment = new Update_IPOS_Action_By_Fragment();
                Bundle bundle = new Bundle();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_action_by_fragment, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            case 2:
                // Action Process Screen
                Update_IPOS_Action_Process_Fragment update_ipos_action_process_fragment = new Update_IPOS_Action_Process_Fragment();
                Bundle args1 = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, update_ipos_action_process_fragment, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;

            case 3:
                // Refrence And ISsue Raised By
                Update_IPOS_Action_Process_Fragment update_ipos_action_process = new Update_IPOS_Action_Process_Fragment();
                Bundle args2 = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, update_ipos_action_process, "back").
                        addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
        }
    }

    @Override
    public void onCardClickListner(int pos) {
        // Card tap from the adapter: pos indexes seleced_IssueData, which the adapter shows, so
        // both must be the same list. Sets the view-delete flag and fetches the tapped issue.
        CheckBoxAvailability.ViewDeleteFalg = true;
        Issue_Id = seleced_IssueData.get(pos).getIssueId();
        System.out.println("Issue_id add reference " + Issue_Id);
        onCallApi();
    }

    /**
     * Encrypts the issue and user ids and starts the detail fetch with this fragment as receiver;
     * getDeatils hides the loader shown here. Offline, only a toast shows and no loader appears.
     */
    private void onCallApi() {
        String encryptedIssueId = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String encryptedUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
            fetchIssueDetailsTask.fetchData(getActivity(), encryptedIssueId, encryptedUserId, this);
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onDeletClickListner(Search_Issue_List_Model model) {
        // Removes the model by equals, refreshes the list and writes it back, so the shared point
        // carries the reduced reference list into later steps and the save.
        seleced_IssueData.remove(model);
        refrence_point_adaptor.notifyDataSetChanged();
        saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
    }

    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model model) {

    }

    /**
     * Rebuilds the shared point from a fetched issue detail and opens the update page for it. Keys
     * read with getJSONObject, getString, getInt or getBoolean are required; a missing one throws,
     * the catch prints it, and the point keeps the fields written so far. The loader is hidden on
     * every path.
     */
    @Override
    public void getDeatils(boolean isSuccess, String jsonData) {
        try {
            // Empties the reference-detail list from any earlier tap before new entries are
            // parsed.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null)
                    ActionPointReferenceDetails.clear();
            }
            if (isSuccess) {
                // Reset per response; set true below only when the detail carries an Observation.
                isOnlyObservation = false;
                JSONObject object = new JSONObject(jsonData);
                System.out.println("The data is 2" + jsonData);
                JSONObject dataJsonObject = object.getJSONObject("Data");
                JSONObject addActionPointDtoJSon = dataJsonObject.getJSONObject("addActionPointDto");
                JSONObject actionPointByDtoJSon = null;
                JSONObject actionPointByDetailsDtoJSon = null;
                if (!dataJsonObject.isNull("actionPointByDto")) {
                    actionPointByDtoJSon = dataJsonObject.getJSONObject("actionPointByDto");
                }
                if (!dataJsonObject.isNull("actionPointByDetailsDto")) {
                    actionPointByDetailsDtoJSon = dataJsonObject.getJSONObject("actionPointByDetailsDto");
                }
                JSONObject SelectedPointByDetailsDtoJSon = dataJsonObject.getJSONObject("SelectedPointByDetailsDto");
                JSONObject ActionPointAccessJSon = addActionPointDtoJSon.getJSONObject("ActionPointAccess");
                // optJSONObject gives null when the key is absent instead of throwing; it is only
                // read after the non-null test further down.
                JSONObject actionRefrePointJSon = dataJsonObject.optJSONObject("actionReferencePointDto");
                saerch_issue_deatils_point.setReviewEdit(dataJsonObject.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(dataJsonObject.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(dataJsonObject.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(dataJsonObject.getBoolean("IsReviewer"));
                saerch_issue_deatils_point.setCyrrent_Date(dataJsonObject.getString("CurrentDate"));
                saerch_issue_deatils_point.setActionPointId(addActionPointDtoJSon.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDtoJSon.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(addActionPointDtoJSon.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(addActionPointDtoJSon.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(addActionPointDtoJSon.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(addActionPointDtoJSon.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(addActionPointDtoJSon.getString("PointDiscussed"));
                // Both the main and the working action-needed flag come from IsActionNeeded.
                saerch_issue_deatils_point.setActionNeeded_main(addActionPointDtoJSon.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(addActionPointDtoJSon.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(addActionPointDtoJSon.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(addActionPointDtoJSon.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(addActionPointDtoJSon.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(addActionPointDtoJSon.getString("CreatedDate"));
                saerch_issue_deatils_point.setPointStatusId(addActionPointDtoJSon.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(addActionPointDtoJSon.getString("PointStatus"));
                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addActionPointDtoJSon.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(addActionPointDtoJSon.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(addActionPointDtoJSon.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(addActionPointDtoJSon.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(addActionPointDtoJSon.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(addActionPointDtoJSon.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(addActionPointDtoJSon.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(addActionPointDtoJSon.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(addActionPointDtoJSon.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName(addActionPointDtoJSon.getString("PriorityName"));
                saerch_issue_deatils_point.setLevelId(SelectedPointByDetailsDtoJSon.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(SelectedPointByDetailsDtoJSon.getString("LevelName"));
                saerch_issue_deatils_point.setDoActionPointEditable(ActionPointAccessJSon.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(ActionPointAccessJSon.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(ActionPointAccessJSon.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(ActionPointAccessJSon.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(ActionPointAccessJSon.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(ActionPointAccessJSon.getBoolean("IsloggedInUserCreator"));
                saerch_issue_deatils_point.setResolutionDate(addActionPointDtoJSon.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addActionPointDtoJSon.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addActionPointDtoJSon.getString("ResolutionTime"));
                JSONArray verticalids = SelectedPointByDetailsDtoJSon.getJSONArray("Vertical");
                JSONArray regionids = SelectedPointByDetailsDtoJSon.getJSONArray("Region");
                JSONArray projectids = SelectedPointByDetailsDtoJSon.getJSONArray("Project");
                JSONArray functionids = SelectedPointByDetailsDtoJSon.getJSONArray("Function");
                JSONObject actionauditmodelJSon = dataJsonObject.getJSONObject("actionAuditModel");
                saerch_issue_deatils_point.setImmediateCorrection(addActionPointDtoJSon.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addActionPointDtoJSon.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addActionPointDtoJSon.getString("CorrectiveAction"));
                saerch_issue_deatils_point.setAuditFunctionName(actionauditmodelJSon.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionauditmodelJSon.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionauditmodelJSon.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionauditmodelJSon.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionauditmodelJSon.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionauditmodelJSon.getString("AnnexureNumber"));
                saerch_issue_deatils_point.setMeetingTypeName(addActionPointDtoJSon.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDtoJSon.getString("MeetingSubType"));

                // Audit dropdowns are read only for meeting type "Audit" with subtype "IMSAudit";
                // for other types the audit lists on the point are left as they were.
                if (addActionPointDtoJSon.getString("MeetingType") != null && addActionPointDtoJSon.getString("MeetingSubType") != null) {
                    if (addActionPointDtoJSon.getString("MeetingType").equals("Audit") && addActionPointDtoJSon.getString("MeetingSubType").equals("IMSAudit")) {
                        JSONArray StandardDto = actionauditmodelJSon.getJSONArray("StandardDto");
                        JSONArray ClauseDto = actionauditmodelJSon.getJSONArray("ClauseDto");
                        JSONArray SubClauseDto = actionauditmodelJSon.getJSONArray("SubClauseDto");
                        JSONArray ProcessDto = actionauditmodelJSon.getJSONArray("ProcessDto");
                        JSONArray AnnexureDto = actionauditmodelJSon.getJSONArray("AnnexureDto");
                        JSONArray DepartmentDto = addActionPointDtoJSon.getJSONArray("DepartmentDto");
                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                        // Each audit array becomes a list of key-value dropdown items in response
                        // order.
                        for (int i = 0; i < StandardDto.length(); i++) {
                            JSONObject StandardDtoobject = StandardDto.getJSONObject(i);
                            Details_Dropdown dropDown = new Details_Dropdown();
                            dropDown.setKey(StandardDtoobject.getString("Key"));
                            dropDown.setValue(StandardDtoobject.getString("Value"));
                            list_StandardDto.add(dropDown);
                        }
                        for (int i = 0; i < ClauseDto.length(); i++) {
                            JSONObject ClauseDtoObject = ClauseDto.getJSONObject(i);
                            Details_Dropdown dropDown = new Details_Dropdown();
                            dropDown.setKey(ClauseDtoObject.getString("Key"));
                            dropDown.setValue(ClauseDtoObject.getString("Value"));
                            list_ClauseDto.add(dropDown);
                        }
                        for (int i = 0; i < SubClauseDto.length(); i++) {
                            JSONObject SubClauseDtoObject = SubClauseDto.getJSONObject(i);
                            Details_Dropdown dropDown = new Details_Dropdown();
                            dropDown.setKey(SubClauseDtoObject.getString("Key"));
                            dropDown.setValue(SubClauseDtoObject.getString("Value"));
                            list_SubClauseDto.add(dropDown);
                        }
                        for (int i = 0; i < ProcessDto.length(); i++) {
                            JSONObject ProcessDtoObject = ProcessDto.getJSONObject(i);
                            Details_Dropdown dropDown = new Details_Dropdown();
                            dropDown.setKey(ProcessDtoObject.getString("Key"));
                            dropDown.setValue(ProcessDtoObject.getString("Value"));
                            list_ProcessDto.add(dropDown);
                        }
                        for (int i = 0; i < AnnexureDto.length(); i++) {
                            JSONObject AnnexureDtoObject = AnnexureDto.getJSONObject(i);
                            Details_Dropdown dropDown = new Details_Dropdown();
                            dropDown.setKey(AnnexureDtoObject.getString("Key"));
                            dropDown.setValue(AnnexureDtoObject.getString("Value"));
                            list_AnnexureDto.add(dropDown);
                        }
                        for (int i = 0; i < DepartmentDto.length(); i++) {
                            JSONObject DepartmentDtoObject = DepartmentDto.getJSONObject(i);
                            Details_Dropdown dropDown = new Details_Dropdown();
                            dropDown.setKey(DepartmentDtoObject.getString("Key"));
                            dropDown.setValue(DepartmentDtoObject.getString("Value"));
                            list_DepartmentDto.add(dropDown);
                        }

                        saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                        saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                        saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                        saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                        saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                        saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                    }
                }


                // Vertical, region, project and function each yield three forms: display dropdowns
                // with string keys, cascading models with int keys, and a comma-ended id string.
                // Example: keys "3" and "8" give "3,8,". A non-numeric key makes parseInt throw
                // and aborts the parse.
                ArrayList<Details_Dropdown> list_Vertical = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Region = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Project = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Function = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical_bottoms = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Region_bottoms = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Project_bottoms = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Function_bottoms = new ArrayList<>();
                String Vertical_ids = "";
                String Regionids = "";
                String Projectids = "";
                String Functionids = "";
                for (int i = 0; i < verticalids.length(); i++) {
                    JSONObject verticaldataobject = verticalids.getJSONObject(i);
                    Details_Dropdown dropDown = new Details_Dropdown();
                    dropDown.setKey(verticaldataobject.getString("Key"));
                    dropDown.setValue(verticaldataobject.getString("Value"));
                    list_Vertical.add(dropDown);
                    Deatils_Assigment_Cascading_Model assigmentModel = new Deatils_Assigment_Cascading_Model();
                    assigmentModel.setKey(Integer.parseInt(verticaldataobject.getString("Key")));
                    assigmentModel.setValue(verticaldataobject.getString("Value"));
                    list_Vertical_bottoms.add(assigmentModel);
                    Vertical_ids = Vertical_ids + verticaldataobject.getString("Key") + ",";
                }
                for (int i = 0; i < regionids.length(); i++) {
                    JSONObject regiondataobject = regionids.getJSONObject(i);
                    Details_Dropdown dropDown = new Details_Dropdown();
                    dropDown.setKey(regiondataobject.getString("Key"));
                    dropDown.setValue(regiondataobject.getString("Value"));
                    list_Region.add(dropDown);
                    Deatils_Assigment_Cascading_Model assigmentModel = new Deatils_Assigment_Cascading_Model();
                    assigmentModel.setKey(Integer.parseInt(regiondataobject.getString("Key")));
                    assigmentModel.setValue(regiondataobject.getString("Value"));
                    list_Region_bottoms.add(assigmentModel);
                    Regionids = Regionids + regiondataobject.getString("Key") + ",";
                }

                for (int i = 0; i < projectids.length(); i++) {
                    JSONObject projectdataobject = projectids.getJSONObject(i);
                    Details_Dropdown dropDown = new Details_Dropdown();
                    dropDown.setKey(projectdataobject.getString("Key"));
                    dropDown.setValue(projectdataobject.getString("Value"));
                    list_Project.add(dropDown);
                    Deatils_Assigment_Cascading_Model assigmentModel = new Deatils_Assigment_Cascading_Model();
                    assigmentModel.setKey(Integer.parseInt(projectdataobject.getString("Key")));
                    assigmentModel.setValue(projectdataobject.getString("Value"));
                    list_Project_bottoms.add(assigmentModel);
                    Projectids = Projectids + projectdataobject.getString("Key") + ",";
                }
                for (int i = 0; i < functionids.length(); i++) {
                    JSONObject functiondataobject = functionids.getJSONObject(i);
                    Details_Dropdown dropDown = new Details_Dropdown();
                    dropDown.setKey(functiondataobject.getString("Key"));
                    dropDown.setValue(functiondataobject.getString("Value"));
                    list_Function.add(dropDown);
                    Deatils_Assigment_Cascading_Model assigmentModel = new Deatils_Assigment_Cascading_Model();
                    assigmentModel.setKey(Integer.parseInt(functiondataobject.getString("Key")));
                    assigmentModel.setValue(functiondataobject.getString("Value"));
                    list_Function_bottoms.add(assigmentModel);
                    Functionids = Functionids + functiondataobject.getString("Key") + ",";
                }
                saerch_issue_deatils_point.setFunctionIdsArray(Functionids);
                saerch_issue_deatils_point.setProjectIdsArray(Projectids);
                saerch_issue_deatils_point.setRegionIdsArray(Regionids);
                saerch_issue_deatils_point.setVerticalIdsArray(Vertical_ids);

                saerch_issue_deatils_point.setListFuctions(list_Function_bottoms);
                saerch_issue_deatils_point.setList_Projects(list_Project_bottoms);
                saerch_issue_deatils_point.setList_Regions(list_Region_bottoms);
                saerch_issue_deatils_point.setList_Verticals(list_Vertical_bottoms);

                saerch_issue_deatils_point.setList_Show_Function(list_Function);
                saerch_issue_deatils_point.setList_Show_Project(list_Project);
                saerch_issue_deatils_point.setList_Show_Region(list_Region);
                saerch_issue_deatils_point.setList_Show_Vertical(list_Vertical);

                // createObservationModel is required; FunctionName is taken from it for every
                // detail, observation or not.
                JSONObject createObservationModelJSon = dataJsonObject.getJSONObject("createObservationModel");
                saerch_issue_deatils_point.setFunctionName(createObservationModelJSon.getString("FunctionName"));

                // An Observation object marks the point as an observation, which later picks the
                // observation first pages instead of the meeting-point update page.
                if (!createObservationModelJSon.isNull("Observation")) {
                    isOnlyObservation = true;

                    JSONObject ObservationJSon = createObservationModelJSon.getJSONObject("Observation");
                    JSONObject ObservationDetailJSON = ObservationJSon.getJSONObject("ObservationDetail");
                    JSONObject ObservationTypeJSON = ObservationJSon.getJSONObject("ObservationType");
                    JSONObject SWNJSON = ObservationJSon.getJSONObject("SWN");
                    JSONObject BestPractise = ObservationJSon.getJSONObject("BestPractice");
                    // Fields guarded by isNull stay unchanged when null; unguarded getString calls
                    // turn a JSON null into the text "null".
                    if (!BestPractise.isNull("BestPracticeLevel")) {
                        saerch_issue_deatils_point.setBestPracticeLevel(BestPractise.getString("BestPracticeLevel"));
                    }
                    if (!BestPractise.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(BestPractise.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(BestPractise.getString("BestPracticeLevelId"));
                    }
                    if (!SWNJSON.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWNJSON.getString("SWNTo"));
                    } else {
                        // A null SWNTo clears any earlier issued-to name.
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }

                    Log.e("ObservationType", ObservationTypeJSON.toString());
                    //Set Observation Details
                    saerch_issue_deatils_point.setObservationId(ObservationDetailJSON.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(ObservationDetailJSON.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(ObservationDetailJSON.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(ObservationDetailJSON.getString("ObservationDateDt"));
                    if (!ObservationDetailJSON.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(ObservationDetailJSON.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(ObservationDetailJSON.getString("ProjectName"));
                    if (!ObservationDetailJSON.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(ObservationDetailJSON.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(ObservationDetailJSON.getString("ProjectLocationName"));
                    if (!ObservationDetailJSON.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(ObservationDetailJSON.getInt("ProjectSubLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectSubLocationName(ObservationDetailJSON.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(ObservationDetailJSON.getString("SourceType"));
                    if (!ObservationDetailJSON.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(ObservationDetailJSON.getInt("ObservationTypeId"));
                    }
                    saerch_issue_deatils_point.setObservationTypeName(ObservationDetailJSON.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(ObservationDetailJSON.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(ObservationDetailJSON.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(ObservationDetailJSON.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(ObservationDetailJSON.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(ObservationDetailJSON.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(ObservationDetailJSON.getString("LocationDetails"));

                    // Set Observation Type
                    if (!ObservationJSon.isNull("ObservationType")) {
                        // Customer name is set only for the customer-complaint inspection type and
                        // cleared for other types; when the inspection type name is null it is
                        // left as it was.
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                //Customer name
                                System.out.println("Set Customer Name :- " + ObservationTypeJSON.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(ObservationTypeJSON.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }
                        // Set Activity ID and Name
                        if (!ObservationTypeJSON.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(ObservationTypeJSON.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(ObservationTypeJSON.getString("ConstructiveActivityName"));

                        //Set Categoy ID and name
                        if (!ObservationTypeJSON.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(ObservationTypeJSON.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(ObservationTypeJSON.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(ObservationTypeJSON.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(ObservationTypeJSON.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(ObservationTypeJSON.getString("DefectName"));
                        if (!ObservationTypeJSON.isNull("DefectId")) {
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(ObservationTypeJSON.getString("DefectId")));
                        }
                        if (!ObservationTypeJSON.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(ObservationTypeJSON.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(ObservationTypeJSON.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(ObservationTypeJSON.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(ObservationTypeJSON.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(ObservationTypeJSON.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(ObservationTypeJSON.getString("ActionByName"));
                        // The same CorrectiveActionId feeds both the corrective action id and the
                        // proposed corrective action id.
                        if (!ObservationTypeJSON.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(ObservationTypeJSON.getString("CorrectiveActionId"));
                        }
                        if (!ObservationTypeJSON.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(ObservationTypeJSON.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(ObservationTypeJSON.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(ObservationTypeJSON.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(ObservationTypeJSON.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(ObservationTypeJSON.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + ObservationTypeJSON.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(ObservationTypeJSON.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + ObservationTypeJSON.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(ObservationTypeJSON.getString("TargetDate"));
                        if (!ObservationTypeJSON.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(ObservationTypeJSON.getString("ImpactId"));
                        }
                        if (!ObservationTypeJSON.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(ObservationTypeJSON.getInt("LikelihoodId"));
                        }
                        // No attachments key, a null, or an empty array leaves the observation
                        // attachment lists unchanged. Otherwise files ending .png, .jpeg or .jpg
                        // in any case go to images and every other extension to documents.
                        // Example: ".PNG" is an image, ".pdf" a document.
                        if (ObservationTypeJSON.isNull("ObservationAttachments") || !ObservationTypeJSON.has("ObservationAttachments") || ObservationTypeJSON.getJSONArray("ObservationAttachments").length() <= 0) {

                        } else {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> document_attachments_arrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachments_arrayList = new ArrayList<>();
                            for (int i = 0; i < ObservationTypeJSON.getJSONArray("ObservationAttachments").length(); i++) {
                                JSONObject attachmentJSonObject = ObservationTypeJSON.getJSONArray("ObservationAttachments").getJSONObject(i);
                                if (attachmentJSonObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentJSonObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || attachmentJSonObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                    sd_best_practices_image_attachments_model.setFileName(attachmentJSonObject.getString("AttachmentFileName"));
                                    sd_best_practices_image_attachments_model.setFileUrl(attachmentJSonObject.getString("FilePath"));
                                    sd_best_practices_image_attachments_model.setImageDescription(attachmentJSonObject.getString("AttachmentDescription"));
                                    sd_best_practices_image_attachments_model.setImageBase64(attachmentJSonObject.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + attachmentJSonObject.getString("MobilAttachmentString"));
                                    image_attachments_arrayList.add(sd_best_practices_image_attachments_model);
                                } else {
                                    //Documnet Data Here
                                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                    sd_best_practices_document_attachments_model.setFileName(attachmentJSonObject.getString("AttachmentFileName"));
                                    sd_best_practices_document_attachments_model.setFileUrl(attachmentJSonObject.getString("FilePath"));
                                    sd_best_practices_document_attachments_model.setDescription(attachmentJSonObject.getString("AttachmentDescription"));
                                    sd_best_practices_document_attachments_model.setFileBase64(attachmentJSonObject.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + attachmentJSonObject.getString("MobilAttachmentString"));
                                    document_attachments_arrayList.add(sd_best_practices_document_attachments_model);
                                }
                            }

                            System.out.println("Set Image Array List Size :- " + image_attachments_arrayList.size());
                            System.out.println("Set Document Array List Size :- " + document_attachments_arrayList.size());

                            saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(document_attachments_arrayList);
                            saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(image_attachments_arrayList);
                        }


                    }
                }
                // Clears the point's own attachment lists in place, so a detail without
                // attachments leaves them empty rather than showing the previous issue's files;
                // anything holding these list objects sees them emptied.
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }


                if (dataJsonObject.isNull("actionPointAttachmentDtoList") || !dataJsonObject.has("actionPointAttachmentDtoList") || dataJsonObject.getJSONArray("actionPointAttachmentDtoList").length() <= 0) {

                } else {
                    ArrayList<SD_Best_Practices_Document_Attachments_Model> document_attachments_arrayList = new ArrayList<>();
                    ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachments_arrayList = new ArrayList<>();
                    for (int i = 0; i < dataJsonObject.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                        JSONObject attachmentJSonObject = dataJsonObject.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                        // Same extension split as for observation attachments; here the attachment
                        // id is kept too, and an empty or "null" description becomes an empty
                        // string.
                        if (attachmentJSonObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentJSonObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || attachmentJSonObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                            sd_best_practices_image_attachments_model.setFileName(attachmentJSonObject.getString("AttachmentFileName"));
                            sd_best_practices_image_attachments_model.setFileUrl(attachmentJSonObject.getString("FilePath"));
                            sd_best_practices_image_attachments_model.setAttachmentID(attachmentJSonObject.getInt("AttachmentId"));
                            if (!TextUtils.isEmpty(attachmentJSonObject.getString("AttachmentDescription")) && !attachmentJSonObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                sd_best_practices_image_attachments_model.setImageDescription(attachmentJSonObject.getString("AttachmentDescription"));
                            } else {
                                sd_best_practices_image_attachments_model.setImageDescription("");
                            }
                            sd_best_practices_image_attachments_model.setImageBase64(attachmentJSonObject.getString("MobilAttachmentString"));
                            System.out.println("Image Base 64 :- " + attachmentJSonObject.getString("MobilAttachmentString"));
                            image_attachments_arrayList.add(sd_best_practices_image_attachments_model);
                        } else {
                            //Documnet Data Here
                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                            sd_best_practices_document_attachments_model.setFileName(attachmentJSonObject.getString("AttachmentFileName"));
                            sd_best_practices_document_attachments_model.setFileUrl(attachmentJSonObject.getString("FilePath"));
                            if (TextUtils.isEmpty(attachmentJSonObject.getString("AttachmentDescription")) || attachmentJSonObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                sd_best_practices_document_attachments_model.setDescription("");
                            } else {
                                sd_best_practices_document_attachments_model.setDescription(attachmentJSonObject.getString("AttachmentDescription"));
                            }
                            sd_best_practices_document_attachments_model.setFileBase64(attachmentJSonObject.getString("MobilAttachmentString"));
                            System.out.println("Document Base 64 :- " + attachmentJSonObject.getString("MobilAttachmentString"));
                            document_attachments_arrayList.add(sd_best_practices_document_attachments_model);
                        }
                    }

                    System.out.println("Set Image Array List Size :- " + image_attachments_arrayList.size());
                    System.out.println("Set Document Array List Size :- " + document_attachments_arrayList.size());

                    saerch_issue_deatils_point.setSd_best_practices_document(document_attachments_arrayList);
                    saerch_issue_deatils_point.setSd_best_practices_image(image_attachments_arrayList);
                }

                // Local list for the reference rows, a separate object from the field of the same
                // name.
                ArrayList<Search_Issue_List_Model> referencePoinArrayList = new ArrayList<>();
                // All routing below runs only when actionReferencePointDto is present; otherwise
                // the user sees "No records found." and stays on this page.
                if (!dataJsonObject.isNull("actionReferencePointDto")) {

                    if (!actionRefrePointJSon.isNull("ActionPointReferenceDetails")) {
                        if (actionRefrePointJSon.has("ActionPointReferenceDetails")) {
                            // Each reference detail yields two models: the full record for
                            // ActionPointReferenceDetails, and a list row whose ActionMeetingId is
                            // taken from ToActionPointId and ActionPointId from FromActionPointId.
                            if (actionRefrePointJSon.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONArray referenceDetailsArray = actionRefrePointJSon.getJSONArray("ActionPointReferenceDetails");
                                for (int i = 0; i < referenceDetailsArray.length(); i++) {
                                    JSONObject ActionPointReferenceDeatilsget = referenceDetailsArray.getJSONObject(i);
                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                    action_point_refrance_details_model.setPointReferenceId(ActionPointReferenceDeatilsget.getInt("PointReferenceId"));
                                    action_point_refrance_details_model.setFromActionPointId(ActionPointReferenceDeatilsget.getInt("FromActionPointId"));
                                    action_point_refrance_details_model.setToActionPointId(ActionPointReferenceDeatilsget.getInt("ToActionPointId"));
                                    action_point_refrance_details_model.setDeleted(ActionPointReferenceDeatilsget.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(ActionPointReferenceDeatilsget.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(ActionPointReferenceDeatilsget.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(ActionPointReferenceDeatilsget.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(ActionPointReferenceDeatilsget.getBoolean("IsActive"));
                                    action_point_refrance_details_model.setCreatedBy(ActionPointReferenceDeatilsget.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(ActionPointReferenceDeatilsget.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(ActionPointReferenceDeatilsget.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(ActionPointReferenceDeatilsget.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(ActionPointReferenceDeatilsget.getString("Remark"));
                                    action_point_refrance_details_model.setIssueNumber(ActionPointReferenceDeatilsget.getString("IssueNumber"));
                                    action_point_refrance_details_model.setIssueDescription(ActionPointReferenceDeatilsget.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(ActionPointReferenceDeatilsget.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(ActionPointReferenceDeatilsget.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(ActionPointReferenceDeatilsget.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(ActionPointReferenceDeatilsget.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(ActionPointReferenceDeatilsget.getString("Status"));
                                    action_point_refrance_details_model.setIssueId(ActionPointReferenceDeatilsget.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(ActionPointReferenceDeatilsget.getString("IssueCompleteByDate"));
                                    action_point_refrance_details_model.setUpdate(ActionPointReferenceDeatilsget.getBoolean("IsUpdate"));
                                    action_point_refrance_details_model.setMeetingType(ActionPointReferenceDeatilsget.getString("MeetingType"));
                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);

                                    Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();
                                    search_issue_list_model.setActionMeetingId(ActionPointReferenceDeatilsget.getString
                                            ("ToActionPointId"));
                                    search_issue_list_model.setActionPointId(ActionPointReferenceDeatilsget.getInt("FromActionPointId"));
                                    search_issue_list_model.setCreatedDate(ActionPointReferenceDeatilsget.getString("CreatedDate"));
                                    search_issue_list_model.setIssueNumber(ActionPointReferenceDeatilsget.getString("IssueNumber"));
                                    search_issue_list_model.setIssueId(ActionPointReferenceDeatilsget.getString("IssueId"));
                                    search_issue_list_model.setRaisedByName(ActionPointReferenceDeatilsget.getString("RaisedBy"));
                                    search_issue_list_model.setPriority(ActionPointReferenceDeatilsget.getString("Priority"));
                                    search_issue_list_model.setStatus(ActionPointReferenceDeatilsget.getString("Status"));
                                    search_issue_list_model.setIssue(ActionPointReferenceDeatilsget.getString("IssueDescription"));
                                    search_issue_list_model.setRemark(ActionPointReferenceDeatilsget.getString("Remark"));
                                    search_issue_list_model.setMeetingType(ActionPointReferenceDeatilsget.getString("MeetingType"));
                                    search_issue_list_model.setActionBy(ActionPointReferenceDeatilsget.getString("ActionBy"));
                                    search_issue_list_model.setIssueCreatedDateTime(ActionPointReferenceDeatilsget.getString("IssueCreatedDateTime"));
                                    search_issue_list_model.setIssueCompleteByDate(ActionPointReferenceDeatilsget.getString("IssueCompleteByDate"));
                                    search_issue_list_model.setObservationTypeName(ActionPointReferenceDeatilsget.getString("ObservationTypeName"));
                                    referencePoinArrayList.add(search_issue_list_model);
                                }
                            }
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            // Both lists are stored on the point only when the
                            // ActionPointReferenceDetails key exists and is non-null; an empty
                            // array stores two empty lists.
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(referencePoinArrayList);
                        }
                    }
                    // The change request model is required; its ActionPointId becomes the point's
                    // issue id.
                    JSONObject actionPointCompleteByDateChangeRequestModelJSON = dataJsonObject.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModelJSON.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModelJSON.getInt("ActionPointId"));
                    JSONObject CompleteByDateProposedDetailsJSON = actionPointCompleteByDateChangeRequestModelJSON.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(CompleteByDateProposedDetailsJSON.getString("PreviousCompleteByDate"));

                    if (!actionPointCompleteByDateChangeRequestModelJSON.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModelJSON.getString("ProposeOrReviseAccess"));
                    } else {
                        // A null access value is stored as the text "non".
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModelJSON.getBoolean("IsSpaceAdmin"));
                    if (!actionRefrePointJSon.isNull("ActionPointReferenceList")) {

                    }
                    // Resets the point to view mode, not raised by this user and with read-only
                    // references, and clears the dialog, reference-click and add-issue flags so
                    // the next page opens in view mode.
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    saerch_issue_deatils_point.setLoggedInUserRaisedByUser(false);
                    saerch_issue_deatils_point.setReferencePoint_ReadOnly(true);
                    Constants.checkForDialog = false;
                    Constants.isReferencePointClickable = false;
                    Constants.addIssue = false;
                    spcl_application = (SPCL_Application) getActivity().getApplication();
                    // Writes the rewritten point back to the application object, so the next page
                    // reads it.
                    spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    if (isOnlyObservation) {
                        // Finds the point's observation type in the database list; a constant of
                        // "BP", trimmed and upper-cased, marks it best practice. With no matching
                        // key the earlier best-practice flag stays.
                        ArrayList<UserGroups> arrayListInspectionTypes = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == arrayListInspectionTypes.get(i).getKey()) {
                                if (arrayListInspectionTypes.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                            }
                        }
                        // The next page is added on top of this one, which stays underneath, under
                        // tag and stack name "UpdateTag_Observation_new".
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            Update_IPOS_First_Page_BestPractice update_ipos_first_page = new Update_IPOS_First_Page_BestPractice();
                            Bundle args = new Bundle();
                            args.putBoolean("ViewOnly", false);
                            args.putBoolean("UpdateReadOnly", false);
                            update_ipos_first_page.setArguments(args);
                            getActivity().getSupportFragmentManager().beginTransaction().commit();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page, "UpdateTag_Observation_new").
                                    addToBackStack("UpdateTag_Observation_new").commit();
                        } else {
                            Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                            Bundle args = new Bundle();
                            args.putBoolean("ViewOnly", false);
                            args.putBoolean("UpdateReadOnly", false);
                            update_ipos_first_page.setArguments(args);
                            getActivity().getSupportFragmentManager().beginTransaction().commit();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page, "UpdateTag_Observation_new").
                                    addToBackStack("UpdateTag_Observation_new").commit();
                        }
                    } else {
                        // A detail without an Observation opens the meeting-point update page
                        // instead, with reference clicks turned off.
                        MPOS_Update_Issue_New_Main_Fragment create_issue_new_main_fragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle args = new Bundle();
                        Constants.isReferencePointClickable = false;
                        args.putBoolean("ViewOnly", false);
                        args.putBoolean("UpdateReadOnly", false);
                        args.putBoolean("isReferenceClick", false);
                        create_issue_new_main_fragment.setArguments(args);
                        getActivity().getSupportFragmentManager().beginTransaction().commit();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_issue_new_main_fragment, "UpdateTag_Observation_new").
                                addToBackStack("UpdateTag_Observation_new").commit();
                    }

                } else {
                    toastMsg("No records found.");
                }
            }
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void discardTransaction(boolean flag) {
        // Confirm from the discard sheet: pops one entry from the activity stack; the flag
        // argument is not read.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Feeds each touch on its view to a GestureDetector; only a horizontal fling to the right has
     * an effect, opening the attachment step.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {


        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context c) {
            gestureDetector = new GestureDetector(c, new GestureListener());
        }

        public boolean onTouch(View v, MotionEvent event) {
            // Returns the detector's result to the view system, which decides whether this view
            // keeps getting the gesture.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Minimum horizontal travel in pixels and fling speed in pixels per second for a swipe
             * to count.
             */
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // True on down so the down is reported as handled and the later move and up
                // events, which make up the fling, keep reaching the detector.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // e1 can be null when the detector did not see the down event, so both are
                // checked.
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // The move must be more horizontal than vertical, longer than 100 px and
                    // faster than 100 px/s. Example: dx 150, dy 40, vx 500 counts; dx 150, dy 160
                    // does not.
                    if ((Math.abs(diffX) > Math.abs(diffY)) && Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            // A left-to-right swipe counts as a right swipe
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                }
                return result;
            }

        }

        public void onSwipeRight() {
            // A right swipe opens the attachment step; a left swipe does nothing.
            onrightSwap();
        }

        public void onSwipeLeft() {

        }

    }

    /**
     * Same replacement as onAttachmentFragment: removes this page, pops the top entry and adds the
     * attachment step under "back".
     */
    private void onrightSwap() {
        Update_IPOS_Attachment_Fragment update_ipos_attachment_fragment = new Update_IPOS_Attachment_Fragment();
        Bundle bundle = new Bundle();
        update_ipos_attachment_fragment.setArguments(bundle);
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_attachment_fragment).addToBackStack("back").commit();
    }

    /**
     * Drops an entry when compare finds an already kept entry with the same issue number, ignoring
     * case. The kept entries stay in list order. Example: issue numbers "A1",
     * "B2", "a1" come back as "A1", "B2". Every entry must have a non-null issue number, or
     * compare throws NullPointerException. The result is always a new ArrayList, separate from the
     * list passed in.
     */
    public List<Search_Issue_List_Model> removeDuplicates(List<Search_Issue_List_Model> list) {
        // TreeSet uses the comparator alone to decide duplicates; equals and hashCode of the model
        // play no part.
        Set<Search_Issue_List_Model> set = new TreeSet(new Comparator<Search_Issue_List_Model>() {

            @Override
            public int compare(Search_Issue_List_Model o1, Search_Issue_List_Model o2) {
                return o1.getIssueNumber().compareToIgnoreCase(o2.getIssueNumber());
            }
        });
        final List listFurther = new ArrayList();
        for (Search_Issue_List_Model model : list) {
            if (set.add(model)) {
                listFurther.add(model);
            }
        }
        return listFurther;
    }

    @Override
    public void onResume() {
        // Rebuilds the layout manager and adapter on each resume so the list shows
        // seleced_IssueData as it is now, and clears checkIssue.
        super.onResume();
        Constants.checkIssue = false;
        Log.d("onResume", "onResume");
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from both shared models, pairing the registrations made in onCreateView.
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
    }

    /**
     * Shows a message with the host's context; getContext is null once the fragment is detached.
     */
    private void toastMsg(String msg) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), msg);
    }

    /**
     * Escalation result from FetchActionInspection. Hides the loader and toasts the message;
     * "Message" is required, and without it the JSONException is rethrown unchecked. On success
     * attachments are queued, then the stack is unwound to the dashboard and PostCreate_Inspection
     * is added in view mode, as in onIssue.
     */
    @Override
    public void onSuccess(boolean status, JSONObject responseObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            String msg = responseObject.getString("Message");
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), msg);
            if (status) {
                // Runs before the navigation below, so its own pop to "IssueMainPage" happens
                // first.
                uploadImage(responseObject);
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", 1);
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle args = new Bundle();
                args.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                args.putBoolean("isCreated", false);
                args.putBoolean("IsEditable", false);
                postCreate_inspection.setArguments(args);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(Update_IPOS_Reference_Point_BestPractice_Fragment.this);
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();

            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Unlike onIssue, WasSuccessful and Data are required here; a missing key shows the upload
     * error toast instead of queuing files. The id pairs are built the same way: entries (10,3)
     * and (11,5) give "10:3;11:5;" with process id "11".
     */
    private void uploadImage(JSONObject object) {
        try {
            // Parses a fresh copy made from the object's text.
            JSONObject mainResponseJSONObject = new JSONObject(object.toString());
            boolean WasSuccessful = mainResponseJSONObject.getBoolean("WasSuccessful");
            String message = mainResponseJSONObject.getString("Message");
            toastMsg(message);
            StringBuffer stringBuffer = new StringBuffer();
            String actionPointId = "";
            if (WasSuccessful) {
                JSONArray array = mainResponseJSONObject.getJSONArray("Data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    actionPointId = object1.getString("ActionPointId");
                    String pointActionBy = object1.getString("PointActionbyId");
                    stringBuffer.append(actionPointId + ":" + pointActionBy + ";");
                }
                ImgeUploadAfterNCorSWN(true, actionPointId, stringBuffer.toString());
            }
        } catch (JSONException e) {
            GlobalToast mToast = new GlobalToast();
            mToast.showToastMessage(requireContext(), "There was an error while image/file upload");
        }
    }

    /**
     * Escalation failure: hides the loader and shows the error text; nothing is navigated or
     * queued.
     */
    @Override
    public void onError(boolean status, String error) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), error);
    }
}
