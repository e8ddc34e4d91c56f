/*
 * Shows a read-only summary of one inspection taken from the ActionRequestDetails_Model held by
 * SPCL_Application, and lets an ongoing inspection record its actual end date and time.
 * onCreateView fetches the shared model and registers this fragment as its observer. It then wires
 * the views, applies the theme colour, fills the text and attaches click handlers, in that order;
 * onDestroyView unregisters. For an "Ongoing" status the actual end defaults to the current time,
 * and tapping the date row chains a date picker into a time picker that updates the pending values
 * and reveals the save button. Saving copies those pending strings into the shared model and
 * raises Constants.isInspectionEndMeeting.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.rey.material.widget.Button;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.RelativeLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * Fragment observing the shared model; besides the displayed values it holds the pending,
 * not-yet-saved actual end date and time in two string fields.
 */
public class Inspection_Summary extends Fragment implements Observer {

    View view;
    /**
     * Pending actual end time in "HH:mm", set by setData for an ongoing inspection or by the time
     * picker, and read only when Save is pressed.
     */
    private String ActualSelectedTime = "";
    /**
     * Pending actual end date in "dd/MM/yyyy"; it pairs with ActualSelectedTime and stays empty
     * unless the status is ongoing or a date has been picked.
     */
    private String ActualSelectedDate = "";

    RelativeLayout relativeLayout;
    ImageView imgBack;
    CustomTextView meeting_status_info_insp,actual_D_T_insp,actual_d_t_info_insp,request_hnt_text_insp,start_by_hnt_text_insp, circuleted_by_hnt_text_insp,rescheduled_by_hnt_text_insp,sch_end_d_t_info_insp,sch_start_d_t_info_insp,cancel_by_hnt_text_insp,close_on_hnt_text_insp,textView_Title_sum_insp,txt_sum_info_insp,circuleted_by_txt_insp;
    TextView textView_Status;
    View view_circuleted_by;
    Button btnEND_insp,SaveBTN;
    CardView SaveBTN_CardView;
    ImageView img_Done;

    SPCL_Application spcl_application;
    SPCL_UniversalFunctions spcl_universalFunctions;
    Calendar selectStartDate;

    String response;

    /**
     * Application-wide model; this fragment reads it for display and writes the actual end date
     * and time into it on Save.
     */
    ActionRequestDetails_Model actionRequestDetails_model;
    ImageView imageView_Cal_start;
    RelativeLayout rel_start_D_T_cal;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model must be fetched and observed before initView, because initView reads its
        // meeting status to decide whether the date row is clickable.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        // Inflated without a parent, so layout parameters from the container are not applied to
        // the root view.
        view =  inflater.inflate(R.layout.inspection_summary_info,null);

        // initView must run first: applyTheme, setData and listener all dereference the view
        // fields it assigns.
        initView(view);
        relativeLayout.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        applyTheme(spcl_universalFunctions.globalTheme());
        setData();
        listener();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the addObserver from onCreateView so the long-lived model stops referencing this
        // fragment once its view is gone.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }




