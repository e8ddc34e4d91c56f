/*
 * Lets the user pick who raised a meeting point while that point is being updated, as one step in
 * a series of screens. The screen reads and writes the shared point and meeting models held on the
 * application object, so the steps before and after it see the same values. Choosing a user sends
 * a result with request code 107 to onActivityResult, which starts a level lookup whose reply asks
 * for assignment details, and those details fill the email. onCreateView decides from the meeting
 * and point status whether the fields stay editable. Next and Previous swap this fragment for a
 * neighbouring step in the fl_actionInspection container.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_Action_Process_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_Attachment_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.ListPointObservation;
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

public class MPOS_Update_Issue_New_Raised_By extends Fragment implements View.OnClickListener, Transaction_interface, OnMemberAssigmentDeatails, InGetLevelList, GetActionByUserListInterface, RadioGroup.OnCheckedChangeListener, Observer {

    /**
     * Theme colour string from globalTheme, given to Color.parseColor here, in onCheckedChanged
     * and in onActivityResult, so it must hold a colour that parseColor accepts.
     */
    String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Filled in onCreateView from getSaerchIssueDeatilsPoints(), the same getter that fills
     * saerch_issue_deatils_point below; Next, onActivityResult and the list callback write the
     * raised-by fields through this field.
     */
    private Saerch_Issue_Deatils_Point saerchIssueDeatilsPoint;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView img_cancel;
    private RelativeLayout imageView_Previous;
    private RelativeLayout imageView_Next;
    private SPCL_Application spcl_application;
    private TextView txt_next;
    private CustomTextView textView_Status;
    private TextView txtview_Label_Raised_By;
    private TextView txtview_Label_Spcpl_Extenal;
    private RadioButton radio_btn_external, radio_btn_SpclUser;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private ImageView img_Done, img_Back;
    RadioGroup radioGroup;

    CardView cardView_redirect;

    private TextView textView_Title;
    private FragmentManager fragmentManager;
    /**
     * Stays false unless CheckDataAccess grants edit rights; checkAccessStatus greys out the
     * raised-by fields whenever it is false.
     */
    private boolean isActionByEditAccess;
    private RelativeLayout llMain;
    private RelativeLayout rlTop;
    private boolean isEditable = false;
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    /**
     * Id of the chosen raised-by user. Next refuses to move on while it is null or empty, and an
     * unselected pick sets it back to "".
     */
    private String selectedId;

    private String selected_Level;
    private TextView textView_Level_Value;
    /**
     * Levels parsed from the GetLevelTask reply; clearData empties it at the start of each parse,
     * so entries from an earlier pick don't carry over.
     */
    private ArrayList<Level_Data> listLevelon = new ArrayList<>();

    private TextView textView_Email_Value;
    private TextView textView_Action_By_Value;
    String UserId;
    /**
     * Encrypted form of selectedId, sent to GetLevelTask and reused as the first part of the
     * assignment-details request path.
     */
    private String IncripteUserId;
    /**
     * Gate for opening the user list sheet; a tap clears it and delayBottomSheet sets it again
     * after 500 ms.
     */
    private boolean isBottomSheetListVisible = true;

    private String UserName = "";
    private String Email = "";

    /**
     * Registered as an observer in onCreateView and removed in onDestroyView; this field drives
     * the status line, Previous and the access rules.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;

    /**
     * Order matters here: the models are fetched first, initView binds the views the later steps
     * touch, CheckDataAccess sets the edit flag, and the locking rules at the end read that flag
     * through checkAccessStatus.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.create_issue_action_raised, null);


        // The shared models live on the application object, which is how the steps of this series
        // pass values to one another.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saerchIssueDeatilsPoint = spcl_application.getSaerchIssueDeatilsPoints();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Both registrations are paired with deleteObserver in onDestroyView, so the models don't
        // keep notifying a destroyed view.
        actionRequestDetails_model.addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(MPOS_Update_Issue_New_Raised_By.this);
        fragmentManager = getActivity().getSupportFragmentManager();

        Log.d("priority", "onCreateView: " + saerchIssueDeatilsPoint.getPriorityId());
        initView(view);
        CheckDataAccess();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // A stored raised-by is shown only when its name is non-empty; selectedId is set as well,
        // so Next works without picking a user again.
        if (saerchIssueDeatilsPoint != null) {
            if (!TextUtils.isEmpty(saerchIssueDeatilsPoint.getActionRaisedByName())) {
                textView_Action_By_Value.setText(saerchIssueDeatilsPoint.getActionRaisedByName());
                textView_Email_Value.setText(saerchIssueDeatilsPoint.getActionRaisedByEmail());
                selectedId = saerchIssueDeatilsPoint.getActionRaisedBy();
            }

        }
        view.setBackgroundColor(Color.WHITE);
        // Consume clicks so they don't reach the fragment underneath
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

            }
        });
        Log.d("Create isssue Rais", "checkValidation: " + saerchIssueDeatilsPoint.getPriorityId() + " ,issue data " + saerchIssueDeatilsPoint.getCompleteByDate());
        // Next and Previous are bound here and not in initView, and both are made visible on every
        // entry.
        imageView_Next = view.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        // Builds the header from the shared point, e.g. point number 3 with status Open shows
        // "Point No: 3 Status: Open".
        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
        // Previous picks the earlier step: the action-process step when the point needs an action,
        // otherwise the Audit first page for meeting type "Audit" in any letter case, otherwise
        // the meeting first page.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saerch_issue_deatils_point.isActionNeeded()) {
                    MPOS_Update_Issue_New_Action_Process updateIssueActionProcess = new MPOS_Update_Issue_New_Action_Process();
                    Bundle bundle = new Bundle();
                    updateIssueActionProcess.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // Each branch removes this fragment, pops the back stack once, then adds the
                    // target with back stack name "back", so the step replaces this one instead of
                    // stacking over it.
                    ft.remove(MPOS_Update_Issue_New_Raised_By.this);
                    ft.commit();
                    fragmentManager.popBackStack();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fl_actionInspection, updateIssueActionProcess).addToBackStack("back").commit();
                } else {
                    if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {
                        Audit_Update_Issue_First_Page update_issue_first_page = new Audit_Update_Issue_First_Page();
                        Bundle bundle = new Bundle();
                        update_issue_first_page.setArguments(bundle);
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.remove(MPOS_Update_Issue_New_Raised_By.this);
                        ft.commit();
                        fragmentManager.popBackStack();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.fl_actionInspection, update_issue_first_page).addToBackStack("back").commit();

                    } else {
                        MPOS_Update_Issue_New_First_Page updateIssueFirstPage = new MPOS_Update_Issue_New_First_Page();
                        Bundle bundle = new Bundle();
                        updateIssueFirstPage.setArguments(bundle);
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.remove(MPOS_Update_Issue_New_Raised_By.this);
                        ft.commit();
                        fragmentManager.popBackStack();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.fl_actionInspection, updateIssueFirstPage).addToBackStack("back").commit();
                    }
                }
            }
        });
        llMain = view.findViewById(R.id.llMain);
        cardView_redirect = view.findViewById(R.id.cardView_redirect);
        cardView_redirect.setVisibility(View.GONE);
        // The root view has to be focusable and focused to receive key events, which the back-key
        // listener below depends on.
        view.setFocusableInTouchMode(true);

        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles each press once; the matching down event
                // returns false and passes on, while the up event is consumed by returning true.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // handle back button press
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet deletecountbottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), MPOS_Update_Issue_New_Raised_By.this);
                        Bundle args = new Bundle();
                        args.putString("Heading", "Do you want to discard the transaction?");
                        args.putString("Title", "Warning");
                        deletecountbottomsheet.setArguments(args);
                        deletecountbottomsheet.show(getChildFragmentManager(), "");
                    } else {
                        // When the screen was opened from an inspection point observation, back
                        // only pops one entry.
                        if (Constants.isClickFromInspecionPO) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // Otherwise the main update fragment is rebuilt: the stack is popped
                            // down to and including "ActionInspection_POST_SCREEN", popped once
                            // more at once, this fragment's removal is committed, and a further
                            // pop runs before the main fragment is added.
                            MPOS_Update_Issue_New_Main_Fragment issue_main_fragment = new MPOS_Update_Issue_New_Main_Fragment();
                            Bundle bundle = new Bundle();
                            issue_main_fragment.setArguments(bundle);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.remove(MPOS_Update_Issue_New_Raised_By.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", fragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            ft.commit();
                            fragmentManager.popBackStack();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.add(R.id.fl_actionInspection, issue_main_fragment).addToBackStack("back").commit();
                        }
                    }
                    return true;
                }
                return false;
            }
        });


        // These rules can only lock the fields, never unlock them: every branch ends in
        // checkAccessStatus, so a screen without edit access is greyed out whatever the flags say.
        if (Constants.NoActionFlag) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                    // During an ongoing meeting, only the user who raised the point may change it;
                    // anyone else sees the fields locked.
                    if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                        textView_Action_By_Value.setEnabled(false);
                    textView_Email_Value.setEnabled(false);
                    radioGroup.setEnabled(false);
                    cardView_redirect.setVisibility(View.GONE);
                    textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    }

                }else{
                    // When the meeting is not ongoing, the fields lock once the raiser is also the
                    // current action-by user.
                    if(saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())){
                        textView_Action_By_Value.setEnabled(false);
                    textView_Email_Value.setEnabled(false);
                    radioGroup.setEnabled(false);
                    cardView_redirect.setVisibility(View.GONE);
                    textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));

                    }
                }
                // This check runs after the block above, so for a "Resolved" meeting both the
                // not-ongoing rule and this resolved-point rule are applied.
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Resolved") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed")) {
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        textView_Action_By_Value.setEnabled(false);
                    textView_Email_Value.setEnabled(false);
                    radioGroup.setEnabled(false);
                    cardView_redirect.setVisibility(View.GONE);
                        textView_Action_By_Value.setTextColor(Color.parseColor("#C2C2C2"));
                        textView_Email_Value.setTextColor(Color.parseColor("#C2C2C2"));
                    }
                }
            checkAccessStatus();//Check access right

            }else{
                checkAccessStatus();
            }

        }else{
            checkAccessStatus();
        }
    

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView keeps the shared models from holding this fragment
        // once its view is gone.
        actionRequestDetails_model.deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Locks the raised-by name, email and radio group, hides the redirect card and greys the text
     * to #C2C2C2 when edit access was not granted.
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
     * Edit access is granted only for an ongoing meeting where the logged-in user raised the point
     * and the point is "Open". The meeting status is taken from the meeting model, or from the
     * point when the meeting model has none. In the first case Constants.isReferencePointClickable
     * must also be set. In the second case failing checks assign nothing, so the flag keeps its
     * default false. A null point leaves the flag untouched.
     */
    private void CheckDataAccess() {
        if (saerch_issue_deatils_point != null) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus() == "Ongoing") {

                    if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                        isActionByEditAccess = true;
                        if (!Constants.isReferencePointClickable) {//clickable action
                            isActionByEditAccess = false;
                        }
                    } else {
                        isActionByEditAccess = false;
                    }
                }else {
                    isActionByEditAccess = false;
                }
            } else {
                if (saerch_issue_deatils_point.getMeetingStatus() != null) {
                    if (saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing") || saerch_issue_deatils_point.getMeetingStatus() == "Ongoing") {
                        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                            if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                                isActionByEditAccess = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the views, adds the compulsory asterisk to both labels, wires the name, done, cancel
     * and back clicks to onClick and applies the theme colour.
     */
    private void initView(final View view) {

        rlTop = view.findViewById(R.id.rlTop);
        textView_Status = view.findViewById(R.id.textView_Status);

        txtview_Label_Spcpl_Extenal = view.findViewById(R.id.txtview_Label_Spcpl_Extenal);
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
        // Stored in the field because later callbacks tint views with the same colour.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * Tints the title, the next label, the status, both icons and both radio buttons with the
     * theme colour; Color.parseColor throws IllegalArgumentException on a string it can't read.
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

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_Back:
            case R.id.img_cancel:
                // Back and cancel both pop one entry from the parent fragment manager, leaving the
                // shared model as it is.
                getParentFragmentManager().popBackStack();

                break;

            // Next moves on only with a chosen user. It first pops the activity stack down to
            // "meeting_button" (flag 0 keeps that entry), then writes the id, email, name and the
            // IsSPCPL flag to the shared point so the attachment step sees them, then swaps in
            // that step. The email is read from the field, so it is empty if the lookup chain has
            // not finished yet.
            case R.id.imageView_Next:
                if (!TextUtils.isEmpty(selectedId)) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                    saerchIssueDeatilsPoint.setActionRaisedBy(selectedId);
                    saerchIssueDeatilsPoint.setActionRaisedByEmail(textView_Email_Value.getText().toString());
                    saerchIssueDeatilsPoint.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                    saerchIssueDeatilsPoint.setActionRaisedByIsSPCPL(true);
                    MPOS_Update_Issue_New_Attachment updateIssueAttachment = new MPOS_Update_Issue_New_Attachment();
                    Bundle bundle = new Bundle();
                    updateIssueAttachment.setArguments(bundle);
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.remove(MPOS_Update_Issue_New_Raised_By.this);
                    ft.commit();
                    fragmentManager.popBackStack();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fl_actionInspection, updateIssueAttachment).addToBackStack("back").commit();
                } else {
                    showToast("Raised By is a mandatory field.");
                }
                break;


            // The user list needs the network, so without a connection a toast is shown instead of
            // the sheet.
            case R.id.textView_Action_By_Value:
                if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                    if (isBottomSheetListVisible) {
                        isBottomSheetListVisible = false;
                        ActionByUserList actionByUserList = new ActionByUserList();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Raised By");
                        actionByUserList.setArguments(bundle);
                        // Shown as a child fragment titled "Raised By"; the chosen user comes back
                        // through onActivityResult with request code 107.
                        actionByUserList.show(getChildFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                        delayBottomSheet();
                    }
                } else {
                    showToast(getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
        }


    }

    // Prevents the user list sheet from being opened twice by quick repeated taps
    private void delayBottomSheet() {
        // The Handler is made on the thread that handles the click, and the flag comes back after
        // 500 ms; e.g. a second tap 200 ms after the first is ignored, while one at 600 ms opens
        // the sheet again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * Re-applies the theme tint to whichever radio button was just checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_SpclUser:
                radio_btn_SpclUser.setButtonTintList((ColorStateList.valueOf(Color.parseColor(colorTheme))));
                break;
            case R.id.radio_btn_external:
                radio_btn_external.setButtonTintList((ColorStateList.valueOf(Color.parseColor(colorTheme))));
                break;
        }
    }


    @Override
    public void onResume() {
        // Clears the global Constants.checkIssue flag every time this screen comes to the front.
        super.onResume();
        Constants.checkIssue = false;
    }

    /**
     * Handles only request code 107, the user list pick; other codes go just to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent responceData) {
        super.onActivityResult(requestCode, resultCode, responceData);
        if (requestCode == 107) {

            // The object_Action extra decides selection or clearing: a non-empty getActionByID
            // means a user was picked, and the shown name and id are then read from the separate
            // employeeName and employeeID extras.
            if (responceData.getSerializableExtra("object_Action") != null) {
                ActionByDetail actionByDetail = (ActionByDetail) responceData.getSerializableExtra("object_Action");
                if (!TextUtils.isEmpty(actionByDetail.getActionByID())) {


                    String employeeName = (String) responceData.getSerializableExtra("employeeName");
                    String employeeID = (String) responceData.getSerializableExtra("employeeID");
                    this.selectedId = employeeID;
                    saerchIssueDeatilsPoint.setActionRaisedBy(employeeID);
                    Log.d("ActionByName", "onActivityResult: " + actionByDetail.getActionByName());
                    Log.d("EmpName", "onActivityResult: " + employeeName);

                    textView_Action_By_Value.setText(employeeName);
                    // The email is cleared here and filled in by responseAssigment at the end of
                    // the lookup chain.
                    textView_Email_Value.setText("");
                    txt_next.setTextColor(Color.parseColor(colorTheme));
                    saerchIssueDeatilsPoint.setActionRaisedByName(textView_Action_By_Value.getText().toString());
                    // Picking a user starts a chain. The encrypted id goes to GetLevelTask, its
                    // reply lands in getLevelListAPI, that asks GetAssigmentDestailsTask for
                    // details, and responseAssigment finally fills the email. Until the chain
                    // ends, the email field stays empty.
                    IncripteUserId = spcl_universalFunctions.getEncryptedID(this.selectedId);
                    GetLevelTask getLevelTask = new GetLevelTask();
                    Log.d("Raised_param", "onActivityResult: " + IncripteUserId);
                    getLevelTask.getAllDeatils(getActivity(), IncripteUserId, this);

                } else {
                    /* UNSELECTED DATA*/
                    textView_Action_By_Value.setText("Select");
                    textView_Email_Value.setText("");
                    this.selectedId = "";
                    saerchIssueDeatilsPoint.setActionRaisedBy("");
                    saerchIssueDeatilsPoint.setActionRaisedByEmail("");
                    saerchIssueDeatilsPoint.setActionRaisedByName("");

                }
            }
        }
    }

    /**
     * Same checks and model writes as the Next case in onClick, but it opens
     * Update_IPOS_Attachment_Fragment and uses its own message wording.
     */
    private void onCheckValidation() {
        if (!TextUtils.isEmpty(selectedId)) {
            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
            saerchIssueDeatilsPoint.setActionRaisedBy(selectedId);
            saerchIssueDeatilsPoint.setActionRaisedByEmail(textView_Email_Value.getText().toString());
            saerchIssueDeatilsPoint.setActionRaisedByName(textView_Action_By_Value.getText().toString());
            saerchIssueDeatilsPoint.setActionRaisedByIsSPCPL(true);
            Update_IPOS_Attachment_Fragment updateIssueAttachment = new Update_IPOS_Attachment_Fragment();
            Bundle bundle = new Bundle();
            updateIssueAttachment.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(MPOS_Update_Issue_New_Raised_By.this);
            ft.commit();
            fragmentManager.popBackStack();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_actionInspection, updateIssueAttachment).addToBackStack("back").commit();
        } else {
            showToast("Raised-by is a mandatory field.");
        }
    }

    /**
     * Replaces the held list with the delivered one and logs each entry. It then preselects the
     * first entry whose id equals Constants.USER_ID, setting the name, email and selectedId. Only
     * the email is written to the shared point here. When no entry matches, the fields keep their
     * current values.
     */
    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> listElements) {
        this.actionByDetailArrayList.clear();
        this.actionByDetailArrayList.addAll(listElements);
        for (ActionByDetail actionByDetail : this.actionByDetailArrayList) {
            Log.d("ListOfElement_RaisedBy", "getListActionUserList: " + actionByDetail.getActionByID() + "Employee name :" + actionByDetail.getActionByName() + " Region:" + actionByDetail.getRegion_name() + " Email : " + actionByDetail.getEmail());
        }

        // Preselect the logged-in user
        for (ActionByDetail actionByDetail : this.actionByDetailArrayList) {
            if (Constants.USER_ID.equals(actionByDetail.getActionByID())) {

                textView_Action_By_Value.setText(actionByDetail.getActionByName());
                textView_Email_Value.setText(actionByDetail.getEmail());
                saerchIssueDeatilsPoint.setActionRaisedByEmail(textView_Email_Value.getText().toString());
                this.selectedId = actionByDetail.getActionByID();

                break;
            }

        }
    }

    @Override
    public void addAdminMemberList(ArrayList<ActionByDetail> adminMemberArrayList) {

    }


    /**
     * Parses the level reply into listLevelon and requests assignment details. The reply must
     * carry IsSuccessful, Message and Data.Level, and each level must have Key, Value and an int
     * FilterArray.
     */
    @Override
    public void getLevelListAPI(String responce) {

        try {
            clearData();
            JSONObject jsonObject_source = new JSONObject(responce);
            // getBoolean and the other getters throw on a missing or mistyped key. The empty catch
            // below ends parsing at that point without a message, keeping any levels already added
            // and any requests already sent.
            boolean isSuccessful = jsonObject_source.getBoolean("IsSuccessful");

            String msg = jsonObject_source.getString("Message");
            if (isSuccessful) {
                JSONObject jsonObject_data = jsonObject_source.getJSONObject("Data");
                JSONArray jsonArray = jsonObject_data.getJSONArray("Level");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject_Level = jsonArray.getJSONObject(i);
                    ArrayList<Integer> arrayList = new ArrayList<>();

                    Level_Data level_data = new Level_Data();
                    level_data.setKey(jsonObject_Level.getInt("Key"));
                    level_data.setValue(jsonObject_Level.getString("Value"));
                    JSONArray Filter_ID = jsonObject_Level.getJSONArray("FilterArray");
                    for (int j = 0; j < Filter_ID.length(); j++) {
                        arrayList.add(Filter_ID.getInt(j));
                    }
                    level_data.setFiler_Id(arrayList);
                    listLevelon.add(level_data);
                    listLevelon.get(0).getFiler_Id();

                    // The request always uses the key of the level at index 0, not the one at i;
                    // e.g. with levels keyed 4 and 7, both passes encrypt and send key 4.
                    String encryptedLevel = spcl_universalFunctions.getEncryptedID(String.valueOf(listLevelon.get(0).getKey()));

                    // The path is the encrypted user id, a slash and the encrypted level key, and
                    // the reply arrives in responseAssigment.
                    new GetAssigmentDestailsTask().getAllDeatils(getActivity(), IncripteUserId + "/" + encryptedLevel, this);

                }

            } else {
                // An unsuccessful reply only has an effect when its message marks an invalid
                // token: the user sees the message and is logged out. Other failures leave the
                // screen as it is.
                if (spcl_universalFunctions.checkForTokenInvalid(msg)) {
                    showToast(msg);
                    spcl_universalFunctions.logout(getActivity());
                }

            }

        } catch (Exception e) {

        }
    }

    /**
     * Swaps this fragment for the inspection action-process step, using the same remove, pop and
     * add order as the other moves.
     */
    private void onrightSwap() {
        Update_IPOS_Action_Process_Fragment updateIssueActionProcess = new Update_IPOS_Action_Process_Fragment();
        Bundle bundle = new Bundle();
        updateIssueActionProcess.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(MPOS_Update_Issue_New_Raised_By.this);
        ft.commit();
        fragmentManager.popBackStack();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_actionInspection, updateIssueActionProcess).addToBackStack("back").commit();
    }

    private void clearData() {
        listLevelon.clear();
    }

    /**
     * Last link of the chain started in onActivityResult: it shows the looked-up email, copies it
     * to the shared point so Next carries it forward, and keeps the returned user id in UserId.
     */
    @Override
    public void responseAssigment(AssigmentDeatilsModel assigmentDeatilsModel) {
        UserId = assigmentDeatilsModel.getUser_Id();
        textView_Email_Value.setText(assigmentDeatilsModel.getEmailId());
        saerch_issue_deatils_point.setActionRaisedByEmail(textView_Email_Value.getText().toString());
        Log.d("responseAssigment", "responseAssigment: " + UserId + "Email" + assigmentDeatilsModel.getEmailId());
    }

    /**
     * Turns horizontal flings on a view into onSwipeRight or onSwipeLeft calls, using a
     * GestureDetector built for the given context.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is needed for the detector to keep tracking the
                // gesture and report onFling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The detector can pass a null start event, and then no swipe is reported.
                if (e1 == null || e2 == null)
                    return false;
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // A fling counts only when it is mostly horizontal, travels more than 100 px and
                // is faster than 100 px per second; e.g. from x 50 to x 220 with 30 px vertical
                // drift at 400 px/s gives distanceX 170 and a right swipe.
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

        /**
         * Both swipe hooks have empty bodies, so a detected swipe changes nothing on screen.
         */
        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }
    }

    /**
     * Shows the message through the shared GlobalToast helper with this fragment's context.
     */
    private void showToast(String error_msg) {
        new GlobalToast().showToastMessage(getContext(), error_msg);
    }

    /**
     * Called by the discard sheet; the boolean is not read, so any call leaves for the point
     * observation list. The list is opened with "0" and the last API response under
     * "successResponse", and it is put on the back stack as "ActionInspection_dashboard".
     */
    @Override
    public void discardTransaction(boolean isContinueToDiscard) {
        ListPointObservation allRRAList = new ListPointObservation("0");
        Bundle bundle = new Bundle();
        bundle.putString("successResponse", Constants.API_RESPONSE);
        allRRAList.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(MPOS_Update_Issue_New_Raised_By.this);
        ft.commit();
        fragmentManager.popBackStack();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_actionInspection, allRRAList).addToBackStack("ActionInspection_dashboard").commit();
    }

    /**
     * Notifications from both observed models are received, but the body is empty, so they don't
     * refresh this screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}
