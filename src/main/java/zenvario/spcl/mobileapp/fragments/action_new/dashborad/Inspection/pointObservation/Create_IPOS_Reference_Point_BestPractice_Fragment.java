/*
 * Shows the reference issues linked to an inspection observation that is being created, and
 * submits the finished best-practice observation to the server. onCreateView takes the shared
 * create model and the inspection details from the application object, copies the selected issues
 * (de-duplicated by issue number) into a RecyclerView adapter, and derives the department from the
 * first function id. Saving sends the model through CreateIssueTask; a successful response queues
 * each attachment as an offline upload under one GUID, clears the model and opens the
 * post-creation screen. Tapping an issue fetches its details, parses them into a details object
 * stored on the application, and opens one of three update screens. Leaving for any screen other
 * than an update screen removes this fragment, pops the back stack once, and adds the next
 * fragment into the same container.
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
import zenvario.spcl.mobileapp.interfaces.action_inspection.IPOS_BestPractice_interface;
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
 * Implements many callback interfaces so that the reference list adapter, the discard bottom
 * sheet, the issue-details fetch and the create task can all call back into this one fragment.
 * Several of these callbacks have empty bodies; the ones with effects are onCardClickListner,
 * onDeletClickListner(Search_Issue_List_Model), onChecked, getDeatils, onIssue, onSuccess, onError
 * and discardTransaction.
 */
public class Create_IPOS_Reference_Point_BestPractice_Fragment extends Fragment implements Observer, OnCheckListner, Recyler_View_item_Click, View.OnClickListener, Transaction_interface, onAddIssue, ReferancePointListner, onIssuefetchDeatils, IPOS_BestPractice_interface {

    /**
     * Root layout of the screen; onCreateView looks it up and gives it a swipe listener, so a
     * right swipe anywhere on it opens the best-practice attachment step.
     */
    public RelativeLayout llMain;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private RelativeLayout rlTop;
    /**
     * The application-wide model holding the observation being built; this screen reads
     * attachments and selected issues from it and writes ids, dates and the edited issue list back
     * into it. It is registered as observed in onCreateView and released in onDestroyView.
     */
    private MPOS_Create_Issue_Model create_issue_model;
    /**
     * Reference rows parsed from the issue-details response; getDeatils empties it at the start of
     * each parse, so a second card tap does not append to the first tap's rows before the list is
     * handed to the details object.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * Copy of the model's image attachments taken once in onCreateView; ImgeUpload declares a
     * local list with the same name, so uploads read the model's list as it is at submit time
     * rather than this copy.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    /**
     * Copy of the model's document attachments taken once in onCreateView; like the image list, it
     * is shadowed by a local list inside ImgeUpload.
     */
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    /**
     * Emptied after a successful create in onIssue so that no reference points are left over for
     * the next observation.
     */
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> referencePoinArrayListUpdate = new ArrayList<>();
    private boolean defaultFlag = false;
    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * The list the adapter displays. It is filled from the model with duplicates removed, so it is
     * a separate list from the model's; card taps, deletions and check toggles all index into it,
     * and deletions are written back to the model explicitly.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private IPOS_Action_Refrence_Point_Adaptor refrence_point_adaptor;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Random identifier made on each onCreateView; ImgeUpload tags every offline file request it
     * queues with it, so all attachments of one submission share one value.
     */
    private String GUID;

    /**
     * Inspection header held by the application; supplies the meeting id, the bracketed function
     * id list, the active flag and the number and status shown in the header text.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Replaced with a new instance at the start of each successful details parse, so no field from
     * an earlier issue survives into the next update screen.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
    String colorTheme;
    /**
     * Issue id of the last tapped card; onCallApi encrypts it before sending it with the details
     * request.
     */
    private String Issue_Id;
    /**
     * Observation type rows from the local database, each with an integer key and a value
     * constant; onAttachmentFragment matches the model's observation type id against the keys to
     * decide which attachment screen to return to.
     */
    private ArrayList<UserGroups> observationTypeList = new ArrayList<>();

    /**
     * img_back and img_Back are different views whose ids differ only in letter case: the first
     * steps back to the attachment page, the second offers to discard the transaction.
     */
    RelativeLayout  img_back,button_Save_Issue;
    ImageView img_Back,button_Add_Refrence;
    CustomTextView textView_Status,textView_Title;
    RecyclerView refrence_point_list;
    LinearLayout ll_buttons;


    /**
     * Set false at the start of each successful parse and true only when the response carries a
     * non-null Observation; it decides whether an observation update screen or the general issue
     * update screen is opened.
     */
    private boolean isOnlyObservation = false;
    private Bundle bundle;
    /**
     * Builds the screen and ties it to shared state. initUI must run before initListner,
     * applyTheme and the adapter setup because they all use the views it finds, and the
     * application models must be fetched before the selected issues are copied and the department
     * id is derived. The key listener at the end turns the hardware back key into the discard
     * prompt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("onCreateView","onCreateView");
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.create_issue_refrence_point_fragment, container, false);

        new Constants();


        initUI(view);
        initListner();

        // A fresh GUID per view creation means attachments queued from two different visits to
        // this screen are stored under different identifiers.
        GUID = UUID.randomUUID().toString();

        spcl_application = (SPCL_Application) getActivity().getApplication();
        create_issue_model = spcl_application.getMpos_create_issue_model();
        // Registration as observer has no visible effect because update below has an empty body;
        // onDestroyView removes the registration again so the application-scoped models stop
        // referencing this fragment.
        create_issue_model.addObserver(this);
        this.create_issue_model = spcl_application.getMpos_create_issue_model();
        // Both application models must already exist; calling addObserver on a null model here
        // would throw before any view setup below is done.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);

        create_issue_model.addObserver(this);
        bundle = getArguments();

        if (create_issue_model != null) {
            if (create_issue_model.getSeleced_IssueData()!=null){
                // Copies the model's selected issues through removeDuplicates, which also sorts
                // them by issue number; the cast holds because removeDuplicates always returns a
                // new ArrayList. If the model has no list, the field keeps its empty initial list.
                seleced_IssueData=(ArrayList<Search_Issue_List_Model>) removeDuplicates(spcl_application.getMpos_create_issue_model().getSeleced_IssueData());
            }
        }


        // Debug output of each issue number kept after de-duplication.
        for (Search_Issue_List_Model sad:seleced_IssueData) {
            System.out.println("Created selected data :"+sad.getIssueNumber());
        }
        if (create_issue_model != null) {
            // Links the observation to the inspection it is created under by copying the
            // inspection's action request id into the model.
            create_issue_model.setActionMeetingId(actionRequestDetails_model.getActionRequestId());
            // The function ids arrive as a bracketed, spaced list; brackets and all whitespace are
            // stripped and the rest split on commas. For example "[12, 7]" becomes "12,7", then
            // ["12","7"], and the department id is 12. An empty or non-numeric first element makes
            // Integer.parseInt throw NumberFormatException here.
            String functions = actionRequestDetails_model.getFunctionId().replaceAll("[\\[\\]\\s]", "");
            String[] temp = functions.split(",");
            ArrayList<String> functionList = new ArrayList<>();
            for (String s : temp) {
                functionList.add(s);
            }
            // Only the first function id is used as the department; any further ids are split out
            // but not stored.
            create_issue_model.setDepartmentId(Integer.parseInt(functionList.get(0)));
            create_issue_model.setDefaultFlag(false);
            create_issue_model.setDefaultFlag(true);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        // The adapter is given the same list object as seleced_IssueData, so removals and
        // selection changes made on the field are visible to it after a notify; onResume builds a
        // new adapter over the same list.
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);

        // Attachment lists are copied only when the model has them; with null lists the field
        // lists stay empty.
        if (create_issue_model != null && create_issue_model.getList_Image_Attach() != null) {
            imageAttachmentsArrayList.addAll(create_issue_model.getList_Image_Attach());
        }
        if (create_issue_model != null && create_issue_model.getList_Doc_Attach() != null) {
            documentAttachmentsArrayList.addAll(create_issue_model.getList_Doc_Attach());
        }

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        llMain=view.findViewById(R.id.llMain);
        // The swipe listener is attached to both the root layout and the list, so a right fling
        // that starts over the list also leads to the attachment step.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        refrence_point_list.setOnTouchListener(new OnSwipeTouchListener(getActivity()));



        // Loaded once per view creation; onAttachmentFragment relies on this list, while
        // getDeatils loads its own fresh copy.
        observationTypeList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

        // Theming reads a global image and a global colour string; applyTheme parses that string,
        // so it must be in a form Color.parseColor accepts, such as "#RRGGBB", or
        // IllegalArgumentException is thrown.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // Header line built from the inspection's meeting number and meeting status.
        textView_Status.setText("Inspection Id: "+actionRequestDetails_model.getMeetingNumber()+" Status: "+ actionRequestDetails_model.getMeetingStatus());
        // The root view must be focusable and focused to receive key events, otherwise the
        // back-key listener below is never called.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // Handles the back key only on ACTION_UP and always consumes it then, so back never
        // performs the default pop from this screen; when Constants.checkForDialog is false, back
        // does nothing at all. ACTION_DOWN and all other keys return false and pass through.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (Constants.checkForDialog){
                        // The bottom sheet receives this fragment as its Transaction_interface, so
                        // confirming it calls discardTransaction below.
                        IPO_Discard_Transaction_Bottomsheet discard_transaction = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Reference_Point_BestPractice_Fragment.this);

                        Bundle bundle1 = new Bundle();
                        bundle1.putString("Heading", "Do you want to discard the transaction?");
                        bundle1.putString("Title", "Warning");
                        discard_transaction.setArguments(bundle1);
                        discard_transaction.show(getChildFragmentManager(), "");
                    }

                    return true;
                }
                else {
                    return false;
                }
            }
        });


        return view;
    }

    /**
     * Removes this fragment from both observed models before the view is torn down, so the
     * application-scoped models do not keep a reference to a destroyed screen.
     */
    @Override
    public void onDestroyView() {
        create_issue_model.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * Tints the back icon, add icon, title and status text and fills the save button with one
     * theme colour; each call parses the string again, so an invalid colour throws at the first
     * view.
     */
    public void applyTheme(String colorTheme) {
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        button_Save_Issue.setBackgroundColor(Color.parseColor(colorTheme));
        button_Add_Refrence.setColorFilter(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));



    }