    private void initView(View view) {
        selectStartDate = Calendar.getInstance();
        relativeLayout = view.findViewById(R.id.rlTop_sum_insp);
        imgBack = view.findViewById(R.id.img_Back_sum_insp);
        textView_Title_sum_insp = view.findViewById(R.id.textView_Title_sum_insp);
        meeting_status_info_insp = view.findViewById(R.id.meeting_status_info_insp);

        sch_start_d_t_info_insp = view.findViewById(R.id.sch_start_d_t_info_insp);
        sch_end_d_t_info_insp = view.findViewById(R.id.sch_end_d_t_info_insp);
        actual_d_t_info_insp = view.findViewById(R.id.actual_d_t_info_insp);
        request_hnt_text_insp = view.findViewById(R.id.request_hnt_text_insp);
        start_by_hnt_text_insp= view.findViewById(R.id.start_by_hnt_text_insp);
        rescheduled_by_hnt_text_insp= view.findViewById(R.id.rescheduled_by_hnt_text_insp);
        cancel_by_hnt_text_insp= view.findViewById(R.id.cancel_by_hnt_text_insp);
        circuleted_by_hnt_text_insp= view.findViewById(R.id.circuleted_by_hnt_text_insp);
        close_on_hnt_text_insp= view.findViewById(R.id.close_on_hnt_text_insp);
        btnEND_insp = view.findViewById(R.id.btnEND_insp);
        textView_Status = view.findViewById(R.id.textView_Status);
        imageView_Cal_start = view.findViewById(R.id.imageView_Cal_start);
        // Tints the calendar icon with the same theme colour string that applyTheme uses.
        imageView_Cal_start.setColorFilter(Color.parseColor(spcl_universalFunctions.globalTheme()));
        rel_start_D_T_cal = view.findViewById(R.id.rel_start_D_T_cal);
        // Same id as btnEND_insp, so SaveBTN and btnEND_insp are one button under two names; its
        // visibility is driven through the enclosing SaveBTN_CardView.
        SaveBTN  =view.findViewById(R.id.btnEND_insp);
        SaveBTN_CardView  =view.findViewById(R.id.cardViewButton);
        actual_D_T_insp = view.findViewById(R.id.actual_D_T_insp);
        view_circuleted_by = view.findViewById(R.id.view_circuleted_by);
        circuleted_by_txt_insp = view.findViewById(R.id.circuleted_by_txt_insp);
        img_Done = view.findViewById(R.id.img_Done);
        txt_sum_info_insp = view.findViewById(R.id.txt_sum_info_insp);
        actual_D_T_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(actual_D_T_insp.getText().toString()));
        // Exact, case-sensitive match, so only "Ongoing" makes the date row clickable, whereas
        // setData compares ignoring case.
        if(actionRequestDetails_model.getMeetingStatus().equals("Ongoing")){
            rel_start_D_T_cal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Even for an ongoing inspection the picker opens only when the model reports
                    // one of the two access flags as true.
                    if(actionRequestDetails_model.isEditAccessAvailable_UnderData() ||
                            actionRequestDetails_model.isAccessAvailable_UnderData())
                        showStartDateTimePicker();

                }
            });}
    }

    /**
     * Normalises a server string: null, empty or the literal text "null" all become "", and
     * anything else, such as "abc", is returned unchanged.
     */
    private String CheckNonNull(String check)
    {
        String returnedStr = "";
        if(check != null && check.length() > 0 && !check.equals("null"))
        {
            returnedStr = check;
        }
        return returnedStr;
    }


    private void setData() {
        meeting_status_info_insp.setText(actionRequestDetails_model.getMeetingStatus());
        meeting_status_info_insp.setTextColor(Color.parseColor("#C2C2C2"));
        sch_start_d_t_info_insp.setText(actionRequestDetails_model.getScheduleStartDateTime());
        sch_start_d_t_info_insp.setTextColor(Color.parseColor("#C2C2C2"));
        sch_end_d_t_info_insp.setText(actionRequestDetails_model.getScheduleEndDateTime());
        sch_end_d_t_info_insp.setTextColor(Color.parseColor("#C2C2C2"));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String formattedTime = sdf.format(calendar.getTime());
        // Ongoing: show the current time and prime both pending fields with it, so pressing Save
        // without picking stores the moment the screen was opened; otherwise the saved actual end
        // date and time are joined by one space.
        if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
            actual_d_t_info_insp.setText(formattedTime);
            ActualSelectedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());
            ActualSelectedTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime());
        } else {
            actual_d_t_info_insp.setText(actionRequestDetails_model.getActualEndDate() + " " + actionRequestDetails_model.getActualEndDateTime());
        }
        request_hnt_text_insp.setText(actionRequestDetails_model.getRequestedBy());
        request_hnt_text_insp.setTextColor(Color.parseColor("#C2C2C2"));
        // Only endedBy goes through CheckNonNull, and its value fills the circulated-by row.
        String endedBy = CheckNonNull(actionRequestDetails_model.getEndedBy());
        circuleted_by_hnt_text_insp.setText(endedBy);
        circuleted_by_hnt_text_insp.setTextColor(Color.parseColor("#C2C2C2"));
        close_on_hnt_text_insp.setText(actionRequestDetails_model.getCloseDateTime());
        close_on_hnt_text_insp.setTextColor(Color.parseColor("#C2C2C2"));
        textView_Status.setText("Inspection Id: "+actionRequestDetails_model.getMeetingNumber()+" Status: "+actionRequestDetails_model.getMeetingStatus());
        String startedBy =actionRequestDetails_model.getStartedBy();
        // Objects.equals tolerates a null name; only the literal "null" is blanked to a single
        // space, and then the grey colour is not applied. The rescheduled and cancelled rows below
        // follow the same rule.
        if (Objects.equals(startedBy, "null")){
            start_by_hnt_text_insp.setText(" ");
        } else {
            start_by_hnt_text_insp.setText(startedBy);
            start_by_hnt_text_insp.setTextColor(Color.parseColor("#C2C2C2"));
        }

        String rescheduledBy= actionRequestDetails_model.getRescheduledBy();
        if (Objects.equals(rescheduledBy, "null")){
            rescheduled_by_hnt_text_insp.setText(" ");
        }else {
            rescheduled_by_hnt_text_insp.setText(rescheduledBy);
            rescheduled_by_hnt_text_insp.setTextColor(Color.parseColor("#C2C2C2"));
        }
        String cancelledBy =  actionRequestDetails_model.getCancelledBy();
        if (Objects.equals(cancelledBy, "null")){
            cancel_by_hnt_text_insp.setText(" ");
        }else {
            cancel_by_hnt_text_insp.setText(cancelledBy);
            cancel_by_hnt_text_insp.setTextColor(Color.parseColor("#C2C2C2"));
        }

    }

    /**
     * Every view gets the same colour string; Color.parseColor throws IllegalArgumentException if
     * the string is not a colour it recognises.
     */
    private void applyTheme(String color) {
        imgBack.setColorFilter(Color.parseColor(color));
        textView_Title_sum_insp.setTextColor(Color.parseColor(color));
        btnEND_insp.setBackgroundColor(Color.parseColor(color));
        // Same button as btnEND_insp, so its background is simply set again to the same colour.
        SaveBTN.setBackgroundColor(Color.parseColor(color));
        textView_Status.setTextColor(Color.parseColor(color));
        img_Done.setColorFilter(Color.parseColor(color));
        txt_sum_info_insp.setTextColor(Color.parseColor(color));
    }


    /**
     * The back arrow and the done icon both pop this fragment off the parent's back stack without
     * saving.
     */
    private void listener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        SaveBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores whatever the picker last set in this fragment. Before any pick, both
                // values hold the time shown when the screen opened, or are empty if not ongoing.
                Constants.isInspectionEndMeeting = true;
                new GlobalToast().showToastMessage(requireContext(),"Actual Meeting End Date and Time  Saved Successfully");
                // Copies the pending strings into the shared model, in the same formats the
                // non-ongoing branch of setData displays.
                actionRequestDetails_model.setActualEndDate(ActualSelectedDate);
                actionRequestDetails_model.setActualEndDateTime(ActualSelectedTime);
                // Hides the save card until the time picker shows it again after a new pick.
                SaveBTN_CardView.setVisibility(View.GONE);
            }
        });
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
    }
    @Override
    public void update(Observable observable, Object o) {


    }

    private void showStartDateTimePicker() {
        // startDateTime collects the user's picks and also seeds the date dialog; calendar becomes
        // the lower bound for selectable dates.
        Calendar startDateTime  = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Before parsing, the lower bound is now minus seven days; a successful parse replaces it
        // entirely with the scheduled start.
        calendar.add(Calendar.DAY_OF_MONTH, -7);

        String scheduledStartDate = actionRequestDetails_model.getScheduleStartDateTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        try {
            // Parse the scheduled startDateTime into a Date object
            Date scheduledDate = dateFormat.parse(scheduledStartDate);
            if (scheduledDate != null) {
                calendar.setTime(scheduledDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The dialog opens on today's date because startDateTime still holds the current time.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(),

                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        startDateTime.set(Calendar.YEAR, year);
                        startDateTime.set(Calendar.MONTH, month);
                        startDateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // The time dialog opens only after a date is accepted and starts at 00:00
                        // in 12-hour mode, so cancelling it leaves the pending values untouched.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(
                                getContext(),

                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        startDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        startDateTime.set(Calendar.MINUTE, minute);
                                        // The full Calendar is formatted only for display; the
                                        // stored date and time are built separately with zero
                                        // padding.
                                        String selectedDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                                                .format(startDateTime.getTime());
                                        // month is zero-based, hence month + 1: day 5 and month
                                        // index 2 give "05/03/" followed by the year padded to
                                        // four digits.
                                        String dateJS = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                                        System.out.println("DATE: " + dateJS);
                                        ActualSelectedDate = dateJS;
                                        int hour = startDateTime.get(Calendar.HOUR_OF_DAY);
                                        int minute1 = startDateTime.get(Calendar.MINUTE);
                                        // For example hour 9 and minute 7 give "09:07", matching
                                        // the "HH:mm" form setData uses.
                                        String timeJS = String.format("%02d", hour) + ":" + String.format("%02d", minute1);
                                        System.out.println("TIME: " + timeJS);
                                        actual_d_t_info_insp.setText(selectedDateTime);
                                        ActualSelectedTime = timeJS;
                                        // Relabels the button and shows its card so the new pick
                                        // can be saved.
                                        SaveBTN.setText("SAVE");

                                        SaveBTN_CardView.setVisibility(View.VISIBLE);
                                    }
                                },
                                0,
                                0,
                                false
                        );




                        timePickerDialog.show();
                    }
                },
                startDateTime.get(Calendar.YEAR),
                startDateTime.get(Calendar.MONTH),
                startDateTime.get(Calendar.DAY_OF_MONTH)
        );
        // Earliest selectable date is a week before the scheduled start; latest is now
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The bound was reduced once more just above, so a parsed scheduled start gives a minimum
        // seven days before it, while a failed parse leaves the minimum fourteen days before now.
        long startDateMillis = calendar.getTimeInMillis();
        // The latest selectable moment is one second before now, which blocks every future date.
        datePicker.setMaxDate(System.currentTimeMillis() - 1000);
        datePicker.setMinDate(startDateMillis);
        datePickerDialog.show();
    }

}
