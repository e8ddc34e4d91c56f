/*
 * Shows the issues referenced by a meeting action point that is being created, and submits the
 * whole action point from this last step of the flow. The data comes from an
 * MPOS_Create_Issue_Model and an ActionRequestDetails_Model, both held by the application object
 * and shared with the other create screens. When Save is tapped, four page checks run in order.
 * The first one that fails sends the user back to its screen. If all pass, the issue is sent to
 * the server, its attachments are queued offline under this screen's GUID, and the meeting details
 * are fetched again to rebuild the meeting status screen. Tapping a listed issue fetches its full
 * details and opens them read-only, and the back key, back icon and swipes move between steps.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action_new.IPOS_Action_Refrence_Point_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.ButtonFragmentActionModule;
import zenvario.spcl.mobileapp.fragments.action.View_Issue_Activity;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ReferancePointListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Add_Reference_Point_Mode;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.MeetingDraftStatus;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.MPOS_Search_Meeting_Issue_List_Fragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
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
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One fragment is the listener for everything on this screen: clicks, the adapter's card and
 * delete callbacks, the discard bottom sheet, the create-issue reply (onIssue), the issue-details
 * reply (getDeatils) and the meeting-details replies (getMeeting, getMeeting_Error). It also
 * registers itself as an Observer on both shared models.
 */
public class Create_MPOS_Reference_Fragment extends Fragment implements Observer, Transaction_interface, View.OnClickListener, onAddIssue, ReferancePointListner, onIssuefetchDeatils, MeetingDetails_Interface {

    public RelativeLayout llMain;
    ImageView img_Back, button_Add_Refrence;
    CustomTextView textView_Title, textView_Status;
    /**
     * Theme colour string from globalTheme(). It is passed to Color.parseColor for every tinted
     * view, so it must be in a format that parseColor accepts, such as #RRGGBB.
     */
    String colorTheme;
    Action_Point_Refrance_Details_Model actionPointRefranceDetailsModel;
    /**
     * Reference rows parsed from the last issue-details reply. The list is cleared at the start of
     * each getDeatils call and then filled again from actionReferencePointDto.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    RecyclerView refrence_point_list;
    private LinearLayoutManager layoutManager;
    private IPOS_Action_Refrence_Point_Adaptor refrence_point_adaptor;
    private SPCL_Application spcl_application;
    private MPOS_Create_Issue_Model create_issue_model;
    private Create_Issue_Model createIssueModel;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private Bundle bundle;
    /**
     * Issue_Id is the id of the card last tapped and is read by onCallApi. GUID is generated once
     * per onCreateView and tags every offline attachment request queued by ImgeUpload, so all
     * files from one submit share it.
     */
    private String Issue_Id, GUID;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;

