/*
 * Shows and edits who raised an inspection point observation, as one page in a multi-page update
 * flow hosted in fl_actionInspection. It reads the shared point model and meeting model from the
 * application object and pre-fills the raised-by name and email from them. Picking a user in
 * onActivityResult sets the name and starts a lookup chain: GetLevelTask, then getLevelListAPI,
 * then one GetAssigmentDestailsTask per level, then responseAssigment, which fills the email. Next
 * or a left swipe writes the selection back into the shared point and moves on to the attachment
 * page. Previous, back and cancel move to earlier pages or discard, and a set of rules decides
 * whether the fields stay editable.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.ActionByUserList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.Level_Data;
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
 * This instance is passed as the callback to GetLevelTask, GetAssigmentDestailsTask and
 * IPO_Discard_Transaction_Bottomsheet, and it registers itself as an Observer on both shared
 * models. Results from those tasks and the sheet therefore come back through the interface methods
 * below, on this fragment.
 */
public class Update_IPOS_Raised_By_Fragment extends Fragment implements View.OnClickListener, Transaction_interface, OnMemberAssigmentDeatails, InGetLevelList, GetActionByUserListInterface, RadioGroup.OnCheckedChangeListener, Observer {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView textView_Level_Value, textView_Email_Value, txtview_Label_Raised_By,
            txtview_Label_Spcpl_Extenal, textView_Action_By_Value, textView_Title, txt_next;
    /**
     * ID of the chosen raised-by user. It is seeded from the shared point in onCreateView and
     * replaced by onActivityResult or getListActionUserList. While it is null or empty, both the
     * Next click and onCheckValidation refuse to move on and show a toast.
     */
    private String selectedId;
    /**
     * Set only by responseAssigment, from the user ID in the assignment-details response.
     */
    String UserId;
    private String UserName = "", Email = "", selected_Level;
    private SPCL_Application spcl_application;
    /**
     * Copy of the last list handed to getListActionUserList. It is cleared and refilled on each
     * call, so it never mixes two deliveries.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Read from spcl_application.getSaerchIssueDeatilsPoints(), the same getter that fills
     * saerch_issue_deatils_point. This field is the one that receives the raised-by values when
     * the user moves forward.
     */
    private Saerch_Issue_Deatils_Point saerchIssueDeatilsPoint;
    CardView cardView_redirect;
    String colorTheme;
    /**
     * Result of getEncryptedID for the picked employee. It is kept so getLevelListAPI can use it
     * as the first segment of the assignment-details path.
     */
    private String IncripteUserId;
    private ImageView img_Done, img_cancel, img_Back;
    private RelativeLayout rlTop;
    /**
     * Levels parsed from the latest level response. clearData empties it at the start of every
     * parse.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    RadioButton radio_btn_external, radio_btn_SpclUser;
    RadioGroup radioGroup;
    private CustomTextView textView_Status;
    /**
     * Meeting-level model shared through the application object. Its function name picks the
     * Previous target, and its meeting status feeds the edit-lock rules.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Computed once by CheckDataAccess during onCreateView. It is read only by checkAccessStatus,
     * which runs only when Constants.NoActionFlag is false.
     */
    private boolean isActionByEditAccess;
    private boolean isEditable = false;
    private RelativeLayout imageView_Next, imageView_Previous;

    private RelativeLayout llMain;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // The layout is inflated with a null parent, so the XML root's layout_ attributes are not
        // applied against the container.
        View view = inflater.inflate(R.layout.create_issue_action_raised, null);
        spcl_application = (SPCL_Application) (getActivity()).getApplication();
        saerchIssueDeatilsPoint = spcl_application.getSaerchIssueDeatilsPoints();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Both shared models get this fragment as an observer here, and onDestroyView removes it
        // from both. Keep the add and delete calls paired, or a model living in the application
        // object keeps a reference to a destroyed fragment.
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        fragmentManager = (getActivity()).getSupportFragmentManager();

