/*
 * Shows and edits the reference issues attached to one meeting action point, and saves the point
 * together with all of its pages. It reads the point from the application's shared
 * Saerch_Issue_Deatils_Point, or from the object passed as the "Data" argument, alongside the
 * meeting-level ActionRequestDetails_Model. From the meeting status, the raiser, the current
 * action-by user and the point status it decides whether the user may edit, then shows either the
 * add and save controls or a done icon. Tapping a reference card fetches that issue, loads it
 * read-only into the shared model and opens its first page. Saving checks four pages in order,
 * sends the update, and on success queues the attachments as offline upload requests before
 * leaving.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new;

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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Update_Action_Refrence_Point_Adaptor;
import zenvario.spcl.mobileapp.adapter.action_new.IPOS_Action_Refrence_Point_Adaptor;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.Update_SubModule_Home_Page;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_Attachment_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_First_Page_BestPractice;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_Observation_Info_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.MeetingDraftStatus;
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
 * This fragment is handed as the listener to the reference adaptor, FetchIssueDetailsTask, the
 * save task, FetchActionInspection and the discard bottom sheet. Their results arrive in the
 * interface methods below: onCardClickListner and onDeletClickListner, getDeatils, onIssue,
 * onSuccess and onError, and discardTransaction. While its view exists the fragment is also
 * registered as an Observer of the two shared models. Much of the flow depends on static flags in
 * Constants and CheckBoxAvailability. These outlive the fragment and are read again by
 * checkAccess, the back handlers and the save path, so the order in which they are written
 * matters.
 */
