/*
 * Drives one step of a multi-screen point-update flow: the user picks a Complete By date and a
 * High or Low priority for an inspection point. Moving forward writes both values into the
 * application-wide Saerch_Issue_Deatils_Point object and hands over to
 * Update_IPOS_Raised_By_Fragment. onCreateView loads the shared models and the priority list from
 * the local database, builds and fills the views, then locks or unlocks the date and priority
 * controls from the point's ownership and status flags. Forward moves come from Next or a left
 * swipe, backward moves from Previous or a right swipe. Cancel, the back icon and the hardware
 * back key either open a discard bottom sheet, which answers through discardTransaction, or unwind
 * the back stack, depending on static flags in Constants.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.IssuePriorityList;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as click listener, radio-change listener, discard callback and model observer for its own
 * screen, so each registration below passes this.
 */
public class Update_IPOS_Action_Process_Fragment extends Fragment implements View.OnClickListener, Transaction_interface, RadioGroup.OnCheckedChangeListener, Observer {

    /**
     * Root of the inflated layout; the hardware back-key listener is attached to it in
     * onCreateView.
     */
    View view;
    private TextView textView_Start_Date_Value;
    private TextView txt_next,txt_back;
    private SPCL_Application spcl_application;
    private TextView textView_Priority_lbl, textView_Title;
    /**
     * Shared point being edited; it comes from SPCL_Application, so values written here are what
     * the later steps of the flow read.
     */
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private Create_Issue_Model create_issue_model;
    private RadioButton radio_High, radio_Low;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private RelativeLayout llMain,rlTop;
    /**
     * Uses the same dd/MM/yyyy shape that onDateSet writes into the date field.
     */
    private SimpleDateFormat simpleDateFormat;
    private Date dateToday, dateTarget;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView txt_lable_Action_By;
    private CustomTextView textView_Status;
    private ImageView img_Done, img_Back, img_cancel;
    private RadioGroup radioGroup_Priority;
    private int mYear, mMonth, mDay, startMonth;
    /**
     * The activity's support fragment manager; the back handlers reassign the same manager before
     * they use it.
     */
    private FragmentManager fragmentManager;
    private String strSelectedDate = "", strTodayDate = "";
    private RelativeLayout imageView_Next;
    /**
     * Priority rows from the local database; each pairs a key stored on the point with a value
     * constant compared against High and Low.
     */
    private ArrayList<IssuePriorityList> list_Priority;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout imageView_Previous;
    /**
     * Holds the time at creation and seeds the picker's initial year, month and day; nothing in
     * this class changes it, so the picker opens on today.
     */
    private Calendar calendarTargetDate;
    private Context context;
    /**
     * Site color string from globalTheme; it stays null until onCreateView assigns it after
     * initView, which matters for onCheckedChanged.
     */
    String colorTheme;
    /**
     * Set by getAccess and read only by checkAccessStatus.
     */
    private boolean isActionByEditAccess;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.edit_action_process_layout, null);
        dateToday = new Date();

        strTodayDate = " ";

        spcl_application = (SPCL_Application) getActivity().getApplication();
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        // Registration here pairs with deleteObserver in onDestroyView, so the application-held
        // model drops this fragment when its view goes.
        saerch_issue_deatils_point.addObserver(this);

        fragmentManager = getActivity().getSupportFragmentManager();

        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);


        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());




        // Loaded before initView, which reads it to turn the point's priority id into a radio
        // choice.
        list_Priority = spcl_databaseHandler.getList_PrirityAction();

        create_issue_model = spcl_application.getCreate_issue_model();

        calendarTargetDate = Calendar.getInstance();

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // Parsing the single-space string throws ParseException, so the catch leaves dateToday as
        // the Date assigned above.
        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // initView must come before applyTheme and the access code below, because both use the
        // views it looks up.
        initView(view);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // High is the default choice; setModelData then switches to Low when the point's priority
        // id matches a Low row.
        radioGroup_Priority.check(R.id.radio_High);
        setModelData();

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        llMain = (RelativeLayout) view.findViewById(R.id.llMain);
        // Swipes anywhere on the main layout move the flow: left runs CheckValidation, right goes
        // to the action-by step.
        llMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        //apply Access
        getAccess();

        //Set Point Number and Status
        textView_Status.setText(("Point No: " + saerch_issue_deatils_point.getPointNumber()) + " Status: " + saerch_issue_deatils_point.getPointStatus());

        // The root view must be focusable and hold focus, or the key listener below never receives
        // the hardware back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press acts once; returning true consumes the
                // key so the activity's own back handling does not also run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // checkForDialog is a static flag; when set, leaving is confirmed through the
                    // discard sheet, whose answer arrives in discardTransaction.
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet inspection_logout = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Action_Process_Fragment.this);
                        Bundle args = new Bundle();
                        args.putString("Heading", "Do you want to discard the transaction?");
                        args.putString("Title", "Warning");
                        inspection_logout.setArguments(args);
                        inspection_logout.show(getChildFragmentManager(), "");
                    } else {
                        // When the screen was opened from the inspection point list, a single pop
                        // returns there.
                        if(Constants.isClickFromInspecionPO){
                            getActivity().getSupportFragmentManager().popBackStack();
                        }else {
                            // Otherwise the stack is unwound through the entry named
                            // ActionInspection_POST_SCREEN and beyond, and the first update page
                            // is added fresh under the back-stack name back. popBackStackImmediate
                            // runs the queued inclusive pop at once; the removal, the further pop
                            // and the add then execute in that order.
                            Update_IPOS_First_Page dfragment = new Update_IPOS_First_Page();
                            Bundle bdl_deligate = new Bundle();
                            dfragment.setArguments(bdl_deligate);
                            fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction t_delegate = fragmentManager.beginTransaction();
                            t_delegate.remove(Update_IPOS_Action_Process_Fragment.this);
                            fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getActivity().getSupportFragmentManager().popBackStackImmediate();
                            t_delegate.commit();
                            fragmentManager.popBackStack();
                            fragmentManager.beginTransaction().add(R.id.fl_actionInspection, dfragment).addToBackStack("back").commit();
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });


        // NoActionFlag picks between two locking rules: this branch reads the point's ownership
        // and status directly, the else branch applies the flag computed by getAccess.
        if (Constants.NoActionFlag) {
            // In this branch controls are only locked when the meeting type is Inspection or the
            // meeting status is Ongoing; otherwise they keep their enabled state.
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Inspection") ||
                    actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {

                // A user who did not raise the point gets a read-only date and priority.
                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    textView_Start_Date_Value.setEnabled(false);
                    textView_Start_Date_Value.setClickable(false);
                    textView_Start_Date_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                    radio_High.setClickable(false);
                    radio_High.setEnabled(false);
                    radio_Low.setClickable(false);
                    radio_Low.setEnabled(false);
                } else {
                    // The raiser is locked out too when the raiser is also the current action-by
                    // person, compared without case.
                    if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                        textView_Start_Date_Value.setEnabled(false);
                        textView_Start_Date_Value.setClickable(false);
                        textView_Start_Date_Value.setTextColor(getResources().getColor(R.color.readonly_color));

                        radio_High.setClickable(false);
                        radio_High.setEnabled(false);
                        radio_Low.setClickable(false);
                        radio_Low.setEnabled(false);
                    }

                    // A Resolved point is read-only for the raiser as well; this check runs
                    // independently of the one above.
                    if (saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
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
        } else {
            checkAccessStatus();
        }
        return view;
    }

    /**
     * Applies isActionByEditAccess to the date field and both radio buttons, using black text when
     * editable and the read-only color when not. Does nothing when no shared point exists.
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
     * Starts from the point's temporary edit flag, then grants access when three things hold at
     * once: the logged-in user raised the point, the meeting status is ONGOING and the point
     * status is not RESOLVED. Both status checks upper-case first, so case does not matter. For
     * example, edit flag false, raised by the current user, meeting Ongoing and status Open ends
     * with access true.
     */
    private void getAccess() {
        if (saerch_issue_deatils_point != null) {
            if (saerch_issue_deatils_point.isTemp_isEditOrNot()) {
                isActionByEditAccess = true;
            } else {
                isActionByEditAccess = false;
            }

            if (saerch_issue_deatils_point.isLoggedInUserRaisedByUser() && actionRequestDetails_model.getMeetingStatus().toUpperCase().equals("ONGOING") && !saerch_issue_deatils_point.getPointStatus().toUpperCase().equals("RESOLVED")) {
                isActionByEditAccess = true;
            }
        }
    }

    /**
     * Fills date and priority from the shared point, repeating what initView does but comparing
     * priority keys case-sensitively. When several rows share the key, later matches override
     * earlier ones; a null date or priority id leaves that control as it is.
     */
    private void setModelData() {
        if (saerch_issue_deatils_point != null) {

            if (saerch_issue_deatils_point.getCompleteByDate() != null) {
                textView_Start_Date_Value.setText(saerch_issue_deatils_point.getCompleteByDate());
            }

            if (saerch_issue_deatils_point.getPriorityId() != null) {
                for (int i = 0; i < list_Priority.size(); i++) {
                    if (list_Priority.get(i).getKey().equals(saerch_issue_deatils_point.getPriorityId())) {
                        if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("High")) {
                            radioGroup_Priority.check(R.id.radio_High);
                        }
                        if (list_Priority.get(i).getValueConstant().equalsIgnoreCase("Low")) {
                            radioGroup_Priority.check(R.id.radio_Low);
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up every view, wires click and check listeners, then preloads the shared point's date
     * and priority.
     */
    private void initView(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textView_Start_Date_Value = (TextView) view.findViewById(R.id.textView_Start_Date_Value);
        textView_Start_Date_Value.setOnClickListener(this);
        txt_lable_Action_By = (TextView) view.findViewById(R.id.txt_lable_Action_By);

        textView_Priority_lbl = (TextView) view.findViewById(R.id.textView_Priority_lbl);
        // Both labels get the compulsory marker added to their layout text through
        // setCompulsoryAsterisk.
        textView_Priority_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Priority_lbl.getText().toString()));
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));

        textView_Status = (CustomTextView) view.findViewById(R.id.textView_Status);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        radio_High = (RadioButton) view.findViewById(R.id.radio_High);
        radio_Low = (RadioButton) view.findViewById(R.id.radio_Low);

        radioGroup_Priority = (RadioGroup) view.findViewById(R.id.radioGroup_Priority);
        img_Done = (ImageView) view.findViewById(R.id.img_Done);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_cancel = (ImageView) view.findViewById(R.id.img_cancel);

        txt_next = (TextView) view.findViewById(R.id.txt_next);
        txt_back = (TextView) view.findViewById(R.id.txt_back);

        img_Back.setOnClickListener(this);
        img_Done.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
        radioGroup_Priority.setOnCheckedChangeListener(this);


        imageView_Next = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        // Next and Previous are forced visible whatever the layout declares.
        imageView_Next.setVisibility(View.VISIBLE);
        imageView_Next.setOnClickListener(this);

        if (saerch_issue_deatils_point != null) {
            // TextUtils.isEmpty treats null and the empty string alike, so neither overwrites the
            // layout's date text.
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getCompleteByDate())) {
                textView_Start_Date_Value.setText(saerch_issue_deatils_point.getCompleteByDate());
            }
            if (!TextUtils.isEmpty(saerch_issue_deatils_point.getPriorityId())) {
                IssuePriorityList model = null;
                // The last row whose key matches, ignoring case, wins; with no match model stays
                // null and the radio group keeps its state.
                for (int i = 0; i < list_Priority.size(); i++) {
                    if (list_Priority.get(i).getKey().equalsIgnoreCase(saerch_issue_deatils_point.getPriorityId())) {
                        model = list_Priority.get(i);
                    }
                }
                if (model != null && model.getValueConstant().equalsIgnoreCase("High")) {
                    // Any tint this triggers in onCheckedChanged runs while colorTheme is still
                    // null, and its empty catch absorbs the resulting failure.
                    radioGroup_Priority.check(R.id.radio_High);
                }
                if (model != null && model.getValueConstant().equalsIgnoreCase("low")) {
                    radioGroup_Priority.check(R.id.radio_Low);
                }
            }
        }

        imageView_Previous = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        imageView_Previous.setVisibility(View.VISIBLE);
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous step depends on the point: the action-by page when the main
                // action-needed flag is set, the risk page otherwise.
                if (saerch_issue_deatils_point.isActionNeeded_main()) {
                    Update_IPOS_Action_By_Fragment dfragment = new Update_IPOS_Action_By_Fragment();
                    Bundle bdl_deligate = new Bundle();
                    dfragment.setArguments(bdl_deligate);
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction t_delegate = supportFragmentManager.beginTransaction();
                    // Each hop removes this fragment, pops the top back-stack entry and adds the
                    // next page to fl_actionInspection under the name back; all three are
                    // asynchronous and run in commit order.
                    t_delegate.remove(Update_IPOS_Action_Process_Fragment.this);
                    t_delegate.commit();
                    supportFragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, dfragment).addToBackStack("back").commit();
                } else {

                    Update_IPOS_Risk_Fragment dfragment = new Update_IPOS_Risk_Fragment();
                    Bundle bdl_deligate = new Bundle();
                    dfragment.setArguments(bdl_deligate);
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction t_delegate = supportFragmentManager.beginTransaction();
                    t_delegate.remove(Update_IPOS_Action_Process_Fragment.this);
                    t_delegate.commit();
                    supportFragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, dfragment).addToBackStack("back").commit();
                }
            }
        });
    }

    /**
     * Target of a right swipe; unlike the Previous button it always goes to the action-by page,
     * whatever the point's action-needed flag says.
     */
    private void Swapright() {
        Update_IPOS_Action_By_Fragment dfragment = new Update_IPOS_Action_By_Fragment();
        Bundle bdl_deligate = new Bundle();
        dfragment.setArguments(bdl_deligate);
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction t_delegate = supportFragmentManager.beginTransaction();
        t_delegate.remove(Update_IPOS_Action_Process_Fragment.this);
        t_delegate.commit();
        supportFragmentManager.popBackStack();
        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, dfragment).addToBackStack("back").commit();
    }

    /**
     * Tints the toolbar, icons, title, Next label, status line, date icon and radio buttons with
     * one color string. Color.parseColor throws IllegalArgumentException for a string it cannot
     * read, and onCreateView does not catch it.
     */
    public void applyTheme(String sitecolor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), sitecolor);
        img_Done.setColorFilter(Color.parseColor(sitecolor));
        img_Back.setColorFilter(Color.parseColor(sitecolor));
        img_cancel.setColorFilter(Color.parseColor(sitecolor));
        textView_Title.setTextColor(Color.parseColor(sitecolor));
        txt_next.setTextColor(Color.parseColor(sitecolor));
        textView_Status.setTextColor(Color.parseColor(sitecolor));
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.icon_cal, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(Constants.COLOR_HASH_CODE));
        // Compound drawable tinting needs API 23, so older devices keep the icon's own color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(sitecolor)));
        }
        radio_High.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sitecolor)));
        radio_Low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sitecolor)));
    }

    @Override
    public void onClick(View view) {
        // Views without a case here do nothing when clicked.
        switch (view.getId()) {
            case R.id.imageView_Next:
                // An empty date blocks progress with a toast; the priority always has a value
                // because a radio button is checked during setup.
                if (!TextUtils.isEmpty(textView_Start_Date_Value.getText().toString())) {

                    saerch_issue_deatils_point.setCompleteByDate(textView_Start_Date_Value.getText().toString());
                    // The checked radio decides which value constant is looked for; the key of the
                    // last matching row is stored, and with no matching row the point keeps its
                    // previous priority id.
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
                    Update_IPOS_Raised_By_Fragment dfragment = new Update_IPOS_Raised_By_Fragment();
                    Bundle bdl_deligate = new Bundle();
                    dfragment.setArguments(bdl_deligate);
                    // fragmentManager here is the support manager cached in onCreateView.
                    FragmentTransaction t_delegate = fragmentManager.beginTransaction();
                    t_delegate.remove(Update_IPOS_Action_Process_Fragment.this);
                    t_delegate.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, dfragment).addToBackStack("back").commit();
                    // Flag 0 pops every entry above the one named meeting_button while keeping
                    // that entry, and runs at once together with the transactions queued above.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
                } else {
                    showToast("Complete By date is a mandatory field.");
                }
                break;
            case R.id.img_Back:
                // Same exit handling as the hardware back key in onCreateView.
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet inspection_logout = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Action_Process_Fragment.this);
                    Bundle args = new Bundle();
                    args.putString("Heading", "Do you want to discard the transaction?");
                    args.putString("Title", "Warning");
                    inspection_logout.setArguments(args);
                    inspection_logout.show(getChildFragmentManager(), "");
                } else {
                    if(Constants.isClickFromInspecionPO){
                        getActivity().getSupportFragmentManager().popBackStack();
                    }else {
                        Update_IPOS_First_Page dfragment = new Update_IPOS_First_Page();
                        Bundle bdl_deligate = new Bundle();
                        dfragment.setArguments(bdl_deligate);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction t_delegate = fragmentManager.beginTransaction();
                        t_delegate.remove(Update_IPOS_Action_Process_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        t_delegate.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, dfragment).addToBackStack("back").commit();
                    }
                }
                break;
            case R.id.img_cancel:

                // Same exit handling as the hardware back key in onCreateView.
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet inspection_logout = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Action_Process_Fragment.this);
                    Bundle args = new Bundle();
                    args.putString("Heading", "Do you want to discard the transaction?");
                    args.putString("Title", "Warning");
                    inspection_logout.setArguments(args);
                    inspection_logout.show(getChildFragmentManager(), "");
                } else {
                    if(Constants.isClickFromInspecionPO){
                        getActivity().getSupportFragmentManager().popBackStack();
                    }else {
                        Update_IPOS_First_Page dfragment = new Update_IPOS_First_Page();
                        Bundle bdl_deligate = new Bundle();
                        dfragment.setArguments(bdl_deligate);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction t_delegate = fragmentManager.beginTransaction();
                        t_delegate.remove(Update_IPOS_Action_Process_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        t_delegate.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, dfragment).addToBackStack("back").commit();
                    }
                }
                break;
            case R.id.textView_Start_Date_Value:
                onDatePicker();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_High:
                try {
                    radio_High.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                } catch (Exception e) {
                }

                break;
            case R.id.radio_Low:
                try {
                    radio_Low.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                } catch (Exception e) {
                }

                break;

        }
    }

    private void showToast(String strText) {

        new GlobalToast().showToastMessage(getContext(), strText);
    }

    /**
     * Opens on calendarTargetDate's day; earlier days are disabled by a minimum set to the current
     * instant.
     */
    private void onDatePicker() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();


    }


    /**
     * Receives the picked date with the month zero-based.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            cal.set(year,monthOfYear,dayOfMonth);
            // Today at midnight is the cut-off, so any time today passes and only earlier days are
            // refused with a toast.
            Calendar today = Calendar.getInstance();
            today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            today.set(Calendar.MILLISECOND, 0);
            if (cal.before(today)){
                showToast("Complete By Date should not be less than Current Date.");
            }else {
                // Produces dd/MM/yyyy with two-digit day and month: dayOfMonth 5 and monthOfYear 2
                // give 05/03 followed by the year.
                String myFormat = String.format(Locale.getDefault(), "%02d/%02d/%d", dayOfMonth, monthOfYear + 1, year);
                textView_Start_Date_Value.setText(myFormat);
                // The Next label gets the site color again after a valid pick.
                txt_next.setTextColor(Color.parseColor(colorTheme));
            }
        }
    };

    /**
     * Left-swipe counterpart of the Next button: same date check, same priority mapping and same
     * hop to the raised-by page, but every call goes to the activity's support fragment manager
     * directly instead of the cached field.
     */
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
            Update_IPOS_Raised_By_Fragment dfragment = new Update_IPOS_Raised_By_Fragment();
            Bundle bdl_deligate = new Bundle();
            dfragment.setArguments(bdl_deligate);
            FragmentTransaction t_delegate = getActivity().getSupportFragmentManager().beginTransaction();
            t_delegate.remove(Update_IPOS_Action_Process_Fragment.this);
            t_delegate.commit();
            getActivity().getSupportFragmentManager().popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, dfragment).addToBackStack("back").commit();
            getActivity().getSupportFragmentManager().popBackStackImmediate("meeting_button", 0);
        } else {
            showToast("Complete By date is a mandatory field.");
        }
    }

    /**
     * Turns horizontal flings on the main layout into moves through the flow.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        public void onSwipeLeft() {

            CheckValidation();
        }

        public void onSwipeRight() {
            Swapright();
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event goes to the detector, and its result is what the view reports as
            // consumed.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown lets the detector keep the gesture, which onFling needs
             * in order to fire.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts only when it is more horizontal than vertical and both distance and
             * speed exceed 100. For example, diffX -150, diffY 20 and velocityX -400 pass every
             * test and, being negative, trigger onSwipeLeft; diffX 80 returns false with no move.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                float diffY = 0;
                float diffX = 0;
                // The first event of a fling can be null, and such gestures are ignored.
                if (e1 != null && e2 != null) {
                    diffY = e2.getY() - e1.getY();
                    diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight();
                            } else {
                                onSwipeLeft();
                            }
                            result = true;
                        }
                    }
                }
                return result;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the static checkIssue flag each time this screen resumes.
        Constants.checkIssue = false;
    }

    @Override
    public void onDestroyView() {
        // Removing both observers before the view goes stops the application-held models from
        // keeping a reference to this fragment.
        if (saerch_issue_deatils_point != null) {
            saerch_issue_deatils_point.deleteObserver(this);
        }
        if (actionRequestDetails_model != null) {
            actionRequestDetails_model.deleteObserver(this);
        }
        super.onDestroyView();
    }

    /**
     * Called back by the discard bottom sheet. A point opened from the landing page goes back
     * through the activity; otherwise this fragment is replaced by InspectionPointObservation
     * built with the string 0 and the last API response under successResponse, added under the
     * back-stack name ActionInspection_dashboard.
     */
    @Override
    public void discardTransaction(boolean b) {
        if (saerch_issue_deatils_point.isLandingPage()) {
            getActivity().onBackPressed();
        } else {
            InspectionPointObservation dfragment = new InspectionPointObservation("0");
            Bundle bdl_deligate = new Bundle();

            bdl_deligate.putString("successResponse", Constants.API_RESPONSE);

            dfragment.setArguments(bdl_deligate);
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction t_delegate = supportFragmentManager.beginTransaction();
            t_delegate.remove(Update_IPOS_Action_Process_Fragment.this);
            t_delegate.commit();
            supportFragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, dfragment).addToBackStack("ActionInspection_dashboard").commit();
        }
    }

    /**
     * Observer callback for both shared models; its empty body means model changes reach this
     * screen only when it is rebuilt.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}
