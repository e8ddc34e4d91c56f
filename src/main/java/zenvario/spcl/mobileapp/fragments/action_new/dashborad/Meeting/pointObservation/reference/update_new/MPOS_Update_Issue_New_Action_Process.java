/*
 * Lets the user set a complete-by date and a High or Low priority for one meeting point, as one
 * screen in a chain of update screens. The values are read from and written to a
 * Saerch_Issue_Deatils_Point held by the application object, so earlier and later screens see the
 * same edits. onCreateView finds the views, tints them, pre-fills them from the shared point,
 * works out edit access in getAccess, and then enables or locks the date field and both radios
 * from Constants flags, the meeting status and who raised the point. Next, Previous, the back key
 * and the discard callback each replace this fragment with another one in the container
 * fl_actionInspection. The fragment observes two shared models from onCreateView until
 * onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update_new;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_Action_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update.Update_IPOS_Raised_By_Fragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.ListPointObservation;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.IssuePriorityList;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class MPOS_Update_Issue_New_Action_Process extends Fragment implements View.OnClickListener, Transaction_interface, RadioGroup.OnCheckedChangeListener, Observer {
    private RelativeLayout rlTop, imageView_Next, imageView_Previous, llMain;
    private TextView textView_Priority_lbl, txt_lable_Action_By, textView_Title, textView_Start_Date_Value;
    private CustomTextView textView_Status;
    private FragmentManager fragmentManager;
    private ImageView img_Done, img_Back, img_cancel;
    private String strSelectedDate = "";
    private String strTodayDate = "";
    private Date dateToday, dateTarget;
    private Context context;
    View view;
    private SimpleDateFormat simpleDateFormat;
    private Calendar calendarTargetDate;
    /**
     * Set only by getAccess and read by checkAccessStatus; it starts false, so editing is refused
     * unless a getAccess branch grants it.
     */
    private boolean isActionByEditAccess;
    String colorTheme;
    private RadioButton radio_High, radio_Low;
    private RadioGroup radioGroup_Priority;
    /**
     * Priority entries from the local database, each pairing a key with a value constant such as
     * High or Low. They translate between the checked radio and the priority id stored on the
     * shared point, in both directions.
     */
    private ArrayList<IssuePriorityList> list_Priority;
    private int startMonth;
    private int mYear, mMonth, mDay;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Create_Issue_Model create_issue_model;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private TextView txt_next, txt_back;
    private ActionRequestDetails_Model actionRequestDetails_model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_m_p_o_s__update__issue__new__action__process, null);
        dateToday = new Date();
        strTodayDate = " ";
        // The point and the meeting details come from the application object rather than from
        // arguments, so every screen in the chain edits the same instances.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // Each addObserver here is matched by a deleteObserver in onDestroyView, which ties the
        // registration to the life of this view.
        saerch_issue_deatils_point.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The list must be loaded before initView and setModelData run, because both of them loop
        // over it to match the stored priority id.
        list_Priority = spcl_databaseHandler.getList_PrirityAction();
        create_issue_model = spcl_application.getCreate_issue_model();
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // initView must come first: applyTheme, setModelData and everything below use the views it
        // looks up.
        initView(view);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // Runs after initView has already tried to pre-fill the radios. This pass matches the ids
        // with case-sensitive equals and adds a fallback by id when no list entry matches.
        setModelData();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        llMain = view.findViewById(R.id.llMain);
        // Touches on the main layout go through a GestureDetector that sorts horizontal flings
        // into left and right swipes.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        // Must run before the locking block below, since checkAccessStatus reads the flag that
        // getAccess sets.
        getAccess();

        textView_Status.setText("Point No: " + saerch_issue_deatils_point.getPointNumber() + " Status: " + saerch_issue_deatils_point.getPointStatus());
        // The root view has to be focusable and focused to receive key events, which the back-key
        // listener below relies on.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles each press once, and returning true stops the
                // activity from also handling the back press.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // When Constants.checkForDialog is set, the user confirms in a bottom sheet
                    // first. This fragment is passed as its Transaction_interface, so confirming
                    // calls discardTransaction below.
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet discardTransaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), MPOS_Update_Issue_New_Action_Process.this);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("Heading", "Do you want to discard the transaction?");
                        bundle1.putString("Title", "Warning");
                        discardTransaction_bottomsheet.setArguments(bundle1);
                        discardTransaction_bottomsheet.show(getChildFragmentManager(), "");
                    } else {
                        // When opened from an inspection point observation, back just pops one
                        // back-stack entry.
                        if (Constants.isClickFromInspecionPO) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            // Otherwise the flow is rebuilt: entries up to and including the one
                            // named ActionInspection_POST_SCREEN are popped, this fragment is
                            // removed, and a fresh main update fragment is added to
                            // fl_actionInspection under the back-stack name back.
                            MPOS_Update_Issue_New_Main_Fragment mposUpdateIssueNewMainFragment = new MPOS_Update_Issue_New_Main_Fragment();
                            mposUpdateIssueNewMainFragment.setArguments(new Bundle());
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.remove(MPOS_Update_Issue_New_Action_Process.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            fragmentTransaction.commit();
                            fragmentManager.popBackStack();
                            fragmentManager.beginTransaction().add(R.id.fl_actionInspection, mposUpdateIssueNewMainFragment).addToBackStack("back").commit();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // In the branch where Constants.NoActionFlag is set and a meeting status is known, the
        // fields are only ever disabled, never enabled. In the two other branches
        // checkAccessStatus enables or disables them from isActionByEditAccess.
        if (Constants.NoActionFlag) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
                    // During an Ongoing meeting, a user who did not raise the point gets a
                    // read-only date and priority.
                    if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                        textView_Start_Date_Value.setEnabled(false);
                        textView_Start_Date_Value.setClickable(false);
                        textView_Start_Date_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        radio_High.setClickable(false);
                        radio_High.setEnabled(false);

                        radio_Low.setClickable(false);
                        radio_Low.setEnabled(false);
                    } else {
                        // Even the raiser is locked out when the point's raised-by and current
                        // action-by values are equal, compared without regard to case.
                        if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                            textView_Start_Date_Value.setEnabled(false);
                            textView_Start_Date_Value.setClickable(false);
                            textView_Start_Date_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                            radio_High.setClickable(false);
                            radio_High.setEnabled(false);

                            radio_Low.setClickable(false);
                            radio_Low.setEnabled(false);
                        }
                    }
                    if ((actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Resolved") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed")) && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        textView_Start_Date_Value.setEnabled(false);
                        textView_Start_Date_Value.setClickable(false);
                        textView_Start_Date_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        radio_High.setClickable(false);
                        radio_High.setEnabled(false);

                        radio_Low.setClickable(false);
                        radio_Low.setEnabled(false);
                    }
                } else {
                    // For any meeting status other than Ongoing, the same raised-by equals
                    // action-by rule locks the fields.
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                        textView_Start_Date_Value.setEnabled(false);
                        textView_Start_Date_Value.setClickable(false);
                        textView_Start_Date_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        radio_High.setClickable(false);
                        radio_High.setEnabled(false);

                        radio_Low.setClickable(false);
                        radio_Low.setEnabled(false);
                    }
                    // A point that is Resolved in a meeting that is Resolved or Completed is also
                    // locked.
                    if ((actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Resolved") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed")) && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                        textView_Start_Date_Value.setEnabled(false);
                        textView_Start_Date_Value.setClickable(false);
                        textView_Start_Date_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        radio_High.setClickable(false);
                        radio_High.setEnabled(false);

                        radio_Low.setClickable(false);
                        radio_Low.setEnabled(false);
                    }
                }
            } else {
                checkAccessStatus();
            }
        } else {
            checkAccessStatus();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        saerch_issue_deatils_point.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Puts the date field and both radios into one state from isActionByEditAccess: editable with
     * black text, or disabled with the read-only color. It does nothing when the shared point is
     * null.
     */
    private void checkAccessStatus() {
        if (saerch_issue_deatils_point != null) {
            if (isActionByEditAccess) {
                textView_Start_Date_Value.setEnabled(true);
                textView_Start_Date_Value.setClickable(true);
                textView_Start_Date_Value.setTextColor(Color.parseColor("#000000"));

                radio_High.setClickable(true);
                radio_High.setEnabled(true);

                radio_Low.setClickable(true);
                radio_Low.setEnabled(true);
            } else {
                textView_Start_Date_Value.setEnabled(false);
                textView_Start_Date_Value.setClickable(false);
                textView_Start_Date_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                radio_High.setClickable(false);
                radio_High.setEnabled(false);

                radio_Low.setClickable(false);
                radio_Low.setEnabled(false);
            }
        }
    }

    /**
     * Edit access is granted only when the meeting is Ongoing, the logged-in user raised the point
     * and the point status is Open. The meeting status comes from actionRequestDetails_model, or
     * from the point itself when the model's status is null.
     */
    private void getAccess() {
        if (saerch_issue_deatils_point != null) {
            if (actionRequestDetails_model.getMeetingStatus() != null) {
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus() == "Ongoing") {
                    if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                        isActionByEditAccess = true;
                        // On the model path, a cleared Constants.isReferencePointClickable
                        // withdraws access that the checks above granted.
                        if (!Constants.isReferencePointClickable) {
                            isActionByEditAccess = false;
                        }
                    } else {
                        isActionByEditAccess = false;
                    }
                } else {
                    isActionByEditAccess = false;
                }
            } else {
                // On this fallback path the flag is only ever set to true; when the checks fail it
                // keeps its previous value, and the reference-point flag is not consulted.
                if (saerch_issue_deatils_point.getMeetingStatus() != null) {
                    if (saerch_issue_deatils_point.getMeetingStatus().equalsIgnoreCase("Ongoing") || saerch_issue_deatils_point.getMeetingStatus() == "Ongoing") {
                        if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                            isActionByEditAccess = true;
                        }
                    }
                }
            }
        } else {
            if (saerch_issue_deatils_point != null) {
                if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Open")) {
                    isActionByEditAccess = true;
                    if (!Constants.isReferencePointClickable) {
                        isActionByEditAccess = false;
                    }
                } else {
                    isActionByEditAccess = false;
                }
            }
        }
    }

    /**
     * Copies the stored date and priority from the shared point into the views. Null values leave
     * the views as initView left them.
     */
    private void setModelData() {
        if (saerch_issue_deatils_point != null) {
            if (saerch_issue_deatils_point.getCompleteByDate() != null) {
                textView_Start_Date_Value.setText(saerch_issue_deatils_point.getCompleteByDate());
            }
            if (saerch_issue_deatils_point.getPriorityId() != null) {
                boolean matched = false;
                // Every entry is checked and the loop does not stop at a match. A matching entry
                // whose constant is neither High nor Low still counts as matched but checks no
                // radio.
                for (int i = 0; i < list_Priority.size(); i++) {
                    if (list_Priority.get(i).getKey().equals(saerch_issue_deatils_point.getPriorityId())) {
                        matched = true;
                        if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("High")) {
                            radioGroup_Priority.check(R.id.radio_High);
                            radio_High.setChecked(true);
                        }
                        if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("Low")) {
                            radioGroup_Priority.check(R.id.radio_Low);
                        }
                    }
                }
                // This check runs only when no list entry matched the priority id. A priority id
                // equal to the one compared here checks High, and every other id checks Low.
                if (!matched && saerch_issue_deatils_point.getPriorityId().equalsIgnoreCase("814")) {
                    radioGroup_Priority.check(R.id.radio_High);
                } else if (!matched) {
                    radioGroup_Priority.check(R.id.radio_Low);
                }
            }
        }
    }

    /**
     * Looks up the views and makes this fragment their click and checked-change listener. It also
     * does a first pre-fill of the date and priority.
     */
    private void initView(View v) {
        rlTop = v.findViewById(R.id.rlTop);
        textView_Start_Date_Value = v.findViewById(R.id.textView_Start_Date_Value);
        textView_Start_Date_Value.setOnClickListener(this);
        txt_lable_Action_By = v.findViewById(R.id.txt_lable_Action_By);
        textView_Priority_lbl = v.findViewById(R.id.textView_Priority_lbl);
        // Both labels keep their layout text and get the compulsory marker from
        // setCompulsoryAsterisk.
        textView_Priority_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Priority_lbl.getText().toString()));
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        textView_Status = v.findViewById(R.id.textView_Status);
        textView_Title = v.findViewById(R.id.textView_Title);
        radio_High = v.findViewById(R.id.radio_High);
        radio_Low = v.findViewById(R.id.radio_Low);
        radioGroup_Priority = v.findViewById(R.id.radioGroup_Priority);
        img_Done = v.findViewById(R.id.img_Done);
        img_Back = v.findViewById(R.id.img_Back);
        img_cancel = v.findViewById(R.id.img_cancel);
        txt_next = v.findViewById(R.id.txt_next);
        txt_back = v.findViewById(R.id.txt_back);

        img_Back.setOnClickListener(this);
        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        // Because the listener is attached before the pre-fill below, checking a radio there runs
        // onCheckedChanged, which writes the matching key back into the shared point.
        radioGroup_Priority.setOnCheckedChangeListener(this);

        imageView_Next = v.findViewById(R.id.imageView_Next);
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);
        if (saerch_issue_deatils_point != null) {
            // TextUtils.isEmpty treats null and "" alike, so neither one overwrites the date
            // field's layout text.
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getCompleteByDate())) {
                textView_Start_Date_Value.setText(saerch_issue_deatils_point.getCompleteByDate());
            }
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getPriorityId())) {
                IssuePriorityList priorityListName = null;
                // The loop does not break, so when several entries share the point's key, the last
                // one decides which radio is checked.
                for (int i = 0; i < list_Priority.size(); i++) {
                    if (list_Priority.get(i).getKey().equalsIgnoreCase(saerch_issue_deatils_point.getPriorityId())) {
                        priorityListName = list_Priority.get(i);
                    }
                }
                if (priorityListName != null && priorityListName.getValueConstant().equalsIgnoreCase("High")) {
                    radioGroup_Priority.check(R.id.radio_High);
                }
                // The comparison ignores case, so an entry whose constant is "Low" checks the Low
                // radio.
                if (priorityListName != null && priorityListName.getValueConstant().equalsIgnoreCase("low")) {
                    radioGroup_Priority.check(R.id.radio_Low);
                }
            }
        }

        imageView_Previous = v.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        // Previous goes back to the action-by step: it removes this fragment, pops one back-stack
        // entry and adds a new MPOS_Update_Issue_New_Action_By to fl_actionInspection under the
        // name back. The date and priority already written to the shared point are kept.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saerch_issue_deatils_point.isActionNeeded_main()) {
                    MPOS_Update_Issue_New_Action_By mposUpdateIssueNewActionBy = new MPOS_Update_Issue_New_Action_By();
                    mposUpdateIssueNewActionBy.setArguments(new Bundle());
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(MPOS_Update_Issue_New_Action_Process.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mposUpdateIssueNewActionBy).addToBackStack("back").commit();
                } else {
                    MPOS_Update_Issue_New_Action_By mposUpdateIssueNewActionBy = new MPOS_Update_Issue_New_Action_By();
                    mposUpdateIssueNewActionBy.setArguments(new Bundle());
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(MPOS_Update_Issue_New_Action_Process.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mposUpdateIssueNewActionBy).addToBackStack("back").commit();
                }
            }
        });
    }

    private void Swapright() {
        Update_IPOS_Action_By_Fragment ipos_update_issue_new_action_by = new Update_IPOS_Action_By_Fragment();
        ipos_update_issue_new_action_by.setArguments(new Bundle());
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(MPOS_Update_Issue_New_Action_Process.this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, ipos_update_issue_new_action_by).addToBackStack("back").commit();
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * Tints the toolbar, icons, texts and radio buttons with one color. colorCode must be a string
     * Color.parseColor accepts, such as #RRGGBB; otherwise parseColor throws
     * IllegalArgumentException.
     */
    public void applyTheme(String colorCode) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);

        img_Done.setColorFilter(Color.parseColor(colorCode));
        img_Back.setColorFilter(Color.parseColor(colorCode));
        img_cancel.setColorFilter(Color.parseColor(colorCode));

        textView_Title.setTextColor(Color.parseColor(colorCode));
        txt_next.setTextColor(Color.parseColor(colorCode));
        textView_Status.setTextColor(Color.parseColor(colorCode));
        DrawableCompat.setTint(DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null)), Color.parseColor(Constants.COLOR_HASH_CODE));
        // setCompoundDrawableTintList exists only from API 23 (M), so on older devices the
        // calendar icon beside the date keeps its own color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        }

        radio_High.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
        radio_Low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorCode)));
    }

    @Override
    public void onClick(View v) {
        // Clicks on the views that initView registered are sent here by id; the Previous arrow has
        // its own listener.
        switch (v.getId()) {
            case R.id.img_Back:
            case R.id.img_cancel:
                // Back and cancel leave without saving anything more, popping one entry from the
                // parent fragment manager.
                getParentFragmentManager().popBackStack();
                break;
            case R.id.textView_Start_Date_Value:
                onDatePicker();
                break;
            case R.id.imageView_Next:

                // Next needs a non-empty date. It stores the date and the priority key on the
                // shared point, then moves to the raised-by screen.
                if (!TextUtils.isEmpty(textView_Start_Date_Value.getText().toString())) {
                    saerch_issue_deatils_point.setCompleteByDate(textView_Start_Date_Value.getText().toString());
                    // Any state other than High being checked, including no radio checked, stores
                    // the key of the Low entry.
                    if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_High) {
                        // Every entry whose constant is high is visited, so with duplicates the
                        // last key wins.
                        for (int i = 0; i < list_Priority.size(); i++) {
                            if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("high")) {
                                saerch_issue_deatils_point.setPriorityId(list_Priority.get(i).getKey());
                            }
                        }
                    } else {
                        for (int i = 0; i < list_Priority.size(); i++) {
                            if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("low")) {
                                saerch_issue_deatils_point.setPriorityId(list_Priority.get(i).getKey());
                            }
                        }
                    }
                    MPOS_Update_Issue_New_Raised_By mposUpdateIssueNewRaisedBy = new MPOS_Update_Issue_New_Raised_By();
                    mposUpdateIssueNewRaisedBy.setArguments(new Bundle());
                    // Uses the fragmentManager field, which onCreateView set to the activity's
                    // support fragment manager.
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(MPOS_Update_Issue_New_Action_Process.this);
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, mposUpdateIssueNewRaisedBy).addToBackStack("back").commit();
                    // Pops every entry above the one named meeting_button but keeps that entry,
                    // since flags 0 is not inclusive. If no entry has that name, nothing is
                    // popped.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                } else {
                    showToast("Complete By date is a mandatory field.");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radio_High:
                // Any exception, for example from parsing colorTheme, is caught and ignored, which
                // skips the rest of that case, including the key update.
                try {
                    radio_High.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    for (int i = 0; i < list_Priority.size(); i++) {
                        if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("high")) {
                            saerch_issue_deatils_point.setPriorityId(list_Priority.get(i).getKey());
                        }
                    }
                } catch (Exception ex) {
                }
                break;
            case R.id.radio_Low:
                try {
                    radio_Low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    for (int i = 0; i < list_Priority.size(); i++) {
                        if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("low")) {
                            saerch_issue_deatils_point.setPriorityId(list_Priority.get(i).getKey());
                        }
                    }
                } catch (Exception ex) {
                }
                break;
        }
    }

    /**
     * Turns raw touches on the main layout into swipe calls using a GestureDetector.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new OnSwipeTouchListener.GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are raw values: pixels for distance and pixels per second for
             * velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector keep tracking the gesture, so
                // onFling can be called later.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A fling counts only when it is mostly horizontal and beats both thresholds.
                    // For example dx 150, dy 40 and vx 300 make a right swipe, while dx 150 and dy
                    // 200 is ignored as mostly vertical.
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
            // Returns the detector's result, so the touch is consumed only when the detector
            // handles it.
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {
        }
    }

    /**
     * Shows the message through GlobalToast using this fragment's context.
     */
    private void showToast(String message) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), message);
    }

    /**
     * Opens a date picker set to the date already in the field, or to today when the field is
     * empty. A chosen date comes back through targetDate.
     */
    private void onDatePicker() {
        int year, month, day;

        if (!textView_Start_Date_Value.getText().toString().isEmpty()) {
            String givenDateString = textView_Start_Date_Value.getText().toString();
            // The text is read as day/month/year. Text without three numeric slash-separated parts
            // throws NumberFormatException or ArrayIndexOutOfBoundsException here.
            String[] split = givenDateString.split("/");
            day = Integer.parseInt(split[0]);
            // DatePickerDialog counts months from zero, so the month from the text is lowered by
            // one; onDateSet adds it back.
            month = Integer.parseInt(split[1]) - 1;
            year = Integer.parseInt(split[2]);
        } else {
            Calendar cal = Calendar.getInstance();
            day = cal.get(Calendar.DAY_OF_MONTH);
            month = cal.get(Calendar.MONTH);
            year = cal.get(Calendar.YEAR);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, year, month, day);
        // Days before the current moment are disabled in the picker, and onDateSet checks the date
        // again as well.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Receives the date picked in the dialog, checks it and then stores it in both the field and
     * the shared point.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar selectedDate = Calendar.getInstance();
            // set changes only year, month and day; the hour, minute and second stay those of the
            // moment getInstance was called.
            selectedDate.set(year, month, dayOfMonth);
            Calendar now = Calendar.getInstance();
            // A rejected date leaves both the field and the shared point unchanged.
            if (selectedDate.before(now)) {
                showToast("Complete By Date should not be less than Current Date.");
            } else {
                // Day and month are padded to two digits and the month index is raised by one,
                // which gives the same dd/MM/yyyy form that onDatePicker splits.
                String date = String.format(Locale.getDefault(), "%02d/%02d/%d", dayOfMonth, month + 1, year);
                textView_Start_Date_Value.setText(date);
                // Coloring the Next label shows that the required date is now filled in.
                txt_next.setTextColor(Color.parseColor(colorTheme));
                saerch_issue_deatils_point.setCompleteByDate(textView_Start_Date_Value.getText().toString());
            }
        }
    };

    private void CheckValidation() {
        if (!TextUtils.isEmpty(textView_Start_Date_Value.getText().toString())) {
            saerch_issue_deatils_point.setCompleteByDate(textView_Start_Date_Value.getText().toString());
            if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_High) {
                for (int i = 0; i < list_Priority.size(); i++) {
                    if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("high")) {
                        saerch_issue_deatils_point.setPriorityId(list_Priority.get(i).getKey());
                    }
                }
            } else {
                for (int i = 0; i < list_Priority.size(); i++) {
                    if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("low")) {
                        saerch_issue_deatils_point.setPriorityId(list_Priority.get(i).getKey());
                    }
                }
            }
            Update_IPOS_Raised_By_Fragment ipos_update_issue_new_raised_by = new Update_IPOS_Raised_By_Fragment();
            ipos_update_issue_new_raised_by.setArguments(new Bundle());
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(MPOS_Update_Issue_New_Action_Process.this);
            fragmentTransaction.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, ipos_update_issue_new_raised_by).addToBackStack("back").commit();
            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
        } else {
            showToast("Complete By date is a mandatory field.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
    }

    /**
     * Called by the discard bottom sheet. It replaces this fragment with the point list, built
     * with "0" and given Constants.API_RESPONSE under the key successResponse.
     */
    @Override
    public void discardTransaction(boolean isDiscard) {
        ListPointObservation ipos_listOfPostInspection_fragment = new ListPointObservation("0");
        Bundle bundle = new Bundle();
        bundle.putString("successResponse", Constants.API_RESPONSE);
        ipos_listOfPostInspection_fragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
        fragmentManager.popBackStack();
        // The list is added to fl_actionInspection under the back-stack name
        // ActionInspection_dashboard, which gives it a different entry name from the back entries
        // the other screens use.
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, ipos_listOfPostInspection_fragment).addToBackStack("ActionInspection_dashboard").commit();
    }
}
