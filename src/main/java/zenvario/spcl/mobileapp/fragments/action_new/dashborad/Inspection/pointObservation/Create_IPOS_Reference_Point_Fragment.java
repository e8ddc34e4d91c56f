/*
 * Runs the final page of a multi-page wizard that creates an inspection point, held in an
 * application-wide MPOS_Create_Issue_Model that every page reads and writes. The page lists the
 * issues picked as references, lets the user add more through the issue search screen, remove
 * them, or open one, and saves the whole point. Saving checks the shared model in a fixed order
 * and sends the user back to the first page whose data is incomplete. When every check passes,
 * CreateIssueTask posts the point and calls onIssue, which queues attachments, clears the model
 * and opens the post-create screen. Opening a reference calls FetchIssueDetailsTask, which reports
 * to getDeatils; that method fills a Saerch_Issue_Deatils_Point, stores it on the application and
 * opens an update screen. Static flags in Constants and CheckBoxAvailability carry state to and
 * from the other wizard screens.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.OnCheckListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Recyler_View_item_Click;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ReferancePointListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Add_Reference_Point_Mode;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.SelectedListModel;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.PostCreate_Inspection;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page_BestPractice;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new.MPOS_Update_Issue_New_Main_Fragment;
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
import org.json.JSONObject;

/**
 * Acts as the listener for several callbacks: the adapter reports checks, card clicks and
 * deletions; the discard bottom sheet calls discardTransaction; CreateIssueTask calls onIssue;
 * FetchIssueDetailsTask calls getDeatils. The Observer registration keeps the fragment subscribed
 * to both shared models, but update ignores their notifications.
 */
