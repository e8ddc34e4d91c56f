/*
 * A page inside a ViewPager that collects the target date and the action-by person for an HSE
 * internal observation, and fixes its status to "Open". It stores these values on a shared model
 * held by the application object instead of returning them. onCreateView gets the model, registers
 * this page as its observer, binds the views and pre-selects the status. It then either fills the
 * fields from a serialized observation in the arguments, or shows "None" for action-by when the
 * member table has no Quality rows. Taps open a date picker limited to the next three months, or a
 * member-list dialog whose choice comes back through onActivityResult. When the page is hidden,
 * the shown date and name are copied into the model, and the observer is removed when the view is
 * destroyed.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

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
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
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

/**
 * A form page that writes its inputs into the shared HSE internal observation model and uses
 * dialogs for date and member selection.
 */
public class Create_HSE_Internal_Observation_ActionBy_Fragment extends Fragment implements Observer, View.OnClickListener {
    private View view;
    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ViewPager viewPager;

    private SPCL_Application spcl_application;
    /**
     * Shared observation model taken from the application object; this page writes target date,
     * action-by and status into it.
     */
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private FragmentManager fragmentManager;

    private TextView textViewObservationDetailedInformation, textViewTargetDate, textViewActionBy;
    private TextView textViewTargetDateLabel, textViewActionByLabel, textViewStatusLabel, textViewStatus;
    /**
     * Employee ID from the most recent member-list result; it is only assigned in this class.
     */
    private String actionById;
    private RelativeLayout rlSPCPLEmployee, rlOtherEmployee;
    private String strSelectedDate, strCurrentDate;

    private Calendar calendarTargetDate;
    private Date dateTarget, dateToday;
    private int startMonth;
    private String strTodayDate, strCurrentTime;
    /**
     * Shared by both click targets, so a tap on either view within 1000 ms of an accepted tap on
     * the other is ignored.
     */
    private long mLastClickTime = 0;

    private ArrayList<Safety_Internal_Observation_StatusDetails> observationStatusArrayList = new ArrayList<Safety_Internal_Observation_StatusDetails>();
    private RadioGroup radioGroup;
    private EditText editTextOtherEmployeeName;
    SimpleDateFormat simpleDateFormat, simpleTimeFormat;
    CardView cardViewfive, cardViewsix;
    /**
     * Set while the date picker is being prepared and reset to false at the end of every
     * date-field click and on Cancel.
     */
    boolean added3months;

    private int currentPageNumber = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        /*
         * Initialize click status
         */
        Constants.CLICK_ON_ADD_MEMBER = true;

        view = inflater
                .inflate(R.layout.fragment_create_hse_internal_observation_action_by, container, false);

        /*
         * Set current pager item
         */
        viewPager = (ViewPager) container;
        // Remembers which pager page was showing when this view was created.
        currentPageNumber = viewPager.getCurrentItem();
        fragmentManager = getActivity().getSupportFragmentManager();


        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // Registration is paired with deleteObserver in onDestroyView so the model stops notifying
        // a page whose views are gone.
        createQualityInternalObservationModel.addObserver(this);
        /*
         * Initialize global variables
         */
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Must run after the model and database handler are assigned, because it reads statuses
        // from the database and writes the "Open" status into the model.
        initializeUI();

        cardViewfive = view.findViewById(R.id.cardViewfive);
        cardViewsix = view.findViewById(R.id.cardViewsix);