        Log.d("priority", "onCreateView: " + saerchIssueDeatilsPoint.getPriorityId());
        initView(view);
        // Must run before the lock block near the end of this method, because checkAccessStatus
        // reads the isActionByEditAccess value set here.
        CheckDataAccess();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // Pre-fills only when a raised-by name already exists. If the name is empty, the layout
        // defaults stay and selectedId stays null, so Next will refuse until a user is picked.
        if (saerch_issue_deatils_point != null) {
            String raisedBy1 = saerch_issue_deatils_point.getActionRaisedByName();
            if (!TextUtils.isEmpty(raisedBy1)) {
                textView_Action_By_Value.setText(saerch_issue_deatils_point.getActionRaisedByName());
                textView_Email_Value.setText(saerch_issue_deatils_point.getActionRaisedByEmail());
                selectedId = saerch_issue_deatils_point.getActionRaisedBy();
            }
        }
        view.setBackgroundColor(Color.WHITE);
        // Consume clicks so they do not reach the fragment underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Log.d("Create isssue Rais", "checkValidation: " + saerchIssueDeatilsPoint.getPriorityId() + " ,issue data " + saerchIssueDeatilsPoint.getCompleteByDate());

        // The Next arrow is wired to onClick, unlike Previous, which gets its own listener below.
        imageView_Next = view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);

        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        // Builds a label such as "Point No: 3 Status: Open" from the shared point.
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());

        // Picks the Previous page from two flags. If isActionNeeded_main is true, it always goes
        // to Update_IPOS_Action_Process_Fragment. Otherwise a QUALITY function goes to
        // Update_IPOS_Observation_Detail_Fragment and any other function to
        // Update_IPOS_Risk_Fragment. For example, function "Quality" with no action needed leads
        // to the observation detail page.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toUpperCase makes the match case-insensitive, so "Quality" and "quality" both
                // match. getFunctionName must not be null here, or this line throws.
                if (actionRequestDetails_model.getFunctionName().toUpperCase().equals("QUALITY")) {
                    if (saerch_issue_deatils_point.isActionNeeded_main()) {
                        Update_IPOS_Action_Process_Fragment fragment = new Update_IPOS_Action_Process_Fragment();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager1 = (getActivity()).getSupportFragmentManager();
                        // Page switch pattern: commit removal of this fragment, pop the top
                        // back-stack entry, then add the target to fl_actionInspection on a new
                        // entry tagged "back". The forward, swipe and discard paths use the same
                        // order.
                        FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                        fragmentTransaction.remove(Update_IPOS_Raised_By_Fragment.this);
                        fragmentTransaction.commit();
                        fragmentManager1.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();

                    } else {
                        Update_IPOS_Observation_Detail_Fragment fragment = new Update_IPOS_Observation_Detail_Fragment();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager1 = (getActivity()).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                        fragmentTransaction.remove(Update_IPOS_Raised_By_Fragment.this);
                        fragmentTransaction.commit();
                        fragmentManager1.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();

                    }
                } else {
                    if (saerch_issue_deatils_point.isActionNeeded_main()) {
                        Update_IPOS_Action_Process_Fragment fragment = new Update_IPOS_Action_Process_Fragment();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager1 = (getActivity()).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                        fragmentTransaction.remove(Update_IPOS_Raised_By_Fragment.this);
                        fragmentTransaction.commit();
                        fragmentManager1.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                    } else {
                        Update_IPOS_Risk_Fragment fragment = new Update_IPOS_Risk_Fragment();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager1 = (getActivity()).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                        fragmentTransaction.remove(Update_IPOS_Raised_By_Fragment.this);
                        fragmentTransaction.commit();
                        fragmentManager1.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                    }
                }
            }
        });
        llMain = view.findViewById(R.id.llMain);
        // The redirect card starts hidden. The lock branches below hide it again but never show
        // it.
        view.findViewById(R.id.cardView_redirect).setVisibility(View.GONE);
        // The root must be focusable and focused to receive hardware key events; without this the
        // back-key listener below is never called.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only ACTION_UP is handled, so one press acts once instead of on both down and
                // up. Returning true consumes the back press, so the activity's own back handling
                // does not also run.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Same three-way choice as img_Back and img_cancel in onClick. A discard
                    // confirmation is shown when checkForDialog is set. A plain pop happens when
                    // the page was opened from the inspection point list. Otherwise the flow is
                    // rebuilt from Update_IPOS_First_Page.
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet bottomSheetFragment = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Raised_By_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        bottomSheetFragment.setArguments(bundle);
                        bottomSheetFragment.show(getChildFragmentManager(), "");
                    } else if (Constants.isClickFromInspecionPO) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Update_IPOS_First_Page fragment = new Update_IPOS_First_Page();
                        Bundle bundle = new Bundle();
                        fragment.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(Update_IPOS_Raised_By_Fragment.this);
                        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the
                        // "ActionInspection_POST_SCREEN" entry is popped along with everything
                        // above it. The popBackStackImmediate call after it runs pending
                        // operations at once, so this queued pop takes effect before the removal
                        // transaction is committed.
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                        (getActivity().getSupportFragmentManager()).popBackStackImmediate();
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // When NoActionFlag is set, locking is decided here from meeting type, meeting status, who
        // raised the point and the point's status. When it is not set, isActionByEditAccess alone
        // decides, through checkAccessStatus.
        if (Constants.NoActionFlag) {
            // For an Inspection meeting, the fields lock if the logged-in user did not raise the
            // point, if the raiser is also the current action-by user, or if the point is
            // Resolved. For example, a raiser viewing an Open point whose current action-by is
            // someone else keeps the fields editable.
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Inspection")) {
                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    // Locking always takes the same six steps: disable both text views and the
                    // radio group, hide the redirect card, and set both texts to a fixed disabled
                    // colour. The same block is repeated in each lock branch and in
                    // checkAccessStatus.
                    textView_Action_By_Value.setEnabled(false);
                    textView_Email_Value.setEnabled(false);
                    radioGroup.setEnabled(false);
                    cardView_redirect.setVisibility(View.GONE);
                    textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                } else {
                    // getActionRaisedBy and getCurrentActionBy must both be non-null for this
                    // case-insensitive comparison.
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                        textView_Action_By_Value.setEnabled(false);
                        textView_Email_Value.setEnabled(false);
                        radioGroup.setEnabled(false);
                        cardView_redirect.setVisibility(View.GONE);
                        textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    }
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        textView_Action_By_Value.setEnabled(false);
                        textView_Email_Value.setEnabled(false);
                        radioGroup.setEnabled(false);
                        cardView_redirect.setVisibility(View.GONE);
                        textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    }
                }
            } else if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    textView_Action_By_Value.setEnabled(false);
                    textView_Email_Value.setEnabled(false);
                    radioGroup.setEnabled(false);
                    cardView_redirect.setVisibility(View.GONE);
                    textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                } else {
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                        textView_Action_By_Value.setEnabled(false);
                        textView_Email_Value.setEnabled(false);
                        radioGroup.setEnabled(false);
                        cardView_redirect.setVisibility(View.GONE);
                        textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    }
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        textView_Action_By_Value.setEnabled(false);
                        textView_Email_Value.setEnabled(false);
                        radioGroup.setEnabled(false);
                        cardView_redirect.setVisibility(View.GONE);
                        textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    }
                }
            }
        } else {
            checkAccessStatus();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches from both shared models before the view goes away, matching the two addObserver
        // calls in onCreateView.
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Applies the same lock steps as the NoActionFlag branches, but based only on
     * isActionByEditAccess.
     */
    private void checkAccessStatus() {

        if (!isActionByEditAccess) {
            textView_Action_By_Value.setEnabled(false);
            textView_Email_Value.setEnabled(false);
            radioGroup.setEnabled(false);
            cardView_redirect.setVisibility(View.GONE);
            textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
            textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
        }
    }

    /**
     * Starts from the point's temporary edit flag, then grants access anyway when the logged-in
     * user raised the point, the meeting is ONGOING and the point is not RESOLVED. The second
     * check can only turn access on, never off. For example, flag false, user is raiser, status
     * "Ongoing", point "Open" gives true.
     */
    private void CheckDataAccess() {
        if (!saerch_issue_deatils_point.isTemp_isEditOrNot()) {
            isActionByEditAccess = false;
        } else {
            isActionByEditAccess = true;
        }
        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && actionRequestDetails_model.getMeetingStatus().toUpperCase().equals("ONGOING")
                && !saerch_issue_deatils_point.getPointStatus().toUpperCase().equals("RESOLVED")) {
            isActionByEditAccess = true;
        }
    }

    /**
     * Finds the views and wires listeners. onCreateView needs this to run first, since later steps
     * there use these fields directly.
     */
    private void initView(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Status = view.findViewById(R.id.textView_Status);

        txtview_Label_Spcpl_Extenal = view.findViewById(R.id.txtview_Label_Spcpl_Extenal);
        // Rebuilds the label from its own current text through setCompulsoryAsterisk, so the label
        // text comes from the layout.
        txtview_Label_Spcpl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Spcpl_Extenal.getText().toString()));

        textView_Email_Value = view.findViewById(R.id.textView_Email_Value);

        txtview_Label_Raised_By = view.findViewById(R.id.txtview_Label_Raised_By);
        txt_next = view.findViewById(R.id.txt_next);

        txtview_Label_Raised_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Raised_By.getText().toString()));
        textView_Action_By_Value = view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        img_Done = view.findViewById(R.id.img_Done);
        img_cancel = view.findViewById(R.id.img_cancel);
        img_Back = view.findViewById(R.id.img_Back);
        textView_Title = view.findViewById(R.id.textView_Title);

        radio_btn_external = view.findViewById(R.id.radio_btn_external);
        radio_btn_SpclUser = view.findViewById(R.id.radio_btn_SpclUser);

        radioGroup = view.findViewById(R.id.radioGroup);

        cardView_redirect = view.findViewById(R.id.cardView_redirect);


        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);

        // colorTheme is kept in a field because onActivityResult and onCheckedChanged reuse it
        // later.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

    }

    /**
     * colorTheme must be a string Color.parseColor accepts; otherwise every parse here throws
     * IllegalArgumentException.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));

        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

    /**
     * Handles Next, back, cancel and the raised-by field. The Previous arrow has its own listener
     * in onCreateView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageView_Next:
                // Moves forward only with a selected ID. popBackStackImmediate with flag 0 pops
                // the entries above "meeting_button" but keeps that entry, if it is on the stack.
                if (!TextUtils.isEmpty(selectedId)) {
                    (getActivity()).getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);

                    // Copies the selection into the shared point only at this moment. The SPCPL
                    // flag is set to true in every case, whatever the radio buttons show.
                    saerchIssueDeatilsPoint.setActionRaisedBy(selectedId);
                    saerchIssueDeatilsPoint.setActionRaisedByEmail(textView_Email_Value.getText().toString());
                    saerchIssueDeatilsPoint.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                    saerchIssueDeatilsPoint.setActionRaisedByIsSPCPL(true);
                    Update_IPOS_Attachment_Fragment signOff_Accept_Fragment = new Update_IPOS_Attachment_Fragment();
                    Bundle bundle = new Bundle();
                    signOff_Accept_Fragment.setArguments(bundle);
                    // Uses the fragmentManager field, which may have been reassigned by the
                    // back-key path, instead of fetching it again.
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Update_IPOS_Raised_By_Fragment.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, signOff_Accept_Fragment).addToBackStack("back").commit();
                } else {
                    showToast("Raised By is a mandatory field.");
                }
                break;
            // Back and cancel share one branch and behave exactly like the hardware back key.
            case R.id.img_Back:
            case R.id.img_cancel:
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet bottomSheetFragment = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Raised_By_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    bottomSheetFragment.setArguments(bundle);
                    bottomSheetFragment.show(getChildFragmentManager(), "");
                } else if (Constants.isClickFromInspecionPO) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Update_IPOS_First_Page fragment = new Update_IPOS_First_Page();
                    Bundle bundle = new Bundle();
                    fragment.setArguments(bundle);
                    fragmentManager = (getActivity()).getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(Update_IPOS_Raised_By_Fragment.this);
                    fragmentManager.popBackStack("ActionInspection_POST_SCREEN", 1);
                    (getActivity().getSupportFragmentManager()).popBackStackImmediate();
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    fragmentManager.beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();
                }
                break;
            // The user picker opens only when Work_Permit_SearchFragment.checkConnection reports a
            // connection; otherwise a no-connection toast is shown.
            case R.id.textView_Action_By_Value:
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                    ActionByUserList deleteDialog = new ActionByUserList();
                    Bundle bundle = new Bundle();
                    // The "title" argument labels the picker as Raised By.
                    bundle.putString("title", "Raised By");
                    deleteDialog.setArguments(bundle);
                    deleteDialog.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    showToast(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

        }
    }

    /**
     * Re-tints whichever radio button became checked with the theme colour. applyTheme has already
     * tinted both at start-up.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_external:
                radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
            case R.id.radio_btn_SpclUser:
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the global checkIssue flag each time this page returns to the foreground.
        Constants.checkIssue = false;
    }

    /**
     * Acts only on requestCode 107 results carrying an ActionByDetail under "object_Action". A
     * non-empty action-by ID means a user was picked, and a blank ID resets the selection. data
     * must be non-null when requestCode is 107.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107 && data.getSerializableExtra("object_Action") != null) {
            ActionByDetail dd = (ActionByDetail) data.getSerializableExtra("object_Action");
            if (!TextUtils.isEmpty(dd.getActionByID())) {
                // The displayed name and stored ID come from the separate "employeeName" and
                // "employeeID" extras, not from the ActionByDetail, which is only logged.
                String empName = (String) data.getSerializableExtra("employeeName");
                String empId = (String) data.getSerializableExtra("employeeID");
                Log.d("ActionByName", "onActivityResult: " + dd.getActionByName());
                Log.d("EmpName", "onActivityResult: " + empName);
                textView_Action_By_Value.setText(empName);
                // The email is blanked here and filled in later by responseAssigment, once the
                // lookup chain finishes.
                textView_Email_Value.setText("");
                selectedId = empId;

                txt_next.setTextColor(Color.parseColor(colorTheme));

                // Starts the lookup chain with the encrypted ID. getLevelListAPI later reuses
                // IncripteUserId to build the assignment-details path.
                String id = spcl_universalFunctions.getEncryptedID(empId);
                IncripteUserId = id;
                GetLevelTask task = new GetLevelTask();
                Log.d("Raised_param", "onActivityResult: " + id);
                task.getAllDeatils(getActivity(), id, this);

            } else {
                // A blank pick resets the view to "Select" and clears the raised-by fields on the
                // shared point at once. A real pick, by contrast, is saved only when moving
                // forward.
                textView_Action_By_Value.setText("Select");
                textView_Email_Value.setText("");
                selectedId = "";

                saerchIssueDeatilsPoint.setActionRaisedBy("");
                saerchIssueDeatilsPoint.setActionRaisedByEmail("");
                saerchIssueDeatilsPoint.setActionRaisedByName("");
            }
        }
    }


    /**
     * Forward step used by the left swipe. It does the same as the Next click but fetches its own
     * FragmentManager and uses a slightly different toast text.
     */
    private void onCheckValidation() {
        if (!TextUtils.isEmpty(selectedId)) {

            (getActivity()).getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);

            saerchIssueDeatilsPoint.setActionRaisedBy(selectedId);
            saerchIssueDeatilsPoint.setActionRaisedByEmail(textView_Email_Value.getText().toString());
            saerchIssueDeatilsPoint.setActionRaisedByName(textView_Action_By_Value.getText().toString());
            saerchIssueDeatilsPoint.setActionRaisedByIsSPCPL(true);

            Update_IPOS_Attachment_Fragment signOff_Accept_Fragment = new Update_IPOS_Attachment_Fragment();
            Bundle bundle = new Bundle();
            signOff_Accept_Fragment.setArguments(bundle);
            FragmentManager fragmentManager = (getActivity()).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, signOff_Accept_Fragment).addToBackStack("back").commit();
        } else {
            showToast("Raised-by is a mandatory field.");
        }
    }

    /**
     * Replaces the cached list, then auto-selects the first entry whose ID equals
     * Constants.USER_ID. If nothing matches, the current name, email and selectedId stay as they
     * were.
     */
    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> list) {
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(list);

        for (ActionByDetail obj : actionByDetailArrayList) {
            Log.d("ListOfElement_RaisedBy", "getListActionUserList: " + obj.getActionByID() + "Employee name :" + obj.getActionByName() + " Region:" + obj.getRegion_name() + " Email : " + obj.getEmail());
        }
        for (ActionByDetail dd : actionByDetailArrayList) {
            if (Constants.USER_ID.equals(dd.getActionByID())) {
                textView_Action_By_Value.setText(dd.getActionByName());
                textView_Email_Value.setText(dd.getEmail());
                selectedId = dd.getActionByID();
                break;
            }
        }
    }

    /**
     * Expects {IsSuccessful, Message, Data:{Level:[{Key, Value, FilterArray:[ints]}]}}. Any
     * exception is caught, so processing stops at the failing point and levels already added stay
     * in listLevelon.
     */
    @Override
    public void getLevelListAPI(String Response) {
        try {
            // Clearing first stops a repeated response from stacking duplicate levels.
            clearData();
            JSONObject jsonObject = new JSONObject(Response);
            boolean IsSuccessful = jsonObject.getBoolean("IsSuccessful");
            String Message = jsonObject.getString("Message");
            if (IsSuccessful) {
                jsonObject = new JSONObject(Response);
                JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                JSONArray jsonArray = jsonObject1.getJSONArray("Level");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject js = jsonArray.getJSONObject(i);

                    ArrayList<Integer> list1 = new ArrayList<>();

                    Level_Data level_data = new Level_Data();
                    level_data.setKey(js.getInt("Key"));
                    level_data.setValue(js.getString("Value"));

                    // FilterArray items are read with getInt, so each must be numeric.
                    JSONArray jsonArray1 = js.getJSONArray("FilterArray");

                    for (int j = 0; j < jsonArray1.length(); j++) {
                        int b = jsonArray1.getInt(j);
                        list1.add(b);
                    }
                    level_data.setFiler_Id(list1);
                    listLevelon.add(level_data);

                    listLevelon.get(0).getFiler_Id();
                    // This runs inside the loop, so one assignment-details request goes out per
                    // level. Each request uses the first level's Key, with the path "<encrypted
                    // user>/<encrypted key>". For example, levels with keys 4 and 7 produce two
                    // requests, both for key 4.
                    String id = String.valueOf(listLevelon.get(0).getKey());
                    String uniqueId = spcl_universalFunctions.getEncryptedID(id);
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + uniqueId, this);


                }
            } else {
                // An unsuccessful response only reacts when checkForTokenInvalid accepts the
                // message: it shows the message and logs out. Other failures produce no feedback.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    showToast(Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Turns horizontal flings into page moves: a left swipe goes forward through
     * onCheckValidation, and a right swipe goes back through onrightSwap.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds use GestureDetector units: pixels for distance and pixels per second
             * for velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector keep tracking the gesture, which
                // onFling needs in order to be called.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // If either event is missing, no swipe is reported and the touch is not consumed.
                if (e1 != null && e2 != null) {

                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // Horizontal travel must exceed vertical travel and pass both thresholds. For
                    // example, dx -150, dy 40, vx -900 is a left swipe, while dx 80 fails the
                    // distance check.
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

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeLeft() {
            onCheckValidation();
        }

        public void onSwipeRight() {
            onrightSwap();
        }
    }

    /**
     * Unlike the Previous button, this always goes to Update_IPOS_Action_Process_Fragment, without
     * checking isActionNeeded_main or the function name.
     */
    private void onrightSwap() {
        Update_IPOS_Action_Process_Fragment fragment = new Update_IPOS_Action_Process_Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = (getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("back").commit();

    }

    /**
     * Only the parsed levels are reset; selectedId and the displayed values are kept.
     */
    private void clearData() {
        listLevelon.clear();

    }

    /**
     * Empty: an admin member list delivered here has no effect on this page.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> adminMemberList) {

    }

    /**
     * Last step of the lookup chain. It overwrites the displayed email, which the forward step
     * then copies into the shared point. Since one request is sent per level, each response
     * overwrites the previous one and the last to arrive is shown.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        Log.d("responseAssigment", "responseAssigment: " + UserId + "Email" + assigmentDeatilsModel.getEmailId());
    }

    /**
     * Every toast on this page goes through GlobalToast with the fragment's current context.
     */
    private void showToast(String message) {
        new GlobalToast().showToastMessage(getContext(), message);
    }

    /**
     * Transaction_interface callback; this fragment is handed to
     * IPO_Discard_Transaction_Bottomsheet as that interface, and the boolean argument is not read.
     * From the landing page it defers to the activity's back handling. Otherwise it rebuilds
     * InspectionPointObservation with "0" and the last stored API response, on an entry named
     * "ActionInspection_dashboard".
     */
    @Override
    public void discardTransaction(boolean aBoolean) {
        if (saerch_issue_deatils_point.isLandingPage()) {
            getActivity().onBackPressed();
        } else {
            InspectionPointObservation fragment = new InspectionPointObservation("0");
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", Constants.API_RESPONSE);
            fragment.setArguments(bundle);
            FragmentManager fragmentManager1 = (getActivity()).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
            fragmentTransaction.remove(Update_IPOS_Raised_By_Fragment.this);
            fragmentTransaction.commit();
            fragmentManager1.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragment).addToBackStack("ActionInspection_dashboard").commit();

        }
    }

    /**
     * Observer callback for both shared models. It is empty, so changes to those models while this
     * page is open are not pushed into its views.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

}
