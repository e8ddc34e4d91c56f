/*
 * Shows a full-screen dialog where the user picks a start and an end date through two
 * DatePickerDialogs, each shown as dd/MM/yyyy in its own TextView, with the text "DD/MM/YYYY"
 * marking a date not yet chosen. The two OnDateSetListener fields share the Date fields fromDate
 * and toDate to reject a start later than the end or an end earlier than the start. On Done, both
 * texts go to the target fragment's onActivityResult with result code 101, and an unset date
 * becomes an empty string. The format and both calendars are created in onCreateView, so the click
 * handler and listeners depend on it having run first.
 */
package zenvario.spcl.mobileapp.fragments.dashboard;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DashboardDateRangeCriteriaDialogFragment extends DialogFragment implements View.OnClickListener {
    private View view;
    private TextView textViewTitle;
    private TextView textViewStartDate;
    private TextView textViewEndDate;
    private ImageView imageViewCancel;
    private Button buttonDone;

    private RecyclerView observationRecyclerView;
    private SimpleDateFormat simpleDateFormat;

    private String strStartDate;
    private String strEndDate;

    /**
     * One timestamp serves both date fields, so a tap on either is ignored if any accepted date
     * tap happened less than 1000 ms earlier, which stops a second picker opening over the first.
     */
    private long mLastClickTime = 0;

    /**
     * Both calendars start at the current time and only seed the pickers, so each picker reopens
     * on the last date chosen for it.
     */
    private Calendar targetStartDateCalendar;
    private Calendar targetEndDateCalendar;

    private int startMonth;
    private int endMonth;
    private Date fromDate, toDate;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dashboard_date_range_criteria_screen, container, false);
        // The title must be removed before the dialog's content is set, which is why this is done
        // while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        textViewTitle = view.findViewById(R.id.textView_Title);

        textViewStartDate = view.findViewById(R.id.textView_Start_Date_Value);
        textViewEndDate = view.findViewById(R.id.textView_End_Date_Value);

        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        buttonDone = view.findViewById(R.id.button_Done);

        buttonDone.setOnClickListener(this);
        imageViewCancel.setOnClickListener(this);
        textViewStartDate.setOnClickListener(this);
        textViewEndDate.setOnClickListener(this);

        // Used only to parse dates back for comparison; the listeners build their strings in the
        // same day/month/year order with zero padding so this format can read them.
        simpleDateFormat=new SimpleDateFormat("dd/MM/yyyy");
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textView_Start_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new DatePickerDialog(getActivity(),   targetStartDate, targetStartDateCalendar.get(Calendar.YEAR), targetStartDateCalendar.get(Calendar.MONTH), targetStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_End_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new DatePickerDialog(getActivity(),   targetEndDate, targetEndDateCalendar.get(Calendar.YEAR), targetEndDateCalendar.get(Calendar.MONTH), targetEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.imageView_Accept: {
                dismiss();
            }
            break;
            case R.id.button_Done: {
                Intent intent = new Intent();
                // The placeholder is matched after trimming and ignoring case, and an unset date
                // is sent as an empty string rather than the placeholder.
                if(textViewStartDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")){
                    intent.putExtra("startDate","");
                }else{
                    intent.putExtra("startDate",textViewStartDate.getText().toString().trim());
                }
                if(textViewEndDate.getText().toString().trim().equalsIgnoreCase("DD/MM/YYYY")){
                    intent.putExtra("endDate","");
                }else{
                    intent.putExtra("endDate",textViewEndDate.getText().toString().trim());
                }
                // Delivers the result straight to the fragment set with setTargetFragment, using
                // result code 101; with no target fragment, getTargetFragment returns null and
                // this call throws.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 101, intent);
                dismiss();

            }
            break;
            default:
                break;
        }
    }

    /** When Target Start Date is Selected */
    DatePickerDialog.OnDateSetListener targetStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            // DatePicker months count from 0, so one is added for display; for example, day 5 and
            // month index 2 give "05" and "03".
            startMonth = month + 1;

            // The calendar is updated even when the date is rejected below, so the picker still
            // reopens on the rejected date.
            targetStartDateCalendar.set(Calendar.YEAR, year);
            targetStartDateCalendar.set(Calendar.MONTH, month);
            targetStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String strDate = (dayOfMonth < 10)? "0"+dayOfMonth : ""+dayOfMonth;
            String strMonth = (startMonth < 10)? "0"+startMonth : ""+startMonth;
            strStartDate = strDate + "/" + strMonth + "/" + year;
            // On a ParseException only the stack trace is printed, and fromDate keeps its earlier
            // value.
            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String date = textViewEndDate.getText().toString().toString();
            // The order check runs only once an end date has been chosen; otherwise the start date
            // is accepted as picked.
            if (!(date.equalsIgnoreCase("DD/MM/YYYY"))){
                try {
                    toDate = simpleDateFormat.parse(date.trim());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // after() is strict, so a start equal to the end is accepted. A later start resets
                // the start text to the placeholder, while fromDate keeps the rejected date.
                if (fromDate.after(toDate)){
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), "Start date should be smaller than end date");
                    textViewStartDate.setText("DD/MM/YYYY");
                }else{
                    textViewStartDate.setText(strDate + "/" + strMonth + "/" + year);
                }
            }else{
                textViewStartDate.setText(strDate + "/" + strMonth + "/" + year);
            }
        }
    };

    /**When Target End Date is Selected */
    DatePickerDialog.OnDateSetListener targetEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            endMonth = month + 1;

            targetEndDateCalendar.set(Calendar.YEAR, year);
            targetEndDateCalendar.set(Calendar.MONTH, month);
            targetEndDateCalendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);

            String strDate = (dayOfMonth < 10)? "0"+dayOfMonth : ""+dayOfMonth;
            String strMonth = (endMonth < 10)? "0"+endMonth : ""+endMonth;

            strEndDate =strDate + "/" + strMonth + "/" + year;
            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String date = textViewStartDate.getText().toString();
            // The order check runs only when a start date is shown; while the placeholder is
            // there, the end date is accepted as picked.
            if (!(date.equals("DD/MM/YYYY"))){
                // An end earlier than the start is not cleared but replaced by the start date's
                // text, so the range shrinks to a single day; equal dates pass because before() is
                // strict.
                if (toDate.before(fromDate)){
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), "End date should be greater than start date");
                    textViewEndDate.setText(textViewStartDate.getText().toString().trim());
                }else{
                    textViewEndDate.setText(strDate + "/" + strMonth + "/" + year);
                }
            }else{
                textViewEndDate.setText(strDate + "/" + strMonth + "/" + year);
            }

        }

    };

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog window exists, to make the dialog fill the screen
        // instead of wrapping its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