        /*
         * Get arguments
         */
        Bundle observationDetailsBundle = getArguments();
        // When the arguments carry a serialized observation under "object", its target date and
        // action-by name are copied both into the model and onto the screen; a bundle without that
        // key keeps the layout defaults.
        if (observationDetailsBundle != null) {
            /*
             * Check that arguments contain the observation details
             */
            if (observationDetailsBundle.containsKey("object")) {
                Quality_Inspection_Observation_Model observationDetailsModel = (Quality_Inspection_Observation_Model) observationDetailsBundle.getSerializable("object");
                createQualityInternalObservationModel.setTargetDate(observationDetailsModel.getTargetDate());
                createQualityInternalObservationModel.setActionByName(observationDetailsModel.getActionByName());
                Log.d("msg==", "getTargetDate==" + observationDetailsModel.getTargetDate() + "\n" + observationDetailsModel.getActionByName());
                textViewTargetDate.setText(observationDetailsModel.getTargetDate());
                textViewActionBy.setText(observationDetailsModel.getActionByName());
                textViewActionBy.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }
        } else {

            // Counts ActionByMemberList rows whose module is 'Quality'.
            int countAddedMembers = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM  ActionByMemberList  WHERE module_name= 'Quality'");
            /*
                 * Check there are any of action by members are added
                 */
            if (countAddedMembers != 0) {
                // A positive count keeps the layout's action-by label; zero or a negative count
                // shows "None", which later makes a tap show a no-records toast. For example, 3
                // members leave the label as inflated, and 0 members show "None".
                if (countAddedMembers > 0) {

                    actionById = "";
                } else {

                    textViewActionBy.setText("None");

                    actionById = "";
                }
            } else {
                textViewActionBy.setText("None");

                actionById = "";
            }

        }
        // The comparison ignores case; only the SWN inspection type swaps card five for card six.
        if (Constants.New_Inspection_TypeName.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            cardViewsix.setVisibility(View.VISIBLE);
            cardViewfive.setVisibility(View.GONE);
        } else {
            cardViewsix.setVisibility(View.GONE);
            cardViewfive.setVisibility(View.VISIBLE);
        }

        /*
         * Set theme to header and border
         */
        colorTheme = spcl_universalFunctions.globalTheme();
        // Runs after initializeUI because theming tints the target-date view that it binds.
        applyTheme(colorTheme);

