/*
 * Shows the header of an existing work permit, including region, project, location, number, dates,
 * time and type, all read from the application-wide CreateWorkPermitModel, with the type spinner
 * locked. A stored delay reason is shown read-only, and otherwise the reason field keeps its
 * layout state. Only draft permits can change the manual date, through a date picker limited to
 * roughly two days back and one hour ahead; the chosen date is written to the model as dd/MM/yyyy.
 * When the tab is hidden, the reason text is pushed back to the model. The theme colour tints the
 * toolbar, and on API 23 and above it also tints the date and time icons.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.SD_Work_Permit_Type_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class Update_Work_Permit_Tab1_Fragment extends Fragment implements Observer {

    private View view;
    private CustomEditText customEditTextReason;
    /**
     * Assigned only in the draft branch of initializeUI; onDateSet uses it, but that listener is
     * attached in the same branch, so it is never reached with a null format.
     */
    SimpleDateFormat simpleDateFormat;
    private Date dateToday,dateTarget;
    private Calendar calendarTargetDate;
    private CustomTextView textViewRegion,textViewProject,textViewLocation,customTextViewWorkPermitNumber;
    private CustomTextView customTextViewSystemDate,customTextViewTime,customTextViewManualDate;
    private CustomTextView customTextViewRegionLabel,customTextViewProjectLabel,customTextViewTypeLabel,customTextViewNumberLabel;
    private Toolbar toolbar;
    private Spinner spinnerWorkPermitType;
    private SPCL_Application spcl_application;
    private SD_Work_Permit_Type_Adapter sd_work_permit_type_adapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CreateWorkPermitModel createWorkPermitModel;
    private String strTodayDate,strSelectedDate;
    /**
     * One-based month, used to zero-pad the month part of the picked date.
     */
    private int startMonth;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomTextView textViewTitle;

    private String strCurrentDate,strCurrentTime;
    private String colorTheme;

    private ArrayList<SD_Work_Permit_Type_Model> sd_work_permit_type_modelArrayList = new ArrayList<>();

    public Update_Work_Permit_Tab1_Fragment(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view=inflater.inflate(R.layout.update_work_permit_tab_one_fragment,container,false);
        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        spcl_application=(SPCL_Application)getActivity().getApplication();
        createWorkPermitModel=spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);
        // Must run before initializeUI because the spinner adapter is built from this list.
        sd_work_permit_type_modelArrayList = (ArrayList<SD_Work_Permit_Type_Model>) spcl_databaseHandler.getAllWorkPermitTypes();
        initializeUI();
        colorTheme=spcl_universalFunctions.globalTheme();
        // Runs after initializeUI because it tints views that initializeUI looks up.
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Tints the shared back-arrow drawable with colorPrimary and sets the title on a view in this
     * fragment's layout; it casts the host to AppBaseActivity, so it only works inside that
     * activity.
     */
    private void setHeader(String strHeaderTitle){
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        ResourcesCompat.getDrawable(getResources(),R.drawable.abc_ic_ab_back_material,null).setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(strHeaderTitle);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void initializeUI(){
        customEditTextReason = (CustomEditText)view.findViewById(R.id.editText_Reason);
        customTextViewRegionLabel = (CustomTextView)view.findViewById(R.id.textView_Region_Label);
        customTextViewProjectLabel = (CustomTextView)view.findViewById(R.id.textView_Project_Label);
        customTextViewTypeLabel = (CustomTextView)view.findViewById(R.id.textView_Type_Label);
        customTextViewNumberLabel = (CustomTextView)view.findViewById(R.id.textView_Inspection_Number_Label);
        textViewRegion = (CustomTextView)view.findViewById(R.id.textView_Region_Value);
        textViewProject = (CustomTextView)view.findViewById(R.id.textView_Project_Value);
        customTextViewSystemDate = (CustomTextView)view.findViewById(R.id.textView_System_Date_Value);
        customTextViewTime = (CustomTextView)view.findViewById(R.id.textView_Time_Value);
        customTextViewManualDate = (CustomTextView)view.findViewById(R.id.textView_Date_Value);
        customTextViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabel.getText().toString().trim()));
        customTextViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewProjectLabel.getText().toString().trim()));
        customTextViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewTypeLabel.getText().toString().trim()));

        textViewLocation = (CustomTextView)view.findViewById(R.id.textView_Location_Value);
        customTextViewWorkPermitNumber = (CustomTextView)view.findViewById(R.id.textView_Number_Value);

        spinnerWorkPermitType = (Spinner)view.findViewById(R.id.spinner_Type);

        sd_work_permit_type_adapter=new SD_Work_Permit_Type_Adapter(getActivity(), R.layout.spinner_dropdown_row_item,R.id.textView_Training_Type_Value,sd_work_permit_type_modelArrayList);
        spinnerWorkPermitType.setAdapter(sd_work_permit_type_adapter);
        // Disabled, unfocusable, unclickable and without a key listener, so the permit type can be
        // viewed but not changed on update.
        spinnerWorkPermitType.setFocusable(false);
        spinnerWorkPermitType.setEnabled(false);
        spinnerWorkPermitType.setClickable(false);
        spinnerWorkPermitType.setOnKeyListener(null);

        if(createWorkPermitModel != null){
            textViewRegion.setText(createWorkPermitModel.getRegionName());
            textViewProject.setText(createWorkPermitModel.getProjectName());
            textViewLocation.setText(createWorkPermitModel.getLocationName());
            customTextViewWorkPermitNumber.setText(createWorkPermitModel.getWorkPermitNumber());
            customTextViewManualDate.setText(createWorkPermitModel.getManualDate());
            customTextViewSystemDate.setText(createWorkPermitModel.getSystemCaptureDate());
            customTextViewTime.setText(createWorkPermitModel.getIssueTime());
            createWorkPermitModel.setSystemCaptureDate(createWorkPermitModel.getSystemCaptureDate());
            // Selects the first row whose type ID matches the model's ID ignoring case; e.g. model
            // "wp2" matches row ID "WP2". With no match the spinner keeps its default first row.
            for (int z = 0; z < sd_work_permit_type_modelArrayList.size(); z++) {
                if (sd_work_permit_type_modelArrayList.get(z).getWorkPermitTypeID().equalsIgnoreCase(createWorkPermitModel.getWorkPermitTypeID())) {
                    spinnerWorkPermitType.setSelection(z);
                    break;
                }
            }
        }
        // The reason is shown only when the description is non-null, non-empty and not the literal
        // text "null"; it is then locked by removing focus, key listener, clicks and enabled
        // state.
        if(createWorkPermitModel.getDelayDescription()==null || createWorkPermitModel.getDelayDescription().isEmpty() || createWorkPermitModel.getDelayDescription().equals("null")){
        }else{
            customEditTextReason.setVisibility(View.VISIBLE);
            customEditTextReason.setText(createWorkPermitModel.getDelayDescription());
            customEditTextReason.setFocusable(false);
            customEditTextReason.setKeyListener(null);
            customEditTextReason.setClickable(false);
            customEditTextReason.setEnabled(false);
        }
        // Only a "draft" status, in any case, makes the manual date editable; getStatusName must
        // be non-null here.
        if(createWorkPermitModel.getStatusName().equalsIgnoreCase("draft")){
            calendarTargetDate = Calendar.getInstance();
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // Formatting and re-parsing today's date yields a Date at midnight, with the time of
            // day dropped.
            strTodayDate=simpleDateFormat.format(calendarTargetDate.getTime());
            try {
                dateToday=simpleDateFormat.parse(strTodayDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            customTextViewManualDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens at calendarTargetDate, which starts as today and then holds the last
                    // picked date, because onDateSet updates it.
                    DatePickerDialog dpTargetDate=new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));
                    Calendar sDate = Calendar.getInstance();
                    sDate.add(Calendar.DATE, -2);//Set Start Date
                    // The earliest day is now minus two days (minus 10 ms); e.g. opened on the
                    // 15th, the 13th is the first selectable day.
                    dpTargetDate.getDatePicker().setMinDate(sDate.getTimeInMillis()-10);//Set Min Date
                    // The latest time is one hour from now, so at 23:30 the following day also
                    // becomes selectable, while at 10:00 only up to today is.
                    long lastTime = System.currentTimeMillis() + 60*60*1000;//Set Max Date
                    dpTargetDate.getDatePicker().setMaxDate(lastTime);
                    dpTargetDate.show();
                }
            });
        }
    }

    @Override
    public void update(Observable o, Object arg) {}

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser ) {
            // The reason view can be null if the tab is hidden before its view exists, hence the
            // check.
            if(createWorkPermitModel != null && customEditTextReason != null){
                // Trimmed before storing, so surrounding spaces typed by the user never reach the
                // model.
                createWorkPermitModel.setDelayDescription(customEditTextReason.getText().toString().trim());
            }
        }
    }

    // Stores the picked date as dd/MM/yyyy
    DatePickerDialog.OnDateSetListener targetDate =new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based; monthOfYear 2 and dayOfMonth 5 give startMonth 3
            // and the string "05/03/" plus the year.
            startMonth = (monthOfYear + 1);
            calendarTargetDate.set(Calendar.YEAR,year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Zero-pads the day and month to two digits so the text matches the dd/MM/yyyy pattern
            // used elsewhere.
            String day = dayOfMonth < 10 ? "0"
                    + dayOfMonth : "" + dayOfMonth;
            String month = startMonth < 10 ? "0"
                    + startMonth : "" + startMonth;
            strSelectedDate=day+"/"+month+"/"+year;
            try {
                // Parsed with the same dd/MM/yyyy format as dateToday, so both are midnight-based
                // Dates.
                dateTarget=simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The model keeps the same text that is shown on screen.
            createWorkPermitModel.setManualDate(strSelectedDate.trim());
            customTextViewManualDate.setText(strSelectedDate);
        }
    };

    public void applyTheme(String colorTheme){
        // Colours the toolbar through the universal functions using the theme colour string.
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        // Compound drawable tint lists need API 23; below that the date and time icons keep their
        // drawable colours. Color.parseColor throws IllegalArgumentException if colorTheme is not
        // a valid colour string.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            customTextViewSystemDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            customTextViewTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            customTextViewManualDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}