public class MPOS_Update_Issue_New_Reference_Point_Fragment extends Fragment implements View.OnClickListener,
        Transaction_interface, onAddIssue, ReferancePointListner, onIssuefetchDeatils, Observer, APISuccess_Interface {

    /**
     * Theme colour string returned by globalTheme(). applyTheme and the confirm sheet pass it to
     * Color.parseColor, so it must be in a format parseColor accepts, otherwise those calls throw
     * IllegalArgumentException.
     */
    String colorTheme;
    RecyclerView refrence_point_list;
    RelativeLayout button_Save_Issue;
    ImageView button_Add_Refrence;
    Button button_Escalate_To_NC, button_Escalate_To_SWN;
    Update_Action_Refrence_Point_Adaptor updateActionRefrencePointAdaptor;
    /**
     * Reference rows parsed by getDeatils. The list is emptied at the start of each details load
     * and then handed to the shared point model, so after a load it holds the references of the
     * issue that was just loaded.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    RelativeLayout img_back, button_next_Issue;
    private RelativeLayout rlTop;
    CustomTextView textView_Status, textView_Title;
    ImageView img_Back, img_DoneIcon;
    private IPOS_Action_Refrence_Point_Adaptor refrence_point_adaptor;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private Bundle bundle;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Random id created once each time the view is built. Every offline file request queued by the
     * upload methods carries it, so all the files queued from one save share one group id in the
     * database.
     */
    private String GUID;
    private SPCL_Application spcl_application;
    public RelativeLayout llMain;
    CustomTextView txtview_Spacl_Extenal;
    /**
     * Point being viewed. It starts as the application's shared instance and is replaced by
     * whatever object the "Data" argument holds when arguments exist. From then on, writes through
     * this field reach the application only after getDeatils stores the model back with
     * setSaerchIssueDeatilsPoints.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    CardView cardView, cardViewnav;
    private RelativeLayout img_back_nav;
    /**
     * Meeting-level details taken from the application. Its meeting status drives most of the
     * branches in checkAccess and showButtons, and its function id string supplies the department
     * when the point is saved.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Filled with the point's image and document lists when the view is created. A null list on
     * the model leaves the matching list empty.
     */
    private ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    private ArrayList<Add_Reference_Point_Mode> referencePoinArrayList = new ArrayList<>();
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> referencePoinArrayListUpdate = new ArrayList<>();
    private boolean defaultFlag = false;
    private String Issue_Id;
    private SelectedListModel selectedListModel = new SelectedListModel();
    /**
     * Reference issues shown in the list, de-duplicated by issue number. onDeletClickListner edits
     * this list and writes it back to the point model, and onCardClickListner indexes into it by
     * adaptor position.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    private ArrayList<Search_Issue_List_Model> upadate_issue = new ArrayList<>();
    private boolean isEditable = false;

    /**
     * Observation types from the local database, each a key plus a value constant such as NC, SWN
     * or BP. The escalation buttons use it to find the type id to set, and showButtons scans it
     * for the point's own type.
     */
    ArrayList<UserGroups> arrayListInspectionTypes = new ArrayList<>();

    /**
     * Result of checkAccess, read by showButtons. True shows the add and save controls; false
     * shows only the done icon. A successful pass through checkValidation also sets it to true.
     */
    private boolean isActionByEditAccess = false;
    /**
     * Set by getDeatils when the details response carries an Observation object. It chooses the
     * observation first page over the action-point main page as the screen to open next.
     */
    private boolean isOnlyObservation = false;

    /**
     * Builds the view and wires the shared state in a fixed order: models and observers first,
     * then views and listeners, the reference list, theme, the back-key handler and finally the
     * access decision that sets button visibility. checkAccess and showButtons must run after
     * initUI and after the observation types are loaded, because they touch the buttons and read
     * that list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("onCreateView", "onCreateView");

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.fragment_m_p_o_s__update__issue__new__reference__point_, null, false);
        GUID = UUID.randomUUID().toString();

        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Both observers are removed in onDestroyView. The second removal there goes through the
        // application getter, so it only matches if the application still holds the same object
        // that was registered here.
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();

        Constants constants = new Constants();
        // Marks the point as editable for this session when the meeting is ongoing and the
        // logged-in user raised the point. For example, the status "ongoing" in any case plus
        // matching user ids sets the temp edit flag. A null meeting status skips the check, but
        // Constants.USER_ID must not be null.
        if (actionRequestDetails_model.getMeetingStatus() != null) {
            if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") && Constants.USER_ID.equalsIgnoreCase(saerch_issue_deatils_point.getActionRaisedBy())) {
                saerch_issue_deatils_point.setTemp_isEditOrNot(true);
            }
        }

        // initUI must come before initListner and before every later use of a view, because all
        // view fields stay null until it runs.
        initUI(view);
        initListner();

        bundle = getArguments();

        // Loads the reference list from the application model first. If arguments exist, the block
        // below replaces both the model field and the list, so the arguments win.
        if (saerch_issue_deatils_point.getSeleced_IssueData() != null) {
            List<Search_Issue_List_Model> clearlist = removeDuplicates(spcl_application.getSaerchIssueDeatilsPoints().getSeleced_IssueData());
            this.seleced_IssueData = (ArrayList<Search_Issue_List_Model>) clearlist;
            adapter();
        }

        if (bundle != null) {
            // Swaps the field to the object passed as "Data"; every later read in this method,
            // including the access checks, uses it. Its selected issue list must not be null,
            // because removeDuplicates adds all of it to a set and addAll throws on a null list.
            saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");
            List<Search_Issue_List_Model> clearlist = removeDuplicates(saerch_issue_deatils_point.getSeleced_IssueData());
            this.seleced_IssueData = (ArrayList<Search_Issue_List_Model>) clearlist;
            adapter();
        }

        ArrayList<Action_Point_Refrance_Details_Model> refrance_details_models = saerch_issue_deatils_point.getActionPointReferenceDetails();

        for (Search_Issue_List_Model searchIssueListModel : seleced_IssueData) {
            System.out.println("Created selected data :" + searchIssueListModel.getIssueNumber());
        }

        // After these two calls the default flag on the point model is true.
        saerch_issue_deatils_point.setDefaultFlag(false);
        saerch_issue_deatils_point.setDefaultFlag(true);

        // Null lists are skipped, so the attachment lists stay empty instead of failing.
        if (saerch_issue_deatils_point.getList_Image_Attach() != null)
            imageAttachmentsArrayList.addAll(saerch_issue_deatils_point.getList_Image_Attach());

        if (saerch_issue_deatils_point.getList_Doc_Attach() != null)
            documentAttachmentsArrayList.addAll(saerch_issue_deatils_point.getList_Doc_Attach());

        // The database handler is needed from here on: the observation types query below uses it,
        // and so does onCheckDBGroup when the add button is tapped.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        llMain = (RelativeLayout) view.findViewById(R.id.llMain);

        // Both the root layout and the list send their touches to OnSwipeTouchListener, whose
        // detector reports horizontal flings as left or right swipes.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        refrence_point_list.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Loaded before showButtons runs, because that method scans this list for the point's
        // observation type id.
        arrayListInspectionTypes = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
        // The header background and the theme colour come from the same universal functions
        // instance. applyTheme needs the views found by initUI.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // Hides the redirect card and forces the status line to show, because this screen always
        // displays the point number and status.
        view.findViewById(R.id.cardView_redirect).setVisibility(View.GONE);
        view.findViewById(R.id.textView_Status).setVisibility(View.VISIBLE);

        button_Save_Issue.setOnClickListener(this);

        // For example, point number 7 with status Open shows "Point No: 7 Status: Open". A null
        // number or status prints as the text "null" through string concatenation.
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());

        // The root view must be focusable in touch mode and hold focus; otherwise the key listener
        // below never receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
                                  @Override
                                  public boolean onKey(View view, int keyCode, KeyEvent event) {

                                      // Only the key-up of BACK is handled, so one press runs this
                                      // once. Returning true stops the activity's own back
                                      // handling, and every other key falls through with false.
                                      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                                          // checkForDialog is raised by the escalation buttons.
                                          // While it is set, back asks for confirmation through
                                          // the discard sheet, and the answer arrives in
                                          // discardTransaction.
                                          if (Constants.checkForDialog) {
                                              IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), MPOS_Update_Issue_New_Reference_Point_Fragment.this);
                                              Bundle bundle = new Bundle();
                                              bundle.putString("Heading", "Do you want to discard the transaction?");
                                              bundle.putString("Title", "Warning");
                                              ipo_discard_transaction_bottomsheet.setArguments(bundle);
                                              ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                                          } else {

                                              // When this screen was reached from the inspection
                                              // observation flow, a plain pop of the top entry is
                                              // enough.
                                              if (Constants.isClickFromInspecionPO) {
                                                  getActivity().getSupportFragmentManager().popBackStack();
                                              } else {
                                                  // Otherwise the stack is unwound to before the
                                                  // "ActionInspection_POST_SCREEN" entry, where flag 1
                                                  // equals POP_BACK_STACK_INCLUSIVE. This fragment is
                                                  // removed, and a fresh main page is added under the
                                                  // "back" name. The on-screen back arrow in onClick
                                                  // repeats this exact sequence, so the two must be
                                                  // changed together.
                                                  MPOS_Update_Issue_New_Main_Fragment mpos_update_issue_new_main_fragment = new MPOS_Update_Issue_New_Main_Fragment();
                                                  Bundle Newbundle = new Bundle();
                                                  mpos_update_issue_new_main_fragment.setArguments(Newbundle);

                                                  fragmentManager = getActivity().getSupportFragmentManager();
                                                  FragmentTransaction tx = fragmentManager.beginTransaction();
                                                  tx.remove(MPOS_Update_Issue_New_Reference_Point_Fragment.this);
                                                  fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                                                  getActivity().getSupportFragmentManager().popBackStackImmediate();
                                                  tx.commit();
                                                  fragmentManager.popBackStack();
                                                  fragmentManager.beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_main_fragment).addToBackStack("back").commit();

                                              }
                                          }
                                          return true;
                                      } else {
                                          return false;
                                      }
                                  }
                              }

        );

        // With NoActionFlag set, there are four outcomes. In an ongoing meeting a user who did not
        // raise the point gets read-only with the checkbox flag false. A raiser with a different
        // current action-by user goes through checkAccess and showButtons. A raiser who is also
        // the current action-by user gets read-only with the flag true. A meeting that is not
        // ongoing, or NoActionFlag unset, always goes through checkAccess and showButtons.
        if (Constants.NoActionFlag) {

            // Reads the status from the point model, not the meeting model, and expects it to be
            // non-null; a null here throws before the view is returned.
            if (saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing")) {

                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    button_Escalate_To_SWN.setVisibility(View.GONE);
                    button_Escalate_To_NC.setVisibility(View.GONE);
                    button_Add_Refrence.setVisibility(View.GONE);
                    button_Save_Issue.setVisibility(View.GONE);
                    img_DoneIcon.setVisibility(View.VISIBLE);
                    // CheckBoxAvailability.flag is static, so the value set here remains after
                    // this fragment is gone, until some other code writes it.
                    CheckBoxAvailability.flag = false;
                } else {
                    if (!saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                        checkAccess();
                        showButtons();
                    } else {
                        button_Escalate_To_SWN.setVisibility(View.GONE);
                        button_Escalate_To_NC.setVisibility(View.GONE);
                        button_Add_Refrence.setVisibility(View.GONE);
                        button_Save_Issue.setVisibility(View.GONE);
                        img_DoneIcon.setVisibility(View.VISIBLE);
                        CheckBoxAvailability.flag = true;
                    }
                }
            } else {
                checkAccess();
                showButtons();
            }
        } else {

            checkAccess();
            showButtons();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        actionRequestDetails_model.deleteObserver(this);
        spcl_application.getSaerchIssueDeatilsPoints().deleteObserver(this);
        super.onDestroyView();
    }


    // Add Adapter
    private void adapter() {
        // The layout manager and adaptor are created only once. Later calls push the current list
        // into the existing adaptor through updateData instead of replacing it. onResume builds
        // fresh ones regardless.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            refrence_point_list.setLayoutManager(layoutManager);
        }

        if (refrence_point_adaptor == null) {
            refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
            refrence_point_list.setAdapter(refrence_point_adaptor);
        } else {
            refrence_point_adaptor.updateData(seleced_IssueData);
        }
    }

    /**
     * Sets control visibility from the access result. Whatever the observation type or status,
     * both escalation buttons end hidden in this method; only isActionByEditAccess changes what
     * the user sees.
     */
    private void showButtons() {

        int observationTypeId = 0;
        String observationValconstant = null;
        // Finds the local observation type whose key equals the point's type id. With duplicate
        // keys, the last match is kept.
        for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
            if (arrayListInspectionTypes.get(i).getKey() == saerch_issue_deatils_point.getObservationTypeId()) {
                observationTypeId = arrayListInspectionTypes.get(i).getKey();
                observationValconstant = arrayListInspectionTypes.get(i).getValueConstant();
            }
        }
        button_Escalate_To_SWN.setVisibility(View.GONE);
        button_Escalate_To_NC.setVisibility(View.GONE);

        // Resolved points, and meetings that are closed or cancelled, also hide the escalation
        // buttons. This check runs only when both the point status and the meeting status are
        // non-null.
        if (saerch_issue_deatils_point.getPointStatus() != null && actionRequestDetails_model.getMeetingStatus() != null) {
            if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Closed") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Cancelled")) {
                button_Escalate_To_SWN.setVisibility(View.GONE);
                button_Escalate_To_NC.setVisibility(View.GONE);
            }
        }

        // With edit access, the add and save controls show and the done icon is hidden. Without
        // it, only the done icon shows, and tapping it pops back.
        if (isActionByEditAccess) {

            button_Add_Refrence.setVisibility(View.VISIBLE);
            button_Save_Issue.setVisibility(View.VISIBLE);
            img_DoneIcon.setVisibility(View.GONE);

        } else {
            button_Add_Refrence.setVisibility(View.GONE);
            button_Save_Issue.setVisibility(View.GONE);
            img_DoneIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tints the header, buttons and status text with the theme colour. It must run after initUI,
     * because every view used here is found there.
     */
    public void applyTheme(String themeColor) {
        img_Back.setColorFilter(Color.parseColor(themeColor));
        textView_Title.setTextColor(Color.parseColor(themeColor));
        button_Add_Refrence.setColorFilter(Color.parseColor(themeColor));
        button_Escalate_To_SWN.setBackgroundColor(Color.parseColor(themeColor));
        button_Escalate_To_NC.setBackgroundColor(Color.parseColor(themeColor));
        button_Save_Issue.setBackgroundColor(Color.parseColor(themeColor));
        textView_Status.setTextColor(Color.parseColor(themeColor));
        img_DoneIcon.setColorFilter(Color.parseColor(themeColor));
        txtview_Spacl_Extenal.setTextColor(Color.parseColor(themeColor));
    }

    /**
     * Every listener set here routes to onClick. The save button's listener is set separately in
     * onCreateView.
     */
    private void initListner() {
        button_Add_Refrence.setOnClickListener(this);
        button_Escalate_To_NC.setOnClickListener(this);
        button_Escalate_To_SWN.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        img_DoneIcon.setOnClickListener(this);
    }

    /**
     * Finds every view field by id. findViewById returns null for an id missing from the layout,
     * so such a view would fail at its first use.
     */
    private void initUI(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textView_Status = (CustomTextView) view.findViewById(R.id.textView_Status);
        button_Add_Refrence = (ImageView) view.findViewById(R.id.button_Add_Refrence);
        button_Escalate_To_NC = (Button) view.findViewById(R.id.button_Escalate_To_NC);
        button_Escalate_To_SWN = (Button) view.findViewById(R.id.button_Escalate_To_SWN);
        refrence_point_list = (RecyclerView) view.findViewById(R.id.list_of_add_refrence);
        img_back = (RelativeLayout) view.findViewById(R.id.img_back);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        textView_Title = (CustomTextView) view.findViewById(R.id.textView_Title);
        button_Save_Issue = (RelativeLayout) view.findViewById(R.id.button_Save_Issue);
        img_DoneIcon = (ImageView) view.findViewById(R.id.img_DoneIcon);
        cardView = (CardView) view.findViewById(R.id.cardView);
        cardViewnav = (CardView) view.findViewById(R.id.cardViewnav);
        button_next_Issue = (RelativeLayout) view.findViewById(R.id.button_next_Issue);
        txtview_Spacl_Extenal = (CustomTextView) view.findViewById(R.id.txtview_Spacl_Extenal);
    }

    /**
     * Sets isActionByEditAccess and the static checkbox flag from the meeting status and the
     * point. In an ongoing meeting, the raiser or the current action-by user on an Open point gets
     * edit access, unless isReferencePointClickable is false; getDeatils clears that flag when it
     * opens a referenced issue read-only. Other non-null statuses split on individual versus group
     * points. A null meeting status falls back to the point's own fields. Branches that match no
     * rule leave both values as they were, which for a new fragment means no edit access.
     */
    private void checkAccess() {
        /*
         * Check access based on condition
         */

        if (saerch_issue_deatils_point != null) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus() == "Ongoing") {

                    // For example, a current action-by user equal to USER_ID on a point with
                    // status "open" gets edit access. With status "Resolved", access is granted
                    // only if the user raised the point.
                    if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() || (Constants.USER_ID.equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy()) && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open"))) {

                        isActionByEditAccess = true;
                        CheckBoxAvailability.flag = false;


                        // Overrides the grant above: a screen reached through a reference card
                        // stays read-only even for the raiser.
                        if (!Constants.isReferencePointClickable) {
                            isActionByEditAccess = false;
                            CheckBoxAvailability.flag = true;
                        }

                    } else {

                        isActionByEditAccess = false;
                        CheckBoxAvailability.flag = true;
                    }

                } else {

                    /**
                     * If the Loggedin user is Creator or Action By
                     */
                    if (saerch_issue_deatils_point.isActionPointIndividual()) {//Individual Action point

                        // On an individual point in a meeting that is not ongoing, the raiser
                        // always gets edit access; the current action-by user gets it only while
                        // the point is Open.
                        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() || (Constants.USER_ID.equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy()) && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open"))) {

                            isActionByEditAccess = true;
                            CheckBoxAvailability.flag = false;

                        } else {

                            isActionByEditAccess = false;
                            CheckBoxAvailability.flag = true;
                        }

                    } else { //Group Action point

                        // On a group point in a meeting that is not ongoing, edit access depends
                        // only on the point being Open, not on who the user is.
                        isActionByEditAccess = false;
                        CheckBoxAvailability.flag = true;

                        if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                            isActionByEditAccess = true;
                            CheckBoxAvailability.flag = false;
                        }

                    }

                }
            } else {


                /**
                 * Individual or group action point
                 **/
                if (saerch_issue_deatils_point.isActionPointIndividual()) {//Individual Action Point


                    // With no meeting status, an individual point is editable for its raiser, or
                    // for its current action-by user while it is Open. Any other user keeps the
                    // values held before this call.
                    if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() || (Constants.USER_ID.equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy()) && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open"))) {
                        isActionByEditAccess = true;
                        CheckBoxAvailability.flag = false;

                    } else {
                        //for Loggedin User is Observer
                    }

                } else {//Group Action Point

                    // This branch is reached only after the outer check found the meeting status
                    // null. Unless that status changes in between, the else branch below is the
                    // one that runs.
                    if (actionRequestDetails_model.getMeetingStatus() != null) {
                        if (saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus() == "Ongoing") {

                            if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {

                                isActionByEditAccess = true;
                                CheckBoxAvailability.flag = false;

                            }

                        } else {

                            if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {

                                isActionByEditAccess = true;
                                CheckBoxAvailability.flag = false;

                            }
                        }
                    } else {

                        // Only the Audit, Meeting and Training meeting types can grant access
                        // here, and only to the current action-by user on an Open point.
                        // getMeetingType and getCurrentActionBy must be non-null.
                        if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit") ||
                                saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Meeting") || saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Training")) {

                            if (saerch_issue_deatils_point.getCurrentActionBy().equalsIgnoreCase(Constants.USER_ID) && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                                isActionByEditAccess = true;
                                CheckBoxAvailability.flag = false;
                            }
                        }
                    }

                }

            }

        }
    }

    /**
     * Dispatches every button tap by view id. The add, escalate, back and save cases each leave
     * this screen through their own fragment transactions.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Add_Refrence:
                // flag is static, so setting it through a new instance changes the shared value.
                CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                checkBoxAvailability.flag = true;

                // Prepares the search flow: adding is turned on, the check-issue state and the
                // issue number are cleared, and reference mode is set to update-or-create before
                // the search page opens.
                Constants.addIssue = true;
                Constants.checkIssue = false;
                spcl_application.setIssueNumber("");
                CheckBoxAvailability.updateOrCreateRefracePoint = true;
                boolean condition = false;

                // The search needs the user groups cached in the User_Group table. When the table
                // is empty, the fetch service is started instead and no page opens on this tap.
                if (onCheckDBGroup()) {

                    // When offline, the tap only shows the no-internet message.
                    if (checkConnection(getActivity())) {
                        MPOS_Update_Search_Issue_List_Fragment searchItem = new MPOS_Update_Search_Issue_List_Fragment();

                        // Every search filter starts empty. AddReffrence is false, UpdateReadOnly
                        // keeps the result cards read-only, and back_button_value "1" is passed to
                        // the search page as it stands.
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
                        bundle.putBoolean("AddReffrence", condition);

                        //For making the Card view as readOnly.
                        bundle.putBoolean("UpdateReadOnly", true);
                        bundle.putString("Priority", null);
                        bundle.putString("IssueStatus", "");
                        bundle.putString("back_button_value", "1");

                        searchItem.setArguments(bundle);
                        getActivity().getSupportFragmentManager().beginTransaction().commit();
                        // The search page is added on top of this fragment rather than replacing
                        // it, under the "serachMetting" name, so back returns to this list.
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, searchItem, "serachMetting").addToBackStack("serachMetting").commit();
                    } else {
                        toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                    }

                } else {

                    Intent intent = new Intent(getActivity(), Fetch_UserGrop_List_Service.class);
                    getActivity().startService(intent);
                }
                break;

            // Escalation to NC marks the transaction as dirty so back asks before discarding. It
            // then opens the observation info page with ActionSuggestion true and changes the
            // point's observation type to the NC entry.
            case R.id.button_Escalate_To_NC:
                Constants.checkForDialog = true;
                Constants.EscalationClick = true;
                saerch_issue_deatils_point.setTemp_isEditOrNot(true);
                Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                Update_IPOS_Observation_Info_Fragment update_ipos_observation_info_fragment = new Update_IPOS_Observation_Info_Fragment();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                update_ipos_observation_info_fragment.setArguments(bundle);
                // Removes this fragment and pops the top entry, then adds the observation page on
                // a back stack entry with no name.
                fragmentTransaction1.remove(this);
                fragmentManager1.popBackStack();
                fragmentTransaction1.add(R.id.fl_actionInspection, update_ipos_observation_info_fragment, "UpdateTag_Observation");
                fragmentTransaction1.addToBackStack(null);
                fragmentTransaction1.commit();

                // This loop runs after commit, but commit is asynchronous, so the type id and name
                // are already set when the new page builds its view. With no NC entry the type
                // stays unchanged; with several, the last one wins. A null value constant throws
                // here.
                for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
                    if (arrayListInspectionTypes.get(i).getValueConstant().equals("NC")) {
                        saerch_issue_deatils_point.setObservationTypeId(arrayListInspectionTypes.get(i).getKey());
                        saerch_issue_deatils_point.setObervationName(arrayListInspectionTypes.get(i).getValueConstant());
                    }
                }
                break;

            // Escalation to SWN first pops any existing "UpdateTag_Observation" entry inclusively
            // with flag 1, so repeated escalations do not stack observation pages. It then follows
            // the same steps as NC, using the SWN type.
            case R.id.button_Escalate_To_SWN:
                saerch_issue_deatils_point.setTemp_isEditOrNot(true);
                Constants.EscalationClick = true;
                fragmentManager.popBackStackImmediate("UpdateTag_Observation", 1);
                Update_IPOS_Observation_Info_Fragment update_ipos_observation_info_fragment_swn = new Update_IPOS_Observation_Info_Fragment();
                FragmentTransaction fragmentTransaction_swn = fragmentManager.beginTransaction();
                bundle = new Bundle();
                bundle.putBoolean("ActionSuggestion", true);
                update_ipos_observation_info_fragment_swn.setArguments(bundle);
                fragmentTransaction_swn.remove(this);
                fragmentManager.popBackStack();
                fragmentTransaction_swn.add(R.id.fl_actionInspection, update_ipos_observation_info_fragment_swn, "UpdateTag_Observation");
                fragmentTransaction_swn.addToBackStack(null);
                fragmentTransaction_swn.commit();
                for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
                    if (arrayListInspectionTypes.get(i).getValueConstant().equals("SWN")) {
                        saerch_issue_deatils_point.setObservationTypeId(arrayListInspectionTypes.get(i).getKey());
                        saerch_issue_deatils_point.setObervationName(arrayListInspectionTypes.get(i).getValueConstant());
                    }
                }
                // Here checkForDialog is raised last, unlike in the NC case; both cases end with
                // it true.
                Constants.checkForDialog = true;
                break;

            // The container back arrow opens the attachment page instead of going back in the
            // stack.
            case R.id.img_back:
                onAttachmentFragment();
                break;

            // Uses the same discard-or-unwind logic as the hardware back key handler in
            // onCreateView.
            case R.id.img_Back:
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    ipo_discard_transaction_bottomsheet.setArguments(bundle);
                    ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");

                } else {

                    if (Constants.isClickFromInspecionPO) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        MPOS_Update_Issue_New_Main_Fragment mpos_update_issue_new_main_fragment = new MPOS_Update_Issue_New_Main_Fragment();
                        Bundle bundle = new Bundle();
                        mpos_update_issue_new_main_fragment.setArguments(bundle);

                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction tx = fragmentManager.beginTransaction();
                        tx.remove(this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        tx.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_main_fragment).addToBackStack("back").commit();
                    }
                }


                break;

            // Save runs the four page checks, then either opens the first page that fails or sends
            // the update.
            case R.id.button_Save_Issue:
                checkValidation();
                break;

            // getParentFragmentManager returns the manager that holds this fragment, so this pops
            // the entry that covers it.
            case R.id.img_DoneIcon:
                getParentFragmentManager().popBackStack();
                break;

            default:
                break;
        }

    }

    /**
     * Opens the attachment page by removing this fragment, popping the top entry and adding the
     * attachment fragment under "back". call_Screen and the save success paths use the same
     * remove, pop and add pattern.
     */
    private void onAttachmentFragment() {

        MPOS_Update_Issue_New_Attachment mpos_update_issue_new_attachment = new MPOS_Update_Issue_New_Attachment();
        Bundle bundle = new Bundle();
        mpos_update_issue_new_attachment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();

        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_attachment).addToBackStack("back").commit();
    }

    /**
     * Validates the point model page by page and stops at the first failure, opening that page
     * through call_Screen: 0 point details, 1 action-by, 2 complete-by date, 3 raised-by. The
     * update is sent only when all four pass and the device is online. For example, a point with
     * discussed text, action needed and an action-by group but no complete-by date fails the third
     * check and opens page 2.
     */
    private void checkValidation() {
        // Reads the application's model, which may be a different object from the field when the
        // view was built from a "Data" argument. The action-needed copy further down writes to the
        // field instead.
        Saerch_Issue_Deatils_Point saerchIssueDeatilsPoints = spcl_application.getSaerchIssueDeatilsPoints();
        if (ChekPointPage(saerchIssueDeatilsPoints)) { //Page 1 Valisdation
            if (CheckActionPage(saerchIssueDeatilsPoints)) { //Page 2 Valisdation
                if (CheckActionProcessPage(saerchIssueDeatilsPoints)) { //Page 3 Valisdation
                    if (CheckActionRaisedByPage(saerchIssueDeatilsPoints)) { //last Page 4 Valisdation
                        if (checkConnection(getActivity())) {

                            CreateIssueTask createIssueTask = new CreateIssueTask();

                            // The escalation flag is cleared just before it is tested, so on this
                            // path the update is always sent.
                            Constants.EscalationClick = false;
                            if (!Constants.EscalationClick) {

                                isActionByEditAccess = true;
                                CreateIssueTask issueTask = new CreateIssueTask();

                                // USER_ID must be a numeric string; otherwise parseInt throws
                                // NumberFormatException here, outside any try.
                                saerchIssueDeatilsPoints.setCreatedBy(Integer.parseInt(Constants.USER_ID));

                                // Takes the first function id as the department. For example,
                                // "[12, 15]" loses its brackets and spaces to become "12,15",
                                // splits into "12" and "15", and "12" is used. An empty string
                                // yields a single empty id.
                                String[] functionNameIds = actionRequestDetails_model.getFunctionId().replaceAll("[\\[\\]\\s]", "").split(",");

                                ArrayList<String> list = new ArrayList<>();

                                for (String functionNameId : functionNameIds) {
                                    list.add(functionNameId);
                                }
                                saerchIssueDeatilsPoints.setDepartmentID(list.get(0));


                                Calendar c = Calendar.getInstance();
                                // The android.icu SimpleDateFormat exists only from API 24. On
                                // older devices the created date keeps its previous value. The
                                // pattern gives local time with a T separator and no zone.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

                                    String strDate = sdf.format(c.getTime());

                                    saerchIssueDeatilsPoints.setCreatedDate(strDate);
                                }


                                // Copies the action-needed flag into the main flag on the field's
                                // model. When action is not needed, the main flag keeps whatever
                                // value it had.
                                if (saerch_issue_deatils_point.isActionNeeded()) {
                                    saerch_issue_deatils_point.setActionNeeded_main(true);
                                }

                                saerchIssueDeatilsPoints.setActive(actionRequestDetails_model.isActive());
                                // Sends the update with this fragment as the listener, then prints
                                // the request JSON and the priority id to standard output.
                                issueTask.updateIPOS_Issue(getActivity(), true, saerchIssueDeatilsPoints, MPOS_Update_Issue_New_Reference_Point_Fragment.this);
                                System.out.println("Json Request Data  " + saerchIssueDeatilsPoints.getJsonRequest_Inspection_Update(saerchIssueDeatilsPoints) + " priority" + saerchIssueDeatilsPoints.getPriorityId());
                            }

                        } else {

                            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                        }

                    } else {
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
     * Builds the confirm sheet for an NC or SWN escalation. Yes clears checkForDialog, builds the
     * escalation JSON only to log it with backslashes removed, shows the loader and sends the
     * request through FetchActionInspection; onSuccess or onError hides the loader again. Cancel
     * only dismisses the sheet.
     */
    private void showBottomSheetDiscardDialog(String heading, String yes_button) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Expands the sheet fully, so both buttons show without dragging.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView textViewTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView textViewHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        textViewTitle.setText("Confirm");
        textViewHeading.setText(heading);
        txt_yes.setText(yes_button);
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("Inside ");
                Constants.checkForDialog = false;

                JSONObject jsonObject = saerch_issue_deatils_point.SaveEscalateToNCOrSWN(saerch_issue_deatils_point);

                String escalationjson = jsonObject.toString().replaceAll("\\\\","");

                Log.e("EXCLATE: " , escalationjson.toString());

                spcl_universalFunctions.showSpaceLoader(getContext());

                FetchActionInspection fetchActionInspection = new FetchActionInspection();
                fetchActionInspection.SaveEscalateToNCOrSWN(getContext(),saerch_issue_deatils_point,MPOS_Update_Issue_New_Reference_Point_Fragment.this);

                bottomSheetDialog.dismiss();

            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();

    }

    /**
     * Returns true when the local User_Group table has at least one row.
     */
    private boolean onCheckDBGroup() {
        boolean condition = false;

        String query = "Select * from User_Group";

        if (spcl_databaseHandler.GetCountFromQueryTable(query) > 0) {
            condition = true;
        }
        return condition;
    }

    /**
     * Only the discussed-point text is required. Both action-suggested branches set true, so the
     * suggested text never changes the result.
     */
    private boolean ChekPointPage(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {
        boolean condition = false;
        if (!TextUtils.isEmpty(saerch_issue_deatils_point.getPointDiscussed())) {
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionSuggested())) {
                condition = true;
            } else if (TextUtils.isEmpty(saerch_issue_deatils_point.getActionSuggested())) {
                condition = true;
            }
        }
        return condition;
    }

    /**
     * When action is needed, SPCPL users must have at least one action-by person and other users
     * an action-by group id. Without action needed, the page passes. For SPCPL users the multi
     * action-by list must not be null.
     */
    private boolean CheckActionPage(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {
        boolean condition = false;
        if (saerch_issue_deatils_point.isActionNeeded()) {
            if (saerch_issue_deatils_point.isSpCpl_User()) {
                if (!saerch_issue_deatils_point.getMultiActionByModelArrayList().isEmpty()) {
                    condition = true;
                }
            } else {
                if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionByGroupId())) {
                    condition = true;
                }
            }
        } else {
            condition = true;
        }
        return condition;
    }

    /**
     * A complete-by date is required only when action is needed.
     */
    private boolean CheckActionProcessPage(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {
        boolean condition = false;
        if (saerch_issue_deatils_point.isActionNeeded()) {
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getCompleteByDate())) {
                condition = true;
            }
        } else {
            condition = true;
        }
        return condition;
    }

    /**
     * Fails on a null or empty raised-by value.
     */
    private boolean CheckActionRaisedByPage(Saerch_Issue_Deatils_Point saerch_issue_deatils_point) {
        boolean condition = false;
        if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionRaisedBy())) {
            condition = true;
        }
        return condition;
    }

    /**
     * Online means an active network of Wi-Fi or mobile type. Any other type, or no active network
     * at all, counts as offline.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.
                        CONNECTIVITY_SERVICE);

        boolean condition = false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                condition = true;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                condition = true;
            }
        }
        return condition;
    }

    /**
     * Handles a save response. Success is WasSuccessful when that key is present, otherwise
     * IsSuccessful, otherwise false, so {"IsSuccessful":true} on its own counts as success. The
     * message is always shown. A missing Message key makes getString throw into the catch, which
     * only prints the stack trace.
     */
    @Override
    public void onIssue(String csonObject) {
        try {

            JSONObject jsonObject = new JSONObject(csonObject);
            boolean isSuccessFull = jsonObject.isNull("IsSuccessful") ? false : jsonObject.getBoolean("IsSuccessful");

            boolean wasSuccessful = jsonObject.isNull("WasSuccessful") ? isSuccessFull : jsonObject.getBoolean("WasSuccessful");
            String msg = jsonObject.getString("Message");
            toastMsg(msg);

            // Builds the attachment target string as "actionPointId:actionById;" pairs. For
            // example, Data rows (10, 4) and (10, 5) give "10:4;10:5;", and ActionPointId ends as
            // 10, the id from the last row.
            StringBuffer jsonArray = new StringBuffer();
            String ActionPointId = "";
            if (wasSuccessful) {


                if (!jsonObject.isNull("Data")) {
                    JSONArray jsonArray1 = jsonObject.getJSONArray("Data");
                    if (jsonArray1 != null) {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                            ActionPointId = jsonObject1.getString("ActionPointId");
                            jsonArray.append(ActionPointId + ":" + jsonObject1.getString("PointActionbyId") + ";");
                        }
                        ImgeUploadAfterNCorSWN(true, ActionPointId, jsonArray.toString());
                    }
                } else {
                    // Without Data, the ids come from the point model and form a single pair.
                    ActionPointId = saerch_issue_deatils_point.getActionPointId();
                    jsonArray.append(ActionPointId + ":" + saerch_issue_deatils_point.getPointActionById() + ";");
                    ImgeUploadAfterNCorSWN(true, ActionPointId, jsonArray.toString());
                }


                // Clearing checkForDialog stops back from asking to discard after the save has
                // completed.
                Constants.checkForDialog = false;
                Constants.sendtoButtonAction = true;
                referencePoinArrayList.clear();
                // The exit depends on how the point was opened. From the landing page the activity
                // is closed; from a list page it finishes directly; otherwise the draft status
                // page replaces this screen.
                if (saerch_issue_deatils_point.isLandingPage()) {

                    // With entries on the back stack, the top entry is popped, back is pressed and
                    // the activity finishes; with an empty stack the activity only finishes.
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getParentFragmentManager().popBackStack();
                        getActivity().onBackPressed();
                        getActivity().finish();
                        Update_SubModule_Home_Page update_subModule_home_page = new Update_SubModule_Home_Page();
                        update_subModule_home_page.onReturnFromNextFragment("1");
                    } else {
                        getActivity().finish();
                    }
                } else if (Constants.LISTPAGE) {
                    getActivity().finish();
                } else {
                    // call the fragment .
                    CheckBoxAvailability checkBoxAvailability = new CheckBoxAvailability();
                    checkBoxAvailability.flag = false;
                    checkBoxAvailability.updateOrCreateRefracePoint = false;
                    // Pops every entry up to and including the most recent "back" entry, then the
                    // draft status page is added under a new "back" entry.
                    getActivity().getSupportFragmentManager().popBackStack("back", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();

                    Bundle bundle = new Bundle();
                    bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                    bundle.putBoolean("isCreated", false);
                    bundle.putBoolean("IsEditable", false);
                    meetingDraftStatus.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction tx = fragmentManager.beginTransaction();
                    tx.remove(this);
                    tx.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus).addToBackStack("back").commit();
                }
            } else {

                // On failure, a message recognised as an invalid token logs the user out; any
                // other failure only shows the message.
                if (spcl_universalFunctions.checkForTokenInvalid(msg)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the point's images and documents from List_Image_Attach and List_Doc_Attach as
     * offline upload requests keyed by GUID, with "true" marking images and "false" documents.
     * Each request carries processid and the pair string as its action-by value. Each file has its
     * own try, so one bad file does not stop the rest. Nothing is queued when aisSuccessfull is
     * false.
     */
    private void ImgeUpload(boolean aisSuccessfull, String processid, String AttachmentprocessId) {

        //add the observation file

        ArrayList<SD_Best_Practices_Document_Attachments_Model> tempArrayDocument = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> tempArrayImage = new ArrayList<>();

        // A null list becomes empty, so a point without attachments queues nothing.
        if (saerch_issue_deatils_point.getList_Image_Attach() != null) {
            tempArrayImage = saerch_issue_deatils_point.getList_Image_Attach();
        } else {
            tempArrayImage = new ArrayList<>();
        }

        if (saerch_issue_deatils_point.getList_Doc_Attach() != null) {
            tempArrayDocument = saerch_issue_deatils_point.getList_Doc_Attach();
        } else {
            tempArrayDocument = new ArrayList<>();
        }

        if (aisSuccessfull) {

            try {


                for (int count = 0; count < tempArrayImage.size(); count++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(tempArrayImage.get(count).getImageBase64());
                        uploadImageModel.setFileName(tempArrayImage.get(count).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(processid);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(tempArrayImage.get(count).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(AttachmentprocessId);
                        uploadImageModel.setSection("ActionPoint");
                        // Every queued file gets project id "0", module id "0", module name
                        // "ActionPoint" and the literal department name "null".
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int count = 0; count < tempArrayDocument.size(); count++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();

                        uploadImageModel.setBase64String(tempArrayDocument.get(count).getFileBase64());
                        uploadImageModel.setFileName(tempArrayDocument.get(count).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(processid);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(tempArrayDocument.get(count).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(AttachmentprocessId);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Uploading starts straight away only on Wi-Fi. On any other network the requests
                // stay in the database.
                if (Connectivity.isConnectedWifi(getActivity())) {
                    Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                    getActivity().startService(intent);
                }

                Constants.checkForDialog = false;
                // Pops back to the "IssueMainPage" entry and keeps it, because flags 0 is not
                // inclusive. If no entry has that name, nothing is popped.
                getFragmentManager().popBackStackImmediate("IssueMainPage", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Queues attachments the same way as ImgeUpload but reads the Sd_best_practices image and
     * document lists, which getDeatils fills from actionPointAttachmentDtoList. onIssue and
     * uploadImage call it with the last action point id and the full pair string.
     */
    private void ImgeUploadAfterNCorSWN(boolean aisSuccessfull, String processid, String AttachmentprocessId) {

        //add the observation file

        ArrayList<SD_Best_Practices_Document_Attachments_Model> tempArrayDocument = new ArrayList<>();
        ArrayList<SD_Best_Practices_Image_Attachments_Model> tempArrayImage = new ArrayList<>();

        if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
            tempArrayImage = saerch_issue_deatils_point.getSd_best_practices_image();
        } else {
            tempArrayImage = new ArrayList<>();
        }

        if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
            tempArrayDocument = saerch_issue_deatils_point.getSd_best_practices_document();
        } else {
            tempArrayDocument = new ArrayList<>();
        }

        if (aisSuccessfull) {

            try {


                for (int count = 0; count < tempArrayImage.size(); count++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();
                        uploadImageModel.setBase64String(tempArrayImage.get(count).getImageBase64());
                        uploadImageModel.setFileName(tempArrayImage.get(count).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(processid);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(tempArrayImage.get(count).getImageDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(AttachmentprocessId);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                for (int count = 0; count < tempArrayDocument.size(); count++) {
                    try {
                        UploadImageModel uploadImageModel = new UploadImageModel();

                        uploadImageModel.setBase64String(tempArrayDocument.get(count).getFileBase64());
                        uploadImageModel.setFileName(tempArrayDocument.get(count).getFileName());
                        uploadImageModel.setProjectId("0");
                        uploadImageModel.setProcessId(processid);
                        uploadImageModel.setProcessName("ActionPoint");
                        uploadImageModel.setModuleId("0");
                        uploadImageModel.setModuleName("ActionPoint");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(Constants.USER_ID);
                        uploadImageModel.setAttachmentDescription(tempArrayDocument.get(count).getDescription());
                        uploadImageModel.setDepartmentName("null");
                        uploadImageModel.setPointActionById(AttachmentprocessId);
                        uploadImageModel.setSection("ActionPoint");
                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // As in ImgeUpload, the attachment service starts only on Wi-Fi, and the return
                // pop keeps the "IssueMainPage" entry.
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
     * Sends the user back to an incomplete page. It removes this fragment and pops the top entry,
     * then adds page 0 to 3 under "back" and asks the user to fill all data. Any other index only
     * removes and pops.
     */
    private void call_Screen(int screen) {

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();

        switch (screen) {
            case 0:
                MPOS_Update_Issue_New_First_Page update_first_page = new MPOS_Update_Issue_New_First_Page();

                Bundle firstPageBundle = new Bundle();
                firstPageBundle.putBoolean("ActionSuggestion", true);
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, update_first_page).addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;

            case 1:
                MPOS_Update_Issue_New_Action_By update_action_by = new MPOS_Update_Issue_New_Action_By();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_action_by).addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;

            case 2:
                MPOS_Update_Issue_New_Action_Process update_action_process = new MPOS_Update_Issue_New_Action_Process();

                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, update_action_process).addToBackStack("back").commit();
                toastMsg("Fill All Data.");
                break;

            case 3:
                MPOS_Update_Issue_New_Raised_By mpos_update_issue_new_raised_by = new MPOS_Update_Issue_New_Raised_By();

                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top).add(R.id.fl_actionInspection, mpos_update_issue_new_raised_by, "back").addToBackStack("back").commit();

                toastMsg("Fill All Data.");
                break;
        }
    }

    /**
     * position indexes seleced_IssueData, so the adaptor's positions must follow that list.
     * ViewDeleteFalg is raised before the issue is loaded.
     */
    @Override
    public void onCardClickListner(int position) {
        CheckBoxAvailability.ViewDeleteFalg = true;

        Issue_Id = seleced_IssueData.get(position).getIssueId();
        System.out.println("Issue_id add reference " + Issue_Id);
        onCallApi();
    }

    /**
     * Both ids are encrypted before the request, and getDeatils hides the loader shown here. When
     * offline, only a message shows and the loader never appears.
     */
    private void onCallApi() {
        String getActionMeetinId = spcl_universalFunctions.getEncryptedID(Issue_Id);
        String getUSER_ID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
        if (checkConnection(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            FetchIssueDetailsTask fetchIssueDetailsTask = new FetchIssueDetailsTask();
            fetchIssueDetailsTask.fetchData(getActivity(), getActionMeetinId, getUSER_ID, this);
        } else {
            toastMsg(getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Removes the card from the shown list and writes the list back to the point model, so a later
     * save carries the removal. refrence_point_adaptor must already exist, which onResume and
     * adapter ensure.
     */
    @Override
    public void onDeletClickListner(Search_Issue_List_Model searchIssueListModel) {

        seleced_IssueData.remove(searchIssueListModel);
        refrence_point_adaptor.notifyDataSetChanged();
        saerch_issue_deatils_point.setSeleced_IssueData(seleced_IssueData);
    }

    /**
     * Fills the shared point model from the issue-details response for the reference card that was
     * tapped, then opens that issue read-only. The keys Data, addActionPointDto,
     * SelectedPointByDetailsDto, ActionPointAccess, actionAuditModel,
     * createObservationModel and actionPointCompleteByDateChangeRequestModel must all be present
     * as objects. If any is missing, a JSONException jumps to the catch below. By then the model
     * is only partly overwritten, no page is opened and only the loader is dismissed.
     */
    @Override
    public void getDeatils(boolean condition, String response) {

        try {
            // Drops the references left from a previous details load before parsing.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (condition) {

                // Reset here so that a response without an Observation opens the action-point main
                // page.
                isOnlyObservation = false;
                JSONObject jsonObject = new JSONObject(response);
                System.out.println("The data is 2" + response);
                JSONObject dataJsonObject = jsonObject.getJSONObject("Data");
                JSONObject jsonObject_ActionPointRaisedByDetails = dataJsonObject.getJSONObject("addActionPointDto");
                // These two objects are only checked and read; nothing from them is stored.
                if (!dataJsonObject.isNull("actionPointByDto")) {
                    dataJsonObject.getJSONObject("actionPointByDto");
                }
                if (!dataJsonObject.isNull("actionPointByDetailsDto")) {
                    dataJsonObject.getJSONObject("actionPointByDetailsDto");
                }
                JSONObject actionPointByDetailsDto = dataJsonObject.getJSONObject("SelectedPointByDetailsDto");
                JSONObject actionPointReferenceCreateAccess = jsonObject_ActionPointRaisedByDetails.getJSONObject("ActionPointAccess");
                // optJSONObject returns null when the reference object is absent; it is read only
                // after the null check further down.
                JSONObject refencePointObject = dataJsonObject.optJSONObject("actionReferencePointDto");

                saerch_issue_deatils_point.setReviewEdit(dataJsonObject.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(dataJsonObject.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(dataJsonObject.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(dataJsonObject.getBoolean("IsReviewer"));

                //Current date.
                saerch_issue_deatils_point.setCyrrent_Date(dataJsonObject.getString("CurrentDate"));

                //Details PAGE - 1
                saerch_issue_deatils_point.setActionPointId(jsonObject_ActionPointRaisedByDetails.getString("ActionPointId"));
                // Both calls go to the same setter, so the ActionPointIds value is the one kept.
                saerch_issue_deatils_point.setActionPointIds(jsonObject_ActionPointRaisedByDetails.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(jsonObject_ActionPointRaisedByDetails.getString("ActionPointIds"));

                saerch_issue_deatils_point.setPointNumber(jsonObject_ActionPointRaisedByDetails.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(jsonObject_ActionPointRaisedByDetails.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(jsonObject_ActionPointRaisedByDetails.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(jsonObject_ActionPointRaisedByDetails.getString("PointDiscussed"));
                // The same IsActionNeeded value feeds both flags, so checkValidation and the save
                // path start from the server's value.
                saerch_issue_deatils_point.setActionNeeded_main(jsonObject_ActionPointRaisedByDetails.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(jsonObject_ActionPointRaisedByDetails.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(jsonObject_ActionPointRaisedByDetails.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(jsonObject_ActionPointRaisedByDetails.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(jsonObject_ActionPointRaisedByDetails.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(jsonObject_ActionPointRaisedByDetails.getString("CreatedDate"));

                saerch_issue_deatils_point.setPointStatusId(jsonObject_ActionPointRaisedByDetails.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(jsonObject_ActionPointRaisedByDetails.getString("PointStatus"));

                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(jsonObject_ActionPointRaisedByDetails.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(jsonObject_ActionPointRaisedByDetails.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(jsonObject_ActionPointRaisedByDetails.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(jsonObject_ActionPointRaisedByDetails.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(jsonObject_ActionPointRaisedByDetails.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(jsonObject_ActionPointRaisedByDetails.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(jsonObject_ActionPointRaisedByDetails.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(jsonObject_ActionPointRaisedByDetails.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(jsonObject_ActionPointRaisedByDetails.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName(jsonObject_ActionPointRaisedByDetails.getString("PriorityName"));
                // The level comes from the selected-point details object, not from
                // addActionPointDto.
                saerch_issue_deatils_point.setLevelId(actionPointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(actionPointByDetailsDto.getString("LevelName"));

                // Access flags for the point. IsActionPointIndividual later decides whether
                // checkAccess takes the individual or the group branch.
                saerch_issue_deatils_point.setDoActionPointEditable(actionPointReferenceCreateAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(actionPointReferenceCreateAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(actionPointReferenceCreateAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(actionPointReferenceCreateAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(actionPointReferenceCreateAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(actionPointReferenceCreateAccess.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(jsonObject_ActionPointRaisedByDetails.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(jsonObject_ActionPointRaisedByDetails.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(jsonObject_ActionPointRaisedByDetails.getString("ResolutionTime"));

                // The Vertical, Region, Project and Function arrays are all required. A missing
                // one throws and skips the rest of the load.
                JSONArray VerticalJsnArray = actionPointByDetailsDto.getJSONArray("Vertical");
                JSONArray RegionJsnArray = actionPointByDetailsDto.getJSONArray("Region");
                JSONArray ProjectJsnArray = actionPointByDetailsDto.getJSONArray("Project");
                JSONArray FunctionJsnArray = actionPointByDetailsDto.getJSONArray("Function");

                // actionAuditModel is required even for points that are not audits, because its
                // names are read without a check.
                JSONObject actionAuditModel = dataJsonObject.getJSONObject("actionAuditModel");

                //Meeting Audit Details 01
                saerch_issue_deatils_point.setImmediateCorrection(jsonObject_ActionPointRaisedByDetails.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(jsonObject_ActionPointRaisedByDetails.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(jsonObject_ActionPointRaisedByDetails.getString("CorrectiveAction"));
                saerch_issue_deatils_point.setAuditFunctionName(actionAuditModel.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionAuditModel.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionAuditModel.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionAuditModel.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionAuditModel.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionAuditModel.getString("AnnexureNumber"));

                saerch_issue_deatils_point.setMeetingTypeName(jsonObject_ActionPointRaisedByDetails.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(jsonObject_ActionPointRaisedByDetails.getString("MeetingSubType"));

                //Code to introduec IMS Related three dropdown
                if (jsonObject_ActionPointRaisedByDetails.getString("MeetingType") != null && jsonObject_ActionPointRaisedByDetails.getString("MeetingSubType") != null) {
                    // The IMS dropdown lists are loaded only for MeetingType Audit with
                    // MeetingSubType IMSAudit, matched case-sensitively. Other points keep
                    // whatever lists the model already held.
                    if (jsonObject_ActionPointRaisedByDetails.getString("MeetingType").equals("Audit") && jsonObject_ActionPointRaisedByDetails.getString("MeetingSubType").equals("IMSAudit")) {

                        JSONArray StandardDto = actionAuditModel.getJSONArray("StandardDto");
                        JSONArray ClauseDro = actionAuditModel.getJSONArray("ClauseDto");
                        JSONArray SubClauseDro = actionAuditModel.getJSONArray("SubClauseDto");
                        JSONArray ProcessDro = actionAuditModel.getJSONArray("ProcessDto");
                        JSONArray AnnexureDro = actionAuditModel.getJSONArray("AnnexureDto");
                        JSONArray DepartmentDro = jsonObject_ActionPointRaisedByDetails.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> tempStandardArray = new ArrayList<>();
                        ArrayList<Details_Dropdown> tempClauseArray = new ArrayList<>();
                        ArrayList<Details_Dropdown> tempSubClauseArray = new ArrayList<>();
                        ArrayList<Details_Dropdown> tempProcessArray = new ArrayList<>();
                        ArrayList<Details_Dropdown> tempAnnexureArray = new ArrayList<>();
                        ArrayList<Details_Dropdown> tempDepartmentArray = new ArrayList<>();

                        // Each array entry becomes a Key/Value dropdown item, in the order the
                        // response gives.
                        for (int i = 0; i < StandardDto.length(); i++) {
                            JSONObject standard = StandardDto.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(standard.getString("Key"));
                            details_dropdown.setValue(standard.getString("Value"));
                            tempStandardArray.add(details_dropdown);
                        }

                        for (int i = 0; i < ClauseDro.length(); i++) {
                            JSONObject clause = ClauseDro.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(clause.getString("Key"));
                            details_dropdown.setValue(clause.getString("Value"));
                            tempClauseArray.add(details_dropdown);
                        }

                        for (int i = 0; i < SubClauseDro.length(); i++) {
                            JSONObject subClause = SubClauseDro.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(subClause.getString("Key"));
                            details_dropdown.setValue(subClause.getString("Value"));
                            tempSubClauseArray.add(details_dropdown);
                        }

                        for (int i = 0; i < ProcessDro.length(); i++) {
                            JSONObject processDro = ProcessDro.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(processDro.getString("Key"));
                            details_dropdown.setValue(processDro.getString("Value"));
                            tempProcessArray.add(details_dropdown);
                        }

                        for (int i = 0; i < AnnexureDro.length(); i++) {
                            JSONObject annexure = AnnexureDro.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(annexure.getString("Key"));
                            details_dropdown.setValue(annexure.getString("Value"));
                            tempAnnexureArray.add(details_dropdown);
                        }

                        for (int i = 0; i < DepartmentDro.length(); i++) {
                            JSONObject department = DepartmentDro.getJSONObject(i);
                            Details_Dropdown details_dropdown = new Details_Dropdown();
                            details_dropdown.setKey(department.getString("Key"));
                            details_dropdown.setValue(department.getString("Value"));
                            tempDepartmentArray.add(details_dropdown);
                        }

                        saerch_issue_deatils_point.setList_StandardDto(tempStandardArray);
                        saerch_issue_deatils_point.setList_ClauseDto(tempClauseArray);
                        saerch_issue_deatils_point.setList_SubClauseDto(tempSubClauseArray);
                        saerch_issue_deatils_point.setList_ProcessDto(tempProcessArray);
                        saerch_issue_deatils_point.setList_AnnexureDto(tempAnnexureArray);
                        saerch_issue_deatils_point.setList_DepartmentDto(tempDepartmentArray);

                    }
                }


                ArrayList<Details_Dropdown> tempVerticalArray = new ArrayList<>();
                ArrayList<Details_Dropdown> tempRegionArray = new ArrayList<>();
                ArrayList<Details_Dropdown> tempProjectArray = new ArrayList<>();
                ArrayList<Details_Dropdown> tempFunctionArray = new ArrayList<>();

                ArrayList<Deatils_Assigment_Cascading_Model> tempVerticalArraySelect = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> tempRegionArraySelect = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> tempProjectArraySelect = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> tempFunctionArraySelect = new ArrayList<>();

                // Each cascade entry is stored three ways: as a display dropdown, as a cascading
                // model with an int key, and in a comma list. Keys 3 and 7 give "3,7," with a
                // trailing comma. A non-numeric key makes parseInt throw.
                String VerticalIds = "";
                for (int i = 0; i < VerticalJsnArray.length(); i++) {
                    JSONObject vertical = VerticalJsnArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(vertical.getString("Key"));
                    details_dropdown.setValue(vertical.getString("Value"));
                    tempVerticalArray.add(details_dropdown);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading.setKey(Integer.parseInt(vertical.getString("Key")));
                    deatils_assigment_cascading.setValue(vertical.getString("Value"));
                    tempVerticalArraySelect.add(deatils_assigment_cascading);
                    VerticalIds = VerticalIds + vertical.getString("Key") + ",";
                }

                String RegionIds = "";
                for (int i = 0; i < RegionJsnArray.length(); i++) {
                    JSONObject region = RegionJsnArray.getJSONObject(i);
                    Details_Dropdown details_dropdown_region = new Details_Dropdown();
                    details_dropdown_region.setKey(region.getString("Key"));
                    details_dropdown_region.setValue(region.getString("Value"));
                    tempRegionArray.add(details_dropdown_region);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_region = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_region.setKey(Integer.parseInt(region.getString("Key")));
                    deatils_assigment_cascading_region.setValue(region.getString("Value"));
                    tempRegionArraySelect.add(deatils_assigment_cascading_region);
                    RegionIds = RegionIds + region.getString("Key") + ",";
                }

                String ProjectIds = "";
                for (int i = 0; i < ProjectJsnArray.length(); i++) {
                    JSONObject project = ProjectJsnArray.getJSONObject(i);
                    Details_Dropdown details_dropdown_project = new Details_Dropdown();
                    details_dropdown_project.setKey(project.getString("Key"));
                    details_dropdown_project.setValue(project.getString("Value"));
                    tempProjectArray.add(details_dropdown_project);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(project.getString("Key")));
                    deatils_assigment_cascading_model.setValue(project.getString("Value"));
                    tempProjectArraySelect.add(deatils_assigment_cascading_model);
                    ProjectIds = ProjectIds + project.getString("Key") + ",";
                }

                String FunctionIds = "";
                for (int i = 0; i < FunctionJsnArray.length(); i++) {
                    JSONObject function = FunctionJsnArray.getJSONObject(i);
                    Details_Dropdown details_dropdown = new Details_Dropdown();
                    details_dropdown.setKey(function.getString("Key"));
                    details_dropdown.setValue(function.getString("Value"));
                    tempFunctionArray.add(details_dropdown);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(function.getString("Key")));
                    deatils_assigment_cascading_model.setValue(function.getString("Value"));
                    tempFunctionArraySelect.add(deatils_assigment_cascading_model);
                    FunctionIds = FunctionIds + function.getString("Key") + ",";
                }
                saerch_issue_deatils_point.setFunctionIdsArray(FunctionIds);
                saerch_issue_deatils_point.setProjectIdsArray(ProjectIds);
                saerch_issue_deatils_point.setRegionIdsArray(RegionIds);
                saerch_issue_deatils_point.setVerticalIdsArray(VerticalIds);

                saerch_issue_deatils_point.setListFuctions(tempFunctionArraySelect);
                saerch_issue_deatils_point.setList_Projects(tempProjectArraySelect);
                saerch_issue_deatils_point.setList_Regions(tempRegionArraySelect);
                saerch_issue_deatils_point.setList_Verticals(tempVerticalArraySelect);

                saerch_issue_deatils_point.setList_Show_Function(tempFunctionArray);
                saerch_issue_deatils_point.setList_Show_Project(tempProjectArray);
                saerch_issue_deatils_point.setList_Show_Region(tempRegionArray);
                saerch_issue_deatils_point.setList_Show_Vertical(tempVerticalArray);


                // Observation Details PAGE - 2
                JSONObject createObservationModel = dataJsonObject.getJSONObject("createObservationModel");

                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                // A non-null Observation marks this as an observation point. Its
                // ObservationDetail, ObservationType and SWN objects are then all required.
                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject jsonObject_Observation_IPO_Info = createObservationModel.getJSONObject("Observation");

                    // Set Observation Details
                    JSONObject jsonObject_ObservationDetail = jsonObject_Observation_IPO_Info.getJSONObject("ObservationDetail");

                    JSONObject jsonObject_ObservationType = jsonObject_Observation_IPO_Info.getJSONObject("ObservationType");

                    // Set SWN Details
                    JSONObject jsonObject_WorkingModel = jsonObject_Observation_IPO_Info.getJSONObject("SWN");
                    // A null SWNTo clears any earlier SWN recipient instead of keeping it.
                    if (!jsonObject_WorkingModel.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(jsonObject_WorkingModel.getString("SWNTo"));
                    } else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }


                    Log.e("ObservationType", jsonObject_ObservationType.toString());
                    saerch_issue_deatils_point.setObservationId(jsonObject_ObservationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(jsonObject_ObservationDetail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(jsonObject_ObservationDetail.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(jsonObject_ObservationDetail.getString("ObservationDateDt"));
                    // Nullable ids are set only when present, so a null in the response keeps the
                    // model's earlier value.
                    if (!jsonObject_ObservationDetail.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(jsonObject_ObservationDetail.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(jsonObject_ObservationDetail.getString("ProjectName"));
                    if (!jsonObject_ObservationDetail.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(jsonObject_ObservationDetail.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(jsonObject_ObservationDetail.getString("ProjectLocationName"));
                    if (!jsonObject_ObservationDetail.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(jsonObject_ObservationDetail.getInt("ProjectSubLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectSubLocationName(jsonObject_ObservationDetail.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(jsonObject_ObservationDetail.getString("SourceType"));
                    if (!jsonObject_ObservationDetail.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(jsonObject_ObservationDetail.getInt("ObservationTypeId"));
                    }
                    saerch_issue_deatils_point.setObservationTypeName(jsonObject_ObservationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(jsonObject_ObservationDetail.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(jsonObject_ObservationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(jsonObject_ObservationDetail.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(jsonObject_ObservationDetail.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(jsonObject_ObservationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(jsonObject_ObservationDetail.getString("LocationDetails"));

                    // Set Observation Type
                    if (!jsonObject_Observation_IPO_Info.isNull("ObservationType")) {

                        // The customer name is loaded only for the customer-complaint inspection
                        // type and blanked for other types. A null inspection type name leaves it
                        // unchanged.
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + jsonObject_ObservationType.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(jsonObject_ObservationType.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!jsonObject_ObservationType.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(jsonObject_ObservationType.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(jsonObject_ObservationType.getString("ConstructiveActivityName"));

                        if (!jsonObject_ObservationType.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(jsonObject_ObservationType.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(jsonObject_ObservationType.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(jsonObject_ObservationType.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(jsonObject_ObservationType.getString("ObservationDescription"));

                        // For setting up the Quality Inspection , under the Categoty and Defect.
                        saerch_issue_deatils_point.setQualityDefectName(jsonObject_ObservationType.getString("DefectName"));
                        if (!jsonObject_ObservationType.isNull("DefectId")) {
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(jsonObject_ObservationType.getString("DefectId")));
                        }

                        if (!jsonObject_ObservationType.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(jsonObject_ObservationType.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(jsonObject_ObservationType.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(jsonObject_ObservationType.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(jsonObject_ObservationType.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(jsonObject_ObservationType.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(jsonObject_ObservationType.getString("ActionByName"));
                        // The same CorrectiveActionId fills both the corrective action id and the
                        // proposed corrective action id.
                        if (!jsonObject_ObservationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(jsonObject_ObservationType.getString("CorrectiveActionId"));
                        }
                        if (!jsonObject_ObservationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(jsonObject_ObservationType.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(jsonObject_ObservationType.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(jsonObject_ObservationType.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(jsonObject_ObservationType.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(jsonObject_ObservationType.getString("SubActivity"));

                        System.out.println("Set Other Action By :- " + jsonObject_ObservationType.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(jsonObject_ObservationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + jsonObject_ObservationType.getString("ActionByName"));


                        saerch_issue_deatils_point.setTargetDate(jsonObject_ObservationType.getString("TargetDate"));

                        if (!jsonObject_ObservationType.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(jsonObject_ObservationType.getString("ImpactId"));
                        }

                        if (!jsonObject_ObservationType.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(jsonObject_ObservationType.getInt("LikelihoodId"));
                        }


                        // Observaton Document and Image

                        if (!jsonObject_ObservationType.isNull("ObservationAttachments")) {
                            if (jsonObject_ObservationType.has("ObservationAttachments")) {
                                if (jsonObject_ObservationType.getJSONArray("ObservationAttachments").length() > 0) {

                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> tempDocumentList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> tempImageList = new ArrayList<>();

                                    for (int k = 0; k < jsonObject_ObservationType.getJSONArray("ObservationAttachments").length(); k++) {

                                        JSONObject observation_Attachments = jsonObject_ObservationType.getJSONArray("ObservationAttachments").getJSONObject(k);

                                        if (observation_Attachments.getString("FileExtension").equalsIgnoreCase(".png") || observation_Attachments.getString("FileExtension").equalsIgnoreCase(".JPEG") || observation_Attachments.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(observation_Attachments.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setFileUrl(observation_Attachments.getString("FilePath"));
                                            sd_best_practices_image_attachments_model.setImageDescription(observation_Attachments.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(observation_Attachments.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + observation_Attachments.getString("MobilAttachmentString"));
                                            tempImageList.add(sd_best_practices_image_attachments_model);
                                        } else {

                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model.setFileName(observation_Attachments.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model.setFileUrl(observation_Attachments.getString("FilePath"));
                                            sd_best_practices_document_attachments_model.setDescription(observation_Attachments.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model.setFileBase64(observation_Attachments.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + observation_Attachments.getString("MobilAttachmentString"));
                                            tempDocumentList.add(sd_best_practices_document_attachments_model);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + tempImageList.size());
                                    System.out.println("Set Document Array List Size :- " + tempDocumentList.size());
                                    saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(tempDocumentList);
                                    saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(tempImageList);
                                }
                            }
                        }
                    }
                }


                // Clears the action-point attachment lists in place before reloading. A response
                // without attachments leaves them empty instead of showing files from the previous
                // issue.
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }

                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }


                if (!dataJsonObject.isNull("actionPointAttachmentDtoList")) {
                    if (dataJsonObject.has("actionPointAttachmentDtoList")) {
                        if (dataJsonObject.getJSONArray("actionPointAttachmentDtoList").length() > 0) {

                            ArrayList<SD_Best_Practices_Document_Attachments_Model> tempDocumentList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> tempImageList = new ArrayList<>();

                            for (int k = 0; k < dataJsonObject.getJSONArray("actionPointAttachmentDtoList").length(); k++) {

                                JSONObject actionPointAttachmentDtoList = dataJsonObject.getJSONArray("actionPointAttachmentDtoList").getJSONObject(k);

                                if (actionPointAttachmentDtoList.getString("FileExtension").equalsIgnoreCase(".png") || actionPointAttachmentDtoList.getString("FileExtension").equalsIgnoreCase(".JPEG") || actionPointAttachmentDtoList.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                    sd_best_practices_image_attachments_model.setFileName(actionPointAttachmentDtoList.getString("AttachmentFileName"));
                                    sd_best_practices_image_attachments_model.setFileUrl(actionPointAttachmentDtoList.getString("FilePath"));

                                    sd_best_practices_image_attachments_model.setAttachmentID(actionPointAttachmentDtoList.getInt("AttachmentId"));

                                    // A description that is empty, or that is the text "null", is
                                    // stored as an empty string.
                                    if (!TextUtils.isEmpty(actionPointAttachmentDtoList.getString("AttachmentDescription")) && !(actionPointAttachmentDtoList.getString("AttachmentDescription").equalsIgnoreCase("null"))) {
                                        sd_best_practices_image_attachments_model.setImageDescription(actionPointAttachmentDtoList.getString("AttachmentDescription"));
                                    } else {
                                        sd_best_practices_image_attachments_model.setImageDescription("");
                                    }
                                    sd_best_practices_image_attachments_model.setImageBase64(actionPointAttachmentDtoList.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + actionPointAttachmentDtoList.getString("MobilAttachmentString"));
                                    tempImageList.add(sd_best_practices_image_attachments_model);
                                } else {

                                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                    sd_best_practices_document_attachments_model.setFileName(actionPointAttachmentDtoList.getString("AttachmentFileName"));
                                    sd_best_practices_document_attachments_model.setFileUrl(actionPointAttachmentDtoList.getString("FilePath"));

                                    if (!TextUtils.isEmpty(actionPointAttachmentDtoList.getString("AttachmentDescription")) && !(actionPointAttachmentDtoList.getString("AttachmentDescription").equalsIgnoreCase("null"))) {
                                        sd_best_practices_document_attachments_model.setDescription(actionPointAttachmentDtoList.getString("AttachmentDescription"));
                                    } else {
                                        sd_best_practices_document_attachments_model.setDescription("");
                                    }
                                    sd_best_practices_document_attachments_model.setFileBase64(actionPointAttachmentDtoList.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- " + actionPointAttachmentDtoList.getString("MobilAttachmentString"));
                                    tempDocumentList.add(sd_best_practices_document_attachments_model);
                                }
                            }

                            System.out.println("Set Image Array List Size :- " + tempImageList.size());
                            System.out.println("Set Document Array List Size :- " + tempDocumentList.size());
                            saerch_issue_deatils_point.setSd_best_practices_document(tempDocumentList);
                            saerch_issue_deatils_point.setSd_best_practices_image(tempImageList);
                        }
                    }
                }

                ArrayList<Search_Issue_List_Model> refrence_point_array = new ArrayList<>();

                // Without actionReferencePointDto, the load ends with "No records found." and no
                // page opens, even though the fields above have already been written.
                if (!dataJsonObject.isNull("actionReferencePointDto")) {
                    if (!refencePointObject.isNull("ActionPointReferenceDetails")) {
                        if (refencePointObject.has("ActionPointReferenceDetails")) {
                            if (refencePointObject.getJSONArray("ActionPointReferenceDetails").length() > 0) {

                                JSONArray referencePointArray = refencePointObject.getJSONArray("ActionPointReferenceDetails");
                                for (int f = 0; f < referencePointArray.length(); f++) {
                                    JSONObject referencePointJSONObject = referencePointArray.getJSONObject(f);

                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();

                                    action_point_refrance_details_model.setPointReferenceId(referencePointJSONObject.getInt("PointReferenceId"));
                                    action_point_refrance_details_model.setFromActionPointId(referencePointJSONObject.getInt("FromActionPointId"));
                                    action_point_refrance_details_model.setToActionPointId(referencePointJSONObject.getInt("ToActionPointId"));
                                    action_point_refrance_details_model.setDeleted(referencePointJSONObject.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(referencePointJSONObject.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(referencePointJSONObject.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(referencePointJSONObject.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(referencePointJSONObject.getBoolean("IsActive"));
                                    // CreatedBy and ModifiedBy are read as ints, so each reference
                                    // row must carry numeric values for them.
                                    action_point_refrance_details_model.setCreatedBy(referencePointJSONObject.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(referencePointJSONObject.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(referencePointJSONObject.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(referencePointJSONObject.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(referencePointJSONObject.getString("Remark"));
                                    action_point_refrance_details_model.setIssueNumber(referencePointJSONObject.getString("IssueNumber"));
                                    action_point_refrance_details_model.setIssueDescription(referencePointJSONObject.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(referencePointJSONObject.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(referencePointJSONObject.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(referencePointJSONObject.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(referencePointJSONObject.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(referencePointJSONObject.getString("Status"));
                                    action_point_refrance_details_model.setIssueId(referencePointJSONObject.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(referencePointJSONObject.getString("IssueCompleteByDate"));
                                    action_point_refrance_details_model.setUpdate(referencePointJSONObject.getBoolean("IsUpdate"));
                                    action_point_refrance_details_model.setMeetingType(referencePointJSONObject.getString("MeetingType"));

                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);

                                    Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();

                                    // In the list model, the target point id goes into
                                    // ActionMeetingId and the source point id into ActionPointId.
                                    search_issue_list_model.setActionMeetingId(referencePointJSONObject.getString("ToActionPointId"));
                                    search_issue_list_model.setActionPointId(referencePointJSONObject.getInt("FromActionPointId"));
                                    search_issue_list_model.setCreatedDate(referencePointJSONObject.getString("CreatedDate"));
                                    search_issue_list_model.setIssueNumber(referencePointJSONObject.getString("IssueNumber"));
                                    search_issue_list_model.setIssueId(referencePointJSONObject.getString("IssueId"));
                                    search_issue_list_model.setRaisedByName(referencePointJSONObject.getString("RaisedBy"));
                                    search_issue_list_model.setPriority(referencePointJSONObject.getString("Priority"));
                                    search_issue_list_model.setStatus(referencePointJSONObject.getString("Status"));
                                    search_issue_list_model.setIssue(referencePointJSONObject.getString("IssueDescription"));
                                    search_issue_list_model.setRemark(referencePointJSONObject.getString("Remark"));
                                    search_issue_list_model.setMeetingType(referencePointJSONObject.getString("MeetingType"));
                                    search_issue_list_model.setActionBy(referencePointJSONObject.getString("ActionBy"));
                                    search_issue_list_model.setIssueCreatedDateTime(referencePointJSONObject.getString("IssueCreatedDateTime"));
                                    search_issue_list_model.setIssueCompleteByDate(referencePointJSONObject.getString("IssueCompleteByDate"));
                                    search_issue_list_model.setObservationTypeName(referencePointJSONObject.getString("ObservationTypeName"));

                                    refrence_point_array.add(search_issue_list_model);
                                }
                            }
                            // These setters run whenever the details array is present, so an empty
                            // array replaces both lists with empty ones. A missing or null array
                            // leaves them untouched.
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(refrence_point_array);
                        }
                    }

                    // The complete-by-date change model and its proposed-details object are both
                    // required.
                    JSONObject jsonObject_actionPointCompleteByDateChangeRequestModel = dataJsonObject.getJSONObject("actionPointCompleteByDateChangeRequestModel");

                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(jsonObject_actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(jsonObject_actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));

                    JSONObject jsonObject_CompleteByDateProposedDetails = jsonObject_actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");

                    saerch_issue_deatils_point.setPreviousCompleteByDate(jsonObject_CompleteByDateProposedDetails.getString("PreviousCompleteByDate"));

                    // A null ProposeOrReviseAccess is stored as "non".
                    if (!jsonObject_actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(jsonObject_actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    saerch_issue_deatils_point.setSpaceAdmin(jsonObject_actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    refencePointObject.isNull("ActionPointReferenceList");


                    // Marks the loaded issue read-only before navigating. The raiser flag and temp
                    // edit are cleared, and isReferencePointClickable set to false makes
                    // checkAccess deny edit on the pages that follow.
                    saerch_issue_deatils_point.setTemp_isEditOrNot(false);
                    saerch_issue_deatils_point.setLoggedInUserRaisedByUser(false);
                    saerch_issue_deatils_point.setReferencePoint_ReadOnly(true);

                    Constants.checkForDialog = false;
                    Constants.isReferencePointClickable = false;
                    Constants.addIssue = false;
                    // Stores the loaded model as the application's shared point, so the pages
                    // opened next read this issue.
                    spcl_application.setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                    if (isOnlyObservation) {

                        // Best-practice detection: the type whose key equals the point's type id
                        // decides it, and a value constant that reads "BP" after trimming and
                        // upper-casing counts. With no matching key, the earlier flag is kept.
                        ArrayList<UserGroups> arrayListInspectionTypes = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < arrayListInspectionTypes.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == arrayListInspectionTypes.get(i).getKey()) {
                                if (arrayListInspectionTypes.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }

                        Bundle bundle = new Bundle();

                        // Observation points open the best-practice first page or the normal one;
                        // other points open the action-point main page. Each is added on top under
                        // "UpdateTag_Observation_new", so back returns to this list.
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            Update_IPOS_First_Page_BestPractice update_ipos_first_page_bestPractice = new Update_IPOS_First_Page_BestPractice();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            update_ipos_first_page_bestPractice.setArguments(bundle);
                            getActivity().getSupportFragmentManager().beginTransaction().commit();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page_bestPractice, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();
                        } else {
                            Update_IPOS_First_Page update_ipos_first_page = new Update_IPOS_First_Page();
                            bundle.putBoolean("ViewOnly", false);
                            bundle.putBoolean("UpdateReadOnly", false);
                            update_ipos_first_page.setArguments(bundle);
                            getActivity().getSupportFragmentManager().beginTransaction().commit();
                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();
                        }
                    } else {
                        MPOS_Update_Issue_New_Main_Fragment mpos_update_issue_new_main_fragment = new MPOS_Update_Issue_New_Main_Fragment();

                        Bundle Newbundle = new Bundle();
                        Constants.isReferencePointClickable = false;
                        Newbundle.putBoolean("ViewOnly", false);
                        Newbundle.putBoolean("UpdateReadOnly", false);
                        Newbundle.putBoolean("isReferenceClick", false);
                        mpos_update_issue_new_main_fragment.setArguments(Newbundle);
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mpos_update_issue_new_main_fragment, "UpdateTag_Observation_new").addToBackStack("UpdateTag_Observation_new").commit();
                        getActivity().getSupportFragmentManager().beginTransaction().commit();
                    }


                } else {
                    toastMsg("No records found.");
                }

            }
            spcl_universalFunctions.hideSpaceLoader(getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loader is hidden again after the try, so it is dismissed even when parsing throws.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Runs after the user answers the discard sheet, and pops the top entry whatever value discard
     * carries.
     */
    @Override
    public void discardTransaction(boolean discard) {

        getActivity().getSupportFragmentManager().popBackStack();

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Handles the escalation result. The loader is hidden and the message shown first. On success,
     * uploadImage queues the attachments, the stack is unwound to before
     * "ActionInspection_dashboard", and the post-create inspection page is added under "back". A
     * response without Message is rethrown as an unchecked exception.
     */
    @Override
    public void onSuccess(boolean b, JSONObject response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            String msg = response.getString("Message");
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getContext(), msg);

            if (b) {
                uploadImage(response);
                // POP_BACK_STACK_INCLUSIVE also removes the "ActionInspection_dashboard" entry
                // itself, not only the entries above it.
                getActivity().getSupportFragmentManager().popBackStack("ActionInspection_dashboard", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();

                Bundle bundle = new Bundle();
                bundle.putString("meetingSuccessResponse", Constants.API_RESPONSE);
                bundle.putBoolean("isCreated", false);
                bundle.putBoolean("IsEditable", false);
                postCreate_inspection.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction tx = fragmentManager.beginTransaction();
                tx.remove(this);
                tx.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Re-parses the response through its string form and queues attachments only when
     * WasSuccessful is true. Unlike onIssue there is no IsSuccessful fallback, and Data must be an
     * array. The message is shown again here. Any JSON error shows a generic upload error instead.
     */
    private void uploadImage(JSONObject object){
        try {

            JSONObject jsonObject = new JSONObject(object.toString());

            boolean isSuccessfull = jsonObject.getBoolean("WasSuccessful");

            String msg = jsonObject.getString("Message");
            toastMsg(msg);

            StringBuffer jsonArray = new StringBuffer();
            String ActionPointId = "";

            if (isSuccessfull){

                JSONArray jsonArray1 = jsonObject.getJSONArray("Data");

                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                    ActionPointId = jsonObject1.getString("ActionPointId");
                    jsonArray.append(ActionPointId + ":" + jsonObject1.getString("PointActionbyId") + ";");
                }

                ImgeUploadAfterNCorSWN(true, ActionPointId, jsonArray.toString());
            }
        }catch (JSONException exception){
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(requireContext(), "There was an error while image/file upload");
        }
    }

    /**
     * Hides the loader shown before the escalation request and shows the error text.
     */
    @Override
    public void onError(boolean b, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), message);
    }

    /**
     * Opens the inspection attachment page using the same remove, pop and add steps as
     * onAttachmentFragment.
     */
    private void onrightSwap() {
        Update_IPOS_Attachment_Fragment update_ipos_attachment_fragment = new Update_IPOS_Attachment_Fragment();
        Bundle bundle = new Bundle();
        update_ipos_attachment_fragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();

        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_attachment_fragment).addToBackStack("back").commit();
    }

    /**
     * Turns a view's touch stream into left or right swipe calls through a GestureDetector built
     * for the given context.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        /**
         * Returns the detector's result, so the view consumes the events that the detector
         * handles.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeLeft() {
        }

        public void onSwipeRight() {
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are in raw pixels, and pixels per second for the fling speed, with
             * no density scaling, so the same swipe needs less finger travel on denser screens.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;


            /**
             * Returning true on down lets the view keep receiving the rest of the gesture, which
             * onFling needs.
             */
            @Override
            public boolean onDown(MotionEvent e) {

                return true;
            }

            /**
             * A fling counts as a swipe only when it is more horizontal than vertical and both its
             * distance and its horizontal speed exceed 100. For example, dx 150, dy 40 and speed
             * 300 give a right swipe; dx -150 gives a left one; dx 80 gives nothing.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // The start event can be null on some Android API levels, so such a fling is
                // ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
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
     * Rebuilds the layout manager and adaptor on every resume, so the list shows seleced_IssueData
     * as it stands after other pages changed it. checkIssue is reset at the same time.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
        Log.d("onResume", "onResume");
        layoutManager = new LinearLayoutManager(getActivity());
        refrence_point_list.setLayoutManager(layoutManager);
        refrence_point_adaptor = new IPOS_Action_Refrence_Point_Adaptor(getActivity(), seleced_IssueData, this);
        refrence_point_list.setAdapter(refrence_point_adaptor);
    }

    //RemoveDuplicates Element
    public List<Search_Issue_List_Model> removeDuplicates(List<Search_Issue_List_Model> list) {
        // Entries with the same issue number (ignoring case) are kept once
        Set<Search_Issue_List_Model> set = new TreeSet<>(new Comparator<Search_Issue_List_Model>() {

            @Override
            public int compare(Search_Issue_List_Model o1, Search_Issue_List_Model o2) {
                return o1.getIssueNumber().compareToIgnoreCase(o2.getIssueNumber());
            }
        });
        // A TreeSet keeps the first entry of each group that compares equal, and the result comes
        // out sorted by issue number ignoring case. For example, A2, a2 and B1 give A2 and B1. A
        // null issue number, or a null list, throws.
        set.addAll(list);
        final List newList = new ArrayList(set);
        return newList;
    }

    private void toastMsg(String msg) {

        GlobalToast myToast = new GlobalToast();
        myToast.showToastMessage(getContext(), msg);
    }

    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model searchIssueListModel) {

    }

}
