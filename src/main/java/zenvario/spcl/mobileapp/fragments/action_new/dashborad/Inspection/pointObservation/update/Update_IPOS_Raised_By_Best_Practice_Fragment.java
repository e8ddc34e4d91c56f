/*
 * Edits the "Raised By" person of an inspection point-observation update in a wizard of fragments
 * that share one point model from the application object. The flow runs like this: pick a person
 * from a picker dialog, then receive the picked employee in onActivityResult, which starts a level
 * request, then an assignment request, whose answer fills in the email. Next writes the choice
 * back to the shared model and opens the attachment page. Previous goes to the observation-info
 * page. Back and cancel either ask to discard, via a bottom sheet that calls discardTransaction,
 * or rebuild the earlier page. Edit rights come from the point's flags, the meeting status and
 * several static Constants flags.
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
 * Implements several callback interfaces so that pickers, async tasks and the discard sheet can
 * report back to this fragment; it also observes the two shared models it gets in onCreateView.
 */
public class Update_IPOS_Raised_By_Best_Practice_Fragment extends Fragment implements View.OnClickListener,
        Transaction_interface, OnMemberAssigmentDeatails, InGetLevelList, GetActionByUserListInterface, RadioGroup.OnCheckedChangeListener, Observer {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Level_Value, textView_Email_Value, textView_Action_By_Value, txtview_Label_Raised_By;
    private ImageView img_Done, img_cancel, img_Back;
    private TextView textView_Title;
    private RelativeLayout rlTop, imageView_Next, imageView_Previous;
    /**
     * Same object as saerchIssueDeatilsPoint below: both come from getSaerchIssueDeatilsPoints()
     * on the application, so changes through either name are seen by every page of the wizard.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private TextView txtview_Label_Spcpl_Extenal, txt_next;
    private RelativeLayout llMain;
    String UserId;
    String colorTheme;
    private CustomTextView textView_Status;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Saerch_Issue_Deatils_Point saerchIssueDeatilsPoint;
    private ActionRequestDetails_Model actionRequestDetails_model;
    RadioGroup radioGroup;
    RadioButton radio_btn_external, radio_btn_SpclUser;
    CardView cardView_redirect;
    /**
     * selectedId gates navigation: Next and a left swipe only proceed when it is non-empty. It is
     * filled from the model, the picker result or the user-list callback.
     */
    private  String UserName = "", Email = "", IncripteUserId, selectedId,selected_Level;
     /**
      * Replaced on each getListActionUserList call; it is used only to preselect the logged-in
      * user.
      */
     private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    /**
     * Emptied by clearData at the start of every getLevelListAPI call, so it holds only the levels
     * of the latest response.
     */
    private  ArrayList<Level_Data> listLevelon = new ArrayList<>();
    /**
     * Computed by CheckDataAccess and read by checkAccessStatus, so CheckDataAccess must run
     * first.
     */
    private boolean isActionByEditAccess;
    private boolean isEditable = false;

    /**
     * Builds the page in this order: bind views, compute edit access, prefill from the model, wire
     * navigation and back handling, then lock fields per the access rules. Both models gain this
     * fragment as an observer here and lose it again in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.create_issue_action_raised, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saerchIssueDeatilsPoint = spcl_application.getSaerchIssueDeatilsPoints();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Paired with deleteObserver in onDestroyView; without that pairing, the shared models
        // would keep a reference to this fragment after its view is gone.
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();

        Log.d("priority", "onCreateView: " + saerchIssueDeatilsPoint.getPriorityId());
        initView(view);
        // Only sets isActionByEditAccess; it touches no views. The view locking happens further
        // down, in checkAccessStatus or the NoActionFlag branch.
        CheckDataAccess();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
         // Prefill happens only when a name is stored; otherwise the field keeps its layout text
         // and selectedId stays null, so Next will refuse until a person is picked.
         if (saerch_issue_deatils_point != null) {
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getActionRaisedByName())) {
                 textView_Action_By_Value.setText(saerch_issue_deatils_point.getActionRaisedByName());
                textView_Email_Value.setText(saerch_issue_deatils_point.getActionRaisedByEmail());
                selectedId = saerch_issue_deatils_point.getActionRaisedBy();
            }
        }
        view.setBackgroundColor(Color.WHITE);
        // An empty listener still makes the root clickable, so taps land on this page instead of
        // falling through to fragments added beneath it in the same container.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        Log.d("Create isssue Rais", "checkValidation: " + saerchIssueDeatilsPoint.getPriorityId() + " ,issue data " + saerchIssueDeatilsPoint.getCompleteByDate());
        imageView_Next = view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        // Shows the point number and status from the shared model, e.g. "Point No: 4 Status:
        // Open".
        textView_Status.setText("Point No: "+saerch_issue_deatils_point.getPointNumber() +" Status: "+saerch_issue_deatils_point.getPointStatus());
        // Goes back to the observation-info page; both branches of isActionNeeded run the same
        // remove, pop and add sequence.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saerch_issue_deatils_point.isActionNeeded()) {
                    final Update_IPOS_Observation_Info_Fragment update_ipos_observation_info_fragment = new Update_IPOS_Observation_Info_Fragment();
                    update_ipos_observation_info_fragment.setArguments(new Bundle());
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove(Update_IPOS_Raised_By_Best_Practice_Fragment.this);
                    transaction.commit();
                    manager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_observation_info_fragment).addToBackStack("back").commit();
                }
                else{
                    final Update_IPOS_Observation_Info_Fragment update_ipos_observation_info_fragment = new Update_IPOS_Observation_Info_Fragment();
                    update_ipos_observation_info_fragment.setArguments(new Bundle());
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.remove(Update_IPOS_Raised_By_Best_Practice_Fragment.this);
                    transaction.commit();
                    manager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_observation_info_fragment).addToBackStack("back").commit();

                }

            }
        });
        llMain = (RelativeLayout) view.findViewById(R.id.llMain);
        view.findViewById(R.id.cardView_redirect).setVisibility(View.GONE);
        // The root must hold focus for the OnKeyListener below to receive the hardware back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_UP handles each press once. Returning true consumes the
                // key so the activity's own back handling does not also run; other keys return
                // false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                // When Constants.checkForDialog is set, a confirmation sheet is shown instead of
                // leaving at once. This fragment is passed in as its Transaction_interface, so
                // discardTransaction below is the callback it is given.
                if(Constants.checkForDialog)
                {
                    IPO_Discard_Transaction_Bottomsheet discard_transaction = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Raised_By_Best_Practice_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title",  "Warning");
                    discard_transaction.setArguments(bundle);
                    discard_transaction.show(getChildFragmentManager(), "");
                }
                else{
                    // When the page was reached from the inspection point-observation list, a
                    // single pop returns there; otherwise the best-practice first page is rebuilt
                    // after unwinding the stack down to and including
                    // "ActionInspection_POST_SCREEN".
                    if (Constants.isClickFromInspecionPO){
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    else{
                        final Update_IPOS_First_Page_BestPractice update_ipos_first_page = new Update_IPOS_First_Page_BestPractice();
                        update_ipos_first_page.setArguments(new Bundle());
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(Update_IPOS_Raised_By_Best_Practice_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        transaction.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page).addToBackStack("back").commit();
                    }
                }
                    return true;
                }
                else{
                    return false;
                }

            }
        });
        // With NoActionFlag set during an ongoing inspection, the fields lock when the user did
        // not raise the point, or when the raiser is also the current actor. In that branch
        // isActionByEditAccess is not consulted at all. In every other case checkAccessStatus
        // applies the computed access.
        if(Constants.NoActionFlag){
            if(saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Inspection") && saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    textView_Action_By_Value.setEnabled(false);
                    textView_Email_Value.setEnabled(false);
                    radioGroup.setEnabled(false);
                    cardView_redirect.setVisibility(View.GONE);
                    textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                }else {
                    // Example: the raiser opens a point whose getActionRaisedBy and
                    // getCurrentActionBy hold the same id, differing only in case.
                    // equalsIgnoreCase matches, so the fields are greyed out and disabled.
                    if(saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())){
                        textView_Action_By_Value.setEnabled(false);
                        textView_Email_Value.setEnabled(false);
                        radioGroup.setEnabled(false);
                        cardView_redirect.setVisibility(View.GONE);
                        textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    }

                }
            }
            else{
                checkAccessStatus();
            }
        }
        else{
            checkAccessStatus();
        }

        return view;
    }

    /**
     * Greys out and disables the person and email fields and hides the redirect card when
     * isActionByEditAccess is false; when it is true, the views are left as they are.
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

    // decides whether the "Raised By" field may be edited
    private void CheckDataAccess() {
        // edit access follows the point's temporary edit flag
        if (!saerch_issue_deatils_point.isTemp_isEditOrNot()) {
            isActionByEditAccess = false;
        } else {
            isActionByEditAccess = true;
        }
        // the raiser may still edit while the meeting is ongoing and the point is not resolved
        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && actionRequestDetails_model.getMeetingStatus().toUpperCase().equals("ONGOING") && !saerch_issue_deatils_point.getPointStatus().toUpperCase().equals("RESOLVED")) {
            // Example: the logged-in user raised the point, the meeting status is "ongoing" and
            // the point status is "Open". The upper-cased comparisons match, so access becomes
            // true even if the temporary edit flag was false.
            isActionByEditAccess = true;
        }

    }

    /**
     * Finds the views, adds the mandatory asterisk to both labels, and wires the click targets.
     * applyTheme comes last because it colours views bound here.
     */
    private void initView(View v) {
        rlTop = (RelativeLayout) v.findViewById(R.id.rlTop);
        textView_Status=v.findViewById(R.id.textView_Status);
        txtview_Label_Spcpl_Extenal = (TextView) v.findViewById(R.id.txtview_Label_Spcpl_Extenal);
        txtview_Label_Spcpl_Extenal.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Spcpl_Extenal.getText().toString()));
        textView_Email_Value = (TextView) v.findViewById(R.id.textView_Email_Value);
        txtview_Label_Raised_By = (TextView) v.findViewById(R.id.txtview_Label_Raised_By);
        txt_next = (TextView) v.findViewById(R.id.txt_next);
        txtview_Label_Raised_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Raised_By.getText().toString()));
        textView_Action_By_Value = (TextView) v.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        img_Done = (ImageView) v.findViewById(R.id.img_Done);
        img_cancel = (ImageView) v.findViewById(R.id.img_cancel);
        img_Back = (ImageView) v.findViewById(R.id.img_Back);
        textView_Title = (TextView) v.findViewById(R.id.textView_Title);
        radio_btn_external = (RadioButton) v.findViewById(R.id.radio_btn_external);
        radio_btn_SpclUser = (RadioButton) v.findViewById(R.id.radio_btn_SpclUser);
        radioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        cardView_redirect = (CardView) v.findViewById(R.id.cardView_redirect);
        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * this method applys app theme to all required fields
     *
     * @param colorTheme is color code by which theme is build
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // globalTheme must return a valid colour string such as "#RRGGBB".
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_cancel.setColorFilter(Color.parseColor(colorTheme));
        radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

    }

    /**
     * Handles three groups of clicks: Next validates and moves to the attachment page; cancel and
     * back share the discard-or-return logic; tapping the person field opens the picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Next:
                if(!TextUtils.isEmpty(selectedId)){
                    // A flag of 0 pops entries above "meeting_button" but keeps that entry, and it
                    // does so synchronously before the model is updated and the new page is added.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                    // The choice is written to the shared model here so the later pages and the
                    // final save read it; the email and name come from the visible fields.
                    saerchIssueDeatilsPoint.setActionRaisedBy(selectedId);
                    saerchIssueDeatilsPoint.setActionRaisedByEmail(textView_Email_Value.getText().toString());
                    saerchIssueDeatilsPoint.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                    saerchIssueDeatilsPoint.setActionRaisedByIsSPCPL(true);
                    Update_IPOS_Attachment_Fragment update_ipos_attachment_fragment = new Update_IPOS_Attachment_Fragment();
                    update_ipos_attachment_fragment.setArguments(new Bundle());
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(Update_IPOS_Raised_By_Best_Practice_Fragment.this);
                    transaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_attachment_fragment).addToBackStack("back").commit();

                }
                else {
                    showToast("Raised By is a mandatory field.");
                }
                break;
            case R.id.img_cancel:
            case R.id.img_Back:
                // Same decision as the hardware back key in onCreateView: a discard confirmation
                // if checkForDialog is set, otherwise return to the list or the first page.
                if(Constants.checkForDialog)
                {
                    IPO_Discard_Transaction_Bottomsheet discard_transaction = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Raised_By_Best_Practice_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title",  "Warning");
                    discard_transaction.setArguments(bundle);
                    discard_transaction.show(getChildFragmentManager(), "");
                }
                else{
                    if (Constants.isClickFromInspecionPO){
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    else{
                        final Update_IPOS_First_Page_BestPractice update_ipos_first_page = new Update_IPOS_First_Page_BestPractice();
                        update_ipos_first_page.setArguments(new Bundle());
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(Update_IPOS_Raised_By_Best_Practice_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        transaction.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, update_ipos_first_page).addToBackStack("back").commit();
                    }

                }
                break;
            case R.id.textView_Action_By_Value:

                // The picker needs the network, so without a connection only a toast appears and
                // the current selection stays as it is.
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                    ActionByUserList levelFragment = new ActionByUserList();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Raised By");
                    levelFragment.setArguments(bundle);
                    levelFragment.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                } else {
                    showToast(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;

        }

    }

    /**
     * Re-applies the theme tint to whichever radio button became checked; other ids are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_btn_SpclUser:
                radio_btn_SpclUser.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
            case R.id.radio_btn_external:
                radio_btn_external.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the static Constants.checkIssue flag every time this page returns to the
        // foreground.
        Constants.checkIssue = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
    }

    /**
     * Handles only request code 107 with a non-null "object_Action" extra. data is dereferenced
     * directly, so a result with no Intent would throw here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            if (data.getSerializableExtra("object_Action") != null) {
                ActionByDetail actionBy = (ActionByDetail) data.getSerializableExtra("object_Action");
                // The displayed name and selectedId come from the "employeeName" and "employeeID"
                // extras, not from actionBy. The email is blanked and is filled in later by
                // responseAssigment, once the level and assignment requests have finished.
                if (!TextUtils.isEmpty(actionBy.getActionByID())) {
                    String actionByName = (String) data.getSerializableExtra("employeeName");
                     selectedId = (String) data.getSerializableExtra("employeeID");
                    Log.d("ActionByName", "onActivityResult: "+actionBy.getActionByName());
                    Log.d("EmpName", "onActivityResult: "+actionByName);
                    textView_Action_By_Value.setText(actionByName);
                    textView_Email_Value.setText("");
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                    // The encrypted id is kept in a field because getLevelListAPI later reuses it
                    // to build the assignment request path.
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(selectedId);
                    GetLevelTask getLevelTask = new GetLevelTask();
                    Log.d("Raised_param", "onActivityResult: "+IncripteUserId);
                    getLevelTask.getAllDeatils(getActivity(),IncripteUserId,this);

                } else {
                    // An empty id clears the selection both on screen and in the shared model, so
                    // a later Next will show the mandatory-field toast.
                    textView_Action_By_Value.setText("Select");
                    textView_Email_Value.setText("");
                    selectedId = "";
                    saerchIssueDeatilsPoint.setActionRaisedBy("");
                    saerchIssueDeatilsPoint.setActionRaisedByEmail("");
                    saerchIssueDeatilsPoint.setActionRaisedByName("");

                }

            }

        }

    }


    /**
     * Same validation and navigation as the Next click, with a slightly different toast text; it
     * is reached through a left swipe in OnSwipeTouchListener.
     */
    private void onCheckValidation() {
        if(!TextUtils.isEmpty(selectedId)){
            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
            saerchIssueDeatilsPoint.setActionRaisedBy(selectedId);
            saerchIssueDeatilsPoint.setActionRaisedByEmail(textView_Email_Value.getText().toString());
            saerchIssueDeatilsPoint.setActionRaisedByName(textView_Action_By_Value.getText().toString());
            saerchIssueDeatilsPoint.setActionRaisedByIsSPCPL(true);
            Update_IPOS_Attachment_Fragment update_ipos_attachment_fragment = new Update_IPOS_Attachment_Fragment();
            update_ipos_attachment_fragment.setArguments(new Bundle());
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(Update_IPOS_Raised_By_Best_Practice_Fragment.this);
            transaction.commit();
            manager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_attachment_fragment).addToBackStack("back").commit();

        }
        else {
            showToast("Raised-by is a mandatory field.");
        }
    }

    /**
     * Keeps a copy of the list, then preselects the first entry whose id equals Constants.USER_ID
     * and stops. If nothing matches, the displayed person and selectedId stay unchanged.
     */
    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> arrayList) {
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(arrayList);
        for (ActionByDetail currentActionBy : actionByDetailArrayList) {
            Log.d("ListOfElement_RaisedBy", "getListActionUserList: " + currentActionBy.getActionByID() + "Employee name :" + currentActionBy.getActionByName() + " Region:" + currentActionBy.getRegion_name() + " Email : " + currentActionBy.getEmail());
        }
        for(ActionByDetail actionByDetail: actionByDetailArrayList){
            if(Constants.USER_ID.equals(actionByDetail.getActionByID())){
                textView_Action_By_Value.setText(actionByDetail.getActionByName());
                textView_Email_Value.setText(actionByDetail.getEmail());
                selectedId = actionByDetail.getActionByID();
            break;
            }
        }



    }

    /**
     * Parses the level response: IsSuccessful, Message, and Data.Level, an array of Key, Value and
     * FilterArray integers. For each level parsed, it starts an assignment request with the path
     * "encryptedUser/encryptedLevel", always built from the first level's key. On failure, it logs
     * out only when the message is recognised as an invalid token. Any JSON exception ends the
     * method with no change to the screen.
     */
    @Override
    public void getLevelListAPI(String response) {
        try {
            clearData();
            JSONObject jsonresponce = new JSONObject(response);
            boolean error_responce = jsonresponce.getBoolean("IsSuccessful");
            String errorMessage = jsonresponce.getString("Message");
            if (error_responce) {
                JSONObject dataobject=jsonresponce.getJSONObject("Data");
                JSONArray jsonArray = dataobject.getJSONArray("Level");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectElement = jsonArray.getJSONObject(i);
                    ArrayList<Integer> filter = new ArrayList<>();
                    Level_Data level_data = new Level_Data();
                    level_data.setKey(jsonObjectElement.getInt("Key"));
                    level_data.setValue(jsonObjectElement.getString("Value"));
                    JSONArray filterArray = jsonObjectElement.getJSONArray("FilterArray");
                    for (int j = 0; j < filterArray.length(); j++) {
                        filter.add(filterArray.getInt(j));
                    }
                    level_data.setFiler_Id(filter);
                    listLevelon.add(level_data);
                    listLevelon.get(0).getFiler_Id();
                    // Example: Level [{Key:3},{Key:7}] gives two iterations, and both send the
                    // encrypted form of "3", because the key is read from index 0 each time.
                    int levelId = listLevelon.get(0).getKey();
                    String keyLevel= String.valueOf(levelId);
                    String encryptLeveld=spcl_universalFunctions.getEncryptedID(keyLevel);
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    getAssigmentDestailsTask.getAllDeatils(getActivity(),IncripteUserId+"/"+encryptLeveld,this);
                }
            } else {
                if (spcl_universalFunctions.checkForTokenInvalid(errorMessage)) {
                    showToast(errorMessage);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Right-swipe target: it performs the same navigation to the observation-info page as the
     * Previous button.
     */
    private void onrightSwap() {
        final Update_IPOS_Observation_Info_Fragment update_ipos_observation_info_fragment = new Update_IPOS_Observation_Info_Fragment();
        update_ipos_observation_info_fragment.setArguments(new Bundle());
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(Update_IPOS_Raised_By_Best_Practice_Fragment.this);
        transaction.commit();
        manager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, update_ipos_observation_info_fragment).addToBackStack("back").commit();
    }
    /**
     * Called before parsing so levels from an earlier response never mix with new ones.
     */
    private void clearData() {
        listLevelon.clear();
    }

    /**
     * Last step of the chain that onActivityResult started: it shows the assigned email and stores
     * the user id in UserId.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        Log.d("responseAssigment", "responseAssigment: "+UserId+"Email"+assigmentDeatilsModel.getEmailId());
    }

    /**
     * Creates a new GlobalToast for each message, using the fragment's current context.
     */
    private void showToast(String messageData) {
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), messageData);
    }

    /**
     * Converts horizontal flings into wizard navigation. A left fling runs onCheckValidation
     * (forward), and a right fling runs onrightSwap (back to the observation-info page).
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public void onSwipeLeft() {
            onCheckValidation();
        }

        public void onSwipeRight() {
            onrightSwap();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * In pixels and pixels per second, as MotionEvent coordinates and onFling velocities
             * are given. Example: dx -150, dy 40, vx -300 passes all three tests and counts as a
             * left swipe.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event makes onTouch report that it consumed the touch,
             * so the view keeps receiving the rest of the gesture and onFling can fire.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // Both events must be present to measure the distance; otherwise no swipe is
                // reported and false is returned.
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts only when it is more horizontal than vertical and exceeds
                    // both thresholds; a positive dx means a rightward movement.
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
    }

    /**
     * Leaves the wizard for the inspection point-observation dashboard. It passes
     * Constants.API_RESPONSE as "successResponse" and tags the new entry
     * "ActionInspection_dashboard".
     */
    @Override
    public void discardTransaction(boolean isCancel) {
        final InspectionPointObservation POS = new InspectionPointObservation("0");
        Bundle bundle = new Bundle();
        bundle.putString("successResponse",  Constants.API_RESPONSE);
        POS.setArguments(bundle);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(Update_IPOS_Raised_By_Best_Practice_Fragment.this);
        transaction.commit();
        manager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection,POS).addToBackStack("ActionInspection_dashboard").commit();
    }

    /**
     * Required by GetActionByUserListInterface; admin member lists are not used on this page.
     */
    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> arrayList) {

    }
    /**
     * Observer callback for both models registered in onCreateView; changes to them trigger no
     * action here.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

}
