package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observer;

/**
 * Screen for updating the outcome of a point observation: forward details, resolution notes,
 * date/time and root cause. Many fields switch to read-only by CheckBoxAvailability.flag.
 */
public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener,onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener
      ,OnMemberAssigmentDeatails,InGetLevelList, GetDisplayDialogDetailsListner,GetPendingRequestIdLitner, LetestReqestListner,BestPractice_ApproveReject_Interface {
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Calendar calendarTargetDate;
    private TextView textView_root_cause_Label, textView_root_cause_Value, txtview_project_Function, txtview_label_Level, txtview_label_Function,
            txview_label_region, txtview_Label_Vertical, txt_lable_Reason_Wrong, txtview_action_by_group,
            txtview_label_resolution_notes, txtview_label_date_time, CorrectiveAction, RootCause, ResolutionNote, Resoultiondate, ImmediateCorrection,
            txt_lable_Action_By, textView_Email_Value, txtview_Lable_Spacl_Extenal,
            textview_Time_lble, rootCauseReadMore, edittext_Reason_Forword, textview_Time, root_cause_lbl
            ;
    private Bundle bundle;
    private   RelativeLayout rl_project;
    private String strSelectedDate;
    private String selectedTimef;
    private EditText edittext_ImmediateCorrection, edittext_RootCause, edittext_CorrectiveAction,
            edittext_Resolution_Notes, etRootCauseDesc;
    private RadioButton radio_btn_SpclUser, radio_btn_External;
    private RadioGroup radioGroup;
    private LinearLayout ll_spclUser, spclGroup, llMain2, ll_analysed_root_cause, ll_analysed_root_cause_description;
    SPCL_DatabaseHandler spcl_databaseHandler;
    private View view1, view2, view3;
    private   TextView textView_Inspection_Start_Date_Value,textView_Project_Value, textView_Level_Value, textView_Fuction_Value, textView_Region_Value, textView_Vertical_Value, textView_Action_Group_Value, textView_Action_By_Value;
    private TextView rootCauseTextCount;


    /**
     * Binds the forward section and marks its required labels with an asterisk.
     * spcl_universalFunctions must be set before this runs, since every label update goes through
     * it.
     */
    private void intiForword(View view) {
        ll_spclUser = (LinearLayout) view.findViewById(R.id.ll_spclUser);
        spclGroup = (LinearLayout) view.findViewById(R.id.spclGroup);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Only one of the user and group panels is visible at a time. Checking the
                // external button matches neither branch and leaves both panels as they were.
                if (i == R.id.radio_btn_Spcl_Group) {
                    ll_spclUser.setVisibility(View.GONE);
                    spclGroup.setVisibility(View.VISIBLE);
                }
                if (i == R.id.radio_btn_SpclUser) {
                    ll_spclUser.setVisibility(View.VISIBLE);
                    spclGroup.setVisibility(View.GONE);
                }

            }
        });
        radio_btn_SpclUser = (RadioButton) view.findViewById(R.id.radio_btn_SpclUser);
        radio_btn_External = (RadioButton) view.findViewById(R.id.radio_btn_External);

        edittext_Reason_Forword = (EditText) view.findViewById(R.id.edittext_Reason_Forword);

        txtview_project_Function = (TextView) view.findViewById(R.id.txtview_project_Function);
        txtview_project_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_project_Function.getText().toString()));

        textView_Project_Value = (TextView) view.findViewById(R.id.textView_Project_Value);
        rl_project = (RelativeLayout) view.findViewById(R.id.rl_project);
        txtview_Lable_Spacl_Extenal = (TextView) view.findViewById(R.id.txtview_Lable_Spacl_Extenal);

        txt_lable_Action_By = (TextView) view.findViewById(R.id.txt_lable_Action_By);
        txtview_label_Level= (TextView) view.findViewById(R.id.txtview_label_Level);
        txt_lable_Action_By.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Action_By.getText().toString()));
        txtview_label_Level.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Level.getText().toString()));


        txtview_label_Function = (TextView) view.findViewById(R.id.txtview_label_Function);
        txtview_label_Function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_Function.getText().toString()));

        txview_label_region = (TextView) view.findViewById(R.id.txview_label_region);
        txview_label_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txview_label_region.getText().toString()));

        txtview_Label_Vertical = (TextView) view.findViewById(R.id.txtview_Label_Vertical);
        txtview_Label_Vertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_Label_Vertical.getText().toString()));

        txtview_action_by_group = (TextView) view.findViewById(R.id.txtview_action_by_group);
        txtview_action_by_group.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_action_by_group.getText().toString()));

        textView_Action_By_Value = (TextView) view.findViewById(R.id.textView_Action_By_Value);
        textView_Action_By_Value.setOnClickListener(this);
        textView_Level_Value = (TextView) view.findViewById(R.id.textView_Level_Value);
        textView_Fuction_Value = (TextView) view.findViewById(R.id.textView_Fuction_Value);
        textView_Email_Value = (TextView) view.findViewById(R.id.textView_Email_Value);
        textView_Vertical_Value = (TextView) view.findViewById(R.id.textView_Vertical_Value);
        textView_Region_Value = (TextView) view.findViewById(R.id.textView_Region_Value);
        textView_Action_Group_Value = (TextView) view.findViewById(R.id.textView_Action_Group_Value);
        // CheckBoxAvailability.flag puts the forward section into read-only mode. The click
        // listeners attached below stay registered, but disabled views do not deliver clicks.
        if (CheckBoxAvailability.flag) {
            textView_Action_By_Value.setEnabled(false);
            textView_Email_Value.setEnabled(false);
            textView_Fuction_Value.setEnabled(false);
            textView_Project_Value.setEnabled(false);
            textView_Level_Value.setEnabled(false);
            edittext_Reason_Forword.setEnabled(false);
            textView_Region_Value.setEnabled(false);
            textView_Vertical_Value.setEnabled(false);
            radio_btn_External.setEnabled(false);
            radio_btn_SpclUser.setEnabled(false);
        }
        else {
            textView_Action_By_Value.setEnabled(true);
            textView_Email_Value.setEnabled(true);
            textView_Fuction_Value.setEnabled(true);
            textView_Project_Value.setEnabled(true);
            textView_Level_Value.setEnabled(true);
            edittext_Reason_Forword.setEnabled(true);
            textView_Region_Value.setEnabled(true);
            textView_Vertical_Value.setEnabled(true);
            radio_btn_External.setEnabled(true);
            radio_btn_SpclUser.setEnabled(true);
        }
        textView_Action_Group_Value.setOnClickListener(this);
        textView_Level_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value.setOnClickListener(this);
    }


    /**
     * Binds the resolution section, fills it from saerch_issue_deatils_point and wires the date
     * and time pickers. saerch_issue_deatils_point and spcl_databaseHandler must be set before
     * this runs.
     */
    private void initResolution(View view) {
        ResolutionNote = (TextView) view.findViewById(R.id.ResolutionNote);
        Resoultiondate = (TextView) view.findViewById(R.id.Resoultiondate);
        edittext_Resolution_Notes = (EditText) view.findViewById(R.id.edittext_Resolution_Notes);
        llMain2 = (LinearLayout) view.findViewById(R.id.llMain2);
        view1 = (View) view.findViewById(R.id.view1);
        view2 = (View) view.findViewById(R.id.view2);
        view3 = (View) view.findViewById(R.id.view3);
        ImmediateCorrection = (TextView) view.findViewById(R.id.ImmediateCorrection);
        RootCause = (TextView) view.findViewById(R.id.RootCause);
        CorrectiveAction = (TextView) view.findViewById(R.id.CorrectiveAction);
        rootCauseTextCount = (TextView) view.findViewById(R.id.rootCauseTextCount);
        textView_root_cause_Value = (TextView) view.findViewById(R.id.textView_root_cause_Value);
        textView_root_cause_Label = (TextView) view.findViewById(R.id.textView_root_cause_Label);
        textview_Time_lble = (TextView) view.findViewById(R.id.textview_Time_lble);
        rootCauseReadMore = (TextView) view.findViewById(R.id.rootCauseReadMore);
        ll_analysed_root_cause = (LinearLayout) view.findViewById(R.id.ll_analysed_root_cause);
        ll_analysed_root_cause_description = (LinearLayout) view.findViewById(R.id.ll_analysed_root_cause_description);
        textView_root_cause_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_root_cause_Label.getText().toString()));

        edittext_ImmediateCorrection = (EditText) view.findViewById(R.id.edittext_ImmediateCorrection);
        edittext_RootCause = (EditText) view.findViewById(R.id.edittext_RootCause);
        edittext_CorrectiveAction = (EditText) view.findViewById(R.id.edittext_CorrectiveAction);
        etRootCauseDesc = (EditText) view.findViewById(R.id.etRootCauseDesc);

        ResolutionNote.setText(spcl_universalFunctions.setCompulsoryAsterisk(ResolutionNote.getText().toString()));
        ImmediateCorrection.setText(spcl_universalFunctions.setCompulsoryAsterisk(ImmediateCorrection.getText().toString()));
        RootCause.setText(spcl_universalFunctions.setCompulsoryAsterisk(RootCause.getText().toString()));
        CorrectiveAction.setText(spcl_universalFunctions.setCompulsoryAsterisk(CorrectiveAction.getText().toString()));
        Resoultiondate.setText(spcl_universalFunctions.setCompulsoryAsterisk(Resoultiondate.getText().toString()));
        textview_Time_lble.setText(spcl_universalFunctions.setCompulsoryAsterisk(textview_Time_lble.getText().toString()));

        // Multi-line inputs scroll inside their own bounds instead of growing with long text.
        edittext_ImmediateCorrection.setMovementMethod(new ScrollingMovementMethod());
        edittext_RootCause.setMovementMethod(new ScrollingMovementMethod());
        edittext_CorrectiveAction.setMovementMethod(new ScrollingMovementMethod());
        edittext_Resolution_Notes.setMovementMethod(new ScrollingMovementMethod());

        textView_Inspection_Start_Date_Value = (TextView) view.findViewById(R.id.textView_Inspection_Start_Date_Value);

        textview_Time = (TextView) view.findViewById(R.id.textview_Time);
        root_cause_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(root_cause_lbl.getText().toString()));
        // The literal text "null" counts as no description and leaves the field empty.
        if (!saerch_issue_deatils_point.getOtherRootCause().equals("null"))
            etRootCauseDesc.setText(saerch_issue_deatils_point.getOtherRootCause());


        // Shows the whole root cause description in a full dialog. The field itself may show only
        // part of it.
        rootCauseReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text",etRootCauseDesc.getText().toString());
                bundle.putString("title", "Category Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager()," Check");
            }
        });



        // "Other" stays unless a root cause of this defect has the record's root cause ID. With no
        // ID or a defect ID of 0 the lookup is skipped. If several rows match, the last one wins.
        textView_root_cause_Value.setText("Other");
        if (saerch_issue_deatils_point.getRootCauseID() != null) {
            if (saerch_issue_deatils_point.getDefectId() != 0) {
                ArrayList<RootCauseDetails> rootCauseDetails = new ArrayList<>();
                rootCauseDetails = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseDetails_AsPerDefectID(String.valueOf(saerch_issue_deatils_point.getDefectId()));
                for (int i = 0; i < rootCauseDetails.size(); i++) {
                    if (rootCauseDetails.get(i).getRootCauseID().equals(saerch_issue_deatils_point.getRootCauseID())) {
                        textView_root_cause_Value.setText(rootCauseDetails.get(i).getRootCauseName());
                    }
                }
            }
        }

        // The same read-only switch as in the forward section, applied to the resolution fields.
        if (CheckBoxAvailability.flag) {
            edittext_Resolution_Notes.setEnabled(false);
            textview_Time.setEnabled(false);
            textView_Inspection_Start_Date_Value.setEnabled(false);
            textview_Time.setEnabled(false);
        }
        else {
            edittext_Resolution_Notes.setEnabled(true);
            textview_Time.setEnabled(true);
            textView_Inspection_Start_Date_Value.setEnabled(true);
            textview_Time.setEnabled(true);
        }

        textview_Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onTimePick();
            }
        });
        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDatePicker();
            }
        });
        // Best-practice observations carry no root cause, so both root cause sections are hidden
        // for them.
        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
            ll_analysed_root_cause.setVisibility(View.GONE);
            ll_analysed_root_cause_description.setVisibility(View.GONE);

        } else {
            ll_analysed_root_cause.setVisibility(View.VISIBLE);
            ll_analysed_root_cause_description.setVisibility(View.VISIBLE);

        }


    }
    /**
     * A time can only be picked after a date, because the creation-day check below compares
     * against strSelectedDate. The dialog opens at the current time in 24-hour mode.
     */
    private void onTimePick() {
        if (!TextUtils.isEmpty(strSelectedDate)) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm a");
            String datetime = simpleDateFormat.format(calendar.getTime());

            Log.e("time", "time " + simpleDateFormat.format(calendar.getTime()));
            Calendar mcurrentTime = Calendar.getInstance();
            // Hour and minute are cut at fixed positions from the "HH:mm a" text, e.g. "09:05 PM"
            // gives "09" and "05". Changing the pattern breaks these substrings and the parseInt
            // calls below.
            String hour = datetime.substring(0, 2);
            String miniet = datetime.substring(3, 5);
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                    // Zero-padding keeps the stored time at two digits each, so hour 9 and minute
                    // 5 become "09:05".
                    String approved = selectedHour < 10 ? "0" + selectedHour : "" + selectedHour;
                    String approved1 = selectedMinute < 10 ? "0" + selectedMinute : "" + selectedMinute;
                    String time = "";
                    time = approved + ":" + approved1;
                    // The creation timestamp is consulted only when the chosen date is the
                    // creation day. The string passed along uses the unpadded numbers, e.g.
                    // "T9:5".
                    if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(strSelectedDate)) {
                        if (isTimeGreater(saerch_issue_deatils_point.getCreatedDate(), strSelectedDate + "T" + selectedHour + ":" + selectedMinute)) {
                            textview_Time.setText(time);
                            selectedTimef = time;
                        }
                        else {
                            textview_Time.setText(time);
                            selectedTimef = time;
                        }
                    }
                    else {
                        textview_Time.setText(time);
                        selectedTimef = time;
                    }
                }
            }, Integer.parseInt(hour), Integer.parseInt(miniet), true);//Yes 24 hour time
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();

        }
        else {
            // The reminder is suppressed in read-only mode. There the date field is disabled, so
            // an empty date is expected.
            if (!CheckBoxAvailability.flag) {
                new GlobalToast().showToastMessage(getActivity(), "Please Select Date ");
            }

        }
    }


    /**
     * Opens the resolution date picker on calendarTargetDate, which must already be set. The
     * allowed range depends on the creation date and on the complete-by date.
     */
    private void onDatePicker() {
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("dd/MM/yyyy");
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate
                .get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH),
                calendarTargetDate.get(Calendar.DAY_OF_MONTH));
        Calendar calender1 = Calendar.getInstance();
        // A record created today allows only today: the 0-day shift leaves the lower bound at now.
        // This equality relies on formateedDate returning the same dd/MM/yyyy pattern used here.
        if (formateedDate(saerch_issue_deatils_point.getCreatedDate()).equals(simpleDateFormat.format(calender1.getTime()))) {
            int  two=0;
            calender1.add(Calendar.DAY_OF_MONTH, two);
            // The upper bound is one hour (3600000 ms) past now. At 23:30 this reaches 00:30, so
            // the next calendar day can already be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+3600000);
            } else {
            if (isDateGreater(saerch_issue_deatils_point.getCompleteByDate())){
                int  two=0;
                // The window reaches back to the creation day, but never more than 4 days. A
                // difference of 2 opens two days back; a difference of 9 opens four days back.
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate())<5){
                    two=(int)dayDifference(saerch_issue_deatils_point.getCreatedDate());
                    two=-two;
                    calender1.add(Calendar.DAY_OF_MONTH, two);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+3600000);
                }else {
                    two=4;
                    two=-two;
                    calender1.add(Calendar.DAY_OF_MONTH, two);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+3600000);
                }
            }else {
                // In this branch a difference of 0 or below also falls to the 4-day window, not
                // just differences of 5 or more.
                if (dayDifference(saerch_issue_deatils_point.getCreatedDate()) < 5 && dayDifference(saerch_issue_deatils_point.getCreatedDate()) > 0) {
                    int two = (int) dayDifference(saerch_issue_deatils_point.getCreatedDate());
                    two = -two;
                    calender1.add(Calendar.DAY_OF_MONTH, two);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 3600000);
                } else {
                    int two = -4;
                    calender1.add(Calendar.DAY_OF_MONTH, two);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()+3600000);
                }
            }
        }
        // The lower bound is computed from the current moment moved back by the chosen number of
        // days. The extra 10 ms keeps that exact moment inside the range, so that day stays
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(calender1.getTimeInMillis()-10);
        datePickerDialog.show();
    }
    /**
     * Marks the reason label for a wrongly assigned issue as required.
     */
    private void init_layout_issue_wrongly_assing(View view) {
        txt_lable_Reason_Wrong = (TextView) view.findViewById(R.id.txt_lable_Reason_Wrong);
        txt_lable_Reason_Wrong.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Reason_Wrong.getText().toString()));
    }
    /**
     * Marks the resolution notes and date/time labels as required.
     */
    private void init_layout_resolution_info(View view) {
        txtview_label_resolution_notes = (TextView) view.findViewById(R.id.txtview_label_resolution_notes);
        txtview_label_date_time = (TextView) view.findViewById(R.id.txtview_label_date_time);
        txtview_label_date_time.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_date_time.getText().toString()));
        txtview_label_resolution_notes.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtview_label_resolution_notes.getText().toString()));
    }
}
