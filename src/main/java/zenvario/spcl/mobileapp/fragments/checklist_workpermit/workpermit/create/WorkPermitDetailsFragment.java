/*
 * Drives the details step of creating a work permit: the user sees today's capture and required
 * dates, picks new required-from and required-to dates, and chooses a work permit template from a
 * bottom sheet. The chosen template's subtype, process number, weightage, annexure number and
 * frequency are read from the local database and shown on screen. The same values are written to a
 * shared application-level model, reported to the parent fragment through
 * onCreateCheckListDetails, and posted as EventBus events. onAttach must find a parent that
 * implements the listener before onCreateView runs, because setting today's dates calls that
 * listener straight away. The template choice comes back through onActivityResult with request
 * code 101, and onDestroyView removes the observers that initializeViews registers.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.spinners.checklist_type.CheckListTypeAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create.CheckListDetailsFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.TemplateDetail;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.AnnextureNumEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.DateEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.FrequencyEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.ProcessNumEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.SubtypeEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.WeightageEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.WorkpermitObserver;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchWorkpermitDefinitionService;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.workpermit_name.WorkPermitNamesBottomSheet;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown as a child dialog fragment. It handles its own clicks, is registered as an Observer of two
 * application-scope models, and is a spinner item listener; update has an empty body, so it
 * ignores all observer notifications.
 */
public class WorkPermitDetailsFragment extends DialogFragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {

    private View view;
    /**
     * Holds the template ID of the last detail row that populateWorkpermitFields handled, as a
     * string. It stays null until a selection loads at least one row, and onActivityResult parses
     * it into the model's template ID.
     */
    String getSelectedTemplateID;
    private ScrollView rlCardMain;
    private AppCompatImageView ivCalender;
    AppCompatImageView ivRequireFromDate, ivRequireToDate;
    private CustomTextView tvCaptureDate, tvCheckListName, tvCheckListTypeLabel, tvCheckListNameLabel, tvFrequencyLabel, tvChecklistFrequency, tvSubtype, tvProcessNumber, tvWeightage, tvAnnextureNumber, tvRequireFromDate, tvRequireToDate;
    private WorkpermitObserver workpermitObserver;
    private AppCompatSpinner spinner_Type;
    /**
     * The checklist types of the "Quality" category. When the "isFromSpace" argument is present,
     * the list is cut down to the "General" entries only.
     */
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CheckListTypeAdapter checkListTypeAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private String colorTheme;
    /**
     * The save model is shared through the application, so every value written here can be seen by
     * any other screen that reads the same model.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private CustomEditText tvCheckListNumnber;
    private SharedPreferences sharedPreferences;
    private ConstraintLayout clMainContainerLayout;
    private FragmentManager fragmentManager;
    /**
     * Each of the three calendars remembers the last date picked in its own picker, so reopening a
     * picker starts there. This one is for the capture date, myCalendarStartDate1 for
     * required-from, and myCalendarStartDate2 for required-to.
     */
    private Calendar myCalendarStartDate;
    Calendar myCalendarStartDate1, myCalendarStartDate2;
    /**
     * The 1-based month of the most recent pick. All three date listeners overwrite it, so it only
     * holds meaning inside the listener that has just set it.
     */
    private int startMonth;
    /**
     * Today's date as dd/MM/yyyy, set by setCurrentDate. The time picker appends the chosen time
     * to this value, not to the date currently shown.
     */
    private String formattedDate = "";
    private boolean requiredToDate = true;
    /**
     * Set only when a template is chosen in onActivityResult. checkIfAllFeildsAreFilled treats
     * null or empty as "no work permit chosen".
     */
    private String workpermitName;
    /**
     * The detail rows for the chosen template. When the returned ID is 0 the lookup is skipped, so
     * the rows from the previous choice (or the empty list) are used again.
     */
    private List<TemplateDetail> getWorkpermitDetails = new ArrayList<>();
    private CheckListDetailsFragment.SwitchToQuestionsFragment switchToQuestionsFragment;
    private CheckListDetailsFragment.SwitchToPreviousFragment switchToPreviousFragment;
    /**
     * Key/value pairs of template types. The key whose value is "General" becomes the model's type
     * ID in initializeViews.
     */
    private ArrayList<ChkwpSubmissionStatus> templateTypeIdList = new ArrayList();
    private FragmentTransaction fragmentTransaction;
    /**
     * Assigned from the parent fragment in onAttach. setCurrentDate and the date listeners call it
     * without a null check, so they rely on onAttach having run first.
     */
    private WorkPermitDetailsFragment.onCreateCheckListDetails onCreateCheckListDetails;
    /**
     * Used only to persist "TemplateID" in populateWorkpermitFields.
     */
    SharedPreferences.Editor editor;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Two things are required: a parent fragment, and a parent that implements
        // onCreateCheckListDetails. Attaching directly to an activity throws
        // IllegalStateException. A parent without the interface throws ClassCastException.
        if (getParentFragment() == null) {
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }

        // Check if the parent fragment implements the interface
        if (!(getParentFragment() instanceof WorkPermitDetailsFragment.onCreateCheckListDetails)) {
            throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
        }

        // Assign the parent fragment as the listener
        onCreateCheckListDetails = (WorkPermitDetailsFragment.onCreateCheckListDetails) getParentFragment();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initializeViews has to run before initializeClickListeners, because the click targets
        // are only found by findViewById inside initializeViews.
        view = inflater.inflate(R.layout.fragment_create_work_permit_details_fragement, container, false);
        initializeViews();
        initializeClickListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Both models live in the application, so they would keep a reference to this fragment
        // after its view is gone. These removals pair with the addObserver calls in
        // initializeViews.
        workpermitObserver.deleteObserver(this);
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void applyColorTheme(String clr) {
        // The calendar vector is wrapped so it can be tinted, then tinted with the theme color
        // string. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        // The same drawable instance goes on both icons, so they share one tint.
        Drawable buttonShape = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),R.drawable.ic_cal_small,null));
        DrawableCompat.setTint(buttonShape, Color.parseColor(clr));
        ivRequireFromDate.setImageDrawable(buttonShape);
        ivRequireToDate.setImageDrawable(buttonShape);
    }

    private void initializeViews() {
        // The order matters here. The database handler and theme helpers come first, then the
        // views, then the observers. The save model is fetched before the template type loop and
        // setCurrentDate, since both write to it.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_universalFunctions.fontTheme();
        myCalendarStartDate = Calendar.getInstance();
        myCalendarStartDate1 = Calendar.getInstance();
        myCalendarStartDate2 = Calendar.getInstance();
        tvCaptureDate = view.findViewById(R.id.tvCaptureDate);
        tvRequireFromDate = view.findViewById(R.id.tvRequireFromDate);
        ivRequireFromDate = view.findViewById(R.id.ivRequireFromDate);
        tvRequireToDate = view.findViewById(R.id.tvRequireToDate);
        ivRequireToDate = view.findViewById(R.id.ivRequireToDate);
        // The observer keeps the chosen template ID for other parts of the app. onDestroyView
        // unregisters it again.
        workpermitObserver = spcl_application.getWorkpermitObservationModel();
        workpermitObserver.addObserver(this);
        tvCheckListName = view.findViewById(R.id.tvCheckListName);
        tvChecklistFrequency = view.findViewById(R.id.tvChecklistFrequency);
        tvCheckListNameLabel = view.findViewById(R.id.tvCheckListNameLabel);
        tvCheckListTypeLabel = view.findViewById(R.id.tvCheckListTypeLabel);
        tvFrequencyLabel = view.findViewById(R.id.tvFrequencyLabel);
        tvSubtype = view.findViewById(R.id.tvSubtype);
        tvProcessNumber = view.findViewById(R.id.tvProcessNumber);
        tvAnnextureNumber = view.findViewById(R.id.tvAnnextureNumber);
        tvWeightage = view.findViewById(R.id.tvWeightage);
        ivCalender = view.findViewById(R.id.ivCalender);
        tvCheckListNumnber = view.findViewById(R.id.tvCheckListNumnber);
        // The checklist number field is shown but cannot be edited.
        tvCheckListNumnber.setEnabled(false);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        sd_checklist_type_modelArrayList = (ArrayList) spcl_databaseHandler.getAllChecklistType("Quality");
        editor = sharedPreferences.edit();
        Bundle bundle = getArguments();
        // Only the presence of the key matters, not its value. Example: for [General, Safety,
        // Other], index 0 is kept; Safety is removed at index 1 and i steps back to 0; Other then
        // shifts to index 1 and is removed the same way. The result is [General]. The name test
        // here ignores case.
        if (bundle != null && bundle.containsKey("isFromSpace")) {
            for (int i = 0; i < sd_checklist_type_modelArrayList.size(); i++) {
                if (!sd_checklist_type_modelArrayList.get(i).getChecklistTypeName().equalsIgnoreCase("General")) {
                    sd_checklist_type_modelArrayList.remove(i);
                    // Stay on the same index, the next element has shifted into it
                    i--;
                }
            }
        }
        initializeAdapters();
        // This is fetched after initializeAdapters but before setCurrentDate at the end of the
        // method, which writes all of its date fields.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        String templateCategory = sharedPreferences.getString("TemplateCategory", "");
        System.out.println("templateCategory>>>>>>>" + templateCategory);
        fragmentManager = getActivity().getSupportFragmentManager();
        clMainContainerLayout = view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = view.findViewById(R.id.rlCardMain);
        // Both containers get a swipe detector. The swipe handlers are empty, and onDown returns
        // true, so these views take the touch stream without acting on swipes.
        clMainContainerLayout.setOnTouchListener(new WorkPermitDetailsFragment.OnSwipeTouchListener(getActivity()));

        rlCardMain.setOnTouchListener(new WorkPermitDetailsFragment.OnSwipeTouchListener(getActivity()));
        applyColorTheme(colorTheme);
        // The list is cleared and then replaced by the database result. The value test is an
        // exact, case-sensitive match on "General". If several rows match, the last key wins. If
        // none match, the model's type ID stays unchanged.
        templateTypeIdList.clear();
        templateTypeIdList = (ArrayList) spcl_databaseHandler.fetchTemplateType();
        if (templateTypeIdList.size() > 0) {
            for (int i = 0; i < templateTypeIdList.size(); i++) {
                if (templateTypeIdList.get(i).getValue().equals("General")) {
                    saveChecklistObservationModel.setChkwpTypeId(templateTypeIdList.get(i).getKey());
                }
            }
        }
        // This runs last because it needs the date views, the save model and the parent listener,
        // and all of them are ready by now.
        setCurrentDate();
    }


    /**
     * Capture date, name, frequency and both required-date text and icon views route to onClick.
     * ivCalender gets no listener here and is disabled.
     */
    private void initializeClickListeners() {
        tvCaptureDate.setOnClickListener(this);
        tvCheckListName.setOnClickListener(this);
        ivRequireFromDate.setOnClickListener(this);
        ivRequireToDate.setOnClickListener(this);
        tvChecklistFrequency.setOnClickListener(this);
        tvRequireFromDate.setOnClickListener(this);
        tvRequireToDate.setOnClickListener(this);
        ivCalender.setEnabled(false);
    }

    private void initializeAdapters() {
        // The existing label text is trimmed and marked as compulsory with an asterisk, for both
        // the name and type labels.
        tvCheckListNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvCheckListNameLabel.getText().toString().trim()));
        tvCheckListTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvCheckListTypeLabel.getText().toString().trim()));
        if (sd_checklist_type_modelArrayList != null) {
            int size = sd_checklist_type_modelArrayList.size();
        }
    }

    private void setCurrentDate() {
        // Example: on day 5 of the fourth month, formattedDate becomes "05/04/" followed by the
        // four-digit year. The capture view adds the time, as in "05/04/yyyy 09:07". The model
        // gets only the date, both for capture and for all four required-date fields.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to show months 01 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        formattedDate = String.format(Locale.getDefault(), "%02d/%02d/%04d", dayOfMonth, month, year);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String currentTime = timeFormat.format(calendar.getTime());
        tvCaptureDate.setText(formattedDate + " " + currentTime);
        tvRequireToDate.setText(formattedDate);
        tvRequireFromDate.setText(formattedDate);
        saveChecklistObservationModel.setCaptureDate(formattedDate);
        saveChecklistObservationModel.setRequiredToDate(formattedDate);
        saveChecklistObservationModel.setRequiredFromDate(formattedDate);
        saveChecklistObservationModel.setRequiredToDateTime(formattedDate);
        saveChecklistObservationModel.setRequiredFromDateTime(formattedDate);
        if (!tvCaptureDate.getText().toString().isEmpty()) {
            saveChecklistObservationModel.setCaptureDate(formattedDate);
        }
        // The parent receives the starting from and to dates at once, so it has values even if the
        // user never opens a picker.
        onCreateCheckListDetails.sendRequiredFromDate(tvRequireFromDate.getText().toString());
        onCreateCheckListDetails.sendRequiredToDate(tvRequireToDate.getText().toString());
    }

    private void setToNone() {
        // This clears the shared template ID, so checkForWorkpermitDataPresent fails with its
        // generic message until a new template is chosen.
        tvCheckListName.setText(getResources().getString(R.string.none_label));
        workpermitObserver.setTemplateID("");
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view ID. tvCaptureDate and tvChecklistFrequency are registered
        // but have no case, so they fall through to default.
        switch (view.getId()) {
            case R.id.ivCalender:
                // Create a Calendar instance
                Calendar calendar = Calendar.getInstance();
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                int currentMinute = calendar.get(Calendar.MINUTE);

                // Create a TimePickerDialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(
                        getContext(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // Format the selected time and append it to the formattedDate
                                String selectedTime = String.format("%02d:%02d", hourOfDay, minute);
                                tvCaptureDate.setText(formattedDate + " " + selectedTime);
                            }
                        },
                        currentHour,
                        currentMinute,
                        true // Use 24-hour format
                );
                // Show the TimePickerDialog
                timePickerDialog.show();

                break;

            // The text and the icon share one case, so both open the same picker.
            case R.id.tvRequireFromDate:
            case R.id.ivRequireFromDate:
                launchRequireFromDatePicker();
                break;

            case R.id.tvRequireToDate:
            case R.id.ivRequireToDate:
                launchRequireToDatePicker();
                break;

            // Opens the template list. The pick comes back through onActivityResult.
            case R.id.tvCheckListName:
                launchWorkPermitListFragment();

                break;

            default:
                break;
        }
    }


    //check for workpermit data availability
    private boolean checkForWorkpermitDataPresent() {
        // A template ID counts only when it is non-null, non-empty and not the literal "null".
        // Only an empty stored definition starts the download service, shows the toast and returns
        // false, so the user has to try again. A null definition falls to the else branch and
        // returns true.
        if (workpermitObserver.getTemplateID() != null && !workpermitObserver.getTemplateID().isEmpty() && !workpermitObserver.getTemplateID().equals("null")) {
            String getWorkpermitData = spcl_databaseHandler.getSpecificWorkpermitDefinition(workpermitObserver.getTemplateID());
            System.out.print("WORKPERMIT RESPONSE :- " + getWorkpermitData);

            if (getWorkpermitData != null && getWorkpermitData.isEmpty()) {
                try {
                    System.out.print("WORKPERMIT DATA EMPTY");
                    Intent intent = new Intent(getActivity(), FetchWorkpermitDefinitionService.class);
                    getActivity().startService(intent);
                } catch (Exception e) {
                    System.out.print("Exception" + e.getMessage());
                    System.out.print("Exception" + e.getLocalizedMessage());
                }
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg_workpermit));
                return false;
            } else {
                return true;
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.something_wrong_error_msg));
            return false;
        }
    }

    private void launchWorkPermitListFragment() {
        // The sheet receives the model's type, function, level, vertical, region and project IDs
        // as strings, so it can filter the templates it lists.
        Bundle bundle = new Bundle();
        bundle.putString("workpermitTypeID", String.valueOf(saveChecklistObservationModel.getChkwpTypeId()));
        bundle.putString("functionID", String.valueOf(saveChecklistObservationModel.getFunctionId()));
        bundle.putString("levelID", String.valueOf(saveChecklistObservationModel.getLevelId()));
        bundle.putString("verticalID", String.valueOf(saveChecklistObservationModel.getVerticalId()));
        bundle.putString("regionID", String.valueOf(saveChecklistObservationModel.getRegionId()));
        bundle.putString("projectID", String.valueOf(saveChecklistObservationModel.getProjectId()));

        WorkPermitNamesBottomSheet workPermitNamesBottomSheet = new WorkPermitNamesBottomSheet();
        workPermitNamesBottomSheet.setArguments(bundle);
        // Request code 101 is the value onActivityResult checks for. This fragment is the target,
        // so the sheet's result is delivered here.
        workPermitNamesBottomSheet.setTargetFragment(WorkPermitDetailsFragment.this, 101);
        workPermitNamesBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        workPermitNamesBottomSheet.show(getFragmentManager(), "Start workPermitNamesBottomSheet");
    }

    // Utility function to publish the selected capture date
    private void publishCaptureDateEvent(String selectedDate) {
        // All three date listeners post the same DateEventData type. Subscribers cannot tell from
        // the event type which date changed.
        EventBus.getDefault().post(new DateEventData(selectedDate));
    }

    private void launchDatePicker() {
        // The capture-date picker opens at the last capture pick. Its range runs from now up to
        // six days ahead.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar mincal = Calendar.getInstance();
        mincal.add(Calendar.DATE, 0);
        // The minimum is the current moment less 10 ms, so today stays selectable.
        dialog.getDatePicker().setMinDate(mincal.getTimeInMillis() - 10);
        Calendar maxcal = Calendar.getInstance();
        maxcal.add(Calendar.DATE, 6);
        dialog.getDatePicker().setMaxDate(maxcal.getTimeInMillis());
        dialog.show();
    }

    /**
     * The required-to picker opens at the last to-date picked. Its range runs from today up to one
     * year ahead.
     */
    private void launchRequireToDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), requireToDate, myCalendarStartDate2.get(Calendar.YEAR), myCalendarStartDate2.get(Calendar.MONTH), myCalendarStartDate2.get(Calendar.DAY_OF_MONTH));
        Calendar mincal = Calendar.getInstance();
        mincal.add(Calendar.DATE, 0);
        dialog.getDatePicker().setMinDate(mincal.getTimeInMillis() - 10);
        Calendar maxcal = Calendar.getInstance();
        maxcal.add(Calendar.YEAR, 1);
        dialog.getDatePicker().setMaxDate(maxcal.getTimeInMillis());
        dialog.show();
    }

    /**
     * The required-from picker opens at the last from-date picked. Its range runs from today up to
     * one year ahead.
     */
    private void launchRequireFromDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), requireFromDate, myCalendarStartDate1.get(Calendar.YEAR), myCalendarStartDate1.get(Calendar.MONTH), myCalendarStartDate1.get(Calendar.DAY_OF_MONTH));
        Calendar mincal = Calendar.getInstance();
        mincal.add(Calendar.DATE, 0);
        dialog.getDatePicker().setMinDate(mincal.getTimeInMillis() - 10);
        Calendar maxcal = Calendar.getInstance();
        maxcal.add(Calendar.YEAR, 1);
        dialog.getDatePicker().setMaxDate(maxcal.getTimeInMillis());
        dialog.show();
    }

    /**
     * Pads day and month to two digits. Example: year Y, i1 = 0 and i2 = 7 give "07/01/Y". The
     * value replaces the capture text (dropping any time), is posted as an event, and is stored in
     * the model.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            startMonth = i1 + 1;
            myCalendarStartDate.set(Calendar.YEAR, i);
            myCalendarStartDate.set(Calendar.MONTH, i1);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, i2);
            String date = (i2 < 10 ? ("0" + i2) : ("" + i2)) + "/" + (startMonth < 10 ? ("0" + startMonth) : ("" + startMonth)) + "/" + i;
            tvCaptureDate.setText(date);
            Log.d("tvCaptureDate>>>>", tvCaptureDate.getText().toString());
            publishCaptureDateEvent(tvCaptureDate.getText().toString());
            if (!tvCaptureDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setCaptureDate(tvCaptureDate.getText().toString());
            }

        }
    };

    /**
     * Builds the same dd/MM/yyyy string as the text view, stores it as the model's required-from
     * date, and passes it to the parent. The model's required-from date-time keeps the value that
     * setCurrentDate wrote.
     */
    DatePickerDialog.OnDateSetListener requireFromDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            Calendar selcal = Calendar.getInstance();
            selcal.set(i, i1, i2);
            startMonth = i1 + 1;
            myCalendarStartDate1.set(Calendar.YEAR, i);
            myCalendarStartDate1.set(Calendar.MONTH, i1);
            myCalendarStartDate1.set(Calendar.DAY_OF_MONTH, i2);
            String date = (i2 < 10 ? ("0" + i2) : ("" + i2)) + "/" + (startMonth < 10 ? ("0" + startMonth) : ("" + startMonth)) + "/" + i;
            tvRequireFromDate.setText(date);
            Log.d("tvCaptureDate>>>>", tvRequireFromDate.getText().toString());
            publishCaptureDateEvent(tvRequireFromDate.getText().toString());
            if (!tvRequireFromDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setRequiredFromDate((i2 < 10 ? ("0" + i2) : ("" + i2)) + "/" + (startMonth < 10 ? ("0" + startMonth) : ("" + startMonth)) + "/" + (String.valueOf(i)));
                onCreateCheckListDetails.sendRequiredFromDate(tvRequireFromDate.getText().toString());
            }
        }
    };

    /**
     * Stores the picked date as the model's required-to date and sends it to the parent. The from
     * date is not compared here; validateFieldForDateUpdated checks the order and the span later.
     */
    DatePickerDialog.OnDateSetListener requireToDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            Calendar selcal = Calendar.getInstance();
            selcal.set(i, i1, i2);
            startMonth = i1 + 1;
            myCalendarStartDate2.set(Calendar.YEAR, i);
            myCalendarStartDate2.set(Calendar.MONTH, i1);
            myCalendarStartDate2.set(Calendar.DAY_OF_MONTH, i2);
            String date = (i2 < 10 ? ("0" + i2) : ("" + i2)) + "/" + (startMonth < 10 ? ("0" + startMonth) : ("" + startMonth)) + "/" + i;
            tvRequireToDate.setText(date);
            Log.d("tvCaptureDate>>>>", tvRequireToDate.getText().toString());
            publishCaptureDateEvent(tvRequireToDate.getText().toString());
            if (!tvRequireToDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setRequiredToDate(tvRequireToDate.getText().toString());
                onCreateCheckListDetails.sendRequiredToDate(tvRequireToDate.getText().toString());
            }
        }
    };

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Looks up the "Quality" checklists for the type at the chosen position and shows the first
     * one's frequency name. With no checklists, the name is reset to none and the template ID is
     * cleared.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality").size() > 0) {
            tvChecklistFrequency.setText(((SD_Checklist_Name_Model) spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality").get(0)).getChecklistFrequencyName());
        } else {
            setToNone();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            long templateID = Long.parseLong(data.getStringExtra("workpermitID"));
            workpermitObserver.setTemplateID(String.valueOf(templateID));
            System.out.println("WORKPERMIT TEMPLATE ID" + templateID);
            tvCheckListName.setText(data.getStringExtra("WorkpermitName"));
            saveChecklistObservationModel.setChecklistNameId(templateID);
            workpermitName = data.getStringExtra("WorkpermitName");
            if(onCreateCheckListDetails != null) {
                onCreateCheckListDetails.sendCheckListId(String.valueOf(templateID));
            }
            if (templateID != 0) {
                getWorkpermitDetails = spcl_databaseHandler.getChecklistDetailsByTemplateID(templateID);
            }

            // Each row overwrites the same views, model fields and preference, and posts five
            // events. After the loop, the last row's values are the ones left.
            for (int i = 0; i < getWorkpermitDetails.size(); i++) {
                populateWorkpermitFields(getWorkpermitDetails, i);
            }
            System.out.println("WORKPERMIT ENCRYPTED TEMPLATE ID :- " + spcl_universalFunctions.getEncryptedID(String.valueOf(templateID)));
            // This uses the template ID of the last loaded row. Integer.parseInt needs a decimal
            // string within int range.
            if(getSelectedTemplateID != null) {
                saveChecklistObservationModel.setTemplateId(Integer.parseInt(getSelectedTemplateID));
            }
        }
    }


    // Utility function to return an empty string if the input is null, empty, or the string "null"
    private String checkIsNull(String str) {
        // Return the string if it is not null, not empty and not "null"
        if (str != null && str.length() > 0 && !str.equals("null")) {
            return str;
        }
        // Return an empty string otherwise
        return "";
    }


    // Method to populate workpermit-related fields based on the provided template details and index
    private void populateWorkpermitFields(List<TemplateDetail> getWorkpermitDetails, int index) {
        // Set the text for subtype
        tvSubtype.setText(checkIsNull(getWorkpermitDetails.get(index).getSubType()));

        // Set the text for process number
        tvProcessNumber.setText(checkIsNull(getWorkpermitDetails.get(index).getProcessNumber()));

        // Set the text for weightage
        tvWeightage.setText(checkIsNull(getWorkpermitDetails.get(index).getWeightage()));

        // Set the text for annexure number
        tvAnnextureNumber.setText(checkIsNull(getWorkpermitDetails.get(index).getAnnexureNumber()));

        // Set the text for frequency
        tvChecklistFrequency.setText(checkIsNull(getWorkpermitDetails.get(index).getFrequency()));

        // Store the frequency in the model if it is not null
        if (getWorkpermitDetails.get(index).getFrequency() != null) {
            saveChecklistObservationModel.setFrequency(getWorkpermitDetails.get(index).getFrequency());
        }

        // Store the annexure number in the model
        saveChecklistObservationModel.setAnnexureNumber(getWorkpermitDetails.get(index).getAnnexureNumber());

        // Store the process number in the model
        saveChecklistObservationModel.setProcessNumber(getWorkpermitDetails.get(index).getProcessNumber());

        // Store the subtype in the model
        saveChecklistObservationModel.setSubtype(getWorkpermitDetails.get(index).getSubType());

        // Store the weightage in the model
        saveChecklistObservationModel.setWeightage(getWorkpermitDetails.get(index).getWeightage());
        // Read later in onActivityResult, after the loop over all rows has finished.
        getSelectedTemplateID = String.valueOf(getWorkpermitDetails.get(index).getTemplateId());
        // Publish events related to the checklist details based on the fetched data
        publishEventsForCheckListDetails(
                getWorkpermitDetails.get(index).getSubType(),
                getWorkpermitDetails.get(index).getProcessNumber(),
                getWorkpermitDetails.get(index).getWeightage(),
                getWorkpermitDetails.get(index).getAnnexureNumber(),
                getWorkpermitDetails.get(index).getFrequency()
        );

        // Store the template ID in SharedPreferences
        editor.putString("TemplateID", String.valueOf(getWorkpermitDetails.get(index).getTemplateId()));
        editor.apply(); // Apply changes to SharedPreferences
    }


    // Utility function to publish various events related to checklist details
    private void publishEventsForCheckListDetails(String subtype, String processNumber, String weightage, String annexureNumber, String frequency) {
        // Publish an event for the subtype of the checklist
        EventBus.getDefault().post(new SubtypeEventData(subtype));

        // Publish an event for the process number
        EventBus.getDefault().post(new ProcessNumEventData(processNumber));

        // Publish an event for the weightage of the checklist
        EventBus.getDefault().post(new WeightageEventData(weightage));

        // Publish an event for the annexure number
        EventBus.getDefault().post(new AnnextureNumEventData(annexureNumber));

        // Publish an event for the frequency of the checklist
        EventBus.getDefault().post(new FrequencyEventData(frequency));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view has to be focusable and focused, or the key listener would receive no key
        // events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back press clears Constants.checkForDialog. Returning false lets the back
                // press carry on with its normal handling.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    Constants.checkForDialog = false;
                }
                return false;
            }
        });
    }


    /**
     * Turns raw touches into swipe callbacks through a GestureDetector. Both callbacks are empty,
     * so a detected swipe has no visible effect.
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

        // Method to handle swipe right
        public void onSwipeRight() {
        }

        // Method to handle swipe left
        public void onSwipeLeft() {

        }

        /**
         * A swipe needs more than 100 pixels of horizontal travel and more than 100 pixels per
         * second of horizontal speed.
         */
        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            // Thresholds for swipe detection
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            // onDown method to return true, indicating that the gesture has started
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector only goes on to report a fling when onDown returns true.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Check if both MotionEvent objects are not null
                if (e1 != null && e2 != null) {
                    // Calculate the differences in X and Y coordinates between the two events
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();

                    // Determine if the gesture is a horizontal swipe
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        // Check if the swipe distance and velocity exceed the defined thresholds
                        if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            // If diffX is positive, it's a right swipe
                            if (diffX > 0) {
                                onSwipeRight();
                            } else {
                                // If diffX is negative, it's a left swipe
                                onSwipeLeft();
                            }
                            return true; // Return true to indicate the gesture was handled
                        }
                    }
                }
                return false; // Return false if no valid swipe was detected
            }
        }
    }


    /**
     * Null or empty input shows the given message as a toast and returns false. Whitespace-only
     * input passes.
     */
    private boolean validateField(String str, String error) {
        Log.d("validateField", "validateField");
        if (null == str || str.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), error);
            return false;
        }
        return true;
    }

    /**
     * The checks run in order and stop at the first failure, and each failure shows its own toast:
     * name, date span, stored definition, then the template ID test again. Only when all pass is
     * the question host fragment opened with the chosen template ID.
     */
    private void checkIfAllFeildsAreFilled() {
        if (validateField(workpermitName, "Workpermit Name is mandatory field")) {
           if(validateFieldForDateUpdated("Require to date should not be greater than 6 days")) {
               if (checkForWorkpermitDataPresent()) {
                    if(null != workpermitObserver.getTemplateID() && !workpermitObserver.getTemplateID().isEmpty() && !workpermitObserver.getTemplateID().equals("null")){

                   // Uses the activity's fragment manager and add, so this screen stays
                   // underneath. The back stack entry lets back return to it.
                   fragmentTransaction = fragmentManager.beginTransaction();
                   WorkpermitQuestionAnswerHostFragment workPermitDetailsFragment = new WorkpermitQuestionAnswerHostFragment();
                   Bundle bundle = new Bundle();
                   bundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
                   bundle.putString("selectedTemplateID",workpermitObserver.getTemplateID());
                   workPermitDetailsFragment.setArguments(bundle);
                   fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, workPermitDetailsFragment, getResources().getString(R.string.new_checklist_fragment));
                   fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
                   fragmentTransaction.commit();
                    }
                }
            }
        }
    }

    /**
     * Both dates must parse as dd/MM/yyyy. Text that does not parse, such as an empty view, shows
     * "Parsing Error" and returns false.
     */
    private boolean validateFieldForDateUpdated(String error) {
        boolean isValidate = false;

        // Define the date format
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        // Get the text from the TextViews
        String fromDate = tvRequireFromDate.getText().toString();
        String toDate = tvRequireToDate.getText().toString();

        try {
            // Parse dates
            Date fromDateParsed = sdf.parse(fromDate);
            Date toDateParsed = sdf.parse(toDate);

            long difference = toDateParsed.getTime() - fromDateParsed.getTime();
            // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int, and the division truncates.
            // Example: from the 1st to the 8th is 7 days and fails. From the 1st to the 7th is 6
            // days and passes. A to-date before the from-date fails through the after test.
            long days = difference / (1000 * 60 * 60 * 24);

            // Check if the difference is greater than 6 or if toDate is before fromDate
            if (days > 6 || fromDateParsed.after(toDateParsed)) {
                // Show a toast message if the condition is met
                new GlobalToast().showToastMessage(requireContext(), error);
                isValidate = false;  // Return false if validation fails
            } else {
                isValidate = true;  // Return true if validation passes
            }
        } catch (ParseException e) {
            // Handle parsing exception
            new GlobalToast().showToastMessage(requireContext(), "Parsing Error");
            isValidate = false;
        }
        return isValidate;
    }
    /**
     * Returns the given state unchanged, and shows the message as a toast when it is false.
     */
    private boolean validateFieldForDate(boolean state, String error) {
        if (state == true) {
            return true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), error);
        }
        return false;

    }
    /**
     * The body is empty, so changes in either observed model never reach this fragment's views.
     */
    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * The parent fragment has to implement this interface. This fragment itself calls only
     * sendCheckListId, sendRequiredFromDate and sendRequiredToDate.
     */
    public interface onCreateCheckListDetails {
        void sendCheckListId(String id);

        void sendCheckListType(String type);

        void sendCapturedDate(String date);

        void sendSelectedDateFlag(boolean selectedDateFlag);

        void sendRequiredFromDate(String sendRequiredFromDate);

        void sendRequiredToDate(String sendRequiredToDate);
    }


}