    private RelativeLayout rlTop, button_Save_Issue, img_back;
    /**
     * Opened in onCreateView. Both onCheckDBGroup and ImgeUpload query or write through it, so it
     * must exist before either button can be tapped.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> referencePoinArrayListUpdate = new ArrayList<>();
    private boolean defaultFlag = false;
    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * Issues shown by the adapter. The list is taken from the shared model with duplicates
     * removed. Deletes change this list in place and then write it back to the model, so it is the
     * copy the other screens see.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static flag shared with other classes. Setting it on every create marks the
        // reference-point flow as active before any view exists.
        CheckBoxAvailability.updateOrCreateRefracePoint = true;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters below: initUI must fill the view fields before initListner,
        // completeMeeting and applyTheme touch them. The application models must be fetched before
        // completeMeeting reads the meeting status.
        Log.d("onCreateView", "onCreateView");
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        actionPointRefranceDetailsModel = new Action_Point_Refrance_Details_Model();

        View root = inflater.inflate(R.layout.create_issue_refrence_point_fragment, container, false);
        Constants goAction = new Constants();
        // checkForDialog is read elsewhere as Constants.checkForDialog, so this write through an
        // instance changes the shared static value. It stays false until onResume sets it true,
        // which turns off the discard prompt while the view is being built.
        goAction.checkForDialog = false;
        initUI(root);
        initListner();
        // Each new view gets a fresh random id, so attachments queued from two separate views of
        // this screen are grouped separately.
        GUID = UUID.randomUUID().toString();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        create_issue_model = spcl_application.getMpos_create_issue_model();
        // Observers are added here and removed in onDestroyView. Keeping the two paired stops a
        // recreated view from registering the fragment a second time.
        create_issue_model.addObserver(this);
        createIssueModel = spcl_application.getCreate_issue_model();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        // Runs before seleced_IssueData is filled below, so for closed meetings it fills the list
        // itself and binds the adapter first. The adapter is then built again a few lines later.
        completeMeeting();
        // Example: if the model holds issues numbered "A-1", "a-1" and "B-2", the list becomes
        // ["A-1", "B-2"]. When the model list is null, the empty list from the field initialiser
        // is kept.
        if (create_issue_model.getSeleced_IssueData() != null) {
            seleced_IssueData = (ArrayList<Search_Issue_List_Model>) removeDuplicates(spcl_application.getMpos_create_issue_model().getSeleced_IssueData());
        }

        for (Search_Issue_List_Model searchIssueListModel : seleced_IssueData) {
            System.out.println("Created selected data :" + searchIssueListModel.getIssueNumber());
        }
        // The meeting id and department are copied into the model on every view creation, so the
        // request built later always targets the current meeting. parseInt throws
        // NumberFormatException if DEPARTMENT_ID is not numeric.
        create_issue_model.setActionMeetingId(actionRequestDetails_model.getActionRequestId());
        create_issue_model.setDepartmentId(Integer.parseInt(Constants.DEPARTMENT_ID));
        // The two calls leave the default flag set to true.
        create_issue_model.setDefaultFlag(false);
        create_issue_model.setDefaultFlag(true);

        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        // The adapter gets the same list instance as seleced_IssueData, so in-place removals only
        // need notifyDataSetChanged to show.
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);
        // These copies are taken once per view. ImgeUpload reads the attachment lists straight
        // from the model again, not from these fields.
        if (create_issue_model.getList_Image_Attach() != null) {
            imageAttachmentsArrayList.addAll(create_issue_model.getList_Image_Attach());
        }
        if (create_issue_model.getList_Doc_Attach() != null) {
            documentAttachmentsArrayList.addAll(create_issue_model.getList_Doc_Attach());
        }
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        llMain = root.findViewById(R.id.llMain);
        // The swipe detector is put on both the root layout and the RecyclerView, so a fling over
        // the list is also seen. A right swipe opens the attachment step.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        refrence_point_list.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // Example: meeting number M-7 with status Open shows "Meeting Id: M-7 Status: Open".
        textView_Status.setText("Meeting Id: " + actionRequestDetails_model.getMeetingNumber() +" Status: " +actionRequestDetails_model.getMeetingStatus());

        // The root view must be focusable and hold focus, or the key listener below never receives
        // the back key.
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_UP of the back key is handled. ACTION_DOWN falls to the else branch
                // and returns false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // The discard sheet calls discardTransaction on this fragment. It only appears
                    // once onResume has set checkForDialog to true.
                    if (Constants.checkForDialog == true) {
                        IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_MPOS_Reference_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        ipo_discard_transaction_bottomsheet.setArguments(bundle);
                        ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                    }
                    // Every back release is consumed, even when no dialog is shown, so the
                    // activity's own back handling never runs from this view.
                    return true;
                } else {
                    return false;
                }
            }
        });
        return root;
    }

    /**
     * Tints the back icon, title, save button, add icon and status text with one colour.
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, and views
     * tinted before that point keep the new colour.
     */
    public void applyTheme(String colorTheme) {
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        button_Save_Issue.setBackgroundColor(Color.parseColor(colorTheme));
        button_Add_Refrence.setColorFilter(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * Save has its own listener, which runs checkValidation. The add button and both back icons
     * share onClick and are told apart there by view id.
     */
    private void initListner() {
        button_Save_Issue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidation();
            }
        });
        button_Add_Refrence.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_Back.setOnClickListener(this);
    }

    /**
     * img_back and img_Back are two separate views with different ids. img_back leads to the
     * attachment step and img_Back to the discard prompt.
     */
    private void initUI(View root) {

        rlTop = root.findViewById(R.id.rlTop);
        button_Add_Refrence = root.findViewById(R.id.button_Add_Refrence);
        button_Save_Issue = root.findViewById(R.id.button_Save_Issue);
        refrence_point_list = root.findViewById(R.id.list_of_add_refrence);
        img_back = root.findViewById(R.id.img_back);
        img_Back = root.findViewById(R.id.img_Back);
        textView_Title = root.findViewById(R.id.textView_Title);
        textView_Status = root.findViewById(R.id.textView_Status);
        // Forces the step-back icon visible whatever the layout sets.
        img_back.setVisibility(View.VISIBLE);

    }

    /**
     * For Completed, Cancelled or Closed meetings, Save and Add are disabled, so the list is
     * read-only apart from card taps. Other statuses change nothing here. A switch on a String
     * throws NullPointerException, so the meeting status must not be null.
     */
    private void completeMeeting() {
        switch (actionRequestDetails_model.getMeetingStatus()) {
            case "Completed":
            case "Cancelled":
            case "Closed":
                button_Save_Issue.setEnabled(false);
                button_Add_Refrence.setEnabled(false);
                if (create_issue_model.getSeleced_IssueData() != null) {
                    // Same dedupe as in onCreateView. It is needed here because this method runs
                    // before that code fills the list.
                    seleced_IssueData = (ArrayList<Search_Issue_List_Model>) removeDuplicates(spcl_application.getMpos_create_issue_model().getSeleced_IssueData());

                }
                layoutManager = new LinearLayoutManager(getActivity());
                refrence_point_list.setLayoutManager(layoutManager);
                refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
                refrence_point_list.setAdapter(refrence_point_adaptor);
                break;
        }

    }

    /**
     * Dispatches by view id among the three shared-listener views. Ids not listed fall through
     * without effect.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Back:
                // Without the flag the tap does nothing. There is no direct pop from this icon.
                if (Constants.checkForDialog == true) {

                    IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    ipo_discard_transaction_bottomsheet.setArguments(bundle);
                    ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.img_back:
                // Goes one step back to the attachment screen, the same as a right swipe.
                onAttachmentFragment();
                break;
            case R.id.button_Add_Refrence:
                // Before searching, the shared flags are reset: flag and addIssue are set,
                // checkIssue is cleared and the stored issue number is emptied. This lets the
                // search screen start a fresh selection.
                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                checkBoxAvailability.flag = true;
                Constants.addIssue = true;
                Constants.checkIssue = false;
                spcl_application.setIssueNumber("");
                CheckBoxAvailability.updateOrCreateRefracePoint = true;
                Boolean addReference = false;
                // Searching needs the user groups cached in the local User_Group table. With none
                // cached, only the fetch service is started, and the user has to tap again once it
                // has filled the table.
                if (onCheckDBGroup()) {

                    if (checkConnection(getActivity())) {

                        Fragment fragment = new MPOS_Search_Meeting_Issue_List_Fragment();
                        Bundle args = new Bundle();

                        // Every filter is sent empty and Priority null, so the search opens
                        // unfiltered. back_button_value is passed as the string "1".
                        args.putString("ActionBy", "");
                        args.putString("RaisedBy", "");
                        args.putString("Issue_Num", "");
                        args.putString("StartDate", "");
                        args.putString("EndDate", "");
                        args.putString("Fuction", "");
                        args.putString("Project", "");
                        args.putString("Region", "");
                        args.putString("Vertical", "");
                        args.putBoolean("AddReffrence", addReference);
                        args.putBoolean("UpdateReadOnly", true);
                        args.putString("Priority", null);
                        args.putString("IssueStatus", "");
                        args.putString("back_button_value", "1");
                        fragment.setArguments(args);
                        // This fragment is removed and one back-stack entry is popped, then the
                        // search screen is added with tag and back-stack name "serachMetting". All
                        // three are queued transactions that run in the order they were committed.
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ftRemove = fm.beginTransaction();
                        ftRemove.remove(this);
                        ftRemove.commit();
                        fm.popBackStack();
                        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                                .add(R.id.fl_actionInspection, fragment, "serachMetting").addToBackStack("serachMetting").commit();
                    } else
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                } else {
                    // Nothing is shown to the user on this branch; the service runs in the
                    // background.
                    Intent service_intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(service_intent);
                }

                break;
        }
    }

    /**
     * Same steps as onrightSwap: remove this fragment, pop one entry, and add a new attachment
     * fragment with empty arguments under back-stack name "back".
     */
    private void onAttachmentFragment() {
        Fragment fragment = new Create_MPOS_Attachment_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ftRemove = fm.beginTransaction();
        ftRemove.remove(this);
        ftRemove.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
    }


    /**
     * Each check runs only if the one before passed, and the first failure picks the screen to
     * return to: 0 point, 1 action-by, 2 action process, 3 raised-by. Example: point discussed is
     * filled and an action is needed, but there is no multi-action entry and the group id is
     * empty. CheckActionPage then returns false and call_Screen(1) opens the action-by page.
     */
    private void checkValidation() {
        // Read fresh from the application instead of the create_issue_model field, though both
        // come from the same getter.
        MPOS_Create_Issue_Model isuseat = spcl_application.getMpos_create_issue_model();


        boolean pointPage = ChekPointPage(isuseat);

        if (pointPage) {

            boolean action_page = CheckActionPage(isuseat);


            if (action_page) {

                boolean actionProcessPage = CheckActionProcessPage(isuseat);

                if (actionProcessPage) {

                    boolean actionRaiseByPage = CheckActionRaisedByPage(isuseat);

                    if (actionRaiseByPage) {


                        // The network is checked only after all four checks pass, so a form with
                        // errors is sent back to its screen even when offline.
                        if (checkConnection(getActivity())) {

                            CreateIssueTask createIssueTask = new CreateIssueTask();
                            // Passes this fragment as the listener for the result. The log line
                            // after it builds the JSON request a second time, only for printing.
                            createIssueTask.createMPOS_Issue(getActivity(), true, isuseat, this);
                            System.out.println("Json Request Data  " + isuseat.getJsonRequest(isuseat) + " priority" + isuseat.getPriorityId());


                        } else {
                            toastMsg(getResources().getString(R.string.no_internet_connection_msg));

                        }
                    } else {
                        // A missing raised-by value is sent to screen 3, which call_Screen handles
                        // the same way as screen 2.
                        call_Screen(3);
                    }
                } else {
                    call_Screen(2);
                }
            } else {
                call_Screen(1);
            }
        } else {
            call_Screen(0);
        }
    }

    /**
     * True when the query returns at least one row, meaning user groups have already been
     * downloaded.
     */
    private boolean onCheckDBGroup() {

        if (spcl_databaseHandler.GetCountFromQueryTable("Select * from User_Group") > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only PointDiscussed decides the result. Once it is non-empty, both branches on
     * ActionSuggested return true. Example: PointDiscussed "Leak" with ActionSuggested "" gives
     * true.
     */
    private boolean ChekPointPage(MPOS_Create_Issue_Model isuseat) {
        if (TextUtils.isEmpty(isuseat.getPointDiscussed()) ) {

            return false;
        } else {

            if (TextUtils.isEmpty(isuseat.getActionSuggested()) ){

                return true;

            } else {

                if (TextUtils.isEmpty(isuseat.getActionSuggested())) {

                    return false;

                } else
                    return true;


            }

        }
    }

    /**
     * When no action is needed the page passes at once. Otherwise a non-empty multi-action list is
     * enough, and if that list is empty a non-empty ActionByGroupId is needed. The list must not
     * be null when an action is needed.
     */
    private boolean CheckActionPage(MPOS_Create_Issue_Model isuseat) {
        if (isuseat.isActionNeeded() ) {
            if (!isuseat.getMultiActionByModelArrayList().isEmpty()){

                return true;
            }else{
                if (TextUtils.isEmpty(isuseat.getActionByGroupId())) {
                    return false;
                } else
                    return true;
            }



        } else {
            return true;
        }
    }

    /**
     * A complete-by date is only required when an action is needed. Any non-empty string passes,
     * since the format is not checked.
     */
    private boolean CheckActionProcessPage(MPOS_Create_Issue_Model isuseat) {
        if (isuseat.isActionNeeded()) {
            if (TextUtils.isEmpty(isuseat.getCompleteByDate())) {

                return false;
            } else
                return true;

        } else {
            return true;
        }

    }

    /**
     * Raised-by is required whether or not an action is needed.
     */
    private boolean CheckActionRaisedByPage(MPOS_Create_Issue_Model isuseat) {


        if (TextUtils.isEmpty(isuseat.getActionRaisedBy())) {
            return false;
        } else
            return true;


    }

    /**
     * Counts a network as usable only when an active network exists and its type is Wi-Fi or
     * mobile. Other types, such as Ethernet, return false.
     */
    private static boolean checkConnection(Context context) {

        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The fragment observes both models, but notifications from them change nothing here.
     */
    @Override
    public void update(Observable o, Object arg) {

    }


    /**
     * The response flag is not read: any discard opens the point-observation list with "0" and the
     * last stored API_RESPONSE, after removing this fragment and popping one entry.
     */
    @Override
    public void discardTransaction(boolean discardrResponse) {

        ListPointObservation observation = new ListPointObservation("0");
        Bundle bundle = new Bundle();
        bundle.putString("successResponse", Constants.API_RESPONSE);
        observation.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ftRemove = fm.beginTransaction();
        ftRemove.remove(this);
        ftRemove.commit();
        fm.popBackStack();
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.fl_actionInspection, observation).addToBackStack("ActionInspection_dashboard").commit();


    }


    /**
     * Handles the create reply, a JSON object with IsSuccessful, Message and, on success, a Data
     * array. The message is toasted in both cases. Any parse error, such as a missing key, is
     * caught and only printed, so the screen stays as it is.
     */
    @Override
    public void onIssue(String issueId) {

        try {
            JSONObject jsonObject = new JSONObject(issueId);

            Boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");

            String message = jsonObject.getString("Message");
            toastMsg(message);
            // Builds "ActionPointId:PointActionbyId;" for each Data element. Example:
            // [{ActionPointId 12, PointActionbyId 5}, {12, 6}] gives "12:5;12:6;", and 12, the
            // last ActionPointId, becomes the process id for every queued file.
            StringBuffer actionIds = new StringBuffer();
            String getPointactionby_addImage_api = "";
            if (IsSuccessful) {

                JSONArray dataJArray = jsonObject.getJSONArray("Data");

                for (int x = 0; x < dataJArray.length(); x++) {

                    JSONObject innerObject = dataJArray.getJSONObject(x);

                    getPointactionby_addImage_api = innerObject.getString("ActionPointId");

                    actionIds.append(getPointactionby_addImage_api + ":" + innerObject.getString("PointActionbyId") + ";");
                }

                // Attachments are queued before any navigation, so they stay tied to this
                // response's ids even though the fragment is removed just after.
                ImgeUpload(true, getPointactionby_addImage_api, actionIds.toString() );
                // Clearing checkForDialog here stops the discard prompt from appearing while the
                // screen is being left.
                Constants goAction = new Constants();
                goAction.checkForDialog = false;
                Constants.sendtoButtonAction = true;

                referencePoinArrayList.clear();
                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                checkBoxAvailability.flag = false;
                checkBoxAvailability.updateOrCreateRefracePoint = false;
                // POP_BACK_STACK_INCLUSIVE also pops the "ActionInspection2" entry itself, along
                // with every entry above it, before the draft status screen is added.
                getActivity().getSupportFragmentManager().popBackStackImmediate("ActionInspection2", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                // The first draft status screen is added with isCreated false and the generic
                // API_RESPONSE. getMeeting later adds a second one built from the refreshed
                // meeting details.
                MeetingDraftStatus meetingDraftStatus =new MeetingDraftStatus();
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                bundle.putBoolean("isCreated",false);
                bundle.putBoolean("IsEditable",false);
                meetingDraftStatus.setArguments(bundle);
                transaction.add(R.id.fl_actionInspection,meetingDraftStatus,"ListActionInspection");
                transaction.addToBackStack("ListActionInspection");
                transaction.commit();

                // Request for the refreshed meeting: the current meeting id with isEditable true
                // and actionPointId 0. The reply arrives in getMeeting or getMeeting_Error, which
                // hide the loader shown here.
                JSONObject jsonObject2 = new JSONObject();

                jsonObject2.put("meetingId", Constants.MEETING_ID);
                jsonObject2.put("isEditable", true);
                jsonObject2.put("actionPointId", 0);
                jsonObject2.put("UserId", Constants.USER_ID);
                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchActionInspection fetchActionInspection = new FetchActionInspection();
                fetchActionInspection.getMeetingDetails(getContext(), jsonObject2, this);

            } else {
                // A failed create only logs out when the message is recognised as an invalid
                // token. Other failures just show the toasted message.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {

                    spcl_universalFunctions.logout(getActivity());

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds one offline upload request per image and per document from the model's attachment
     * lists and stores each in the local database. Each request carries the given process id and
     * the whole id string, under ModuleName and ProcessName "ActionPoint". When IsSuccessful is
     * false nothing is queued.
     */
    private void ImgeUpload(boolean IsSuccessful, String getPointactionby_addImage_api, String actionIds) {
        ArrayList<SD_Best_Practices_Image_Attachments_Model> image_ArrayList = new ArrayList<>();
        ArrayList<SD_Best_Practices_Document_Attachments_Model> doc_ArrayList = new ArrayList<>();
        // A null model list leaves the empty local list in place, so the matching loop does
        // nothing.
        if (create_issue_model.getList_Image_Attach() != null) {

            image_ArrayList = create_issue_model.getList_Image_Attach();
        }
        if (create_issue_model.getList_Doc_Attach() != null) {
            doc_ArrayList = create_issue_model.getList_Doc_Attach();
        }

        if (IsSuccessful) {

            try {
                UploadImageModel uploadImageModel;
                for (int i = 0; i < image_ArrayList.size(); i++) {
                    // Each file has its own try, so one file that fails to build or store is
                    // skipped and the rest are still queued.
                    try {
                        uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(image_ArrayList.get(i).getImageBase64());
                        uploadImageModel.setFileName(image_ArrayList.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(getPointactionby_addImage_api);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(image_ArrayList.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(actionIds);
                        uploadImageModel.setSection("ActionPoint");
                        // The third argument is "true" for images and "false" for documents. It is
                        // the only value in the call that tells the two kinds apart.
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Same steps as the image loop, but reading the base64 data and description from
                // the document model.
                for (int j = 0; j < doc_ArrayList.size(); j++) {
                    try {
                        uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(doc_ArrayList.get(j).getFileBase64());
                        uploadImageModel.setFileName(doc_ArrayList.get(j).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(getPointactionby_addImage_api);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(doc_ArrayList.get(j).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(actionIds);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Queued files are processed at once only on Wi-Fi. On other networks they stay in
                // the database for a later run of the service.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent service_intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(service_intent);
                }

                Constants goAction = new Constants();
                goAction.checkForDialog = false;
                // With flag 0 the entries above "IssueMainPage" are popped and that entry stays on
                // top.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes this fragment and pops one entry before opening the screen that needs input, so this
     * step is not left underneath it. Each case toasts "Fill All Data.".
     */
    private void call_Screen(int i) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ftRemove = fm.beginTransaction();
        ftRemove.remove(this);
        ftRemove.commit();
        fm.popBackStack();
        switch (i) {
            case 0:
                // This Bundle is filled but not given to the fragment, so the point page opens
                // with no arguments.
                Fragment fragment = new Create_MPOS_Main_Page_Fragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion",true);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            case 1:
                fragment = new Create_MPOS_Action_By_Fragment();
                bundle = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, fragment, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;
            // Cases 2 and 3 both open the action-process screen. Indexes outside 0 to 3 remove
            // this fragment and open nothing.
            case 2:
            case 3:

                fragment = new Create_MPOS_Action_Process_Fragment();
                bundle = new Bundle();
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.fl_actionInspection, fragment, "back").addToBackStack("back").commit();

                toastMsg("Fill All Data.");


                break;
        }
    }


    /**
     * Sets the shared ViewDeleteFalg flag before the fetch. position must be a valid index into
     * seleced_IssueData, which the adapter shares.
     */
    @Override
    public void onCardClickListner(int position) {
        CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
        checkBoxAvailability.ViewDeleteFalg = true;
        Issue_Id = seleced_IssueData.get(position).getIssueId();
        System.out.println("Issue_id add reference " + Issue_Id);
        onCallApi();

    }

    /**
     * Both ids are encrypted before sending. If no card has been tapped yet (Issue_Id null),
     * nothing happens. The reply arrives in getDeatils, which hides the loader shown here.
     */
    private void onCallApi() {

        if (Issue_Id != null) {

            String issue_id = spcl_universalFunctions.getEncryptedID(Issue_Id);
            String user_id = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);


            if (checkConnection(getActivity())) {

                spcl_universalFunctions.showSpaceLoader(getContext());
                FetchIssueDetailsTask fetchIssueDetails = new FetchIssueDetailsTask();
                fetchIssueDetails.fetchData(getActivity(), issue_id, user_id, Create_MPOS_Reference_Fragment.this);

            } else {
                toastMsg(getResources().getString(R.string.no_internet_connection_msg));

            }
        }
    }

    /**
     * Removes the entry by equals, refreshes the shared adapter and writes the same list back to
     * the model, so the next screens and a recreated view see the deletion.
     */
    @Override
    public void onDeletClickListner(Search_Issue_List_Model model) {
        seleced_IssueData.remove(model);
        refrence_point_adaptor.notifyDataSetChanged();
        create_issue_model.setSeleced_IssueData(seleced_IssueData);
    }

    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model deleted_model) {

    }

    /**
     * Parses an issue-details reply into a new Saerch_Issue_Deatils_Point, stores it on the
     * application and opens View_Issue_Activity read-only. Every getString or getJSONObject on a
     * required key throws when the key is missing. That lands in the catch, which hides the loader
     * and toasts "Unable to load issue details.".
     */
    @Override
    public void getDeatils(boolean IsSuccessful, String result) {

        try {

            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null)
                    ActionPointReferenceDetails.clear();
            }

            // When the transport reports failure, nothing is parsed and only the loader is hidden
            // below.
            if (IsSuccessful) {
                JSONObject jsonObject = new JSONObject(result);
                Boolean IsSuccessfull = jsonObject.getBoolean("IsSuccessful");
                String message = jsonObject.getString("Message");
                System.out.println("The data is " + result);
                if (IsSuccessfull) {

                    // This local variable hides the field of the same name, so the field is never
                    // set by this method.
                    Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                    JSONObject jdata = jsonObject.getJSONObject("Data");
                    JSONObject addActionPointDto = jdata.getJSONObject("addActionPointDto");
                    JSONObject actionPointAccess = addActionPointDto.getJSONObject("ActionPointAccess");
                    JSONObject selectedPointByDetailsDto = jdata.getJSONObject("SelectedPointByDetailsDto");

                    // optJSONObject returns null when the key is missing or is not an object. The
                    // later isNull check on jdata must run before this value is used.
                    JSONObject actionReferencePointDto = jdata.optJSONObject("actionReferencePointDto");

                    saerch_issue_deatils_point.setCyrrent_Date(jdata.getString("CurrentDate"));
                    saerch_issue_deatils_point.setActionPointId(addActionPointDto.getString("ActionPointId"));
                    saerch_issue_deatils_point.setActionPointIds(addActionPointDto.getString("ActionPointIds"));
                    saerch_issue_deatils_point.setPointNumber(addActionPointDto.getString("PointNumber"));
                    saerch_issue_deatils_point.setActionMeetingId(addActionPointDto.getString("ActionMeetingId"));
                    saerch_issue_deatils_point.setPointDiscussed(addActionPointDto.getString("PointDiscussed"));
                    saerch_issue_deatils_point.setActionNeeded(addActionPointDto.getBoolean("IsActionNeeded"));
                    saerch_issue_deatils_point.setActionSuggested(addActionPointDto.getString("ActionSuggested"));
                    saerch_issue_deatils_point.setCompleteByDate(addActionPointDto.getString("CompleteByDate"));
                    saerch_issue_deatils_point.setPriorityId(addActionPointDto.getString("PriorityId"));
                    saerch_issue_deatils_point.setCreatedDate(addActionPointDto.getString("CreatedDate"));
                    saerch_issue_deatils_point.setPointStatusId(addActionPointDto.getString("PointStatusId"));
                    saerch_issue_deatils_point.setPointStatus(addActionPointDto.getString("PointStatus"));
                    saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addActionPointDto.getBoolean("ActionRaisedByIsSPCPL"));
                    saerch_issue_deatils_point.setActionRaisedBy(addActionPointDto.getString("ActionRaisedBy"));
                    saerch_issue_deatils_point.setActionRaisedByName(addActionPointDto.getString("ActionRaisedByName"));
                    saerch_issue_deatils_point.setRaisedByUserTitle(addActionPointDto.getString("RaisedByUserTitle"));
                    saerch_issue_deatils_point.setActionRaisedByEmail(addActionPointDto.getString("ActionRaisedByEmail"));
                    saerch_issue_deatils_point.setEditable(addActionPointDto.getBoolean("IsEditable"));
                    saerch_issue_deatils_point.setCurrentActionBy(addActionPointDto.getString("CurrentActionBy"));
                    saerch_issue_deatils_point.setCurrentActionByEmailId(addActionPointDto.getString("CurrentActionByEmailId"));
                    saerch_issue_deatils_point.setCurrentActionByName(addActionPointDto.getString("CurrentActionByName"));
                    saerch_issue_deatils_point.setPriorityName(addActionPointDto.getString("PriorityName"));

                    saerch_issue_deatils_point.setLevelId(selectedPointByDetailsDto.getString("LevelId"));
                    saerch_issue_deatils_point.setLevelName(selectedPointByDetailsDto.getString("LevelName"));
                    // The resolve, forward and wrongly-assigned permissions come from
                    // ActionPointAccess, not from addActionPointDto.
                    saerch_issue_deatils_point.setDoActionPointResolved(actionPointAccess.getBoolean("IsDoActionPointResolved"));
                    saerch_issue_deatils_point.setDoActionPointForward(actionPointAccess.getBoolean("IsDoActionPointForward"));
                    saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                    saerch_issue_deatils_point.setResolutionDate(addActionPointDto.getString("ResolutionDate"));
                    saerch_issue_deatils_point.setResolutionNotes(addActionPointDto.getString("ResolutionNotes"));
                    saerch_issue_deatils_point.setResolutionTime(addActionPointDto.getString("ResolutionTime"));

                    // Fetched for every issue, so actionAuditModel must be present even when the
                    // audit lists below are not read.
                    JSONObject action_audit_model = jdata.getJSONObject("actionAuditModel");
                    saerch_issue_deatils_point.setImmediateCorrection(addActionPointDto.getString("ImmediateCorrection"));
                    saerch_issue_deatils_point.setRootCause(addActionPointDto.getString("RootCause"));
                    saerch_issue_deatils_point.setCorrectiveAction(addActionPointDto.getString("CorrectiveAction"));
                    saerch_issue_deatils_point.setMeetingTypeName(addActionPointDto.getString("MeetingType"));
                    saerch_issue_deatils_point.setMeetingSubTypeName(addActionPointDto.getString("MeetingSubType"));

                    // Audit lists are only sent for IMS audit meetings
                    if (addActionPointDto.getString("MeetingType") != null && addActionPointDto.getString("MeetingSubType") != null) {

                        // Both strings must match exactly, including case. For any other meeting
                        // type the six audit lists are never set on the model.
                        if (addActionPointDto.getString("MeetingType").equals("Audit") && addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {

                            JSONArray standardDto = action_audit_model.getJSONArray("StandardDto");
                            JSONArray clauseDto = action_audit_model.getJSONArray("ClauseDto");
                            JSONArray subClauseDto = action_audit_model.getJSONArray("SubClauseDto");
                            JSONArray processDto = action_audit_model.getJSONArray("ProcessDto");
                            JSONArray annexureDto = action_audit_model.getJSONArray("AnnexureDto");

                            // Departments come from addActionPointDto, while the other audit lists
                            // come from actionAuditModel.
                            JSONArray departmentDto = addActionPointDto.getJSONArray("DepartmentDto");

                            ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                            ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();
                            Details_Dropdown details_dropdown;
                            // Each array element becomes a Details_Dropdown with its "Key" and
                            // "Value". The same step is repeated for each audit list below.
                            for (int i = 0; i < standardDto.length(); i++) {
                                JSONObject standardDto_object = standardDto.getJSONObject(i);
                                details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(standardDto_object.getString("Key"));
                                details_dropdown.setValue(standardDto_object.getString("Value"));
                                list_StandardDto.add(details_dropdown);

                            }

                            for (int i = 0; i < clauseDto.length(); i++) {
                                JSONObject clauseDto_object = clauseDto.getJSONObject(i);
                                details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(clauseDto_object.getString("Key"));
                                details_dropdown.setValue(clauseDto_object.getString("Value"));
                                list_ClauseDto.add(details_dropdown);

                            }

                            for (int i = 0; i < subClauseDto.length(); i++) {
                                JSONObject subClauseDto_object = subClauseDto.getJSONObject(i);
                                details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(subClauseDto_object.getString("Key"));
                                details_dropdown.setValue(subClauseDto_object.getString("Value"));
                                list_SubClauseDto.add(details_dropdown);

                            }

                            for (int i = 0; i < processDto.length(); i++) {
                                JSONObject processDto_object = processDto.getJSONObject(i);
                                details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(processDto_object.getString("Key"));
                                details_dropdown.setValue(processDto_object.getString("Value"));
                                list_ProcessDto.add(details_dropdown);

                            }

                            for (int i = 0; i < annexureDto.length(); i++) {
                                JSONObject annexureDto_object = annexureDto.getJSONObject(i);
                                details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(annexureDto_object.getString("Key"));
                                details_dropdown.setValue(annexureDto_object.getString("Value"));
                                list_AnnexureDto.add(details_dropdown);


                            }

                            for (int i = 0; i < departmentDto.length(); i++) {
                                JSONObject departmentDto_object = departmentDto.getJSONObject(i);
                                details_dropdown = new Details_Dropdown();
                                details_dropdown.setKey(departmentDto_object.getString("Key"));
                                details_dropdown.setValue(departmentDto_object.getString("Value"));
                                list_DepartmentDto.add(details_dropdown);


                            }

                            saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                            saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                            saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                            saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                            saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                            saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                        }
                    }
                    // These four arrays are required for every issue, whatever the meeting type. A
                    // missing one throws and ends the parse.
                    JSONArray Vertical_dtoarr = selectedPointByDetailsDto.getJSONArray("Vertical");

                    JSONArray Region_dtoarr = selectedPointByDetailsDto.getJSONArray("Region");

                    JSONArray Project_dtoarr = selectedPointByDetailsDto.getJSONArray("Project");

                    JSONArray Function_dtoarr = selectedPointByDetailsDto.getJSONArray("Function");

                    ArrayList<Details_Dropdown> list_Show_Vertical = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Region = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Project = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_Show_Function = new ArrayList<>();

                    Details_Dropdown details_dropdown_list;

                    for (int i = 0; i < Vertical_dtoarr.length(); i++) {
                        JSONObject Vertical_dtoarr_object = Vertical_dtoarr.getJSONObject(i);
                        details_dropdown_list = new Details_Dropdown();
                        details_dropdown_list.setKey(Vertical_dtoarr_object.getString("Key"));
                        details_dropdown_list.setValue(Vertical_dtoarr_object.getString("Value"));
                        list_Show_Vertical.add(details_dropdown_list);

                    }

                    for (int i = 0; i < Region_dtoarr.length(); i++) {
                        JSONObject Region_dtoarr_object = Region_dtoarr.getJSONObject(i);
                        details_dropdown_list = new Details_Dropdown();
                        details_dropdown_list.setKey(Region_dtoarr_object.getString("Key"));
                        details_dropdown_list.setValue(Region_dtoarr_object.getString("Value"));
                        list_Show_Region.add(details_dropdown_list);

                    }

                    for (int i = 0; i < Project_dtoarr.length(); i++) {
                        JSONObject Project_dtoarr_object = Project_dtoarr.getJSONObject(i);
                        details_dropdown_list = new Details_Dropdown();
                        details_dropdown_list.setKey(Project_dtoarr_object.getString("Key"));
                        details_dropdown_list.setValue(Project_dtoarr_object.getString("Value"));
                        list_Show_Project.add(details_dropdown_list);

                    }

                    for (int i = 0; i < Function_dtoarr.length(); i++) {
                        JSONObject Function_dtoarr_object = Function_dtoarr.getJSONObject(i);
                        details_dropdown_list = new Details_Dropdown();
                        details_dropdown_list.setKey(Function_dtoarr_object.getString("Key"));
                        details_dropdown_list.setValue(Function_dtoarr_object.getString("Value"));
                        list_Show_Function.add(details_dropdown_list);

                    }

                    saerch_issue_deatils_point.setList_Show_Function(list_Show_Function);
                    saerch_issue_deatils_point.setList_Show_Project(list_Show_Project);
                    saerch_issue_deatils_point.setList_Show_Region(list_Show_Region);
                    saerch_issue_deatils_point.setList_Show_Vertical(list_Show_Vertical);


                    // Split attachments into image and document lists

                    if (!jdata.isNull("actionPointAttachmentDtoList")) {

                        // The key is read from jdata again on every pass of the loop below, rather
                        // than using the local array.
                        if (jdata.has("actionPointAttachmentDtoList")) {
                            JSONArray actionPointAttachmentDtoList = jdata.getJSONArray("actionPointAttachmentDtoList");

                            if (actionPointAttachmentDtoList.length() > 0) {

                                ArrayList<SD_Best_Practices_Image_Attachments_Model> image_ArrayList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> doc_ArrayList = new ArrayList<>();

                                for (int j = 0; j < jdata.getJSONArray("actionPointAttachmentDtoList").length(); j++) {
                                    JSONObject object = jdata.getJSONArray("actionPointAttachmentDtoList").getJSONObject(j);

                                    // Only .png, .jpeg and .jpg, in any case, count as images.
                                    // Example: ".PDF" and ".gif" both go to the document list.
                                    if (object.getString("FileExtension").equalsIgnoreCase(".png") || object.getString("FileExtension").equalsIgnoreCase(".JPEG") || object.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                        SD_Best_Practices_Image_Attachments_Model model = new SD_Best_Practices_Image_Attachments_Model();

                                        model.setFileName(object.getString("AttachmentFileName"));
                                        model.setFileUrl(object.getString("FilePath"));

                                        // An empty description or the literal string "null" is
                                        // stored as "".
                                        if (!(TextUtils.isEmpty(object.getString("AttachmentDescription"))) && !object.getString("AttachmentDescription").equalsIgnoreCase("null"))

                                            model.setImageDescription(object.getString("AttachmentDescription"));
                                        else
                                            model.setImageDescription("");

                                        model.setImageBase64(object.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- " + object.getString("MobilAttachmentString"));
                                        image_ArrayList.add(model);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model model = new SD_Best_Practices_Document_Attachments_Model();
                                        model.setFileName(object.getString("AttachmentFileName"));
                                        model.setFileUrl(object.getString("FilePath"));
                                        if (!(TextUtils.isEmpty(object.getString("AttachmentDescription"))) && !object.getString("AttachmentDescription").equalsIgnoreCase("null"))

                                            model.setDescription(object.getString("AttachmentDescription"));
                                        else
                                            model.setDescription("");

                                        model.setFileBase64(object.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- " + object.getString("MobilAttachmentString"));
                                        doc_ArrayList.add(model);


                                    }


                                }

                                System.out.println("Set Image Array List Size :- " + image_ArrayList.size());
                                System.out.println("Set Document Array List Size :- " + doc_ArrayList.size());
                                saerch_issue_deatils_point.setSd_best_practices_document(doc_ArrayList);
                                saerch_issue_deatils_point.setSd_best_practices_image(image_ArrayList);
                            }
                        }
                    }


                    // actionReferencePointDto is used only after jdata shows the key is not null,
                    // which keeps the optJSONObject result away from null use.
                    if (!jdata.isNull("actionReferencePointDto")) {

                        if (!actionReferencePointDto.isNull("ActionPointReferenceDetails")) {

                            if (actionReferencePointDto.has("ActionPointReferenceDetails")) {
                                JSONArray eyeWitnesDetailsArr = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");

                                if (eyeWitnesDetailsArr.length() > 0) {

                                    // Each element becomes one reference row. Numeric fields use
                                    // getInt, so a non-numeric value throws and ends the parse.
                                    for (int i = 0; i < eyeWitnesDetailsArr.length(); i++) {

                                        JSONObject eyeWitness_data = eyeWitnesDetailsArr.getJSONObject(i);

                                        Action_Point_Refrance_Details_Model actionPointRefranceDetailsModel = new Action_Point_Refrance_Details_Model();
                                        actionPointRefranceDetailsModel.setPointReferenceId(eyeWitness_data.getInt("PointReferenceId"));
                                        actionPointRefranceDetailsModel.setFromActionPointId(eyeWitness_data.getInt("FromActionPointId"));

                                        actionPointRefranceDetailsModel.setToActionPointId(eyeWitness_data.getInt("ToActionPointId"));
                                        actionPointRefranceDetailsModel.setDeleted(eyeWitness_data.getBoolean("IsDeleted"));
                                        actionPointRefranceDetailsModel.setDeletedBy(eyeWitness_data.getString("DeletedBy"));
                                        actionPointRefranceDetailsModel.setDeletedByName(eyeWitness_data.getString("DeletedByName"));
                                        actionPointRefranceDetailsModel.setDeletedDate(eyeWitness_data.getString("DeletedDate"));
                                        actionPointRefranceDetailsModel.setActive(eyeWitness_data.getBoolean("IsActive"));
                                        actionPointRefranceDetailsModel.setCreatedBy(eyeWitness_data.getInt("CreatedBy"));
                                        actionPointRefranceDetailsModel.setCreatedDate(eyeWitness_data.getString("CreatedDate"));
                                        actionPointRefranceDetailsModel.setModifiedBy(eyeWitness_data.getInt("ModifiedBy"));
                                        actionPointRefranceDetailsModel.setModifiedDate(eyeWitness_data.getString("ModifiedDate"));
                                        actionPointRefranceDetailsModel.setRemark(eyeWitness_data.getString("Remark"));
                                        actionPointRefranceDetailsModel.setIssueNumber(eyeWitness_data.getString("IssueNumber"));
                                        actionPointRefranceDetailsModel.setIssueDescription(eyeWitness_data.getString("IssueDescription"));
                                        actionPointRefranceDetailsModel.setIssueCreatedDateTime(eyeWitness_data.getString("IssueCreatedDateTime"));
                                        actionPointRefranceDetailsModel.setRaisedBy(eyeWitness_data.getString("RaisedBy"));
                                        actionPointRefranceDetailsModel.setActionBy(eyeWitness_data.getString("ActionBy"));
                                        actionPointRefranceDetailsModel.setPriority(eyeWitness_data.getString("Priority"));
                                        actionPointRefranceDetailsModel.setStatus(eyeWitness_data.getString("Status"));
                                        actionPointRefranceDetailsModel.setIssueId(eyeWitness_data.getInt("IssueId"));
                                        actionPointRefranceDetailsModel.setIssueCompleteByDate(eyeWitness_data.getString("IssueCompleteByDate"));
                                        ActionPointReferenceDetails.add(actionPointRefranceDetailsModel);
                                    }
                                }
                            }
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            // Set only when ActionPointReferenceDetails is not null. Otherwise the
                            // details model keeps whatever reference list it already had.
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);

                        }

                        if (!actionReferencePointDto.isNull("ActionPointReferenceList")) {

                        }
                    }

                    Intent OpenAddFragment = new Intent(getActivity(), View_Issue_Activity.class);
                    Bundle bundle = new Bundle();
                    // This static value is read elsewhere to pick the issue screen. It is set
                    // before the activity starts.
                    ButtonFragmentActionModule.updateissuemainfragment = "Update_Issue_Main_Fragment";
                    // The details travel through the application object, not the intent. The
                    // intent carries only the UpdateReadOnly flag.
                    spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    bundle.putBoolean("UpdateReadOnly", true);
                    OpenAddFragment.putExtras(bundle);
                    startActivity(OpenAddFragment);
                } else {
                    // An unsuccessful reply logs out only when the message marks the token as
                    // invalid. Any other message is dropped without a toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {

                        spcl_universalFunctions.logout(getActivity());

                    }
                }
            }
            // Reached after both a handled success and a transport failure, so the loader from
            // onCallApi is always hidden here unless an exception was thrown.
            spcl_universalFunctions.hideSpaceLoader(getContext());

        } catch (Exception e) {
            e.printStackTrace();
            spcl_universalFunctions.hideSpaceLoader(getContext());
            toastMsg("Unable to load issue details.");
        }
    }

    /**
     * Called with the refreshed meeting requested in onIssue. The reply is passed on unparsed to a
     * new draft status screen.
     */
    @Override
    public void getMeeting(boolean IsSuccessful, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Pops asynchronously back through "ActionInspection2", inclusive. onIssue has already
        // popped that name immediately.
        getActivity().getSupportFragmentManager().popBackStack("ActionInspection2", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        MeetingDraftStatus meetingDraftStatus =new MeetingDraftStatus();
        Bundle bundle = new Bundle();
        bundle.putString("meetingSuccessResponse", result);
        // The meeting-details reply keeps the meeting under "Data", which MeetingDraftStatus reads
        // when isCreated is set.
        bundle.putBoolean("isCreated",true);
        bundle.putBoolean("IsEditable",false);
        meetingDraftStatus.setArguments(bundle);

        // This fragment is removed and one more entry is popped before the draft status screen is
        // added under back-stack name "back".
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ftRemove = fm.beginTransaction();
        ftRemove.remove(this);
        ftRemove.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();

        // Hides the loader a second time after 1000 ms, in case another loader call has shown it
        // again in the meantime.
        Handler handler_timeout = new Handler();

        handler_timeout.postDelayed(new Runnable() {
            public void run() {

                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        }, 1000);



    }

    /**
     * The error text is shown as the toast exactly as received. No navigation takes place.
     */
    @Override
    public void getMeeting_Error(boolean IsSuccessful, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), result);

    }

    /**
     * Turns flings into swipe callbacks. Only a right swipe leads anywhere, to the attachment
     * step.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * One detector per listener instance, so the root and the list each track their own
         * gestures.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        /**
         * Right means the finger moved toward larger x, which goes back one step in the flow.
         */
        public void onSwipeRight() {


            onrightSwap();
        }


        /**
         * The detector's result is returned, so the touch is consumed whenever the detector
         * handles it.
         */
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * A left swipe has no action, but onFling still reports it as handled.
         */
        public void onSwipeLeft() {

        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both limits are in pixels (distance) and pixels per second (velocity). Both must be
             * exceeded, not just reached.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true on down lets the detector keep receiving the rest of the gesture,
             * without which onFling is never reached.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;

                // Either event may be null, and then no swipe is reported.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float diffY = e2.getY() - e1.getY(); // Top/Bottom
                float diffX = e2.getX() - e1.getX(); // Right/Left
                // The gesture must be more horizontal than vertical. Example: diffX 150, diffY 40
                // and velocityX 500 give a right swipe, while diffX 90 fails the 100 distance
                // limit.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        // Set for both directions, so a valid left fling is also reported as
                        // handled.
                        result = true;
                    }
                }
                return result;
            }

        }
    }

    /**
     * Removes this fragment, pops one entry and adds a new attachment screen under back-stack name
     * "back". It does the same as the img_back tap.
     */
    private void onrightSwap() {
        Fragment fragment = new Create_MPOS_Attachment_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ftRemove = fm.beginTransaction();
        ftRemove.remove(this);
        ftRemove.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
    }

    /**
     * Example: for [A-1, b-2, a-1, B-2] the result is [A-1, b-2]. The input list is left
     * unchanged, and the result is a new ArrayList, so the cast in callers holds.
     */
    public List<Search_Issue_List_Model> removeDuplicates(List<Search_Issue_List_Model> list) {
        // Two entries count as the same when their issue numbers match, ignoring case, and the one
        // added first is kept. The set only records the issue numbers already seen, and newList
        // is filled in list order, so insertion order is kept. Every entry
        // needs a non-null issue number, or compare throws NullPointerException.
        Set<Search_Issue_List_Model> set = new TreeSet<Search_Issue_List_Model>(new Comparator<Search_Issue_List_Model>() {

            @Override
            public int compare(Search_Issue_List_Model o1, Search_Issue_List_Model o2) {
                // Comparison ignores case. A null issue number in either entry throws.
                return o1.getIssueNumber().compareToIgnoreCase(o2.getIssueNumber());
            }
        });

        final List<Search_Issue_List_Model> newList = new ArrayList<Search_Issue_List_Model>();
        for (Search_Issue_List_Model item : list) {
            // add returns false when an entry with an equal issue number is already stored, so
            // only the first of each number is kept.
            if (set.add(item)) {
                newList.add(item);
            }
        }
        return newList;
    }

    /**
     * Removes the observers added in onCreateView, so the shared models stop referencing the
     * view-less fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
    }

    /**
     * Turns on the discard prompt each time the screen becomes visible, and clears checkIssue
     * through the shared static fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants goAction = new Constants();
        goAction.checkForDialog = true;
        goAction.checkIssue = false;

        // rebind the list of selected issues
        Log.d("onResume", "onResume");
        // The list is rebound on every resume to the current seleced_IssueData, so removals made
        // while paused appear. The adapter from onCreateView is replaced.
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);
    }

    /**
     * Uses getContext, which is null once the fragment is detached.
     */
    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }


}