public class Create_IPOS_Reference_Point_Fragment extends Fragment implements Observer, OnCheckListner, Recyler_View_item_Click
        , View.OnClickListener, Transaction_interface, onAddIssue, ReferancePointListner,onIssuefetchDeatils {

    /**
     * Helper built per view that supplies fonts, theme colours and backgrounds, ID encryption, the
     * loading spinner, token checks and logout.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Application-wide details of the parent inspection. It supplies the meeting id, the function
     * id string, the number and status shown in the header, and the active flag sent on save.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_Application spcl_application;
    CustomTextView textView_Status;

    /**
     * Full reference-point rows parsed from the last issue-details response. The list is emptied
     * at the start of each getDeatils call and then handed to the details model.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();

    private boolean defaultFlag = false;
    private LinearLayoutManager layoutManager;

    private RelativeLayout rlTop;
    private Bundle bundle;
    /**
     * Id of the reference card the user tapped last. onCardClickListner sets it and onCallApi
     * encrypts it for the details request.
     */
    private String Issue_Id;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;

    /**
     * Rebuilt in onCreateView and again in every onResume, each time over seleced_IssueData, with
     * this fragment as its listener.
     */
    private IPOS_Action_Refrence_Point_Adaptor refrence_point_adaptor;
    RecyclerView refrence_point_list;
    ImageView button_Add_Refrence;
    RelativeLayout button_Save_Issue;
    CustomTextView textView_Title;
    ImageView img_Back;
    RelativeLayout img_back;
    public RelativeLayout llMain;
    String colorTheme;
    LinearLayout ll_buttons;

    /**
     * The shared wizard model that all create pages write into. This page validates it, posts it,
     * and clears it only after a successful save.
     */
    private MPOS_Create_Issue_Model create_issue_model;

    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * Deduplicated, issue-number-sorted copy of the model's selected issues. It backs the adapter,
     * and deletions are written back to the model so the other pages see them.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    /**
     * Copies of the model's image and document attachment lists, taken when the view is created.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    /**
     * Emptied after a successful save, together with the shared model.
     */
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();

    private ArrayList<Search_Issue_List_Model> referencePoinArrayListUpdate = new ArrayList<>();

    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Random id made each time the view is created. Every offline attachment request that
     * ImgeUpload queues for one save is stored under it, which groups them as one batch.
     */
    private String GUID;
    /**
     * Set to true in getDeatils when the fetched issue carries an Observation object. It then
     * routes to the observation update pages instead of the generic issue update page.
     */
    private boolean isOnlyObservation = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d("onCreateView", "onCreateView");
        // Builds the helper before inflating so the font theme is applied first.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View rootView = inflater.inflate(
                R.layout.create_issue_refrence_point_fragment, container, false);

        Constants constants = new Constants();

        initUI(rootView);
        initListner();

        // A new batch id per view creation, so attachments from a later save on a recreated page
        // are grouped separately.
        GUID = UUID.randomUUID().toString();
        spcl_application = ((SPCL_Application) getActivity().getApplication());

        // Registers on the shared create model and, below, on the details model; onDestroyView
        // removes both. java.util.Observable ignores an observer that is already registered, so
        // the second addObserver on the create model adds no entry and a single deleteObserver is
        // enough.
        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);

        create_issue_model = spcl_application.getMpos_create_issue_model();

        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        create_issue_model.addObserver(this);
        bundle = getArguments();
        if (create_issue_model != null) {
            // Replaces the default empty list with a deduplicated copy of the model's selection.
            // If the model holds no selection, the list stays empty and the adapter shows no rows.
            // Each item needs a non-null issue number, because the comparator in removeDuplicates
            // dereferences it.
            if (create_issue_model.getSeleced_IssueData() != null)
                seleced_IssueData = (ArrayList<Search_Issue_List_Model>) removeDuplicates(((SPCL_Application) getActivity().getApplication()).getMpos_create_issue_model().getSeleced_IssueData());///remove duplicates
        }
        for (Search_Issue_List_Model item : seleced_IssueData) {
            System.out.println("Created selected data :" + item.getIssueNumber());
        }
        if (create_issue_model != null) {
            // Links the new point to the inspection it belongs to before any page validates or
            // posts it.
            create_issue_model.setActionMeetingId(actionRequestDetails_model.getActionRequestId());
            // The function id arrives as a bracketed, comma-separated string. For example, "[12,
            // 7]" loses its brackets and spaces to become "12,7", splits into ["12", "7"], and 12
            // becomes the department id. A string with no number at the front makes parseInt throw
            // here, and nothing in this method catches it.
            String function = actionRequestDetails_model.getFunctionId();
            String function_replace = function.replaceAll("[\\[\\]\\s]", "");

            String[] split_array = function_replace.split(",");

            ArrayList<String> list_fucnationID = new ArrayList<>();
            for (String item : split_array) {
                list_fucnationID.add(item);
            }

            create_issue_model.setDepartmentId((Integer.parseInt(list_fucnationID.get(0))));
            create_issue_model.setDefaultFlag(false);
            create_issue_model.setDefaultFlag(true);

        }
        // The adapter shares seleced_IssueData itself, so the removals and selection flags made in
        // this class show up when the adapter is notified.
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);
        // The two attachment blocks copy only when the model has a list, so a missing list leaves
        // the local copy empty instead of failing.
        if (create_issue_model != null) {
            if (create_issue_model.getList_Image_Attach() != null)
                imageAttachmentsArrayList.addAll(create_issue_model.getList_Image_Attach());
        }
        if (create_issue_model != null) {
            if (create_issue_model.getList_Doc_Attach() != null)
                documentAttachmentsArrayList.addAll(create_issue_model.getList_Doc_Attach());
        }
        // Local database used for the user-group count, for queuing offline attachment uploads and
        // for the observation-type lookup.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // llMain is looked up here rather than in initUI. The lookup must come before the touch
        // listeners below are attached to it.
        llMain = (RelativeLayout) rootView.findViewById(R.id.llMain);

        // The swipe detector is attached to both the page and the list, so a horizontal swipe that
        // starts over the list rows also reaches onrightSwap.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        refrence_point_list.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        /*THEME APPLY*/
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // Color.parseColor in applyTheme throws IllegalArgumentException when the theme string is
        // not a colour it can parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // Builds the header from the inspection number and status, for example "Inspection Id: 42
        // Status: Open".
        textView_Status.setText("Inspection Id: " + actionRequestDetails_model.getMeetingNumber() + " " + "Status: " + actionRequestDetails_model.getMeetingStatus());

        // The root must be focusable and hold focus, or the key listener below never receives the
        // hardware back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN means one back press opens one sheet; the matching
                // ACTION_UP returns false and is not handled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // handle back button

                    if (!Constants.checkForDialog) {
                        Constants.checkForDialog = true;
                    }
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(
                                getContext(), Create_IPOS_Reference_Point_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bottomsheet.setArguments(bundle);
                        bottomsheet.show(getChildFragmentManager(), "");

                    }
                    // Returning true consumes the key, so the activity does not pop the fragment
                    // itself; leaving the page depends on the sheet's discardTransaction callback.
                    return true;

                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from both application-level models so they do not keep notifying a fragment
        // whose view is gone.
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Tints the back arrow, title, save button, add icon and status text with the one theme colour
     * string.
     */
    public void applyTheme(String colorTheme) {
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        button_Save_Issue.setBackgroundColor(Color.parseColor(colorTheme));
        button_Add_Refrence.setColorFilter(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * The save button gets its own listener that runs validation; the add icon and both back
     * controls share this class's onClick.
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
     * Finds the header, buttons and list in the inflated layout, and makes the back container
     * visible.
     */
    private void initUI(View rootView) {


        rlTop = rootView.findViewById(R.id.rlTop);

        button_Add_Refrence = (ImageView) rootView.findViewById(R.id.button_Add_Refrence);
        button_Save_Issue = (RelativeLayout) rootView.findViewById(R.id.button_Save_Issue);
        refrence_point_list = rootView.findViewById(R.id.list_of_add_refrence);
        img_back = (RelativeLayout) rootView.findViewById(R.id.img_back);
        img_Back = (ImageView) rootView.findViewById(R.id.img_Back);
        textView_Title = (CustomTextView) rootView.findViewById(R.id.textView_Title);

        // The layout may hide this container; making it visible is what allows onClick to receive
        // img_back taps.
        img_back.setVisibility(View.VISIBLE);

        textView_Status = (CustomTextView) rootView.findViewById(R.id.textView_Status);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to one of three actions: add references, show the discard sheet,
        // or step back to the attachment page.
        switch (v.getId()) {

            case R.id.button_Add_Refrence:

                // Sets static flags that the search screen and the adapters read. They mark that
                // references are being added in create mode, and the stored issue number is reset
                // to empty before the search opens.
                new CheckBoxAvailability();
                CheckBoxAvailability.flag = true;
                Constants.addIssue = true;
                Constants.checkIssue = false;
                Constants.checkForDialog = true;
                spcl_application.setIssueNumber("");

                CheckBoxAvailability.updateOrCreateRefracePoint = true;

                // The search screen needs the local user-group table. When the table is empty,
                // this starts the service that downloads the groups instead of navigating, so the
                // user must tap again once the download has filled it.
                if (onCheckDBGroup() == true) {


                    if (checkConnection(getActivity())) {

                        IPOS_Search_Inspection_Issue_List_Fragment search_action_new_issue_list_fragment = new IPOS_Search_Inspection_Issue_List_Fragment();
                        // Opens the search with every filter blank and the priority null, so the
                        // search starts unfiltered; "UpdateReadOnly" is true and "AddReffrence"
                        // false.
                        Bundle bundle = new Bundle();
                        bundle.putString("ActionBy", "");
                        bundle.putString("RaisedBy", "");
                        bundle.putString("Issue_Num", "");
                        bundle.putString("StartDate", "");
                        bundle.putString("EndDate", "");
                        bundle.putString("Fuction", "");
                        bundle.putString("Project", "");
                        bundle.putString("Region", "");
                        bundle.putString("Vertical", "");
                        bundle.putBoolean("AddReffrence", false);
                        bundle.putBoolean("UpdateReadOnly", true);
                        bundle.putString("Priority", null);
                        bundle.putString("IssueStatus", "");
                        bundle.putString("back_button_value", "1");
                        search_action_new_issue_list_fragment.setArguments(bundle);


                        // Removes this page in one transaction and adds the search page in
                        // another, with animations and the back-stack name "serachMetting".
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(Create_IPOS_Reference_Point_Fragment.this);
                        transaction.commit();
                        getFragmentManager().beginTransaction().
                                setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, search_action_new_issue_list_fragment, "serachMetting").addToBackStack("serachMetting").commit();


                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(intent);
                }

                break;

            case R.id.img_Back:
                // Shows the discard sheet only when the dialog flag is already set; when it is
                // not, this back icon does nothing.
                if (Constants.checkForDialog) {
                    /*Bottom Sheet*/
                    IPO_Discard_Transaction_Bottomsheet bottomsheet = new IPO_Discard_Transaction_Bottomsheet(
                            getContext(), Create_IPOS_Reference_Point_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomsheet.setArguments(bundle);
                    bottomsheet.show(getChildFragmentManager(), "");
                }
                break;

            case R.id.img_back:
                // The back container goes to the attachment page without asking, the same as a
                // right swipe.
                onAttachmentFragment();
                break;

        }

    }

    /**
     * Goes back one wizard step. It removes this page, pops the top back-stack entry, which runs
     * asynchronously, and adds a fresh attachment page under the back-stack name "back".
     * onrightSwap repeats the same sequence.
     */
    private void onAttachmentFragment() {

        Create_IPOS_Attachment_Fragment observation_info_fragment = new Create_IPOS_Attachment_Fragment();
        Bundle bundle_back = new Bundle();
        observation_info_fragment.setArguments(bundle_back);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(Create_IPOS_Reference_Point_Fragment.this);
        transaction.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, observation_info_fragment).addToBackStack("back").commit();

    }

    /**
     * Reads the shared model fresh from the application, then runs four checks in order: point
     * text, action-by, complete-by date, raised-by. The first failure calls call_Screen with 0, 1,
     * 2 or 3 to reopen that page. Only when all four pass and a network is up is the point posted.
     */
    private void checkValidation() {
        MPOS_Create_Issue_Model create_issue_model = spcl_application.getMpos_create_issue_model();

        if (ChekPointPage(create_issue_model)) {

            if (CheckActionPage(create_issue_model)) {

                if (CheckActionProcessPage(create_issue_model)) {

                    if (CheckActionRaisedByPage(create_issue_model)) {

                        if (checkConnection(getActivity())) {

                            CreateIssueTask createIssueTask = new CreateIssueTask();
                            // Sets the creator from the logged-in user id held in Constants.
                            create_issue_model.setCreatedBy(Constants.USER_ID);  // set user id
                            //set current date time
                            Calendar cal = Calendar.getInstance();
                            // android.icu.text.SimpleDateFormat exists only from API 24. On older
                            // devices the created date is not set here, and the model keeps
                            // whatever value it already had.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The timestamp has no zone, in the pattern year-month-day, then a
                                // literal T, then hours:minutes:seconds on a 24-hour clock, using
                                // the device's default locale and zone.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                                String formattedDate = dateFormat.format(cal.getTime());
                                create_issue_model.setCreatedDate(formattedDate);
                            }

                            // Sends the parent inspection's active flag as the text "true" or
                            // "false".
                            create_issue_model.setIsActive(String.valueOf(actionRequestDetails_model.isActive()));

                            // Posts the point asynchronously; the outcome comes back through
                            // onIssue on this fragment.
                            createIssueTask.createMPOS_Issue(getActivity(), false, create_issue_model, this);

                            System.out.println("Json Request Data  " + create_issue_model.getJsonRequest_Inspeaction(create_issue_model) + " priority" + create_issue_model.getPriorityId());

                        } else {
                            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                        }


                    } else {
                        // Reaching this branch means the first three checks passed and raised-by
                        // is empty.
                        call_Screen(3);
                    }

                } else {
                    call_Screen(2);
//                   action processs
                }


            } else {
                call_Screen(1);
                //Action By
            }
        } else {

            //point observation
            call_Screen(0);

        }

    }

    /**
     * Counts the rows in the local User_Group table; any count above zero means the groups are
     * available.
     */
    private boolean onCheckDBGroup() {

        String sql = "Select * from User_Group";
        int group_count = spcl_databaseHandler.GetCountFromQueryTable(sql);

        if (group_count > 0) {  //Group list check

            return true;

        } else {

            return false;
        }

    }

    /*VALIDATION */

    private boolean CheckActionProcessPage(MPOS_Create_Issue_Model create_issue_model) {

        // The complete-by date is required only when an action is needed. TextUtils.isEmpty treats
        // null and "" alike, so either one fails the check.
        if (create_issue_model.isActionNeeded() == true) {

            if (TextUtils.isEmpty(create_issue_model.getCompleteByDate())) {
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }

    }

    private boolean CheckActionPage(MPOS_Create_Issue_Model create_issue_model) {

        // When an action is needed, the check passes if the multi-action-by list has entries, or
        // otherwise if a single action-by group id is set. When no action is needed, it passes.
        // The multi list must be non-null, since isEmpty is called on it directly.
        if (create_issue_model.isActionNeeded() == true) {

            if (create_issue_model.getMultiActionByModelArrayList().isEmpty()) {

                if (TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                    return false;

                } else {

                    return true;
                }
            } else {

                return true;
            }

        } else {

            if (create_issue_model.isActionNeeded() == true) {

                if (TextUtils.isEmpty(create_issue_model.getActionSuggested())) {

                    return true;
                } else {
                    return true;
                }
            }

            return true;
        }
    }

    private boolean ChekPointPage(MPOS_Create_Issue_Model create_issue_model) {
        // Point Page

        if (TextUtils.isEmpty(create_issue_model.getPointDiscussed())) {
            return false;
        } else {

            if (TextUtils.isEmpty(create_issue_model.getActionSuggested())) {
                if (TextUtils.isEmpty(create_issue_model.getActionSuggested())) {

                    return true;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

    }

    private boolean CheckActionRaisedByPage(MPOS_Create_Issue_Model create_issue_model) {


        // Raised-by is always required, whether or not an action is needed; null or empty sends
        // the user back to the action-process page.
        if (TextUtils.isEmpty(create_issue_model.getActionRaisedBy())) {

            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile data. No active network, or any
     * other transport type, counts as offline.
     */
    private static boolean checkConnection(final Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = connMgr.getActiveNetworkInfo();

        if (wifi != null) {
            if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }

        }

        return false;
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onIssue(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            boolean isSuccessFul = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            String action_by_Id = "";
            String action_pointId = "";

            toastMsg(message);

            StringBuffer stringBuffer = new StringBuffer();

            if (isSuccessFul) {

                JSONArray json_data = jsonObject.getJSONArray("Data");

                // Collects each created point and its action-by id as "pointId:actionById;". For
                // example, entries (101, 5) and (102, 6) give "101:5;102:6;", and action_pointId
                // ends up as the last id, 102. An empty Data array leaves both values empty.
                for (int i = 0; i < json_data.length(); i++) {
                    JSONObject json_Object = json_data.getJSONObject(i);
                    action_pointId = json_Object.getString("ActionPointId");
                    action_by_Id = json_Object.getString("PointActionbyId");

                    stringBuffer.append(action_pointId + ":" + action_by_Id + ";");

                }

                // Queues attachments before create_issue_model.clearData() below, so the model
                // still holds the attachment lists when ImgeUpload reads them.
                ImgeUpload(true, action_pointId, stringBuffer.toString());

                // Static flags tell the other screens that a point was just created and the
                // reference selection is finished.
                Constants.sendtoButtonAction = true;

                referencePoinArrayList.clear();
                new CheckBoxAvailability();
                CheckBoxAvailability.flag = false;
                CheckBoxAvailability.updateOrCreateRefracePoint = false;
                create_issue_model.clearData();

                // Pops every entry down to and including the "ActionInspection_dashboard" entry,
                // then removes this page and opens the post-create screen.
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                PostCreate_Inspection postCreate_meeting = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                // Passes the response text that Constants.API_RESPONSE holds, not the local
                // response argument, to the post-create screen.
                bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                bundle.putBoolean("isCreated", false);
                bundle.putBoolean("IsEditable", false);
                postCreate_meeting.setArguments(bundle);

                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(Create_IPOS_Reference_Point_Fragment.this);
                transaction.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().
                        add(R.id.fl_actionInspection, postCreate_meeting).addToBackStack("back").commit();

            } else {

                // On a failed save, a message that the helper recognises as an invalid token logs
                // the user out; any other failure only shows the toast above.
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {

                    spcl_universalFunctions.logout(getActivity());

                }
            }


        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Turns each image and document in the shared model into an UploadImageModel request and
     * stores it in the local offline table under this page's GUID. An image row is marked "true"
     * and a document row "false". pointId becomes the process id and the whole "id:id;" pairs
     * string becomes the point action-by id. With flag false, nothing is queued.
     */
    private void ImgeUpload(boolean flag, String pointId, String actionById) {

        ArrayList<SD_Best_Practices_Image_Attachments_Model> list_image = new ArrayList<>();
        ArrayList<SD_Best_Practices_Document_Attachments_Model> list_document = new ArrayList<>();

        // A model list that is null leaves the empty local list, so its loop runs zero times.
        if (create_issue_model.getList_Image_Attach() != null)
            list_image = create_issue_model.getList_Image_Attach();

        if (create_issue_model.getList_Doc_Attach() != null)
            list_document = create_issue_model.getList_Doc_Attach();

        if (flag) {

            try {

                for (int i = 0; i < list_image.size(); i++) {

                    // Each attachment has its own try, so one that fails to serialise is skipped
                    // while the others are still queued.
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(list_image.get(i).getImageBase64());
                        uploadImageModel.setFileName(list_image.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(pointId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(list_image.get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(actionById);
                        uploadImageModel.setSection("ActionPoint");

                        String attachListDataJson = uploadImageModel.generateJSONRequest().toString();
                        spcl_databaseHandler.addNewOfflineFileRequest(attachListDataJson, GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                for (int i = 0; i < list_document.size(); i++) {

                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(list_document.get(i).getFileBase64());
                        uploadImageModel.setFileName(list_document.get(i).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(pointId);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(list_document.get(i).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(actionById);
                        uploadImageModel.setSection("ActionPoint");

                        String attachListDataJson = uploadImageModel.generateJSONRequest().toString();
                        spcl_databaseHandler.addNewOfflineFileRequest(attachListDataJson, GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // The upload service is started only on Wi-Fi. Otherwise the rows stay in the
                // offline table.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }

                // Pops back to the "IssueMainPage" entry but keeps that entry. If no entry has
                // that name, nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Sends the user to the wizard page that failed validation. It removes this page, pops the top
     * entry, then adds the page that matches count with animation and a "Fill All Data." toast.
     * Count 0 opens observation info, 1 opens action-by, and both 2 and 3 open the action-process
     * page.
     */
    private void call_Screen(int count) {

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(Create_IPOS_Reference_Point_Fragment.this);
        transaction.commit();
        fm.popBackStack();

        switch (count) {

            case 0:

                Create_IPOS_Observation_Info_Fragment meeting_point_create_fragment = new Create_IPOS_Observation_Info_Fragment();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("ActionSuggestion", true);
                getFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, meeting_point_create_fragment).addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;

            case 1:

                Create_IPOS_Action_By_Fragment meeting_action_create_fragment = new Create_IPOS_Action_By_Fragment();
                Bundle bundle3 = new Bundle();
                getFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, meeting_action_create_fragment, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;

            case 2:

                Create_IPOS_Action_Process_Fragment meeting_action_process_create_fragment = new Create_IPOS_Action_Process_Fragment();
                Bundle bundle4 = new Bundle();
                getFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, meeting_action_process_create_fragment, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;


            case 3:

                Create_IPOS_Action_Process_Fragment meeting_action_process_create_fragment_empty = new Create_IPOS_Action_Process_Fragment();
                Bundle bundle5 = new Bundle();
                getFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, meeting_action_process_create_fragment_empty, "back").addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;

        }

    }

    @Override
    public void onCardClickListner(int position) {

        // Sets a static flag that the update screens read, then remembers which reference was
        // tapped and fetches its full details.
        CheckBoxAvailability.ViewDeleteFalg = true;
        Issue_Id = seleced_IssueData.get(position).getIssueId();
        System.out.println("Issue_id add reference " + Issue_Id);
        onCallApi();

    }

    /**
     * Both ids are encrypted before the request. The loader shown here is hidden again in
     * getDeatils once the task reports back.
     */
    private void onCallApi() {

        /*Encription*/
        String isssue_id = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String user_id = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

        if (checkConnection(getActivity())) {

            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
            fetchIssueDetailsTask.fetchData(getActivity(), isssue_id, user_id, this);

        } else {

            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    @Override
    public void onClick_Recyclerview_Lisner(int position) {

    }

    @Override
    public void onDeletClickListner(Search_Issue_List_Model item) {

        // Removal goes through the list's equals lookup. The same list is then stored back on the
        // shared model, so the deletion persists when the user moves between wizard pages.
        seleced_IssueData.remove(item);
        refrence_point_adaptor.notifyDataSetChanged();
        create_issue_model.setSeleced_IssueData(seleced_IssueData);
    }

    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model item) {


    }

    /*Cheking the Issue Update or Review*/
    @Override
    public void getDeatils(boolean issueDetails, String response) {
        try {
            // The reference list is appended to further down, so it is emptied first to keep rows
            // from a previous fetch out of this one.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }
            // When the task reports no details, nothing is parsed and only the loader is hidden.
            if (issueDetails) {
                isOnlyObservation = false;
                JSONObject jsonObject = new JSONObject(response);
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + response);
                JSONObject data = jsonObject.getJSONObject("Data");

                JSONObject add_Action_Point_Dto = data.getJSONObject("addActionPointDto");

                JSONObject action_Point_By_Dto;

                if (!data.isNull("actionPointByDto")) {

                    action_Point_By_Dto = data.getJSONObject("actionPointByDto");

                }

                JSONObject action_Point_By_Detail_Dto;

                if (!data.isNull("actionPointByDetailsDto")) {

                    action_Point_By_Detail_Dto = data.getJSONObject("actionPointByDetailsDto");
                }

                JSONObject EtailsDto = data.getJSONObject("SelectedPointByDetailsDto");
                JSONObject Access = add_Action_Point_Dto.getJSONObject("ActionPointAccess");
                // optJSONObject returns null rather than throwing when the reference block is
                // absent; it is used only inside the isNull check further down.
                JSONObject actionReferencePointDto_Data = data.optJSONObject("actionReferencePointDto");

                // The review access flags come from the top level of Data, not from the action
                // point block.
                saerch_issue_deatils_point.setCyrrent_Date(data.getString("CurrentDate"));
                saerch_issue_deatils_point.setReviewEdit(data.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(data.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(data.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(data.getBoolean("IsReviewer"));

                saerch_issue_deatils_point.setActionPointId(add_Action_Point_Dto.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(add_Action_Point_Dto.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(add_Action_Point_Dto.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(add_Action_Point_Dto.getString("PointNumber"));

                saerch_issue_deatils_point.setActionMeetingId(add_Action_Point_Dto.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(add_Action_Point_Dto.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(add_Action_Point_Dto.getString("PointDiscussed"));
                // The one IsActionNeeded value fills both the main and the working action-needed
                // fields.
                saerch_issue_deatils_point.setActionNeeded_main(add_Action_Point_Dto.getBoolean("IsActionNeeded"));

                saerch_issue_deatils_point.setActionNeeded(add_Action_Point_Dto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(add_Action_Point_Dto.getString("ActionSuggested"));

                saerch_issue_deatils_point.setCompleteByDate(add_Action_Point_Dto.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(add_Action_Point_Dto.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(add_Action_Point_Dto.getString("CreatedDate"));

                saerch_issue_deatils_point.setPointStatusId(add_Action_Point_Dto.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(add_Action_Point_Dto.getString("PointStatus"));

                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(add_Action_Point_Dto.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(add_Action_Point_Dto.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(add_Action_Point_Dto.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(add_Action_Point_Dto.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(add_Action_Point_Dto.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(add_Action_Point_Dto.getBoolean("IsEditable"));

                saerch_issue_deatils_point.setCurrentActionBy(add_Action_Point_Dto.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(add_Action_Point_Dto.getString("CurrentActionByEmailId"));

                saerch_issue_deatils_point.setCurrentActionByName(add_Action_Point_Dto.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName(add_Action_Point_Dto.getString("PriorityName"));
                saerch_issue_deatils_point.setLevelId(EtailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(EtailsDto.getString("LevelName"));

                // The access flags decide which update actions (edit, resolve, forward, wrongly
                // assigned) the update screens may offer.
                saerch_issue_deatils_point.setDoActionPointEditable(Access.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(Access.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(Access.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(Access.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(Access.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(Access.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(add_Action_Point_Dto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(add_Action_Point_Dto.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(add_Action_Point_Dto.getString("ResolutionTime"));

                // Action Details
                JSONArray vertical_array = EtailsDto.getJSONArray("Vertical");
                JSONArray region_array = EtailsDto.getJSONArray("Region");
                JSONArray project_array = EtailsDto.getJSONArray("Project");
                JSONArray function_array = EtailsDto.getJSONArray("Function");


                JSONObject actionAuditModel = data.getJSONObject("actionAuditModel");

                // IMS AUDIT
                saerch_issue_deatils_point.setImmediateCorrection(add_Action_Point_Dto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(add_Action_Point_Dto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(add_Action_Point_Dto.getString("CorrectiveAction"));

                saerch_issue_deatils_point.setMeetingTypeName(add_Action_Point_Dto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(add_Action_Point_Dto.getString("MeetingSubType"));

                String meettingType = add_Action_Point_Dto.getString("MeetingType");
                if (meettingType != null && add_Action_Point_Dto.getString("MeetingSubType") != null) {
                    // The audit dropdowns are parsed only when the point is an IMS audit, that is
                    // MeetingType "Audit" with MeetingSubType "IMSAudit"; for any other type those
                    // lists stay unset.
                    if (add_Action_Point_Dto.getString("MeetingType").equals("Audit") && add_Action_Point_Dto.getString("MeetingSubType").equals("IMSAudit")) {


                        JSONArray StandardDto = actionAuditModel.getJSONArray("StandardDto");
                        JSONArray ClauseDto = actionAuditModel.getJSONArray("ClauseDto");
                        JSONArray SubClauseDto = actionAuditModel.getJSONArray("SubClauseDto");
                        JSONArray ProcessDto = actionAuditModel.getJSONArray("ProcessDto");
                        JSONArray AnnexureDto = actionAuditModel.getJSONArray("AnnexureDto");

                        JSONArray List_DepartmentDto = add_Action_Point_Dto.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                        // Each Key/Value pair becomes one Details_Dropdown. The same loop shape
                        // repeats for clauses, sub-clauses, processes, annexures and departments.
                        for (int i = 0; i < StandardDto.length(); i++) {
                            JSONObject json_vertical = StandardDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(json_vertical.getString("Key"));
                            details_dropdown.setValue(json_vertical.getString("Value"));
                            list_StandardDto.add(details_dropdown);
                        }

                        for (int i = 0; i < ClauseDto.length(); i++) {
                            JSONObject json_ClauseDto = ClauseDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(json_ClauseDto.getString("Key"));
                            details_dropdown.setValue(json_ClauseDto.getString("Value"));
                            list_ClauseDto.add(details_dropdown);
                        }
                        for (int i = 0; i < SubClauseDto.length(); i++) {

                            JSONObject json_SubClauseDto = SubClauseDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(json_SubClauseDto.getString("Key"));
                            details_dropdown.setValue(json_SubClauseDto.getString("Value"));
                            list_SubClauseDto.add(details_dropdown);
                        }

                        for (int i = 0; i < ProcessDto.length(); i++) {
                            JSONObject json_ProcessDto = ProcessDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(json_ProcessDto.getString("Key"));
                            details_dropdown.setValue(json_ProcessDto.getString("Value"));
                            list_ProcessDto.add(details_dropdown);

                        }

                        for (int i = 0; i < AnnexureDto.length(); i++) {
                            JSONObject json_AnnexureDto = AnnexureDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(json_AnnexureDto.getString("Key"));
                            details_dropdown.setValue(json_AnnexureDto.getString("Value"));
                            list_AnnexureDto.add(details_dropdown);
                        }

                        for (int i = 0; i < List_DepartmentDto.length(); i++) {
                            JSONObject json_DepartmentDto = List_DepartmentDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(json_DepartmentDto.getString("Key"));
                            details_dropdown.setValue(json_DepartmentDto.getString("Value"));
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


                ArrayList<Details_Dropdown> list_vertical = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Region = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Project = new ArrayList<>();
                ArrayList<Details_Dropdown> list_Function = new ArrayList<>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Regions = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Projects = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_Fuction = new ArrayList<>();
                String verticalIDs = "";
                String RegionIDs = "";
                String projectIDs = "";
                String functionIDs = "";
                // Each vertical, region, project and function entry is stored three ways: as a
                // text dropdown item, as a cascading item with an integer key, and appended to a
                // comma-joined id string. For example, keys "3" and "8" give "3,8," with a
                // trailing comma. A key that is not numeric makes parseInt throw, and the whole
                // details parse then stops.
                for (int i = 0; i < vertical_array.length(); i++) {
                    JSONObject json_vertical = vertical_array.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(json_vertical.getString("Key"));
                    details_dropdown.setValue(json_vertical.getString("Value"));
                    list_vertical.add(details_dropdown);


                    // Cascading Dropdown
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(json_vertical.getString("Key")));
                    deatils_assigment_cascading_model.setValue(json_vertical.getString("Value"));
                    list_Vertical.add(deatils_assigment_cascading_model);

                    verticalIDs = verticalIDs + json_vertical.getString("Key") + ",";
                }


                for (int i = 0; i < region_array.length(); i++) {

                    JSONObject jsonObject_Region = region_array.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject_Region.getString("Key"));
                    details_dropdown.setValue(jsonObject_Region.getString("Value"));
                    list_Region.add(details_dropdown);


                    // Cascading Dropdown
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObject_Region.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObject_Region.getString("Value"));
                    list_Regions.add(deatils_assigment_cascading_model);

                    RegionIDs = RegionIDs + jsonObject_Region.getString("Key") + ",";

                }

                for (int i = 0; i < project_array.length(); i++) {


                    JSONObject jsonObject_Project = project_array.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject_Project.getString("Key"));
                    details_dropdown.setValue(jsonObject_Project.getString("Value"));
                    list_Project.add(details_dropdown);


                    // Cascading Dropdown
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObject_Project.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObject_Project.getString("Value"));
                    list_Projects.add(deatils_assigment_cascading_model);


                    projectIDs = projectIDs + jsonObject_Project.getString("Key") + ",";
                }

                for (int i = 0; i < function_array.length(); i++) {
                    JSONObject jsonObject_Function = function_array.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(jsonObject_Function.getString("Key"));
                    details_dropdown.setValue(jsonObject_Function.getString("Value"));
                    list_Function.add(details_dropdown);


                    // Cascading Dropdown
                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(jsonObject_Function.getString("Key")));
                    deatils_assigment_cascading_model.setValue(jsonObject_Function.getString("Value"));
                    list_Fuction.add(deatils_assigment_cascading_model);

                    functionIDs = functionIDs + jsonObject_Function.getString("Key") + ",";
                }

                saerch_issue_deatils_point.setFunctionIdsArray(functionIDs);
                saerch_issue_deatils_point.setProjectIdsArray(projectIDs);
                saerch_issue_deatils_point.setRegionIdsArray(RegionIDs);
                saerch_issue_deatils_point.setVerticalIdsArray(verticalIDs);

                saerch_issue_deatils_point.setListFuctions(list_Fuction);
                saerch_issue_deatils_point.setList_Projects(list_Projects);
                saerch_issue_deatils_point.setList_Regions(list_Regions);
                saerch_issue_deatils_point.setList_Verticals(list_Vertical);

                saerch_issue_deatils_point.setList_Show_Function(list_Function);
                saerch_issue_deatils_point.setList_Show_Project(list_Project);
                saerch_issue_deatils_point.setList_Show_Region(list_Region);
                saerch_issue_deatils_point.setList_Show_Vertical(list_vertical);

                // createObservationModel is required, while its Observation object is optional.
                // Only when Observation is present are the observation fields filled and
                // isOnlyObservation set.
                JSONObject observation_Data = data.getJSONObject("createObservationModel");
                saerch_issue_deatils_point.setFunctionName(observation_Data.getString("FunctionName"));
                if (!observation_Data.isNull("Observation")) {

                    JSONObject observation_Object;
                    JSONObject observation_Detail;
                    JSONObject observation_Type_Object;
                    JSONObject SWN;
                    JSONObject Best_Practice;
                    isOnlyObservation = true;
                    observation_Object = observation_Data.getJSONObject("Observation");

                    observation_Detail = observation_Object.getJSONObject("ObservationDetail");
                    observation_Type_Object = observation_Object.getJSONObject("ObservationType");
                    SWN = observation_Object.getJSONObject("SWN");
                    Best_Practice = observation_Object.getJSONObject("BestPractice");

                    // The best-practice level fields, the SWN recipient and several ids are read
                    // only when non-null, so JSON nulls leave the model defaults in place.
                    if (!Best_Practice.isNull("BestPracticeLevel")) {
                        saerch_issue_deatils_point.setBestPracticeLevel(Best_Practice.getString("BestPracticeLevel"));

                    }
                    if (!Best_Practice.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(Best_Practice.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(Best_Practice.getString("BestPracticeLevelId"));
                    }

                    if (!SWN.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWN.getString("SWNTo"));
                    } else {
                        // With no SWN recipient, the name is set to null explicitly instead of
                        // being left over.
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }

                    Log.e("ObservationType", observation_Type_Object.toString());

                    saerch_issue_deatils_point.setObservationId(observation_Detail.getInt("ObservationId"));


                    saerch_issue_deatils_point.setObservationNumber(observation_Detail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observation_Detail.getString("ObservationDate"));

                    saerch_issue_deatils_point.setObservationDateDt(observation_Detail.getString("ObservationDateDt"));

                    if (!observation_Detail.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(observation_Detail.getString("ProjectId"));
                    }

                    saerch_issue_deatils_point.setProjectName(observation_Detail.getString("ProjectName"));

                    if (!observation_Detail.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(observation_Detail.getInt("ProjectLocationId"));
                    }

                    saerch_issue_deatils_point.setProjectLocationName(observation_Detail.getString("ProjectLocationName"));

                    if (!observation_Detail.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(observation_Detail.getInt("ProjectSubLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectSubLocationName(observation_Detail.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(observation_Detail.getString("SourceType"));

                    if (!observation_Detail.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(observation_Detail.getInt("ObservationTypeId"));
                    }

                    saerch_issue_deatils_point.setObservationTypeName(observation_Detail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observation_Detail.getString("ObservationTypeNameConstant"));
                    // These fields use getInt or getBoolean with no null guard, so a JSON null in
                    // any of them aborts the whole parse.
                    saerch_issue_deatils_point.setObservationStatusId(observation_Detail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observation_Detail.getString("ObservationStatusName"));

                    saerch_issue_deatils_point.setActive(observation_Detail.getBoolean("IsActive"));

                    saerch_issue_deatils_point.setRegionId(observation_Detail.getString("RegionId"));

                    saerch_issue_deatils_point.setLocationDetails(observation_Detail.getString("LocationDetails"));
                    if (!observation_Object.isNull("ObservationType")) {

                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + observation_Type_Object.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(observation_Type_Object.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }
                        if (!observation_Type_Object.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(observation_Type_Object.getString("ConstructionActivityId"));
                        }

                        saerch_issue_deatils_point.setConstructionActivityName(observation_Type_Object.getString("ConstructiveActivityName"));

                        if (!observation_Type_Object.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(observation_Type_Object.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(observation_Type_Object.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(observation_Type_Object.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(observation_Type_Object.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(observation_Type_Object.getString("DefectName"));

                        if (!observation_Type_Object.isNull("DefectId")) {
                            // DefectId arrives as text and is parsed to an int; the isNull guard
                            // leaves the model default when it is null.
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(observation_Type_Object.getString("DefectId")));
                        }

                        if (!observation_Type_Object.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(observation_Type_Object.getString("RootCauseId"));
                        }

                        saerch_issue_deatils_point.setRootCauseName(observation_Type_Object.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(observation_Type_Object.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(observation_Type_Object.getString("Comment"));

                        saerch_issue_deatils_point.setActionBy(observation_Type_Object.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(observation_Type_Object.getString("ActionByName"));

                        if (!observation_Type_Object.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(observation_Type_Object.getString("CorrectiveActionId"));
                        }

                        if (!observation_Type_Object.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(observation_Type_Object.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(observation_Type_Object.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(observation_Type_Object.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(observation_Type_Object.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(observation_Type_Object.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + observation_Type_Object.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(observation_Type_Object.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + observation_Type_Object.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(observation_Type_Object.getString("TargetDate"));

                        if (!observation_Type_Object.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(observation_Type_Object.getString("ImpactId"));
                        }

                        if (!observation_Type_Object.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(observation_Type_Object.getInt("LikelihoodId"));
                        }
                        if (!observation_Type_Object.isNull("ObservationAttachments")) {

                            // Observation attachments are split by extension. ".png", ".jpeg" and
                            // ".jpg" in any letter case become images; anything else, such as
                            // ".pdf" or ".gif", becomes a document. Both lists are stored only
                            // when the array has at least one entry.
                            if (observation_Type_Object.has("ObservationAttachments") && observation_Type_Object.getJSONArray("ObservationAttachments").length() > 0) {

                                ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image = new ArrayList<>();

                                for (int i = 0; i < observation_Type_Object.getJSONArray("ObservationAttachments").length(); i++) {
                                    JSONObject jsonObject1 = observation_Type_Object.getJSONArray("ObservationAttachments").getJSONObject(i);

                                    if (!jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") && !jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPEG") && !jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                        SD_Best_Practices_Document_Attachments_Model sd_bestPractices_attachment = new SD_Best_Practices_Document_Attachments_Model();
                                        sd_bestPractices_attachment.setFileName(jsonObject1.getString("AttachmentFileName"));
                                        sd_bestPractices_attachment.setFileUrl(jsonObject1.getString("FilePath"));
                                        sd_bestPractices_attachment.setDescription(jsonObject1.getString("AttachmentDescription"));
                                        sd_bestPractices_attachment.setFileBase64(jsonObject1.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- " + jsonObject1.getString("MobilAttachmentString"));
                                        sd_best_practices_document.add(sd_bestPractices_attachment);
                                    } else {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                        sd_best_practices_image_attachments_model.setFileName(jsonObject1.getString("AttachmentFileName"));
                                        sd_best_practices_image_attachments_model.setFileUrl(jsonObject1.getString("FilePath"));
                                        sd_best_practices_image_attachments_model.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                        sd_best_practices_image_attachments_model.setImageBase64(jsonObject1.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- " + jsonObject1.getString("MobilAttachmentString"));
                                        sd_best_practices_image.add(sd_best_practices_image_attachments_model);
                                    }
                                }
                                System.out.println("Set Image Array List Size :- " + sd_best_practices_image.size());
                                System.out.println("Set Document Array List Size :- " + sd_best_practices_document.size());
                                saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(sd_best_practices_document);
                                saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(sd_best_practices_image);
                            }

                        }

                    }

                }


                // Any action-point attachment lists already on the object are emptied before being
                // refilled from actionPointAttachmentDtoList below.
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {

                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }
                if (!data.isNull("actionPointAttachmentDtoList")) {

                    if (data.has("actionPointAttachmentDtoList")) {

                        if (data.getJSONArray("actionPointAttachmentDtoList").length() > 0) {

                            ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image = new ArrayList<>();

                            for (int i = 0; i < data.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                JSONObject jsonObject1 = data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);

                                // The same image-or-document split as for observation attachments.
                                // Here a description that is empty or the literal text "null" is
                                // stored as "", and images also keep their numeric AttachmentId.
                                if (!jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") && !jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPEG") && !jsonObject1.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Document_Attachments_Model sd_bestPractices_attachment = new SD_Best_Practices_Document_Attachments_Model();
                                    sd_bestPractices_attachment.setFileName(jsonObject1.getString("AttachmentFileName"));
                                    sd_bestPractices_attachment.setFileUrl(jsonObject1.getString("FilePath"));
                                    if (!TextUtils.isEmpty(jsonObject1.getString("AttachmentDescription")) && !jsonObject1.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_bestPractices_attachment.setDescription(jsonObject1.getString("AttachmentDescription"));
                                    } else {
                                        sd_bestPractices_attachment.setDescription("");
                                    }
                                    sd_bestPractices_attachment.setFileBase64(jsonObject1.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + jsonObject1.getString("MobilAttachmentString"));
                                    sd_best_practices_document.add(sd_bestPractices_attachment);
                                } else {
                                    SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                    sd_best_practices_image_attachments_model.setFileName(jsonObject1.getString("AttachmentFileName"));
                                    sd_best_practices_image_attachments_model.setFileUrl(jsonObject1.getString("FilePath"));
                                    sd_best_practices_image_attachments_model.setAttachmentID(jsonObject1.getInt("AttachmentId"));

                                    if (!TextUtils.isEmpty(jsonObject1.getString("AttachmentDescription")) && !jsonObject1.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        sd_best_practices_image_attachments_model.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                    } else {
                                        sd_best_practices_image_attachments_model.setImageDescription("");
                                    }
                                    sd_best_practices_image_attachments_model.setImageBase64(jsonObject1.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + jsonObject1.getString("MobilAttachmentString"));
                                    sd_best_practices_image.add(sd_best_practices_image_attachments_model);
                                }
                            }
                            System.out.println("Set Image Array List Size :- " + sd_best_practices_image.size());
                            System.out.println("Set Document Array List Size :- " + sd_best_practices_document.size());
                            saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_document);
                            saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image);
                        }

                    }

                }


                ArrayList<Search_Issue_List_Model> data_smole = new ArrayList<>();

                // Navigation happens only when the response has a reference block. Without one,
                // the user sees "No records found." and stays on this page.
                if (!data.isNull("actionReferencePointDto")) {

                    if (!actionReferencePointDto_Data.isNull("ActionPointReferenceDetails") && actionReferencePointDto_Data.has("ActionPointReferenceDetails")) {

                        if (actionReferencePointDto_Data.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray jsonArray = actionReferencePointDto_Data.getJSONArray("ActionPointReferenceDetails");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                // Each reference row is stored twice: as a full
                                // Action_Point_Refrance_Details_Model, and as a
                                // Search_Issue_List_Model summary for the update screen's
                                // reference list. The summary puts ToActionPointId in the
                                // meeting-id field and FromActionPointId in the action-point-id
                                // field.
                                Action_Point_Refrance_Details_Model model = new Action_Point_Refrance_Details_Model();
                                model.setPointReferenceId(jsonObject1.getInt("PointReferenceId"));
                                model.setFromActionPointId(jsonObject1.getInt("FromActionPointId"));
                                model.setToActionPointId(jsonObject1.getInt("ToActionPointId"));
                                model.setDeleted(jsonObject1.getBoolean("IsDeleted"));
                                model.setDeletedBy(jsonObject1.getString("DeletedBy"));
                                model.setDeletedByName(jsonObject1.getString("DeletedByName"));
                                model.setDeletedDate(jsonObject1.getString("DeletedDate"));
                                model.setActive(jsonObject1.getBoolean("IsActive"));
                                model.setCreatedBy(jsonObject1.getInt("CreatedBy"));
                                model.setCreatedDate(jsonObject1.getString("CreatedDate"));
                                model.setModifiedBy(jsonObject1.getInt("ModifiedBy"));
                                model.setModifiedDate(jsonObject1.getString("ModifiedDate"));
                                model.setRemark(jsonObject1.getString("Remark"));
                                model.setIssueNumber(jsonObject1.getString("IssueNumber"));
                                model.setIssueDescription(jsonObject1.getString("IssueDescription"));
                                model.setIssueCreatedDateTime(jsonObject1.getString("IssueCreatedDateTime"));
                                model.setRaisedBy(jsonObject1.getString("RaisedBy"));
                                model.setActionBy(jsonObject1.getString("ActionBy"));
                                model.setPriority(jsonObject1.getString("Priority"));
                                model.setStatus(jsonObject1.getString("Status"));
                                model.setIssueId(jsonObject1.getInt("IssueId"));
                                model.setIssueCompleteByDate(jsonObject1.getString("IssueCompleteByDate"));
                                model.setUpdate(jsonObject1.getBoolean("IsUpdate"));
                                model.setMeetingType(jsonObject1.getString("MeetingType"));
                                ActionPointReferenceDetails.add(model);
                                Search_Issue_List_Model search_f = new Search_Issue_List_Model();
                                search_f.setActionMeetingId(jsonObject1.getString("ToActionPointId"));
                                search_f.setActionPointId(jsonObject1.getInt("FromActionPointId"));
                                search_f.setCreatedDate(jsonObject1.getString("CreatedDate"));
                                search_f.setIssueNumber(jsonObject1.getString("IssueNumber"));
                                search_f.setIssueId(jsonObject1.getString("IssueId"));
                                search_f.setRaisedByName(jsonObject1.getString("RaisedBy"));
                                search_f.setPriority(jsonObject1.getString("Priority"));
                                search_f.setStatus(jsonObject1.getString("Status"));
                                search_f.setIssue(jsonObject1.getString("IssueDescription"));
                                search_f.setRemark(jsonObject1.getString("Remark"));
                                search_f.setMeetingType(jsonObject1.getString("MeetingType"));
                                search_f.setActionBy(jsonObject1.getString("ActionBy"));
                                search_f.setIssueCreatedDateTime(jsonObject1.getString("IssueCreatedDateTime"));
                                search_f.setIssueCompleteByDate(jsonObject1.getString("IssueCompleteByDate"));
                                search_f.setObservationTypeName(jsonObject1.getString("ObservationTypeName"));
                                data_smole.add(search_f);
                            }
                        }

                        System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        saerch_issue_deatils_point.setSeleced_IssueData(data_smole);
                    }


                    // The complete-by change-request block is required here. Its ActionPointId
                    // becomes the issue id on the details object.
                    JSONObject actionPoint_Complate_Data = data.getJSONObject("actionPointCompleteByDateChangeRequestModel");

                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPoint_Complate_Data.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPoint_Complate_Data.getInt("ActionPointId"));


                    JSONObject propsed_data = actionPoint_Complate_Data.getJSONObject("CompleteByDateProposedDetails");

                    saerch_issue_deatils_point.setPreviousCompleteByDate(propsed_data.getString("PreviousCompleteByDate"));
                    // When propose-or-revise access is null, the placeholder text "non" is stored
                    // instead.
                    if (!actionPoint_Complate_Data.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPoint_Complate_Data.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }
                    saerch_issue_deatils_point.setSpaceAdmin(actionPoint_Complate_Data.getBoolean("IsSpaceAdmin"));

                    actionReferencePointDto_Data.isNull("ActionPointReferenceList");

                    // Points opened from the reference list start with editing off, the raised-by
                    // user flag false and the reference list read-only. The static flags are
                    // cleared so the back icon stops showing the discard sheet and references
                    // cannot be clicked or added.
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    saerch_issue_deatils_point.setLoggedInUserRaisedByUser(false);
                    saerch_issue_deatils_point.setReferencePoint_ReadOnly(true);
                    Constants.checkForDialog = false;
                    Constants.isReferencePointClickable = false;
                    Constants.addIssue = false;

                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);


                    // For observations, the local observation-type table is searched for the
                    // fetched type id. A matching type whose value constant, trimmed and
                    // upper-cased, equals "BP" marks the observation as a best practice, and that
                    // choice picks the best-practice update page.
                    if (isOnlyObservation) {
                        ArrayList<UserGroups> observationType_list = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < observationType_list.size(); i++) {

                            if (saerch_issue_deatils_point.getObservationTypeId() == observationType_list.get(i).getKey()) {
                                if (observationType_list.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }

                        // Each of the three update pages is added on top of this page, which is
                        // not removed, under the tag and back-stack name
                        // "UpdateTag_Observation_new", with "ViewOnly" and "UpdateReadOnly" both
                        // false.
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            Update_IPOS_First_Page_BestPractice update_ipos_first_page_bestPractice = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            update_ipos_first_page_bestPractice.setArguments(bundle);
                            getActivity().getSupportFragmentManager().beginTransaction().commit();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page_bestPractice, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();

                        } else {
                            Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            update_ipos_first_page.setArguments(bundle);
                            getActivity().getSupportFragmentManager().beginTransaction().commit();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();

                        }

                    } else {


                        MPOS_Update_Issue_New_Main_Fragment update_issue_new_fragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle bundle = new Bundle();
                        Constants.isReferencePointClickable = false;
                        bundle.putBoolean("ViewOnly", false);
                        bundle.putBoolean("UpdateReadOnly", false);
                        bundle.putBoolean("isReferenceClick", false);
                        update_issue_new_fragment.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction().commit();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_issue_new_fragment, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();

                    }
                } else {
                    toastMsg("No records found.");
                }
            }

            // The loader is hidden inside the try and again after the catch, so a parse failure
            // partway through still removes it.
            spcl_universalFunctions.hideSpaceLoader(getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onChecked(int position) {

        // Toggles the row's selection: a selected row is cleared and an unselected one is set.
        // Both unselected paths set the flag to true; the issue-number comparison changes only
        // which log line is written.
        if (seleced_IssueData.get(position).isSelected() == true) {
            seleced_IssueData.get(position).setSelected(false);
            Log.d("onChecked if", String.valueOf(seleced_IssueData.get(position).isSelected()));
        } else {

            if (spcl_application.getIssueNumber().equals(seleced_IssueData.get(position).getIssueNumber())) {
                seleced_IssueData.get(position).setSelected(true);
                Log.d("onChecked else if", String.valueOf(seleced_IssueData.get(position).isSelected()));
            } else {
                seleced_IssueData.get(position).setSelected(true);

                Log.d("else else", String.valueOf(seleced_IssueData.get(position).isSelected()));
            }
        }

    }


    /**
     * Turns horizontal flings on the page or the list into navigation. A right swipe goes back to
     * the attachment page, and a left swipe is consumed with no action.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            // The detector is built with the fragment's context and its own gesture listener;
            // onTouch passes every event to it.
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Thresholds are in pixels for distance and pixels per second for velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets GestureDetector keep tracking the gesture
                // and later report onFling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only when the horizontal travel exceeds the vertical travel and
                // both distance and horizontal speed exceed 100. For example, x moving from 50 to
                // 220 with y moving 30 at 800 px/s gives diffX 170, so it is a right swipe. A 60
                // px move is ignored, as is a mostly vertical one.
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        // The event is consumed for both directions, even though a left swipe
                        // triggers nothing.
                        return true;
                    }
                }
                return false;
            }
        }

        public void onSwipeRight() {
            onrightSwap();
        }

        /**
         * A left swipe has no destination from this last wizard page.
         */
        public void onSwipeLeft() {
        }
    }

    /**
     * Same back step as onAttachmentFragment: remove this page, pop the top entry, and add a new
     * attachment page named "back".
     */
    private void onrightSwap() {

        Create_IPOS_Attachment_Fragment observation_info_fragment = new Create_IPOS_Attachment_Fragment();
        Bundle bundle_back = new Bundle();
        observation_info_fragment.setArguments(bundle_back);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(Create_IPOS_Reference_Point_Fragment.this);
        transaction.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, observation_info_fragment).addToBackStack("back").commit();

    }

    /**
     * The TreeSet keeps the first item seen for each issue number and returns the items sorted by
     * issue number, ignoring case. For example, IS-2, is-1 and IS-2 become is-1 and IS-2.
     */
    public List<Search_Issue_List_Model> removeDuplicates(List<Search_Issue_List_Model> list) {

        // Issues with the same issue number are treated as duplicates
        Set<Search_Issue_List_Model> s = new TreeSet<Search_Issue_List_Model>(new Comparator<Search_Issue_List_Model>() {

            @Override
            public int compare(Search_Issue_List_Model t1, Search_Issue_List_Model t2) {

                return t1.getIssueNumber().compareToIgnoreCase(t2.getIssueNumber());
            }
        });
        s.addAll(list);
        return new ArrayList<>(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the static check flag each time the page comes back into view.
        Constants.checkIssue = false;

        Log.d("onResume", "onResumeInspection");

        // Rebuilds the layout manager and adapter over the same seleced_IssueData on every resume,
        // so the list redraws with its current contents. On the first resume this repeats the
        // setup done in onCreateView.
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);

    }

    private void toastMsg(String Msg) {

        // Every message on this page goes through the app's shared toast helper with the
        // fragment's context.
        new GlobalToast().showToastMessage(getContext(), Msg);
    }

    @Override
    public void discardTransaction(boolean isDiscard) {
        Constants.checkForDialog = false;
        InspectionPointObservation inspectionPointObservation = new InspectionPointObservation("0");
        Bundle bundle2 = new Bundle();
        inspectionPointObservation.setArguments(bundle2);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(Create_IPOS_Reference_Point_Fragment.this);
        transaction.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().
                add(R.id.fl_actionInspection, inspectionPointObservation).addToBackStack("back").commit();
    }
}
