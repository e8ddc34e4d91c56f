package zenvario.spcl.mobileapp.fragments.space.handskilltraining.create;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class Create_HST_Tab_Two_Fragment extends Fragment implements View.OnClickListener, Observer {

    // Object of Fragment Manager class
    private FragmentManager fragmentManager;

    // Objects of TextView Class.
    private TextView textViewTrainingDateLabel, textViewTimeLabel, textViewTrainingDate, textViewTrainingStartTime, textViewNoOfAttendeesLabel,
            textViewTrainingEndTime, textViewTrainerLabel;

    // Object of EditText Class.
    private EditText editTextTrainerName, editTextTrainerDesignation;

    // Object of SPCL_UniversalFunctions Class.
    private SPCL_UniversalFunctions spcl_universalFunctions;
    // Object of SPCL_DatabaseHandler Class.
    private SPCL_DatabaseHandler spcl_databaseHandler;

    // Object of ViewPager Class.
    private ViewPager viewPager;

    // Objects of Calendar Class.
    private Calendar calendar, startCalendar, endCalendar;
    // Object of View Class.
    private View view;

    private long mLastClickTime = 0;
    // Objects of SimpleDateFormat Class.
    private SimpleDateFormat simpleDateFormat, simpleTimeFormat;

    // Object of String Class.
    private String StartDateVal;

    private String currentStartTime, currentEndTime, strStartTime, strEndTime;
    private Date fromTime, toTime;
    private int currentPageNumber = 0;

    private SPCL_Application spcl_application;
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    /*****************************************************
     * Required Mandatory Empty Constructor for the fragment manager to instantiate the fragment (e.g.
     * upon screen orientation changes).
     *****************************************************/
    public Create_HST_Tab_Two_Fragment() {/*Required empty public constructor*/ }

    /*************************************************
     * Overridden Methods of Fragment Class
     *************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_hst_tab_two, container, false);
        // The container is cast to a ViewPager, so this fragment must be added directly by a
        // ViewPager adapter or this cast throws.
        viewPager = (ViewPager) container;

        simpleTimeFormat = new SimpleDateFormat("HH:mm");
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        fragmentManager = getActivity().getSupportFragmentManager();

        spcl_universalFunctions = new SPCL_UniversalFunctions(this.getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(this.getActivity());

        // The application has to be cast to SPCL_Application manually so that the shared
        // hand skill training model can be received from it
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model lives on the application object, so every tab of the create screen reads and
        // writes the same instance.
        createHandSkillTrainingModel = spcl_application.getCreateHandSkillTrainingModel();
        // This fragment becomes an Observer to the Model
        createHandSkillTrainingModel.addObserver(this);

        // Initializing User Interface Components
        initializeUI();

        return view;
    }

    @Override
    public void onDestroyView() {
        createHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Method to Initialize UI.
     */
    private void initializeUI() {
        calendar        = Calendar.getInstance();
        startCalendar   = Calendar.getInstance();
        endCalendar     = Calendar.getInstance();

        // Label TextViews
        textViewTrainingDateLabel   = (TextView) view.findViewById(R.id.textView_Training_Date_Label);
        textViewTimeLabel           = (TextView) view.findViewById(R.id.textView_Time_Label);
        textViewNoOfAttendeesLabel  = (TextView) view.findViewById(R.id.textView_No_Of_Attendees_Label);
        textViewTrainerLabel        = (TextView) view.findViewById(R.id.textView_Trainer_Label);

        // The labels keep their layout text and only gain the compulsory marker, so these four
        // fields are the mandatory ones on this page.
        textViewTrainingDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTrainingDateLabel.getText().toString().trim()));
        textViewTimeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTimeLabel.getText().toString().trim()));
        textViewNoOfAttendeesLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewNoOfAttendeesLabel.getText().toString().trim()));
        textViewTrainerLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTrainerLabel.getText().toString().trim()));

        editTextTrainerName         = (EditText) view.findViewById(R.id.editText_Trainer_Name);
        editTextTrainerDesignation  = (EditText) view.findViewById(R.id.editText_Trainer_Designation);

        // TextView Training Date
        textViewTrainingDate = (TextView) view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Value);
        // The training date is fixed to the day the view was created, in dd/MM/yyyy form; nothing
        // on this page lets it change.
        textViewTrainingDate.setText(simpleDateFormat.format(calendar.getTime()));

        // TextView Training Start Time
        textViewTrainingStartTime = (TextView) view.findViewById(R.id.textView_Start_Time_Value);

        // TextView Training End Time
        textViewTrainingEndTime = (TextView) view.findViewById(R.id.textView_End_Time_Value);

        // Setting on click listeners to the both textviews.
        textViewTrainingStartTime.setOnClickListener(this);
        textViewTrainingEndTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_Start_Time_Value:
                // To prevent double or multiple clicks.
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The picker opens at the hour and minute held in startCalendar, which is set once
                // in initializeUI and not updated by a pick. The false flag only picks the 12-hour
                // display; the listener still gets hourOfDay from 0 to 23.
                TimePickerDialog dialog = new TimePickerDialog(getActivity(), startTime, startCalendar.get(Calendar.HOUR_OF_DAY),
                        startCalendar.get(Calendar.MINUTE), false);
                dialog.show();
                break;
            case R.id.textView_End_Time_Value:
                // To prevent double or multiple clicks.
                if((SystemClock.elapsedRealtime() - mLastClickTime) < 1000 ){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                TimePickerDialog dialog1 = new TimePickerDialog(getActivity(), endTime, endCalendar.get(Calendar.HOUR_OF_DAY),
                        endCalendar.get(Calendar.MINUTE), false);
                dialog1.show();
                break;
            default:
                break;
        }
    }

    /**
     * Listener for the selected start time; rejects a start time later than the end time.
     */
    public TimePickerDialog.OnTimeSetListener startTime = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                // Zero-padding keeps the text in the HH:mm shape the parser and the model expect,
                // e.g. 9 and 5 become "09:05".
                String startHours = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String startMinutes = minute < 10 ? "0" + minute : "" + minute;
                currentStartTime = startHours + ":" + startMinutes;

            try {
                // Parsing with the time-only format puts both times on the same base day, so
                // comparing them compares only time of day.
                fromTime = simpleTimeFormat.parse(currentStartTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // "HH:MM" is the placeholder for no time chosen. Whenever the end view holds a chosen
            // time, the new start is compared with the end.
            if (!textViewTrainingEndTime.getText().toString().equalsIgnoreCase("HH:MM")) {
                if (!textViewTrainingEndTime.getText().toString().equalsIgnoreCase("HH:MM")) {
                    // toTime is only read here once the end view shows a chosen time, which the
                    // end listener sets only after parsing it. A start equal to the end is
                    // accepted, since after() is strict.
                    if (fromTime.after(toTime)) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), "Start time should be smaller than end time");
                        // A rejected start clears the view back to the placeholder rather than
                        // keeping the earlier pick.
                        textViewTrainingStartTime.setText("HH:MM");
                    } else {
                        textViewTrainingStartTime.setText(currentStartTime);
                    }
                }else{
                    textViewTrainingStartTime.setText(currentStartTime);
                }
            }
            else{
                textViewTrainingStartTime.setText(currentStartTime);
            }
        }
    };

    /**
     * Listener for the selected end time; rejects an end time not later than the start time.
     */
    public TimePickerDialog.OnTimeSetListener endTime = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                String endHours = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String endMinutes = minute < 10 ? "0" + minute : "" + minute;
                currentEndTime = endHours + ":" + endMinutes;

            try {
                toTime = simpleTimeFormat.parse(currentEndTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (!textViewTrainingStartTime.getText().toString().equals("HH:MM")) {
                    // The end must be strictly later than the start; an equal time is rejected,
                    // e.g. start 10:00 and end 10:00.
                    if (toTime.before(fromTime) || toTime.equals(fromTime)) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), "End time should be greater than start time");
                        // A rejected end clears the view back to the placeholder rather than
                        // keeping the earlier pick.
                        textViewTrainingEndTime.setText("HH:MM");
                    } else {
                        textViewTrainingEndTime.setText(currentEndTime);
                    }
            }else{
                textViewTrainingEndTime.setText(currentEndTime);
            }
        }
    };

    /**
     * Method to check when the fragment is swiped away and saving the entered data into the model.
     * @param isVisibleToUser true when the fragment is visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Entered values are saved to the shared model when this page stops being visible, that
        // is, when it is swiped away.
        if (!isVisibleToUser) {

            // This hint can arrive before onCreateView; both references are set there, so a null
            // here means the views do not exist yet.
            if(spcl_application != null){
                if(createHandSkillTrainingModel != null){

                    createHandSkillTrainingModel.setTrainerName(editTextTrainerName.getText().toString().trim());
                    createHandSkillTrainingModel.setTrainingDesignation(editTextTrainerDesignation.getText().toString().trim());
                    createHandSkillTrainingModel.setTrainingDate(textViewTrainingDate.getText().toString().trim());
                    // If no time was chosen, the placeholder "HH:MM" is what gets stored.
                    createHandSkillTrainingModel.setTimeFrom(textViewTrainingStartTime.getText().toString().trim());
                    createHandSkillTrainingModel.setTimeTo(textViewTrainingEndTime.getText().toString().trim());
                }
            }
        }else{
            System.out.println("Two Page Number :- " + currentPageNumber);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
    }
}