    /**
     * Save goes through its own anonymous listener to checkValidation; the add button and both
     * back views share this fragment's onClick and are told apart by view id.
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
     * Only looks up views and makes img_back visible; it must run before any code that touches
     * these fields or they are still null.
     */
    private void initUI(View view) {
        rlTop=view.findViewById(R.id.rlTop);
        button_Add_Refrence=view.findViewById(R.id.button_Add_Refrence);
        button_Save_Issue=view.findViewById(R.id.button_Save_Issue);
        refrence_point_list=view.findViewById(R.id.list_of_add_refrence);
        img_back= view.findViewById(R.id.img_back);
        img_Back= view.findViewById(R.id.img_Back);
        textView_Title=view.findViewById(R.id.textView_Title);
        img_back.setVisibility(View.VISIBLE);
        textView_Status=view.findViewById(R.id.textView_Status);

    }
    /**
     * Dispatches on view id. The first back view returns to the attachment page, the second asks
     * whether to discard, and the add button opens the issue search so another reference can be
     * picked.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onAttachmentFragment();
                break;
            case R.id.img_Back:
                // The discard prompt appears only while Constants.checkForDialog is true;
                // getDeatils and discardTransaction both set it false, after which this button
                // does nothing.
                if (Constants.checkForDialog){
                    IPO_Discard_Transaction_Bottomsheet discard_transaction = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);

                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    discard_transaction.setArguments(bundle);
                    discard_transaction.show(getChildFragmentManager(), "");
                }

                break;
            case R.id.button_Add_Refrence:
                CheckBoxAvailability selected = new CheckBoxAvailability();
                selected.flag=true;
                // Global flags are set before leaving, and the application's issue number is
                // cleared; onChecked later compares row issue numbers against that value.
                Constants.addIssue=true;
                Constants.checkIssue=false;
                spcl_application.setIssueNumber("");

                // Static flag shared with other screens; onIssue sets it back to false after a
                // successful create.
                CheckBoxAvailability.updateOrCreateRefracePoint=true;
                // The search screen needs user groups from the local User_Group table. When the
                // table is empty, Fetch_UserGrop_List_Service is started and the screen stays put,
                // so the user has to tap again once the groups have been stored.
                if (onCheckDBGroup()) {
                    if (checkConnection(getActivity())) {

                        // The search screen is opened with every filter empty, Priority as null
                        // rather than empty, AddReffrence false, UpdateReadOnly true and
                        // back_button_value "1".
                        IPOS_Search_Inspection_Issue_List_Fragment issue_list_fragment = new IPOS_Search_Inspection_Issue_List_Fragment();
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
                        issue_list_fragment.setArguments(bundle);
                        // This fragment is removed and the stack popped once before the search
                        // screen is added; the search screen's back-stack entry and tag are both
                        // "serachMetting", so it can be popped by that name.
                        FragmentManager fm= getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction=fm.beginTransaction();
                        transaction.remove(Create_IPOS_Reference_Point_BestPractice_Fragment.this);
                        transaction.commit();
                        fm.popBackStack();
                        getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).
                                add(R.id.fl_actionInspection, issue_list_fragment,"serachMetting").
                                addToBackStack("serachMetting").commit();

                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }
                }  else {
                     Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                     getActivity().startService(intent);
                    }

                break;

        }
    }

    /**
     * Chooses which attachment step to go back to. The model's observation type id is parsed as an
     * int (a null or non-numeric id throws NumberFormatException) and looked up among the database
     * keys; the last matching row's trimmed value constant is used. A constant equal to "BP" in
     * any case opens the best-practice attachment fragment; no match leaves an empty value and
     * opens the general one. Example: id "3" with a row (3, "bp ") gives "bp", so the
     * best-practice screen opens.
     */
    private void onAttachmentFragment() {
        String observationTypeValue = "";
        int observationType = Integer.parseInt(create_issue_model.getObservationTypeId());

        for (int i = 0; i < observationTypeList.size(); i++) {
            if (observationType == observationTypeList.get(i).getKey()) {
                observationTypeValue = observationTypeList.get(i).getValueConstant().trim();
            }
        }

        if (observationTypeValue.toUpperCase().equalsIgnoreCase("BP")) {
            Create_IPOS_Attachment_BestPractice_Fragment create_issue_attachment = new Create_IPOS_Attachment_BestPractice_Fragment();
            Bundle bundle = new Bundle();
            create_issue_attachment.setArguments(bundle);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            fm.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_issue_attachment).addToBackStack("back").commit();
        } else {
            Create_IPOS_Attachment_Fragment create_issue_attachment = new Create_IPOS_Attachment_Fragment();
            Bundle bundle = new Bundle();
            create_issue_attachment.setArguments(bundle);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            fm.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_issue_attachment).addToBackStack("back").commit();
        }
    }

    /**
     * Performs no field checks; it only requires a Wi-Fi or mobile connection, then stamps the
     * active flag, creator and creation time on the model and sends it with CreateIssueTask. The
     * model is read from the application again rather than from the field.
     */
    private void checkValidation() {
        MPOS_Create_Issue_Model create_issue_model = spcl_application.getMpos_create_issue_model();
        if (checkConnection(getActivity())) {
            CreateIssueTask createIssueTask = new CreateIssueTask();
            create_issue_model.setIsActive(String.valueOf(actionRequestDetails_model.isActive()));
            create_issue_model.setCreatedBy(Constants.USER_ID);
            Calendar c = Calendar.getInstance();
            // android.icu.text.SimpleDateFormat exists only from API 24, so on older devices the
            // created date is not set here and keeps whatever value the model already had.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Formats the current local time as year-month-day, a literal T, then 24-hour hours,
            // minutes and seconds, with no time zone.
            SimpleDateFormat systemDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            String completeDate = systemDate.format(c.getTime());
            create_issue_model.setCreatedDate(completeDate);
            }
            // Logs the best-practice JSON request body that will be sent.
            System.out.println("BEST_PRACTICE_JSON_REQUEST: " + create_issue_model.getJsonRequest_BestPractice(create_issue_model));
            // The loader stays visible until onSuccess or onError hides it.
            spcl_universalFunctions.showSpaceLoader(getContext());
            // This fragment is passed as the callback; onIssue and onSuccess both handle a create
            // response with IsSuccessful, Message and a Data array of action point ids.
            createIssueTask.createMPOS_BestPractice_Issue(getActivity(), create_issue_model,this);
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }



    }

    /**
     * True when the User_Group table has at least one row; the count comes from running the given
     * select query through the database handler.
     */
    private boolean onCheckDBGroup() {
        String countQuery = "Select * from User_Group";
        return spcl_databaseHandler.GetCountFromQueryTable(countQuery) > 0;
    }


    /**
     * The result depends only on PointDiscussed: a non-empty value returns true, while an empty or
     * null value returns false.
     */
    private boolean ChekPointPage(MPOS_Create_Issue_Model create_issue_model) {
        boolean status = false;
        if (!TextUtils.isEmpty(create_issue_model.getPointDiscussed()) ) {
            status = true;
            if (!TextUtils.isEmpty(create_issue_model.getActionSuggested()) || TextUtils.isEmpty(create_issue_model.getActionSuggested()))
                return true;
        }
        return status;
    }

    /**
     * When no action is needed the page passes; otherwise it passes if there is at least one
     * multi-action entry or a non-empty action-by group id.
     */
    private boolean CheckActionPage(MPOS_Create_Issue_Model create_issue_model) {
        boolean status = false;
        if (create_issue_model.isActionNeeded()) {
            if (!create_issue_model.getMultiActionByModelArrayList().isEmpty()) {
                status = true;
            } else if (!TextUtils.isEmpty(create_issue_model.getActionByGroupId())) {
                status = true;
            }
        } else {
            status = true;

        }
        return status;
    }

    /**
     * When an action is needed a non-empty complete-by date is required; when none is needed the
     * page passes.
     */
    private boolean CheckActionProcessPage(MPOS_Create_Issue_Model create_issue_model) {
        boolean status = false;
        if (create_issue_model.isActionNeeded()) {

            if (!TextUtils.isEmpty(create_issue_model.getCompleteByDate())) {
                status = true;
            }
        } else {
            status = true;
        }
        return status;
    }

    /**
     * Passes only when an action-raised-by value is present and non-empty.
     */
    private boolean CheckActionRaisedByPage(MPOS_Create_Issue_Model create_issue_model) {
        boolean status = false;
        if (!TextUtils.isEmpty(create_issue_model.getActionRaisedBy())) {
            status = true;
        }
        return status;
    }

    /**
     * True only when there is an active network and its type is Wi-Fi or mobile; no active
     * network, or any other type such as Ethernet or VPN, gives false. It reports the network type
     * only and does not test that a server can be reached.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();

        if (activeNetworkInfo != null) { // connected to the internet
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to mobile data
                return true;

            } else {
                return false;
            }
        }
        return false;

    }

    /**
     * Handles the create response. The server message is always shown first. On success the Data
     * rows are folded into an "id:actionById;" string, attachments are queued before the model is
     * cleared (ImgeUpload reads them from the model), and the screen moves to
     * PostCreate_Inspection. On failure, a message recognised as an invalid token logs the user
     * out. Malformed JSON or missing keys throw, are printed, and leave the screen as it is.
     */
    @Override
    public void onIssue(String response) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            boolean isSuccess = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            toastMsg(message);
            StringBuffer actionByApiID = new StringBuffer();
            String actionPointId = "";
            if (isSuccess) {
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // Example: Data [{ActionPointId "41", PointActionbyId "7"}, {ActionPointId "41",
                // PointActionbyId "9"}] gives "41:7;41:9;" and actionPointId "41". Only the last
                // row's id is kept as the process id for uploads; an empty Data array leaves it ""
                // and the string empty.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    actionPointId = jsonObject1.getString("ActionPointId");
                    actionByApiID.append(actionPointId + ":" + jsonObject1.getString("PointActionbyId") + ";");
                }
                ImgeUpload(true, actionPointId, actionByApiID.toString());
                // Global and static flags are reset so the next create flow starts without the
                // add-reference state of this one.
                Constants.sendtoButtonAction = true;
                referencePoinArrayList.clear();
                CheckBoxAvailability selected = new CheckBoxAvailability();
                selected.flag=false;
                CheckBoxAvailability.updateOrCreateRefracePoint=false;
                create_issue_model.clearData();
                // The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the
                // "ActionInspection_dashboard" entry is popped together with every entry above it.
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", 1);
                PostCreate_Inspection post_create_meeting = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                // The post-create screen receives Constants.API_RESPONSE rather than the response
                // parsed here, with isCreated and IsEditable both false.
                bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                bundle.putBoolean("isCreated", false);
                bundle.putBoolean("IsEditable", false);
                post_create_meeting.setArguments(bundle);
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction transaction=fm.beginTransaction();
                transaction.remove(Create_IPOS_Reference_Point_BestPractice_Fragment.this);
                transaction.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, post_create_meeting).addToBackStack("back").commit();

            } else {
                String tokenMessage = message;
                if (spcl_universalFunctions.checkForTokenInvalid(tokenMessage)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues every attachment of the model as an offline upload request and does nothing when
     * status is false. Images are queued first with "true" as the third argument, documents after
     * with "false"; all share this fragment's GUID, the given process id and the full action-by
     * string. The upload service is started only on Wi-Fi, otherwise the requests are only stored.
     * Finally the stack is popped back to "IssueMainPage".
     */
    private void ImgeUpload(boolean status, String processId, String actionByApiID) {
        // Local lists shadow the fields of the same names; when the model has no list, the empty
        // local list makes that loop run zero times.
        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
        if (create_issue_model.getList_Image_Attach() != null) {
            imageAttachmentsArrayList = create_issue_model.getList_Image_Attach();
        }
        if (create_issue_model.getList_Doc_Attach() != null) {
            documentAttachmentsArrayList = create_issue_model.getList_Doc_Attach();
        }
        try {

            if (status) {
                for (int i = 0; i < imageAttachmentsArrayList.size(); i++) {
                    // Each attachment has its own try block, so one that fails to build or store
                    // is printed and skipped while the rest are still queued.
                    try {
                        UploadImageModel model = new UploadImageModel();
                        model.setBase64String(imageAttachmentsArrayList.get(i).getImageBase64());
                        model.setFileName(imageAttachmentsArrayList.get(i).getFileName());
                        // Project and module ids are fixed at "0", the process, module and section
                        // names at "ActionPoint", the module status empty, and the department name
                        // is the four-letter string "null", not a null reference.
                        model.setProjectId("" + 0);
                        model.setProcessId(processId);
                        model.setProcessName("ActionPoint");
                        model.setModuleId("" + 0);
                        model.setModuleName("ActionPoint");
                        model.setModuleStatus("");

                        model.setUserId(Constants.USER_ID);
                        model.setAttachmentDescription(imageAttachmentsArrayList.get(i).getImageDescription());
                        model.setDepartmentName("null");
                        model.setPointActionById(actionByApiID);
                        model.setSection("ActionPoint");
                        // Stores the request JSON with the GUID, the image flag and the module id,
                        // name and status taken back from the model just filled.
                        spcl_databaseHandler.addNewOfflineFileRequest(
                                model.generateJSONRequest().toString(),
                                GUID,
                                "true",
                                model.getModuleId(),
                                model.getModuleName(),
                                model.getModuleStatus()
                        );

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < documentAttachmentsArrayList.size(); i++) {
                    try {
                        UploadImageModel model = new UploadImageModel();
                        model.setBase64String(documentAttachmentsArrayList.get(i).getFileBase64());
                        model.setFileName(documentAttachmentsArrayList.get(i).getFileName());
                        model.setProjectId("" + 0);
                        model.setProcessId(processId);
                        model.setProcessName("ActionPoint");
                        model.setModuleId("" + 0);
                        model.setModuleName("ActionPoint");
                        model.setModuleStatus("");
                        model.setUserId(Constants.USER_ID);
                        model.setAttachmentDescription(documentAttachmentsArrayList.get(i).getDescription());
                        model.setDepartmentName("null");
                        model.setPointActionById(actionByApiID);
                        model.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(
                                model.generateJSONRequest().toString(),
                                GUID,
                                "false",
                                model.getModuleId(),
                                model.getModuleName(),
                                model.getModuleStatus()
                        );

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Without Wi-Fi no upload is started from here; the requests remain in the local
                // table.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }


                // Flag 0 pops every entry above the one named "IssueMainPage" and keeps that
                // entry; when no entry has that name, nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes this fragment, pops once, then opens a create step by index with the toast "Fill All
     * Data.": 0 opens observation info, 1 opens action-by, and 2 and 3 both open action process.
     * Any other index opens nothing, leaving only the removal and pop. The bundles built in each
     * case are not attached to the fragments.
     */
    private void call_Screen(int i) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        fm.popBackStack();
        {
            switch (i) {
                case 0:
                    Create_IPOS_Observation_Info_Fragment create_issue_act = new Create_IPOS_Observation_Info_Fragment();
                    Bundle data = new Bundle();
                    data.putBoolean("ActionSuggestion", true);
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).
                            add(R.id.fl_actionInspection, create_issue_act).
                            addToBackStack("back").commit();
                    toastMsg("Fill All Data.");
                    break;
                case 1:
                    Create_IPOS_Action_By_Fragment fragmentcreate_issue_suggestion = new Create_IPOS_Action_By_Fragment();
                    Bundle data1 = new Bundle();
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).
                            add(R.id.fl_actionInspection, fragmentcreate_issue_suggestion, "back").
                            addToBackStack("back").commit();
                    toastMsg("Fill All Data.");
                    break;
                case 2:
                    Create_IPOS_Action_Process_Fragment fragmentcreate_issue_requestprocess = new Create_IPOS_Action_Process_Fragment();
                    Bundle data2 = new Bundle();
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).
                            add(R.id.fl_actionInspection, fragmentcreate_issue_requestprocess, "back").
                            addToBackStack("back").commit();
                    toastMsg("Fill All Data.");

                    break;
                case 3:
                    Create_IPOS_Action_Process_Fragment fragmentcreate_issue_requestProcess = new Create_IPOS_Action_Process_Fragment();
                    Bundle data3 = new Bundle();
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).
                            add(R.id.fl_actionInspection, fragmentcreate_issue_requestProcess, "back").
                            addToBackStack("back").commit();
                    toastMsg("Fill All Data.");
                    break;
            }
        }
    }

    /**
     * A card tap looks the issue up by position in seleced_IssueData, so the position must still
     * be valid for the current list; it sets the static ViewDeleteFalg and then fetches that
     * issue's details.
     */
    @Override
    public void onCardClickListner(int i) {
        CheckBoxAvailability.ViewDeleteFalg = true;
        Issue_Id=seleced_IssueData.get(i).getIssueId();
        System.out.println("Issue_id add reference "+Issue_Id);
        onCallApi();

    }

    /**
     * Both the issue id and the user id are passed through getEncryptedID before the request. The
     * loader is shown only when a request is actually sent; getDeatils hides it. Offline, only a
     * toast is shown.
     */
    private void onCallApi() {
        String issareID = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String userID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask common = new FetchIssueDetailsTask();
            common.fetchData(getActivity(), issareID, userID, this);

        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Removes the first element equal to the given item from the shared list, refreshes the
     * adapter and writes the list back to the model, so the removal persists when this screen is
     * rebuilt from the model.
     */
    @Override
    public void onDeletClickListner(Search_Issue_List_Model i) {
        seleced_IssueData.remove(i);
        refrence_point_adaptor.notifyDataSetChanged();
        create_issue_model.setSeleced_IssueData(seleced_IssueData);
    }


    /**
     * Parses the issue-details response and opens an update screen. status false skips the parse
     * and only hides the loader. Keys read with getJSONObject, getString or getBoolean are
     * required: a missing one throws JSONException, which is caught at the end, so no screen
     * opens. The update screen opened depends on whether an Observation is present and whether its
     * type is best practice.
     */
    @Override
    public void getDeatils(boolean status, String data) {
        try{
            // Clears rows left from an earlier tap before this parse adds new ones.
            if(!ActionPointReferenceDetails.isEmpty()&&ActionPointReferenceDetails!=null){
                ActionPointReferenceDetails.clear();
            }
            if (status) {
                isOnlyObservation = false;
                saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                JSONObject jsonObject = new JSONObject(data);
                System.out.println("The data is 2" + data);
                JSONObject jobj_data = jsonObject.getJSONObject("Data");
                // addActionPointDto, SelectedPointByDetailsDto, ActionPointAccess,
                // actionAuditModel, createObservationModel and the complete-by change-request
                // model are required; actionPointByDto and actionPointByDetailsDto are read only
                // when not null, and actionReferencePointDto through optJSONObject, which gives
                // null when it is absent.
                JSONObject jobj_addActionPointDto = jobj_data.getJSONObject("addActionPointDto");
                JSONObject jobj_actionPointByDto = null;
                if (!jobj_data.isNull("actionPointByDto")) {
                    jobj_actionPointByDto = jobj_data.getJSONObject("actionPointByDto");
                }
                JSONObject jobj_actionPointByDetailsDto = null;
                if (!jobj_data.isNull("actionPointByDetailsDto")) {
                    jobj_actionPointByDetailsDto = jobj_data.getJSONObject("actionPointByDetailsDto");
                }
                JSONObject jobj_SelectedPointByDetailsDto = jobj_data.getJSONObject("SelectedPointByDetailsDto");
                JSONObject jobj_actionPointAccess = jobj_addActionPointDto.getJSONObject("ActionPointAccess");
                JSONObject jobj_actionReferencePointDto = jobj_data.optJSONObject("actionReferencePointDto");

                // Review permission flags and the server's current date come from the top-level
                // Data object.
                saerch_issue_deatils_point.setReviewEdit(jobj_data.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(jobj_data.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(jobj_data.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(jobj_data.getBoolean("IsReviewer"));
                saerch_issue_deatils_point.setCyrrent_Date(jobj_data.getString("CurrentDate"));


                saerch_issue_deatils_point.setActionPointId(jobj_addActionPointDto.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(jobj_addActionPointDto.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(jobj_addActionPointDto.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(jobj_addActionPointDto.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(jobj_addActionPointDto.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(jobj_addActionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(jobj_addActionPointDto.getString("PointDiscussed"));
                // IsActionNeeded is stored in two setters, so both action-needed fields on the
                // details object start equal.
                saerch_issue_deatils_point.setActionNeeded_main(jobj_addActionPointDto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(jobj_addActionPointDto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(jobj_addActionPointDto.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(jobj_addActionPointDto.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(jobj_addActionPointDto.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(jobj_addActionPointDto.getString("CreatedDate"));

                saerch_issue_deatils_point.setPointStatusId(jobj_addActionPointDto.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(jobj_addActionPointDto.getString("PointStatus"));

                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(jobj_addActionPointDto.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(jobj_addActionPointDto.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(jobj_addActionPointDto.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(jobj_addActionPointDto.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(jobj_addActionPointDto.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(jobj_addActionPointDto.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(jobj_addActionPointDto.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(jobj_addActionPointDto.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(jobj_addActionPointDto.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName(jobj_addActionPointDto.getString("PriorityName"));
                // Level id and name come from the selected-by details block, not from the action
                // point itself.
                saerch_issue_deatils_point.setLevelId(jobj_SelectedPointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(jobj_SelectedPointByDetailsDto.getString("LevelName"));

                saerch_issue_deatils_point.setDoActionPointEditable(jobj_actionPointAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(jobj_actionPointAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(jobj_actionPointAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(jobj_actionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(jobj_actionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(jobj_actionPointAccess.getBoolean("IsloggedInUserCreator"));
                saerch_issue_deatils_point.setResolutionDate(jobj_addActionPointDto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(jobj_addActionPointDto.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(jobj_addActionPointDto.getString("ResolutionTime"));


                // These four arrays are required; each is turned into display lists, cascading
                // lists and a comma-joined id string further down.
                JSONArray jobj_vertical = jobj_SelectedPointByDetailsDto.getJSONArray("Vertical");
                JSONArray jobj_region = jobj_SelectedPointByDetailsDto.getJSONArray("Region");
                JSONArray jobj_project = jobj_SelectedPointByDetailsDto.getJSONArray("Project");
                JSONArray jobj_Functions = jobj_SelectedPointByDetailsDto.getJSONArray("Function");


                // actionAuditModel must be present even for non-audit issues, because it is
                // fetched before the meeting type is tested.
                JSONObject obj_actionAuditModel = jobj_data.getJSONObject("actionAuditModel");
                saerch_issue_deatils_point.setImmediateCorrection(jobj_addActionPointDto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(jobj_addActionPointDto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(jobj_addActionPointDto.getString("CorrectiveAction"));
                saerch_issue_deatils_point.setMeetingTypeName(jobj_addActionPointDto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(jobj_addActionPointDto.getString("MeetingSubType"));

                // org.json's getString throws on a missing key instead of returning null, so this
                // test passes whenever the keys exist; the audit lists are then built only for
                // MeetingType exactly "Audit" and MeetingSubType exactly "IMSAudit", compared
                // case-sensitively.
                if (jobj_addActionPointDto.getString("MeetingType") != null && jobj_addActionPointDto.getString("MeetingSubType") != null) {
                    if (jobj_addActionPointDto.getString("MeetingType").equals("Audit") && jobj_addActionPointDto.getString("MeetingSubType").equals("IMSAudit")) {
                        JSONArray jobj_StandardDto = obj_actionAuditModel.getJSONArray("StandardDto");
                        JSONArray jobj_ClauseDto = obj_actionAuditModel.getJSONArray("ClauseDto");
                        JSONArray jobj_SubClauseDto = obj_actionAuditModel.getJSONArray("SubClauseDto");
                        JSONArray jobj_ProcessDto = obj_actionAuditModel.getJSONArray("ProcessDto");
                        JSONArray jobj_AnnexureDto = obj_actionAuditModel.getJSONArray("AnnexureDto");
                        // The department list comes from addActionPointDto, while the other five
                        // audit lists come from actionAuditModel.
                        JSONArray jobj_DepartmentDto = jobj_addActionPointDto.getJSONArray("DepartmentDto");
                        ArrayList<Details_Dropdown> standard_list = new ArrayList<>();
                        ArrayList<Details_Dropdown> clause_list = new ArrayList<>();
                        ArrayList<Details_Dropdown> subClause_list = new ArrayList<>();
                        ArrayList<Details_Dropdown> Process_list = new ArrayList<>();
                        ArrayList<Details_Dropdown> Annexure_list = new ArrayList<>();
                        ArrayList<Details_Dropdown> department_list = new ArrayList<>();
                        // Each audit array becomes a list of Key/Value pairs kept as strings; an
                        // empty array gives an empty list that is still stored.
                        for (int i = 0; i < jobj_StandardDto.length(); i++) {
                            JSONObject item = jobj_StandardDto.getJSONObject(i);

                            Details_Dropdown model = new Details_Dropdown();
                            model.setKey(item.getString("Key"));
                            model.setValue(item.getString("Value"));
                            standard_list.add(model);
                        }
                        for (int i = 0; i < jobj_ClauseDto.length(); i++) {
                            JSONObject item = jobj_ClauseDto.getJSONObject(i);

                            Details_Dropdown model = new Details_Dropdown();
                            model.setKey(item.getString("Key"));
                            model.setValue(item.getString("Value"));
                            clause_list.add(model);
                        }
                        for (int i = 0; i < jobj_SubClauseDto.length(); i++) {
                            JSONObject item = jobj_SubClauseDto.getJSONObject(i);

                            Details_Dropdown model = new Details_Dropdown();
                            model.setKey(item.getString("Key"));
                            model.setValue(item.getString("Value"));
                            subClause_list.add(model);
                        }
                        for (int i = 0; i < jobj_ProcessDto.length(); i++) {
                            JSONObject item = jobj_ProcessDto.getJSONObject(i);

                            Details_Dropdown model = new Details_Dropdown();
                            model.setKey(item.getString("Key"));
                            model.setValue(item.getString("Value"));
                            Process_list.add(model);
                        }
                        for (int i = 0; i < jobj_AnnexureDto.length(); i++) {
                            JSONObject item = jobj_AnnexureDto.getJSONObject(i);

                            Details_Dropdown model = new Details_Dropdown();
                            model.setKey(item.getString("Key"));
                            model.setValue(item.getString("Value"));
                            Annexure_list.add(model);
                        }
                        for (int i = 0; i < jobj_DepartmentDto.length(); i++) {
                            JSONObject item = jobj_DepartmentDto.getJSONObject(i);

                            Details_Dropdown model = new Details_Dropdown();
                            model.setKey(item.getString("Key"));
                            model.setValue(item.getString("Value"));
                            department_list.add(model);
                        }
                        saerch_issue_deatils_point.setList_StandardDto(standard_list);
                        saerch_issue_deatils_point.setList_ClauseDto(clause_list);
                        saerch_issue_deatils_point.setList_SubClauseDto(subClause_list);
                        saerch_issue_deatils_point.setList_ProcessDto(Process_list);
                        saerch_issue_deatils_point.setList_AnnexureDto(Annexure_list);
                        saerch_issue_deatils_point.setList_DepartmentDto(department_list);
                    }
                }

                ArrayList<Details_Dropdown> show_list_vertical = new ArrayList<>();
                ArrayList<Details_Dropdown> show_list_region = new ArrayList<>();
                ArrayList<Details_Dropdown> show_list_project = new ArrayList<>();
                ArrayList<Details_Dropdown> show_list_function = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_vertical = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_region = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_project = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_function = new ArrayList<>();

                // Each selection array produces three things: a display list with string keys, a
                // cascading list whose keys go through Integer.parseInt (a non-numeric key
                // throws), and an id string with a trailing comma. Example: vertical keys "4" and
                // "9" give "4,9,".
                String vertical = "";
                for (int i = 0; i < jobj_vertical.length(); i++) {
                    JSONObject item = jobj_vertical.getJSONObject(i);

                    Details_Dropdown model = new Details_Dropdown();
                    model.setKey(item.getString("Key"));
                    model.setValue(item.getString("Value"));
                    show_list_vertical.add(model);

                    Deatils_Assigment_Cascading_Model model_1 = new Deatils_Assigment_Cascading_Model();
                    model_1.setKey(Integer.parseInt(item.getString("Key")));
                    model_1.setValue(item.getString("Value"));
                    list_vertical.add(model_1);
                    vertical = vertical + item.getString("Key") + ",";
                }

                String region = "";
                for (int i = 0; i < jobj_region.length(); i++) {
                    JSONObject item = jobj_region.getJSONObject(i);

                    Details_Dropdown model = new Details_Dropdown();
                    model.setKey(item.getString("Key"));
                    model.setValue(item.getString("Value"));
                    show_list_region.add(model);

                    Deatils_Assigment_Cascading_Model model_1 = new Deatils_Assigment_Cascading_Model();
                    model_1.setKey(Integer.parseInt(item.getString("Key")));
                    model_1.setValue(item.getString("Value"));
                    list_region.add(model_1);
                    region = region + item.getString("Key") + ",";
                }

                String project = "";
                for (int i = 0; i < jobj_project.length(); i++) {
                    JSONObject item = jobj_project.getJSONObject(i);

                    Details_Dropdown model = new Details_Dropdown();
                    model.setKey(item.getString("Key"));
                    model.setValue(item.getString("Value"));
                    show_list_project.add(model);

                    Deatils_Assigment_Cascading_Model model_1 = new Deatils_Assigment_Cascading_Model();
                    model_1.setKey(Integer.parseInt(item.getString("Key")));
                    model_1.setValue(item.getString("Value"));
                    list_project.add(model_1);
                    project = project + item.getString("Key") + ",";
                }

                String function = "";
                for (int i = 0; i < jobj_Functions.length(); i++) {
                    JSONObject item = jobj_Functions.getJSONObject(i);

                    Details_Dropdown model = new Details_Dropdown();
                    model.setKey(item.getString("Key"));
                    model.setValue(item.getString("Value"));
                    show_list_function.add(model);

                    Deatils_Assigment_Cascading_Model model_1 = new Deatils_Assigment_Cascading_Model();
                    model_1.setKey(Integer.parseInt(item.getString("Key")));
                    model_1.setValue(item.getString("Value"));
                    list_function.add(model_1);
                    function = function + item.getString("Key") + ",";
                }

                // The joined id strings and both list forms are stored for all four selection
                // levels, even when an array was empty, in which case the id string is "".
                saerch_issue_deatils_point.setFunctionIdsArray(function);
                saerch_issue_deatils_point.setProjectIdsArray(project);
                saerch_issue_deatils_point.setRegionIdsArray(region);
                saerch_issue_deatils_point.setVerticalIdsArray(vertical);
                saerch_issue_deatils_point.setListFuctions(list_function);
                saerch_issue_deatils_point.setList_Projects(list_project);
                saerch_issue_deatils_point.setList_Regions(list_region);
                saerch_issue_deatils_point.setList_Verticals(list_vertical);
                saerch_issue_deatils_point.setList_Show_Function(show_list_function);
                saerch_issue_deatils_point.setList_Show_Project(show_list_project);
                saerch_issue_deatils_point.setList_Show_Region(show_list_region);
                saerch_issue_deatils_point.setList_Show_Vertical(show_list_vertical);

                // FunctionName is read from createObservationModel whether or not an Observation
                // is present.
                JSONObject createObservationModel = jobj_data.getJSONObject("createObservationModel");

                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));
                // A non-null Observation marks this issue as an observation, which later routes to
                // an observation update screen instead of the general issue update screen.
                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject jsonObject_Observation = createObservationModel.getJSONObject("Observation");
                    JSONObject observation = jsonObject_Observation.getJSONObject("ObservationDetail");
                    JSONObject ObservationTypes = jsonObject_Observation.getJSONObject("ObservationType");
                    JSONObject SWN = jsonObject_Observation.getJSONObject("SWN");
                    // ObservationDetail, ObservationType, SWN and BestPractice must all be present
                    // once Observation is non-null.
                    JSONObject BestPracticeObj = jsonObject_Observation.getJSONObject("BestPractice");


                    if (!BestPracticeObj.isNull("BestPracticeLevel")) {
                        saerch_issue_deatils_point.setBestPracticeLevel(BestPracticeObj.getString("BestPracticeLevel"));
                    }
                    // The best-practice level id is stored through two setters with different
                    // capitalisation, so both fields hold the same value.
                    if (!BestPracticeObj.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(BestPracticeObj.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(BestPracticeObj.getString("BestPracticeLevelId"));
                    }


                    // When SWNTo is JSON null the issued-to name is set to null explicitly rather
                    // than left unchanged.
                    if (!SWN.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWN.getString("SWNTo"));
                    } else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }


                    // Logs the raw observation-type object.
                    Log.e("ObservationType", ObservationTypes.toString());

                    saerch_issue_deatils_point.setObservationId(observation.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observation.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observation.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observation.getString("ObservationDateDt"));

                    // Optional ids are set only when not JSON null, so a null id keeps the details
                    // object's default, while the matching names are always read and must exist.
                    if (!observation.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(observation.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(observation.getString("ProjectName"));

                    if (!observation.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(observation.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(observation.getString("ProjectLocationName"));

                    if (!observation.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(observation.getInt("ProjectSubLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectSubLocationName(observation.getString("ProjectSubLocationName"));

                    saerch_issue_deatils_point.setSourceType(observation.getString("SourceType"));

                    if (!observation.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(observation.getInt("ObservationTypeId"));
                    }
                    saerch_issue_deatils_point.setObservationTypeName(observation.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observation.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(observation.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observation.getString("ObservationStatusName"));

                    saerch_issue_deatils_point.setActive(observation.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(observation.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(observation.getString("LocationDetails"));


                    // The customer name is read only when the details object has an inspection
                    // type name equal to the customer-complaint constant; another non-null name
                    // stores an empty customer name, and a null name leaves it unset.
                    if (!jsonObject_Observation.isNull("ObservationType")) {
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationTypes.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(ObservationTypes.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!ObservationTypes.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(ObservationTypes.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(ObservationTypes.getString("ConstructiveActivityName"));

                        if (!ObservationTypes.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(ObservationTypes.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(ObservationTypes.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(ObservationTypes.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(ObservationTypes.getString("ObservationDescription"));

                        saerch_issue_deatils_point.setQualityDefectName(ObservationTypes.getString("DefectName"));
                        if (!ObservationTypes.isNull("DefectId")) {
                            // DefectId arrives as a string and is parsed to int; a non-numeric
                            // value throws and ends the whole parse.
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(ObservationTypes.getString("DefectId")));
                        }

                        if (!ObservationTypes.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(ObservationTypes.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(ObservationTypes.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(ObservationTypes.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(ObservationTypes.getString("Comment"));

                        saerch_issue_deatils_point.setActionBy(ObservationTypes.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(ObservationTypes.getString("ActionByName"));

                        // The corrective action id is stored both as the corrective and as the
                        // proposed corrective action id.
                        if (!ObservationTypes.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(ObservationTypes.getString("CorrectiveActionId"));
                        }
                        if (!ObservationTypes.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(ObservationTypes.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(ObservationTypes.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(ObservationTypes.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(ObservationTypes.getString("CorrectiveActionDescription"));

                        saerch_issue_deatils_point.setSubActivity(ObservationTypes.getString("SubActivity"));

                        System.out.println("Set Other Action By :- " + ObservationTypes.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(ObservationTypes.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + ObservationTypes.getString("ActionByName"));

                        saerch_issue_deatils_point.setTargetDate(ObservationTypes.getString("TargetDate"));

                        if (!ObservationTypes.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(ObservationTypes.getString("ImpactId"));
                        }
                        if (!ObservationTypes.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(ObservationTypes.getInt("LikelihoodId"));
                        }

                        // Observation attachments are split by file extension. ".png", ".jpeg" and
                        // ".jpg" in any case become image models; everything else, for example
                        // ".pdf" or ".gif", becomes a document model. The lists are set only when
                        // the array is non-empty, so an empty array leaves the details object's
                        // attachment lists untouched.
                        if (!ObservationTypes.isNull("ObservationAttachments")) {
                            if (ObservationTypes.has("ObservationAttachments")) {
                                if (ObservationTypes.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image = new ArrayList<>();

                                    for (int i = 0; i < ObservationTypes.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject jsonObject2 = ObservationTypes.getJSONArray("ObservationAttachments").getJSONObject(i);
                                        if (jsonObject2.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                            SD_Best_Practices_Image_Attachments_Model model = new SD_Best_Practices_Image_Attachments_Model();
                                            model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                            model.setFileUrl(jsonObject2.getString("FilePath"));
                                            // Unlike the action point attachments below,
                                            // observation descriptions are copied as they are,
                                            // including a literal "null" string.
                                            model.setImageDescription(jsonObject2.getString("AttachmentDescription"));
                                            model.setImageBase64(jsonObject2.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + jsonObject2.getString("MobilAttachmentString"));
                                            sd_best_practices_image.add(model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model model = new SD_Best_Practices_Document_Attachments_Model();
                                            model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                            model.setFileUrl(jsonObject2.getString("FilePath"));
                                            model.setDescription(jsonObject2.getString("AttachmentDescription"));
                                            model.setFileBase64(jsonObject2.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + jsonObject2.getString("MobilAttachmentString"));
                                            sd_best_practices_document.add(model);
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


                }

                // Empties the action point attachment lists already held by the details object
                // before they are replaced from actionPointAttachmentDtoList.
                if(saerch_issue_deatils_point.getSd_best_practices_document()!=null){
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if(saerch_issue_deatils_point.getSd_best_practices_image()!=null){
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                // Action point attachments use the same extension rule as observation attachments,
                // and image rows also require an integer AttachmentId.
                if (!jobj_data.isNull("actionPointAttachmentDtoList")) {
                    if (jobj_data.has("actionPointAttachmentDtoList")) {
                        if (jobj_data.getJSONArray("actionPointAttachmentDtoList").length() > 0) {

                            ArrayList<SD_Best_Practices_Document_Attachments_Model> observationAttachementArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> observationImageAttachementArrayList = new ArrayList<>();

                            for (int i = 0; i < jobj_data.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                JSONObject jsonObject2 = jobj_data.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                if (jsonObject2.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".JPEG") || jsonObject2.getString("FileExtension").equalsIgnoreCase(".JPG")) {

                                    SD_Best_Practices_Image_Attachments_Model model = new SD_Best_Practices_Image_Attachments_Model();
                                    model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                    model.setFileUrl(jsonObject2.getString("FilePath"));
                                    model.setAttachmentID(jsonObject2.getInt("AttachmentId"));


                                    // A description that is empty or the literal text "null" in
                                    // any case is stored as "", so the update screen never shows
                                    // the word null.
                                    if (!TextUtils.isEmpty(jsonObject2.getString("AttachmentDescription")) && !jsonObject2.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        model.setImageDescription(jsonObject2.getString("AttachmentDescription"));
                                    }else {
                                        model.setImageDescription("");
                                    }
                                    model.setImageBase64(jsonObject2.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + jsonObject2.getString("MobilAttachmentString"));
                                    observationImageAttachementArrayList.add(model);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model model = new SD_Best_Practices_Document_Attachments_Model();
                                    model.setFileName(jsonObject2.getString("AttachmentFileName"));
                                    model.setFileUrl(jsonObject2.getString("FilePath"));
                                    if (!TextUtils.isEmpty(jsonObject2.getString("AttachmentDescription")) && !jsonObject2.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        model.setDescription(jsonObject2.getString("AttachmentDescription"));
                                    }else {
                                        model.setDescription("");
                                    }

                                    model.setFileBase64(jsonObject2.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + jsonObject2.getString("MobilAttachmentString"));
                                    observationAttachementArrayList.add(model);
                                }
                            }
                            System.out.println("Set Image Array List Size :- " + observationImageAttachementArrayList.size());
                            System.out.println("Set Document Array List Size :- " + observationAttachementArrayList.size());
                            saerch_issue_deatils_point.setSd_best_practices_document(observationAttachementArrayList);
                            saerch_issue_deatils_point.setSd_best_practices_image(observationImageAttachementArrayList);
                        }
                    }
                }


                // Filled only from reference rows; it becomes the selected-issue list of the
                // details object.
                ArrayList<Search_Issue_List_Model> search_issue_list_modelArrayList = new ArrayList<>();
                // Everything from here to the screen change runs only when actionReferencePointDto
                // is present; when it is absent, "No records found." is shown and no update screen
                // opens.
                if (!jobj_data.isNull("actionReferencePointDto")) {
                            if (!jobj_actionReferencePointDto.isNull("ActionPointReferenceDetails")) {
                        if (jobj_actionReferencePointDto.has("ActionPointReferenceDetails")) {
                            if (jobj_actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length()>0) {
                                JSONArray jsonArray_refrence = jobj_actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                                // Each reference row is turned into two models: a full reference
                                // record and a search-list row. In the list row ToActionPointId
                                // goes into the action meeting id and FromActionPointId into the
                                // action point id.
                                for (int i = 0; i < jsonArray_refrence.length(); i++) {
                                    JSONObject jsonObject3 = jsonArray_refrence.getJSONObject(i);
                                    Action_Point_Refrance_Details_Model model = new Action_Point_Refrance_Details_Model();
                                    model.setPointReferenceId(jsonObject3.getInt("PointReferenceId"));
                                    model.setFromActionPointId(jsonObject3.getInt("FromActionPointId"));
                                    model.setToActionPointId(jsonObject3.getInt("ToActionPointId"));
                                    model.setDeleted(jsonObject3.getBoolean("IsDeleted"));
                                    model.setDeletedBy(jsonObject3.getString("DeletedBy"));
                                    model.setDeletedByName(jsonObject3.getString("DeletedByName"));
                                    model.setDeletedDate(jsonObject3.getString("DeletedDate"));
                                    model.setActive(jsonObject3.getBoolean("IsActive"));
                                    model.setCreatedBy(jsonObject3.getInt("CreatedBy"));
                                    model.setCreatedDate(jsonObject3.getString("CreatedDate"));
                                    model.setModifiedBy(jsonObject3.getInt("ModifiedBy"));
                                    model.setModifiedDate(jsonObject3.getString("ModifiedDate"));
                                    model.setRemark(jsonObject3.getString("Remark"));
                                    model.setIssueNumber(jsonObject3.getString("IssueNumber"));
                                    model.setIssueDescription(jsonObject3.getString("IssueDescription"));
                                    model.setIssueCreatedDateTime(jsonObject3.getString("IssueCreatedDateTime"));
                                    model.setRaisedBy(jsonObject3.getString("RaisedBy"));
                                    model.setActionBy(jsonObject3.getString("ActionBy"));
                                    model.setPriority(jsonObject3.getString("Priority"));
                                    model.setStatus(jsonObject3.getString("Status"));
                                    model.setIssueId(jsonObject3.getInt("IssueId"));
                                    model.setIssueCompleteByDate(jsonObject3.getString("IssueCompleteByDate"));
                                    model.setUpdate(jsonObject3.getBoolean("IsUpdate"));
                                    model.setMeetingType(jsonObject3.getString("MeetingType"));
                                    ActionPointReferenceDetails.add(model);

                                    Search_Issue_List_Model list = new Search_Issue_List_Model();
                                    list.setActionMeetingId(jsonObject3.getString("ToActionPointId"));
                                    list.setActionPointId(jsonObject3.getInt("FromActionPointId"));
                                    list.setCreatedDate(jsonObject3.getString("CreatedDate"));
                                    list.setIssueNumber(jsonObject3.getString("IssueNumber"));
                                    list.setIssueId(jsonObject3.getString("IssueId"));

                                    list.setRaisedByName(jsonObject3.getString("RaisedBy"));
                                    list.setPriority(jsonObject3.getString("Priority"));
                                    list.setStatus(jsonObject3.getString("Status"));
                                    list.setIssue(jsonObject3.getString("IssueDescription"));
                                    list.setRemark(jsonObject3.getString("Remark"));
                                    list.setMeetingType(jsonObject3.getString("MeetingType"));

                                    list.setActionBy(jsonObject3.getString("ActionBy"));
                                    list.setIssueCreatedDateTime(jsonObject3.getString("IssueCreatedDateTime"));
                                    list.setIssueCompleteByDate(jsonObject3.getString("IssueCompleteByDate"));
                                    list.setObservationTypeName(jsonObject3.getString("ObservationTypeName"));
                                    search_issue_list_modelArrayList.add(list);

                                }
                            }

                            // The reference lists are stored whenever the
                            // ActionPointReferenceDetails key is present and not null, including
                            // when its array is empty.
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());

                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(search_issue_list_modelArrayList);
                        }
                    }


                    // The complete-by change request block is required; its ActionPointId becomes
                    // the issue id on the details object.
                    JSONObject jobj_actionPointCompleteByDateChangeRequestModel = jobj_data.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(jobj_actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(jobj_actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));

                    JSONObject jobj_completeByDateProposedDetails = jobj_actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(jobj_completeByDateProposedDetails.getString("PreviousCompleteByDate"));
                    // A JSON null access value is replaced by the marker "non", so the update
                    // screens always receive a non-null string.
                    if (!jobj_actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(jobj_actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    saerch_issue_deatils_point.setSpaceAdmin(jobj_actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    // The details object is marked as not editable, not raised by the logged-in
                    // user, and with read-only reference points.
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    saerch_issue_deatils_point.setLoggedInUserRaisedByUser(false);
                    saerch_issue_deatils_point.setReferencePoint_ReadOnly(true);

                    // Clearing checkForDialog here means the back key and the discard button on
                    // this screen stop showing the discard prompt after any issue has been opened.
                    Constants.checkForDialog=false;
                    Constants.isReferencePointClickable=false;
                    Constants.addIssue=false;
                    Constants.checkForDialog = false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                    // For observations the type decides the screen: the observation type id is
                    // matched against a fresh read of the database types, and a value constant
                    // equal to "BP" after trimming and upper-casing marks it best practice.
                    // Example: id 5 with a row (5, " bp") gives "BP", so the best-practice update
                    // screen opens. With no matching row the flag is not set and keeps its
                    // existing value.
                    if (isOnlyObservation) {
                        ArrayList<UserGroups> observationTypeList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < observationTypeList.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == observationTypeList.get(i).getKey()) {
                                if (observationTypeList.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }

                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            Update_IPOS_First_Page_BestPractice fragment = new Update_IPOS_First_Page_BestPractice();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            fragment.setArguments(bundle);

                            getActivity().getSupportFragmentManager().beginTransaction().commit();

                            // The update screen is added on top with tag and back-stack name
                            // "UpdateTag_Observation_new"; unlike other moves away, this fragment
                            // is not removed first, so back from the update screen returns here.
                            getFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fl_actionInspection, fragment, "UpdateTag_Observation_new")
                                    .addToBackStack("UpdateTag_Observation_new")
                                    .commit();
                        } else {
                            // Same arguments as the best-practice branch, but opens the general
                            // observation update screen.
                            Update_IPOS_First_Page fragment = new Update_IPOS_First_Page();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            fragment.setArguments(bundle);

                            getActivity().getSupportFragmentManager().beginTransaction().commit();

                            getFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fl_actionInspection, fragment, "UpdateTag_Observation_new")
                                    .addToBackStack("UpdateTag_Observation_new")
                                    .commit();
                        }

                    } else {
                        ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                        // Issues without an Observation open the general issue update screen, with
                        // isReferenceClick false and reference points set not clickable.
                        MPOS_Update_Issue_New_Main_Fragment fragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle bundle = new Bundle();
                        Constants.isReferencePointClickable = false;
                        bundle.putBoolean("ViewOnly", false);
                        bundle.putBoolean("UpdateReadOnly", false);
                        bundle.putBoolean("isReferenceClick", false);
                        fragment.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction().commit();

                        getFragmentManager()
                                .beginTransaction()
                                .add(R.id.fl_actionInspection, fragment, "UpdateTag_Observation_new")
                                .addToBackStack("UpdateTag_Observation_new")
                                .commit();
                    }
                } else
                    toastMsg("No records found.");
            }
            // Hides the loader after a normal parse; the call after the catch hides it again, so
            // it is also hidden when parsing throws.
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        spcl_universalFunctions.hideSpaceLoader(getContext());

    }

    /**
     * Handles a create response like onIssue, but hides the loader first. It does not set
     * sendtoButtonAction, clear the reference list, or reset the CheckBoxAvailability flags, and
     * on failure it shows the message without the token check. Attachments are queued before the
     * model is cleared because ImgeUpload reads them from the model.
     */
    @Override
    public void onSuccess(boolean isSuccess, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            toastMsg(jsonObject.getString("Message"));

            if (isSuccessful){
                StringBuffer actionByApiID = new StringBuffer();
                String actionPointId = "";
                JSONArray jsonArray = jsonObject.getJSONArray("Data");
                // Same folding as in onIssue: every row adds "id:actionById;", and only the last
                // row's id is kept as the process id.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    actionPointId = jsonObject1.getString("ActionPointId");
                    actionByApiID.append(actionPointId + ":" + jsonObject1.getString("PointActionbyId") + ";");
                }
                ImgeUpload(true, actionPointId, actionByApiID.toString());
                create_issue_model.clearData();
                // Pops back to the dashboard entry inclusively, then removes this fragment and
                // adds the post-create screen with Constants.API_RESPONSE.
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", 1);
                PostCreate_Inspection post_create_meeting = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                bundle.putBoolean("isCreated", false);
                bundle.putBoolean("IsEditable", false);
                post_create_meeting.setArguments(bundle);
                FragmentManager fm= getActivity().getSupportFragmentManager();
                FragmentTransaction transaction=fm.beginTransaction();
                transaction.remove(Create_IPOS_Reference_Point_BestPractice_Fragment.this);
                transaction.commit();
                fm.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, post_create_meeting).addToBackStack("back").commit();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Network or task errors hide the loader and show the given message; the screen and model stay
     * as they are, so the user can save again.
     */
    @Override
    public void onError(String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast globalToast=new GlobalToast();
        globalToast.showToastMessage(getContext(),message);
    }
    /**
     * Turns horizontal flings into swipe calls. A right swipe goes to the best-practice attachment
     * step and a left swipe has no effect.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public void onSwipeLeft() {

        }

        public void onSwipeRight() {
            onrightSwap();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Passes every event to the gesture detector; because onDown returns true the detector
            // keeps receiving the gesture and can detect the fling.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Minimum horizontal travel in pixels and minimum horizontal fling speed in pixels per
             * second for a swipe to count.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The first event can be null when the gesture began outside the view, in which
                // case the fling is ignored.
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    // A swipe needs more horizontal than vertical travel, more than 100 pixels of
                    // it, and over 100 pixels per second horizontally. Example: from x 50 to x 220
                    // while y moves 300 to 340 gives diffX 170 and diffY 40, so at 800 px/s it is
                    // a right swipe; the reverse movement gives diffX -170, a left swipe.
                    if (Math.abs(diffX) > Math.abs(diffY)
                            && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD
                            && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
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
     * Always opens the best-practice attachment step, without the observation-type lookup that the
     * img_back button does; this fragment is removed and the stack popped once first.
     */
    private void onrightSwap(){

        Create_IPOS_Attachment_BestPractice_Fragment create_issue_attachment = new Create_IPOS_Attachment_BestPractice_Fragment();
        Bundle bundle = new Bundle();
        create_issue_attachment.setArguments(bundle);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_issue_attachment).addToBackStack("back").commit();


    }
    /**
     * Position taps from this interface are ignored; card taps arrive through onCardClickListner
     * instead.
     */
    @Override
    public void onClick_Recyclerview_Lisner(int postion) {

    }

    /**
     * Notifications from both observed models are ignored, so changes to them are not reflected
     * until the list is rebuilt.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
    /**
     * Builds a TreeSet keyed by issue number, so the result is sorted by issue number ignoring
     * case and keeps the first item seen for each number. Example: "A-2", "a-1", "A-1" gives
     * "a-1", "A-2". An item with a null issue number throws NullPointerException.
     */
    public List<Search_Issue_List_Model> removeDuplicates(List<Search_Issue_List_Model> list) {

        // Items with the same issue number (ignoring case) are treated as duplicates
        Set<Search_Issue_List_Model> set = new TreeSet<>(new Comparator<Search_Issue_List_Model>() {
            @Override
            public int compare(Search_Issue_List_Model o1, Search_Issue_List_Model o2) {
                return o1.getIssueNumber().compareToIgnoreCase(o2.getIssueNumber());
            }
        });
        set.addAll(list);

        return new ArrayList<>(set);
    }
    /**
     * Reference-detail deletions from this interface are ignored; only the Search_Issue_List_Model
     * overload removes rows.
     */
    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model i) {

    }
    /**
     * Resets the global checkIssue flag and rebuilds the layout manager and adapter over the same
     * seleced_IssueData list, so the list is redrawn each time this screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
        Log.d("onResume","onResumeInspection");
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);

    }

    /**
     * Toggles a row's selection. A selected row becomes unselected; an unselected row becomes
     * selected in both remaining branches, which differ only in their log tag. The comparison
     * reads the application's issue number, which the add-reference button sets to "".
     */
    @Override
    public void onChecked(int postion) {

        if (seleced_IssueData.get(postion).isSelected()) {
            seleced_IssueData.get(postion).setSelected(false);
            Log.d("onChecked if", String.valueOf(seleced_IssueData.get(postion).isSelected()));

        }
        else if(spcl_application.getIssueNumber().equals(seleced_IssueData.get(postion).getIssueNumber())){
            seleced_IssueData.get(postion).setSelected(true);
            Log.d("onChecked else if", String.valueOf(seleced_IssueData.get(postion).isSelected()));
        }else {
            seleced_IssueData.get(postion).setSelected(true);
            Log.d("else else", String.valueOf(seleced_IssueData.get(postion).isSelected()));
        }
    }
    /**
     * Shows a message through GlobalToast using this fragment's current context.
     */
    private void toastMsg(String Message){
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(),Message);
    }

    /**
     * Ignores the isDiscarded value: it always clears the dialog flag, removes this fragment, pops
     * once and opens InspectionPointObservation created with "0" and an empty bundle.
     */
    @Override
    public void discardTransaction(boolean isDiscarded) {
        Constants.checkForDialog = false;
        InspectionPointObservation meeting_act = new InspectionPointObservation("0");
        Bundle bundle = new Bundle();

        meeting_act.setArguments(bundle);
        FragmentManager fm= getActivity().getSupportFragmentManager();
        FragmentTransaction transaction=fm.beginTransaction();
        transaction.remove(Create_IPOS_Reference_Point_BestPractice_Fragment.this);
        transaction.commit();
        fm.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meeting_act).addToBackStack("back").commit();
    }
}
