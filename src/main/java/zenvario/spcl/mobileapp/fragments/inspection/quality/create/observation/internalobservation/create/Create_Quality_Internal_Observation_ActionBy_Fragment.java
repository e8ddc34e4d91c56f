/*
 * Fragment page of a ViewPager that collects the "action by" person, the target date and the
 * initial status while a quality internal observation is being created. Its results go into a
 * CreateQualityInternalObservationModel held by the application object. The fragment registers as
 * an observer of that model when its view is built and removes itself when the view is destroyed.
 * A person chosen in the list dialog comes back through onActivityResult. The target date comes
 * from a date picker limited to the next three months. When the page stops being visible, the
 * shown date and person are copied into the model.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class Create_Quality_Internal_Observation_ActionBy_Fragment extends Fragment implements View.OnClickListener, Observer {
    private View view;
    private Context context = getActivity();
    private FragmentManager fragmentManager;
    private RelativeLayout rlSPCPLEmployee, rlOtherEmployee;
    private TextView textViewActionBy, textViewObservationDetailedInformation,
            textViewStatus, textViewTargetDate, textViewActionByLabel,
            textViewStatusLabel, textViewTargetDateLabel;
    private String actionById;
    private String strSelectedDate, strTodayDate, strCurrentTime, strCurrentDate;
    private SPCL_Application spcl_application;
    private ArrayList<Safety_Internal_Observation_StatusDetails> observationStatusArrayList = new ArrayList<Safety_Internal_Observation_StatusDetails>();
    private EditText editTextOtherEmployeeName;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    /**
     * Shared by both click cases, so a tap on either field within 1000 ms of the last accepted tap
     * on either field is ignored.
     */
    private long mLastClickTime = 0;
    private Calendar calendarTargetDate;
    SimpleDateFormat simpleDateFormat;
    private Date dateTarget;
    private Date dateToday;
    private int startMonth;
    private RadioGroup radioGroup;
    CardView cardViewfive, cardViewfour;
    private ViewPager viewPager;
    private int currentPageNumber = 0;
    private String colorTheme;
    boolean added3months;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    SimpleDateFormat simpleTimeFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // In this file the flag is set true only here; onClick sets it false on the first Action
        // By tap, so later taps do nothing until the view is built again.
        Constants.CLICK_ON_ADD_MEMBER = true;
        view = inflater.inflate(R.layout.fragment_create_quality_internal_observation_action_by, container, false);
        // The container must be the hosting ViewPager, or this cast throws ClassCastException.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();
        // Paired with deleteObserver in onDestroyView so a destroyed view is not kept as an
        // observer of the shared model.
        createQualityInternalObservationModel.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler( getActivity());
        initializeUI();
        Bundle bundle = getArguments();

        // An "object" argument means an existing observation is shown, so its saved target date
        // and person are written into the model and the labels.
        if (bundle != null) {
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model observationModel = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");

                createQualityInternalObservationModel.setTargetDate(observationModel.getTargetDate());
                createQualityInternalObservationModel.setActionByName(observationModel.getActionByName());

                Log.d("msg==", "getTargetDate==" + observationModel.getTargetDate()+"\n"+
                        observationModel.getActionByName());

                textViewTargetDate.setText(observationModel.getTargetDate());
                textViewActionBy.setText(observationModel.getActionByName());

                // Colours the prefilled name black, the same colour used after a person is picked
                // in onActivityResult.
                textViewActionBy.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

            }
        } else {

            // Counts the stored action-by members for the Quality module to decide whether the
            // list dialog has anything to show.
            String getActionByMember = "SELECT  * FROM  ActionByMemberList  WHERE module_name= 'Quality'";

            int getActionByCount = spcl_databaseHandler.GetCountFromQueryTable(getActionByMember);

            // Any non-zero count keeps the layout's label text; a zero count writes "None", which
            // onClick checks so it shows a "no records" toast instead of the dialog.
            if (getActionByCount != 0) {
                if (getActionByCount > 0) {
                } else {
                    textViewActionBy.setText("None");

                }
                actionById = "";
            } else {
                actionById = "";
                textViewActionBy.setText("None");
            }
        }

        // Applied after initializeUI because applyTheme tints the target-date view found there.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        createQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /*
     * Initializing global views
     *
     * */

    private void initializeUI() {
        // Formats today and parses it back so dateToday has no time of day; onDateSet can then
        // compare picked dates against today by calendar day alone.
        added3months =false;
        cardViewfive = (CardView) view.findViewById(R.id.cardViewfive);
        cardViewfour = (CardView) view.findViewById(R.id.cardViewfour);
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        editTextOtherEmployeeName = (EditText) view.findViewById(R.id.editText_OtherEmployeeName);
        rlSPCPLEmployee = (RelativeLayout) view.findViewById(R.id.rl_SPCPL_Employee);
        rlOtherEmployee = (RelativeLayout) view.findViewById(R.id.rl_OtherEmployee);
        textViewActionBy = (TextView) view.findViewById(R.id.textView_Action_By_Value);
        textViewActionBy.setOnClickListener(this);
        textViewObservationDetailedInformation = (TextView) view.findViewById(R.id.textView_Observation_Detailed_Information_Label);

        textViewStatusLabel = (TextView) view.findViewById(R.id.textView_Status_Label);
        // The status, target date and action-by labels each get the compulsory asterisk added to
        // their layout text.
        textViewStatusLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewStatusLabel.getText().toString().trim()));

        textViewTargetDateLabel = (TextView) view.findViewById(R.id.textView_Target_Date_Label);
        textViewTargetDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTargetDateLabel.getText().toString().trim()));

        textViewActionByLabel = (TextView) view.findViewById(R.id.textView_Action_By_Label);
        textViewActionByLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewActionByLabel.getText().toString().trim()));

        textViewTargetDate = (TextView) view.findViewById(R.id.textView_Target_Date_Value);
        textViewTargetDate.setOnClickListener(this);


        textViewStatus = (TextView) view.findViewById(R.id.textView_Status);

        observationStatusArrayList = (ArrayList<Safety_Internal_Observation_StatusDetails>) spcl_databaseHandler.getAllObservationStatus();

        // Takes the first status whose name is "Open", compared without regard to case, as the
        // default status of a new observation; if none matches, the model's status is left
        // unchanged and the label keeps its layout text.
        for (int i = 0; i < observationStatusArrayList.size(); i++) {
            if (observationStatusArrayList.get(i).getStatusName().equalsIgnoreCase("Open")) {
                createQualityInternalObservationModel.setObservationStatusID(observationStatusArrayList.get(i).getStatusID());
                createQualityInternalObservationModel.setObservationStatusName(observationStatusArrayList.get(i).getStatusName());
                textViewStatus.setText(observationStatusArrayList.get(i).getStatusName());
                break;
            }
        }

        String typeName = Constants.New_Inspection_TypeName;


        // Only the "Stop Work Notification (SWN)" inspection type shows card five; every other
        // type shows card four instead.
        if (typeName.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            cardViewfive.setVisibility(View.VISIBLE);
            cardViewfour.setVisibility(View.GONE);
        } else {
            cardViewfive.setVisibility(View.GONE);
            cardViewfour.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Action_By_Value: {
                if (Constants.CLICK_ON_ADD_MEMBER) {
                    Constants.CLICK_ON_ADD_MEMBER = false;

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("userTitleFlag", true);
                    bundle.putString("userTitleFlag1", "Act");
                    bundle.putString("departmentName", "Quality");
                    // The project ID already stored in the model is passed so the dialog can use
                    // it with the Quality department name.
                    bundle.putString("projectID", createQualityInternalObservationModel.getProjectID());

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // "None" is the text set in onCreateView when no Quality members are stored,
                    // so the dialog is not opened in that case.
                    if (textViewActionBy.getText().toString().equalsIgnoreCase("None")) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                    } else {
                        /****************Open ActionBy List Dialog Fragment**************/
                        ActionByListWithOutHeaderFragment fragment = new ActionByListWithOutHeaderFragment();
                        fragment.setArguments(bundle);
                        // Registering this fragment as the target lets the dialog return the
                        // chosen person to onActivityResult.
                        fragment.setTargetFragment(this, Constants.ACTION_BY_KEY);
                        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        fragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                    }
                }
            }
            break;

            case R.id.textView_Target_Date_Value: {
                Log.e("TAG", "onClick:check calender boolean "+ added3months);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The dialog opens on the date held in calendarTargetDate before it is replaced
                // below, which is today at first and the last picked date after a pick.
                final DatePickerDialog dialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH),
                        calendarTargetDate.get(Calendar.DAY_OF_MONTH));
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -2 is DialogInterface.BUTTON_NEGATIVE; cancelling clears the stored
                        // calendar and resets the flag.
                        if (which == -2) {
                            Log.e("TAG", "onClick:check calender boolean cancel"+added3months);
                            calendarTargetDate.clear();
                            added3months =false;
                            dialog.dismiss();
                        }
                    }
                });

                Calendar minus5 = Calendar.getInstance();
                minus5.add(Calendar.DAY_OF_MONTH, -5);

                // Both branches set the upper bound to three months from now; opened on the 30th
                // of November, Calendar.add clamps it to the last day of February.
                if(!added3months) {
                    Log.e("TAG", "onClick:check calender boolean if"+added3months);
                    calendarTargetDate = Calendar.getInstance();
                    calendarTargetDate.add(Calendar.MONTH, 3);
                    added3months = true;
                    // Set max date to 3 months from now
                    long maxDate = calendarTargetDate.getTime().getTime();
                    dialog.getDatePicker().setMaxDate(maxDate);

                }else{
                    Log.e("TAG", "onClick:check calender boolean else"+added3months);
                    calendarTargetDate = Calendar.getInstance();
                    calendarTargetDate.add(Calendar.MONTH, 3);

                    // Set max date to 3 months from now

                    added3months = true;
                    long maxDate = calendarTargetDate.getTime().getTime();
                    dialog.getDatePicker().setMaxDate(maxDate);
                }
                added3months =false;
                // A minimum of the current time greys out past days, so the picker allows only
                // today up to three months ahead.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
            }
            break;
        }
    }

    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker picker, int year, int month, int day) {
            String formatedMonth;
            added3months = false;
            startMonth = month + 1;

            // Writing the pick into calendarTargetDate makes the next opening of the dialog start
            // on this date.
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, month);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, day);
            // Pads day and month to two digits to match the dd/MM/yyyy pattern, e.g. day 5 with
            // month index 2 becomes "05/03/" followed by the year.
            String formatedDay = day < 10 ? "0" + day : "" + day;

            formatedMonth = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            strSelectedDate = formatedDay + "/" + formatedMonth + "/" + year;
            try {
                // Parsed with the same formatter as dateToday, so both dates are midnight values
                // and the comparison is by day only.
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only dates strictly before today are refused with a toast and leave the label
            // unchanged; today itself is accepted.
            if (dateTarget.before(dateToday)) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), "Target date should be greater than today's date");

            } else {
                textViewTargetDate.setText(strSelectedDate);
            }
        }
    };

    /*
     * Catch list selected user's data.
     * */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 107 carries the employee picked in the action-by dialog.
            case 107: {
                // When both name and ID extras are empty, the label shows "Select" and the model
                // receives those empty extras as the action-by ID and name.
                if (TextUtils.isEmpty(data.getStringExtra("employeeName")) &&
                        TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                    actionById = "";

                    rlOtherEmployee.setVisibility(View.GONE);
                    rlSPCPLEmployee.setVisibility(View.VISIBLE);
                    textViewActionBy.setText("Select");
                    actionById = data.getStringExtra("employeeID");
                    createQualityInternalObservationModel.setActionByID(data.getStringExtra("employeeID"));
                    createQualityInternalObservationModel.setActionByName(data.getStringExtra("employeeName"));

                } else {
                    actionById = "";

                    // The ActionByDetail object is read only to log its name; the label and the
                    // model take the separate employeeName and employeeID extras.
                    ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");

                    rlOtherEmployee.setVisibility(View.GONE);
                    rlSPCPLEmployee.setVisibility(View.VISIBLE);
                    String empName = (String) data.getSerializableExtra("employeeName");
                    String empID = (String) data.getSerializableExtra("employeeID");


                    Log.d("ActionByName:Inspection", "onActivityResult: "+actionByDetail.getActionByName());
                    Log.d("EmpName::Inspection", "onActivityResult: "+empName);

                    // The picked name is shown in black and stored together with its ID in the
                    // shared model.
                    textViewActionBy.setText(empName);
                    textViewActionBy.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                    actionById = data.getStringExtra("employeeID");
                    createQualityInternalObservationModel.setActionByID(empID);
                    createQualityInternalObservationModel.setActionByName(empName);
                }
            }
            break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when the user swipes away from this page, so the model holds the current labels
        // even if no other save step runs.
        if (!isVisibleToUser) {
            // A null application means onCreateView has not run yet and the label views do not
            // exist.
            if (spcl_application == null)
                return;

            if (createQualityInternalObservationModel != null) {
                // The label texts are copied as shown, so placeholder texts such as "None" or
                // "Select" are stored as the action-by name too.
                createQualityInternalObservationModel.setTargetDate(textViewTargetDate.getText().toString().trim());
                createQualityInternalObservationModel.setActionByName(textViewActionBy.getText().toString());
            }

        }
    }

    /**
     * Left empty, so changes to the model made elsewhere do not refresh this page.
     */
    @Override
    public void update(Observable o, Object arg) {

    }


    public void applyTheme(String themeColor) {

        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);

        // setCompoundDrawableTintList exists only from API 23 (Marshmallow), so older devices keep
        // the default icon colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewTargetDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        }
    }
}