        return view;

    }

    @Override
    public void onDestroyView() {
        // Detaches from the shared model before the views are torn down.
        createQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Bind layout resource file
     */
    private void initializeUI() {
        // Resets the picker flag and builds today's date used as the lower bound when checking a
        // picked date.
        added3months = false;

        calendarTargetDate = Calendar.getInstance();

        // Formatting today as dd/MM/yyyy and parsing it back drops the time of day, so dateToday
        // is today at midnight. A picked date of today is therefore equal, not before, and is
        // accepted.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(
                calendarTargetDate.getTime());
        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        /*
         * Get a reference of views
         */
        editTextOtherEmployeeName = view.findViewById(R.id.editText_OtherEmployeeName);
        rlSPCPLEmployee = view.findViewById(R.id.rl_SPCPL_Employee);
        rlOtherEmployee = view.findViewById(R.id.rl_OtherEmployee);
        textViewActionBy = view.findViewById(R.id.textView_Action_By_Value);
        textViewActionBy.setOnClickListener(this);


        textViewObservationDetailedInformation = view.findViewById(R.id.textView_Observation_Detailed_Information_Label);

        textViewStatusLabel = view.findViewById(R.id.textView_Status_Label);
        // Each mandatory label gets an asterisk added to its own trimmed layout text.
        textViewStatusLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewStatusLabel.getText().toString().trim()));

        textViewTargetDateLabel = view.findViewById(R.id.textView_Target_Date_Label);
        textViewTargetDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTargetDateLabel.getText().toString().trim()));

        textViewActionByLabel = view.findViewById(R.id.textView_Action_By_Label);
        textViewActionByLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewActionByLabel.getText().toString().trim()));

        textViewTargetDate = view.findViewById(R.id.textView_Target_Date_Value);
        textViewTargetDate.setOnClickListener(this);

        textViewStatus = view.findViewById(R.id.textView_Status);
        // Uses the first status named "Open", ignoring case; if none exists, the model's status is
        // left unset and the status view keeps its layout text.
        observationStatusArrayList = (ArrayList<Safety_Internal_Observation_StatusDetails>) spcl_databaseHandler.getAllObservationStatus();
        /*
         * Get list of status from db & display
         */
        for (int statusIndex = 0; statusIndex < observationStatusArrayList.size(); statusIndex++) {
            if (observationStatusArrayList.get(statusIndex).getStatusName().equalsIgnoreCase("Open")) {

                createQualityInternalObservationModel.setObservationStatusID(observationStatusArrayList.get(statusIndex).getStatusID());
                createQualityInternalObservationModel.setObservationStatusName(observationStatusArrayList.get(statusIndex).getStatusName());

                textViewStatus.setText(observationStatusArrayList.get(statusIndex).getStatusName());
                break;
            }
        }
    }


    /**
     * On click actions
     */
    @Override
    public void onClick(View v) {
        // The two clickable views are the action-by value and the target-date value.
        switch (v.getId()) {

            case R.id.textView_Action_By_Value:

                // The member list opens only while the static gate is true, so repeated taps
                // cannot stack several list dialogs.
                if (Constants.CLICK_ON_ADD_MEMBER) {
                    Constants.CLICK_ON_ADD_MEMBER = false;
                    /*
                     * Create bundle to hold the user title flag
                     */
                    Bundle bundleActionByListFragment = new Bundle();
                    // Arguments for the member list: the title flags, the HSE department and the
                    // project ID already stored on the model.
                    bundleActionByListFragment.putBoolean("userTitleFlag", true);
                    bundleActionByListFragment.putString("userTitleFlag1", "Act");
                    bundleActionByListFragment.putString("departmentName", "HSE");
                    bundleActionByListFragment.putString("projectID", createQualityInternalObservationModel.getProjectID());

                    /*
                     * Prevent multiple clicks on the object
                     */
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // "None" means no members were found when the page was created, so a toast
                    // replaces the list.
                    if (!textViewActionBy.getText().toString().equalsIgnoreCase("None")) {

                        /*
                         * launch action by list fragment to display the members
                         */
                        ActionByListWithOutHeaderFragment actionByListFragment = new ActionByListWithOutHeaderFragment();
                        actionByListFragment.setArguments(bundleActionByListFragment);
                        // Setting this page as the target sends the chosen member back to
                        // onActivityResult.
                        actionByListFragment.setTargetFragment(this, Constants.ACTION_BY_KEY);
                        actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        actionByListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                    } else {
                        /*
                         * Action by members are not present
                         */

                        GlobalToast spcl_globalToast = new GlobalToast();
                        spcl_globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));


                    }
                }
                break;




            case R.id.textView_Target_Date_Value:
                /*
                 * Prevent multiple clicks on the object
                 */
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The picker opens on whatever date calendarTargetDate holds, so after a
                // successful pick it reopens on that same date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        targetDate, calendarTargetDate.get(Calendar.YEAR),
                        calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));
                // Cancel clears calendarTargetDate and resets the flag before closing, and does
                // not change the shown target date.
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            // Do something when Cancel Button Clicked
                            Log.e("TAG", "onClick:check calender boolean cancel" + added3months);
                            calendarTargetDate.clear();
                            added3months = false;
                            dialog.dismiss();
                        }
                    }
                });

                Calendar leaveBeforeDateCal = Calendar.getInstance();
                leaveBeforeDateCal.add(Calendar.DATE, -5);

                // Both branches give the same result: the maximum selectable date is now plus
                // three months. Calendar clamps the day, so adding three months to 30 November
                // gives the last day of February.
                if (!added3months) {
                    Log.e("TAG", "onClick:check calender boolean if" + added3months);
                    calendarTargetDate = Calendar.getInstance();
                    calendarTargetDate.add(Calendar.MONTH, 3);
                    added3months = true;

                    long time = calendarTargetDate.getTime().getTime();
                    datePickerDialog.getDatePicker().setMaxDate(time);
                } else {
                    Log.e("TAG", "onClick:check calender boolean else" + added3months);
                    calendarTargetDate = Calendar.getInstance();
                    calendarTargetDate.add(Calendar.MONTH, 3);
                    added3months = true;

                    long time = calendarTargetDate.getTime().getTime();
                    datePickerDialog.getDatePicker().setMaxDate(time);
                }
                added3months = false;
                // Minimum is the current instant, so earlier days are disabled in the picker grid.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
        }
    }

    // Called when a target date is picked
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        // Stores the picked day on calendarTargetDate, builds a dd/MM/yyyy string and shows it
        // unless it parses to a day before today.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Store the date when user select a date from date picker
            startMonth = monthOfYear + 1;
            // Keeping the pick on calendarTargetDate makes the next picker open on it.
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Zero-pads day and month to two digits; monthOfYear is zero-based, so day 5 with
            // monthOfYear 2 gives "05" and "03".
            String strSelectedDay = ((dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth),
                    strSelectedMonth = ((startMonth < 10) ? "0" + startMonth : "" + startMonth);

            // Built in the same pattern as simpleDateFormat so it parses back into a Date.
            strSelectedDate = strSelectedDay + "/" + strSelectedMonth + "/" + year;
            /*
             * Parse the selected date
             */
            try {
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            /*
             * Compare the date selected is greater than today date
             */
            if (dateTarget.before(dateToday)) {
                GlobalToast spcl_globalToast = new GlobalToast();
                spcl_globalToast.showToastMessage(getActivity(), "Target date should be greater than today's date");

            } else {
                // Only the label changes here; setUserVisibleHint copies it into the model when
                // the page is hidden.
                textViewTargetDate.setText(strSelectedDate);
            }
        }
    };


    /**
     * Return from Action by list fragment
     *
     * @param requestCode its type of targer request
     * @param resultCode  represents the result code returned by child activities through their setResult() method.
     * @param data        Intent data carrying the selected employee
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code for results from the member-list dialog.
            case 107:

                // When both the name and the ID extras are empty, the label goes back to "Select"
                // and those empty values are written into the model.
                if (TextUtils.isEmpty(data.getStringExtra("employeeName")) && TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                    actionById = "";

                    rlOtherEmployee.setVisibility(View.GONE);
                    rlSPCPLEmployee.setVisibility(View.VISIBLE);
                    textViewActionBy.setText("Select");
                    actionById = data.getStringExtra("employeeID");
                    createQualityInternalObservationModel.setActionByID(data.getStringExtra("employeeID"));
                    createQualityInternalObservationModel.setActionByName(data.getStringExtra("employeeName"));
                } else {
                    actionById = "";

                    /*
                     * Get arguments passed from action by list fragment
                     */
                    ActionByDetail objectActionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                    rlOtherEmployee.setVisibility(View.GONE);
                    rlSPCPLEmployee.setVisibility(View.VISIBLE);
                    String empName = (String) data.getSerializableExtra("employeeName");
                    String empId = (String) data.getSerializableExtra("employeeID");

                    Log.d("ActionByName:Inspection", "onActivityResult: " + objectActionByDetail.getActionByName());
                    Log.d("EmpName::Inspection", "onActivityResult: " + empName);

                    // Shows the chosen name in black to set it apart from the placeholder styling.
                    textViewActionBy.setText(empName);
                    textViewActionBy.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

                    actionById = data.getStringExtra("employeeID");
                    // The model receives the ID and name read from the same result intent.
                    createQualityInternalObservationModel.setActionByID(empId);
                    createQualityInternalObservationModel.setActionByName(empName);
                }
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
    }


    /**
     * The ViewPager calls this when pages change; hiding the page is the moment its inputs are
     * saved.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        /*
         * Check the fragment is visible to user or not
         */
        if (!isVisibleToUser) {
            /*
             * Store the values in the shared model
             */
            if (spcl_application != null && createQualityInternalObservationModel != null) {

                // Stores whatever the labels show, so an untouched action-by label such as "None"
                // is saved as the name; only the date is trimmed.
                createQualityInternalObservationModel.setTargetDate(textViewTargetDate.getText().toString().trim());
                createQualityInternalObservationModel.setActionByName(textViewActionBy.getText().toString());
            }
        }
    }

    /**
     * Responsible for setting color theme to UI components
     *
     * @param colorTheme it contains the name of selected color theme
     */
    public void applyTheme(String colorTheme) {
        /*
         * Set ToolBar background color
         */
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        /*
         * Check current android version
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /*
             * Set color to the drawables
             */
            textViewTargetDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}
