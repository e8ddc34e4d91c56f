/*
 * Runs the first step of creating a checklist. It shows a capture date and two required dates,
 * lets the user pick a checklist type and then a checklist name from pop-up list dialogs, and
 * fills in the template details of the chosen name. Replies from the dialogs come back through
 * onActivityResult with request code 101 for a name and 102 for a type. Each choice is written
 * into two observer models held by the application object, passed to the parent fragment through
 * callback interfaces and posted on the EventBus. The parent fragment must implement four callback
 * interfaces or attaching fails, and a right swipe over the form asks it to go back a step.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.TemplateDetail;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListNameEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.DateEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.FetchChecklistWorkpermitDefinition;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SendChecklistTypeID;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.ChecklistObserver;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.AddCHKWPSubmissionDtoObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.checklistname.CheckListWorkPermitNameFragment;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.checklisttype.ChecklistTypeListFragment;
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
 * One object serves as the click listener for the form, the spinner selection listener and an
 * observer of the two shared models. It stays subscribed to those models from initializeViews
 * until onDestroyView.
 */
public class CheckListDetailsFragment extends DialogFragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener, FetchChecklistWorkpermitDefinition {

    /**
     * Callback that the parent fragment implements to receive the chosen checklist id and the
     * required dates. onAttach casts the parent to this type, so it is available before any view
     * code runs.
     */
    public interface onCreateCheckListDetails {
        /**
         * Receives the template id as text, or null when a different type is chosen after a name
         * had already been picked.
         */
        void sendCheckListId(String checkListId);
        void sendCheckListType(String checkListType);
        void sendCapturedDate(String capturedDate);
        void sendRequiredFromDate(String requiredFromDate);
        void sendRequiredToDate(String requiredToDate);
        void sendSelectedDateFlag(boolean isDateSelected);
    }

    /**
     * Checklist types read from the local database in initializeViews, possibly cut down to the
     * General entry only. The list is handed whole to the type dialog and is also indexed by
     * spinner position in onItemSelected.
     */
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    private CheckListTypeAdapter checkListTypeAdapter;
    /**
     * Id of the accepted checklist type. It is 0 until a type is chosen, goes to the name dialog,
     * and is compared with each new type reply so that the name fields are cleared only on a real
     * change.
     */
    private long getChecklistTypeID = 0;
    /**
     * Type id from the most recent type dialog reply, or -1 before any reply.
     */
    private long checkListIDforCompair = -1;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ImageView imageView_Region_Arrow, imageView_Checklist_Arrow;
    private AppCompatSpinner spinner_Type;
    /**
     * Parent callback set in onAttach. setCurrentDate calls it during onCreateView, so attaching
     * must come before the view is built, as the fragment lifecycle guarantees.
     */
    private onCreateCheckListDetails onCreateCheckListDetails;
    AddCHKWPSubmissionDtoObservationModel addCHKWPSubmissionDtoObservationModel;
    /**
     * Application-wide model that collects the fields of the checklist being saved: dates, type,
     * name id and template details. This fragment writes into it and also reads the organisational
     * ids from it for the name dialog.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private List<TemplateDetail> getChecklistDetails = new ArrayList<>();
    /**
     * Private app preferences. The editor made from it in initializeViews stores the template id
     * of the picked checklist under the key TemplateID.
     */
    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Application-wide model that holds the selected template id as a string. An empty string,
     * null or the text "null" all count as no selection.
     */
    private ChecklistObserver checklistObserver;
    SharedPreferences.Editor editor;
    /**
     * Guard against opening two list dialogs from a quick double tap. It drops to false when a
     * dialog opens, and delayBottomSheet sets it back to true 500 ms later.
     */
    boolean isBottomSheetListVisible = true;
    /**
     * Set once a checklist name has come back. After that, choosing a different type clears the
     * name and its details.
     */
    private boolean isCheckListNameSelected = false;
    /**
     * Today's date as dd/MM/yyyy, set by setCurrentDate. The time picker reuses it as the date
     * part of the capture field.
     */
    private String formattedDate = "";
    private AppCompatImageView ivCalender;

    private CustomEditText tvCheckListNumnber;
    private CustomTextView tvCaptureDate, tvRequireFromDate, tvRequireToDate, tvCheckListName, tvChecklistFrequency,
            tvFrequencyLabel, tvChecklistType, tvSubtype, tvProcessNumber, tvAnnextureNumber, tvWeightage, tvCheckListNameLabel, tvCheckListTypeLabel;
    private AppCompatImageView ivChecklistTypeArrow, ivRequireFromDate, ivRequireToDate;

    private String checklistName;
    private String checklistTypeName;
    private ConstraintLayout clMainContainerLayout;
    private ScrollView rlCardMain;
    /**
     * Calendars for the capture, required-from and required-to pickers, in that order. Each keeps
     * the last date picked, so its dialog reopens on that date. All three start at the current
     * moment.
     */
    private Calendar myCalendarStartDate;
    Calendar myCalendarStartDate1, myCalendarStartDate2;
    private SendTemplateID sendTemplateID;
    private SendChecklistTypeID sendChecklistTypeID;
    /**
     * One-based month of the last date picked. All three date listeners share it.
     */
    private int startMonth;
    private boolean requiredToDate = true;


    /**
     * Casts the parent fragment to each of the four callback interfaces in turn. A missing parent
     * throws IllegalStateException, and a parent that lacks any one of the interfaces throws
     * ClassCastException. This fragment can therefore only be shown as a child of a fragment that
     * implements all four.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (getParentFragment() == null) {
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }
        if (!(getParentFragment() instanceof onCreateCheckListDetails)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement OnDataPassListener");
        }
        onCreateCheckListDetails = (onCreateCheckListDetails) getParentFragment();

        if (getParentFragment() == null) {
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }
        if (!(getParentFragment() instanceof SwitchToQuestionsFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement OnDataPassListener");
        }
        switchToQuestionsFragment = (SwitchToQuestionsFragment) getParentFragment();

        if (getParentFragment() == null) {
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }
        if (!(getParentFragment() instanceof SwitchToPreviousFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement OnDataPassListener");
        }
        switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();

        if (getParentFragment() == null) {
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }
        if (!(getParentFragment() instanceof SendChecklistTypeID)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement OnDataPassListener");
        }
        sendChecklistTypeID = (SendChecklistTypeID) getParentFragment();
    }

    /**
     * Empty public constructor, which the fragment framework needs to recreate the fragment.
     * Inputs arrive through getArguments instead.
     */
    public CheckListDetailsFragment() {

    }

    /**
     * Inflates the layout and then runs initializeViews before applyColorTheme. That order matters
     * because initializeViews reads the theme colour and finds the icons that applyColorTheme
     * tints.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_check_list_details_, container, false);
        initializeViews();
        initializeClickListeners();
        applyColorTheme(colorTheme);
        sharedPreferences.getString("TemplateCategory", "");
        return view;
    }

    /**
     * Removes this fragment from both application-wide models, which outlive the view. Without
     * this they would keep notifying, and holding, the fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        saveChecklistObservationModel.deleteObserver(this);
        checklistObserver.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Tints the small calendar vector with the theme colour and sets the same drawable on both
     * required-date icons. Color.parseColor throws IllegalArgumentException if the theme string is
     * not a colour such as #RRGGBB.
     */
    private void applyColorTheme(String colorTheme) {
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null);
        // Wrapping gives a drawable that DrawableCompat can tint on every API level.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        ivRequireFromDate.setImageDrawable(drawable);
        ivRequireToDate.setImageDrawable(drawable);
    }

    /**
     * Creates the helpers, subscribes to the two shared models, finds every view, loads the
     * checklist types and finally fills in today's date. setCurrentDate runs last because it
     * writes into saveChecklistObservationModel and calls the parent callback, and both must
     * already be set.
     */
    private void initializeViews() {
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        checklistObserver = spcl_application.getChecklistObservationModel();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        checklistObserver.addObserver(this);
        spcl_universalFunctions.fontTheme();

        myCalendarStartDate = Calendar.getInstance();
        myCalendarStartDate1 = Calendar.getInstance();
        myCalendarStartDate2 = Calendar.getInstance();

        tvCaptureDate = view.findViewById(R.id.tvCaptureDate);
        tvRequireFromDate = view.findViewById(R.id.tvRequireFromDate);
        tvRequireToDate = view.findViewById(R.id.tvRequireToDate);
        fragmentManager = getActivity().getSupportFragmentManager();
        tvCheckListName = (CustomTextView) view.findViewById(R.id.tvCheckListName);
        imageView_Region_Arrow = (ImageView) view.findViewById(R.id.imageView_Region_Arrow);
        imageView_Checklist_Arrow = (ImageView) view.findViewById(R.id.imageView_Checklist_Arrow);
        spinner_Type = (AppCompatSpinner) view.findViewById(R.id.spinner_Type);
        tvChecklistFrequency = (CustomTextView) view.findViewById(R.id.tvChecklistFrequency);

        tvCheckListNameLabel = view.findViewById(R.id.tvCheckListNameLabel);
        tvCheckListTypeLabel = view.findViewById(R.id.tvCheckListTypeLabel);
        tvFrequencyLabel = view.findViewById(R.id.tvFrequencyLabel);
        tvSubtype = view.findViewById(R.id.tvSubtype);
        tvProcessNumber = view.findViewById(R.id.tvProcessNumber);
        tvAnnextureNumber = view.findViewById(R.id.tvAnnextureNumber);
        tvWeightage = view.findViewById(R.id.tvWeightage);
        ivCalender = view.findViewById(R.id.ivCalender);

        tvCheckListNumnber = view.findViewById(R.id.tvCheckListNumnber);


        tvChecklistType = view.findViewById(R.id.tvChecklistType);
        ivChecklistTypeArrow = view.findViewById(R.id.ivChecklistTypeArrow);
        ivRequireFromDate = view.findViewById(R.id.ivRequireFromDate);
        ivRequireToDate = view.findViewById(R.id.ivRequireToDate);

        clMainContainerLayout = view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = view.findViewById(R.id.rlCardMain);
        // Both the outer layout and the scrolling card get a swipe detector, so a horizontal fling
        // over either one is handled.
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        // The checklist number field is shown but cannot be edited.
        tvCheckListNumnber.setEnabled(false);

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // Module name used to select checklist types from the database. The same literal is sent
        // to both list dialogs and used in the name lookup of onItemSelected.
        String moduleType = "Quality";
        sd_checklist_type_modelArrayList = (ArrayList<SD_Checklist_Type_Model>) spcl_databaseHandler.getAllChecklistType(moduleType);
        editor = sharedPreferences.edit();

        // When opened from a space, only the "General" checklist type is offered
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the presence of the key matters; its value is never read.
            if (bundle.containsKey("isFromSpace")) {
                // Walks the list backwards so that removing an item does not shift indexes still
                // to be visited. For example, [General, Safety, Other] loses index 2 and then
                // index 1, leaving [General]. The match ignores case, and an entry with a null
                // type name would throw here.
                for (int i = sd_checklist_type_modelArrayList.size() - 1; i >= 0; i--) {
                    if (!sd_checklist_type_modelArrayList.get(i).getChecklistTypeName().equalsIgnoreCase("General")) {
                        sd_checklist_type_modelArrayList.remove(i);
                    }
                }
            }
        }

        initializeAdapters();
        setCurrentDate();
    }

    /**
     * Makes this fragment the click handler for the three date fields and for both the text and
     * arrow views of the type and name openers.
     */
    private void initializeClickListeners() {
        tvCaptureDate.setOnClickListener(this);
        tvRequireFromDate.setOnClickListener(this);
        tvRequireToDate.setOnClickListener(this);
        tvCheckListName.setOnClickListener(this);
        tvChecklistFrequency.setOnClickListener(this);
        imageView_Checklist_Arrow.setOnClickListener(this);
        tvChecklistType.setOnClickListener(this);
        ivChecklistTypeArrow.setOnClickListener(this);
        ivCalender.setEnabled(false);
    }

    private void initializeAdapters() {
        // Mark the mandatory labels with an asterisk
        tvCheckListNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvCheckListNameLabel.getText().toString().trim()));
        tvCheckListTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvCheckListTypeLabel.getText().toString().trim()));
    }

    /**
     * Returns true for any non-null, non-empty value. Otherwise it shows the given message as a
     * toast and returns false. A string made only of spaces passes, because only emptiness is
     * tested.
     */
    private boolean validateField(String value, String toastMessage) {
        Log.d("validateField", "validateField");

        if (value != null && !value.isEmpty() && value.trim().length() >= 0)
            return true;
        else {
            new GlobalToast().showToastMessage(getActivity(), toastMessage);
            return false;
        }
    }

    /**
     * Returns the flag unchanged and shows the message as a toast when the flag is false.
     */
    private boolean validateFieldForDate(boolean value, String toastMessage) {
        if (value == true)
            return true;
        else {
            new GlobalToast().showToastMessage(getActivity(), toastMessage);
            return false;
        }
    }

    /**
     * Returns true only when a template id is selected and its definition is already stored
     * locally. With no id it shows a generic error toast. With an id but no stored definition it
     * starts FetchChecklistDefinitionServices to download definitions, tells the user so, and
     * returns false so the caller stops.
     */
    private boolean checkForChecklistDataPresent() {
        if (checklistObserver.getTemplateID() == null || checklistObserver.getTemplateID().isEmpty() || checklistObserver.getTemplateID().equals("null")) {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.something_wrong_error_msg));
        } else {
            String checklistDefinitonResponse = spcl_databaseHandler.getSpecificChecklistDefinition(checklistObserver.getTemplateID());
            System.out.print("CHECKLIST DEFINITION RESPONSE :- " + checklistDefinitonResponse);
            // An empty result means the definition for this template has not been stored yet.
            if (checklistDefinitonResponse.isEmpty()) {
                System.out.print("CHECKLIST DEFINITION RESPONSE EMPTY");
                Intent intent = new Intent(getActivity(), FetchChecklistDefinitionServices.class);
                getActivity().startService(intent);
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
            } else {
                return true;
            }
        }
        return false;
    }

    /*
     Validates the entered details and, if they are complete, opens the question screen
     for the selected template.
     */
    private void checkIfAllFeildsAreFilled() {
            // The checks run left to right and stop at the first failure, so at most one toast
            // appears. The order is type, then name, then the date range.
            if (validateField(checklistTypeName, "Checklist type is required field") && validateField(checklistName, "Checklist Name is required field") && validateFieldForDateUpdated("Require to date should not be greater than 6 days")) {
                if (checkForChecklistDataPresent()) {
                    if (checklistObserver.getTemplateID() != null && !checklistObserver.getTemplateID().isEmpty() && !checklistObserver.getTemplateID().equals("null")) {
                        spcl_universalFunctions.showSpaceLoader(requireContext());
                        // The question host is added into the container rather than replacing it,
                        // and is put on the back stack under the same tag. Pressing Back therefore
                        // pops it and leaves the screens beneath as they were.
                        fragmentTransaction = fragmentManager.beginTransaction();
                        ChecklistQuestionAnswerHostFragment addChecklistRegionWisePermitsFragment = new ChecklistQuestionAnswerHostFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
                        bundle.putString("selectedTemplateID", checklistObserver.getTemplateID());
                        addChecklistRegionWisePermitsFragment.setArguments(bundle);

                        fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, addChecklistRegionWisePermitsFragment, getResources().getString(R.string.new_checklist_fragment));
                        fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
                        fragmentTransaction.commit();
                        // The loader shown before the transaction is hidden 500 ms later. onResume
                        // also hides it.
                        new Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                       spcl_universalFunctions.hideSpaceLoader(getContext());
                                    }
                                }, 500);
                    }
                }
            }
    }

    /**
     * Parses both required dates from their text views as dd/MM/yyyy. It accepts them only when
     * the to-date is not earlier than the from-date and at most 6 whole days later. For example,
     * day 1 to day 7 of a month gives 6 × 86,400,000 = 518,400,000 ms, which is 6 days and passes,
     * while day 8 gives 7 and fails. Text that cannot be parsed shows a parsing toast instead.
     */
    private boolean validateFieldForDateUpdated(String toastMessage) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String requiredFormDate = tvRequireFromDate.getText().toString();
        String requiredToDate = tvRequireToDate.getText().toString();
        try {
            Date date1 = dateFormat.parse(requiredFormDate);
            Date date2 = dateFormat.parse(requiredToDate);
            long differenceInMillis = date2.getTime() - date1.getTime();
            // Both dates parse to midnight, so the difference is normally a whole number of days,
            // and integer division drops any remainder.
            long differenceInDays = differenceInMillis / (24 * 60 * 60 * 1000);

            // The before-or-equal test rejects a to-date earlier than the from-date. Its negative
            // day count would otherwise pass the check against 6.
            if (differenceInDays <= 6 && (date1.before(date2) || date1.equals(date2))) {
                return true;
            } else {
                new GlobalToast().showToastMessage(requireContext(), toastMessage);
                return false;
            }
        } catch (ParseException e) {
            new GlobalToast().showToastMessage(requireContext(), "Parsing Error");
            return false;
        }
    }

    /**
     * Puts today plus the HH:mm time in the capture field and today alone in both required fields,
     * so the range check passes with 0 days unless the user changes a date. It also writes today
     * into all five date fields of the save model and reports both required dates to the parent.
     * For example, day 5 of month 3 is shown as 05/03/ followed by the four-digit year.
     */
    private void setCurrentDate() {

        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added before formatting.
        int month = currentDate.get(Calendar.MONTH) + 1;
        int day = currentDate.get(Calendar.DAY_OF_MONTH);
        formattedDate = String.format(Locale.getDefault(), "%02d/%02d/%04d", day, month, year);

        // HH gives a 24-hour clock, so the time needs no AM/PM marker.
        String time = new SimpleDateFormat("HH:mm").format(currentDate.getTime());

        tvCaptureDate.setText(formattedDate + " " + time);
        tvRequireFromDate.setText(formattedDate);
        tvRequireToDate.setText(formattedDate);

        saveChecklistObservationModel.setCaptureDate(formattedDate);
        saveChecklistObservationModel.setRequiredToDate(formattedDate);
        saveChecklistObservationModel.setRequiredFromDate(formattedDate);
        saveChecklistObservationModel.setRequiredToDateTime(formattedDate);
        saveChecklistObservationModel.setRequiredFromDateTime(formattedDate);
        onCreateCheckListDetails.sendRequiredFromDate(tvRequireFromDate.getText().toString());
        onCreateCheckListDetails.sendRequiredToDate(tvRequireToDate.getText().toString());
    }

    /**
     * Routes taps by view id. The type opener and the name opener each accept both their text view
     * and their arrow view. The time case replaces only the time part of the capture text and
     * keeps formattedDate as the date.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivCalender:
                Calendar currentTime = Calendar.getInstance();
                int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                int minute = currentTime.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                                // Both parts are zero-padded; for example, 9 and 5 become 09:05.
                                String time = String.format("%02d:%02d", hourOfDay, minute);
                                tvCaptureDate.setText(formattedDate + " " + time);
                            }
                        }, hour, minute, true);
                timePickerDialog.show();
                break;
            case R.id.tvRequireFromDate:
                launchRequireFromDate();

                break;
            case R.id.tvRequireToDate:
                launchRequireToDate();

                break;
            case R.id.tvCheckListName:
            case R.id.imageView_Checklist_Arrow:
                launchCheckListNamesListFragment();
                break;

            case R.id.ivChecklistTypeArrow:
            case R.id.tvChecklistType:
                launchCheckListTypeListFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Re-arms the list dialogs 500 ms after one was opened. Taps in between are ignored by the
     * isBottomSheetListVisible check in both launchers.
     */
    private void delayBottomSheet() {
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        isBottomSheetListVisible = true;
                    }
                }, 500);
    }


    /**
     * Opens the checklist name list as a dialog with the MyTheme style. It passes the current type
     * id, the organisational ids from the save model as strings, and the type name under the key
     * moduleID. The dialog targets this fragment with request code 101, which onActivityResult
     * uses to tell this reply apart from a type reply.
     */
    private void launchCheckListNamesListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle bundle = new Bundle();
            // This is 0 until a type has been chosen.
            bundle.putLong("checklistTypeID", getChecklistTypeID);
            bundle.putString("moduleName", "Quality");
            bundle.putString("functionID", String.valueOf(saveChecklistObservationModel.getFunctionId()));
            bundle.putString("levelID", String.valueOf(saveChecklistObservationModel.getLevelId()));
            bundle.putString("verticalID", String.valueOf(saveChecklistObservationModel.getVerticalId()));
            bundle.putString("regionID", String.valueOf(saveChecklistObservationModel.getRegionId()));
            bundle.putString("projectID", String.valueOf(saveChecklistObservationModel.getProjectId()));
            bundle.putString("moduleID", checklistTypeName);
            bundle.putString("title", getResources().getString(R.string.check_list_screen_name));
            CheckListWorkPermitNameFragment startCFragment = new CheckListWorkPermitNameFragment();
            startCFragment.setArguments(bundle);
            startCFragment.setTargetFragment(CheckListDetailsFragment.this, 101);
            startCFragment.setStyle(DialogFragment.STYLE_NORMAL,
                    R.style.MyTheme);
            startCFragment.show(getFragmentManager(), "Start checkListNameFragment");
            delayBottomSheet();
        }

    }

    /**
     * Posts the date on the default EventBus as DateEventData. Each date listener calls this with
     * the text of its own field.
     */
    private void publishCaptureDateEvent(String capturedDate) {
        EventBus.getDefault().post(new DateEventData(capturedDate));
    }

    /**
     * Capture-date listener. It stores the picked date in its calendar, writes dd/MM/yyyy to the
     * capture field without a time, publishes it, and saves it to the model.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so month 2 becomes 3 here and is then padded to
            // 03.
            startMonth = month + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, month);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String monthOfYear = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            tvCaptureDate.setText(day + "/" + monthOfYear + "/" + year);
            Log.d("tvCaptureDate>>>>", tvCaptureDate.getText().toString());
            publishCaptureDateEvent(tvCaptureDate.getText().toString());
            if (!tvCaptureDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setCaptureDate(day + "/" + monthOfYear + "/" + year);
            }
        }
    };

    /**
     * Stores the picked from-date so the dialog reopens on it, shows it as dd/MM/yyyy, publishes
     * it, and passes it to both the save model and the parent.
     */
    DatePickerDialog.OnDateSetListener requireFromDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.set(year, month, dayOfMonth);

            startMonth = month + 1;
            myCalendarStartDate1.set(Calendar.YEAR, year);
            myCalendarStartDate1.set(Calendar.MONTH, month);
            myCalendarStartDate1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String monthOfYear = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            tvRequireFromDate.setText(day + "/" + monthOfYear + "/" + year);
            Log.d("tvCaptureDate>>>>", tvRequireFromDate.getText().toString());
            publishCaptureDateEvent(tvRequireFromDate.getText().toString());
            if (!tvRequireFromDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setRequiredFromDate(day + "/" + monthOfYear + "/" + year);
                onCreateCheckListDetails.sendRequiredFromDate(tvRequireFromDate.getText().toString());
            }
        }
    };

    /**
     * Same flow as the from-date listener, using the second calendar. The model receives the text
     * just displayed, which is the same dd/MM/yyyy string.
     */
    DatePickerDialog.OnDateSetListener requireToDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.set(year, month, dayOfMonth);
            startMonth = month + 1;
            myCalendarStartDate2.set(Calendar.YEAR, year);
            myCalendarStartDate2.set(Calendar.MONTH, month);
            myCalendarStartDate2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String monthOfYear = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            tvRequireToDate.setText(day + "/" + monthOfYear + "/" + year);
            Log.d("tvCaptureDate>>>>", tvRequireToDate.getText().toString());
            publishCaptureDateEvent(tvRequireToDate.getText().toString());
            if (!tvRequireToDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setRequiredToDate(tvRequireToDate.getText().toString());
                onCreateCheckListDetails.sendRequiredToDate(tvRequireToDate.getText().toString());
            }
        }
    };

    /**
     * Opens on the last picked from-date. Choices are limited to the range from now to one year
     * ahead, and both limits are worked out again each time the dialog opens.
     */
    private void launchRequireFromDate() {
        DatePickerDialog toDateFragment = new DatePickerDialog(getActivity(), requireFromDate, myCalendarStartDate1.get(Calendar.YEAR),
                myCalendarStartDate1.get(Calendar.MONTH), myCalendarStartDate1.get(Calendar.DAY_OF_MONTH));
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.DAY_OF_MONTH, 0);
        // The minimum is set 10 ms before the current moment, which leaves today selectable.
        toDateFragment.getDatePicker().setMinDate(minDate.getTimeInMillis() - 10);
        Calendar newCalendar = Calendar.getInstance();
        // The maximum is exactly one calendar year from now.
        newCalendar.add(Calendar.YEAR, 1);
        toDateFragment.getDatePicker().setMaxDate(newCalendar.getTimeInMillis());

        toDateFragment.show();
    }

    /**
     * Uses the same limits as the from-date dialog. The to-date is not bounded by the chosen
     * from-date here, so ordering and the 6-day span are enforced only when
     * validateFieldForDateUpdated runs.
     */
    private void launchRequireToDate() {
        DatePickerDialog toDateFragment = new DatePickerDialog(getActivity(), requireToDate, myCalendarStartDate2.get(Calendar.YEAR),
                myCalendarStartDate2.get(Calendar.MONTH), myCalendarStartDate2.get(Calendar.DAY_OF_MONTH));
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.DAY_OF_MONTH, 0);
        toDateFragment.getDatePicker().setMinDate(minDate.getTimeInMillis() - 10);
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.add(Calendar.YEAR, 1);
        toDateFragment.getDatePicker().setMaxDate(newCalendar.getTimeInMillis());

        toDateFragment.show();
    }


    /**
     * Opens the type list dialog with the possibly filtered type list stored in its arguments as a
     * Serializable. Its reply comes back with request code 102.
     */
    private void launchCheckListTypeListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle bundle = new Bundle();
            bundle.putString("moduleName", "Quality");
            bundle.putString("title", "Start checklistTypeListFragment");
            bundle.putSerializable(Constants.KEY_SEND_CHECKLIST_TYPE_LIST, sd_checklist_type_modelArrayList);
            ChecklistTypeListFragment startCFragment = new ChecklistTypeListFragment();
            startCFragment.setArguments(bundle);
            startCFragment.setTargetFragment(CheckListDetailsFragment.this, 102);
            startCFragment.setStyle(DialogFragment.STYLE_NORMAL,
                    R.style.MyTheme);
            startCFragment.show(getFragmentManager(), "Start checklistTypeListFragment");
            delayBottomSheet();
        }
    }

    /**
     * Posts the raw Long on the default EventBus, so every subscriber registered for Long events
     * receives it.
     */
    private void sendTemplateIDToQuestionsFragemnt(Long templateId) {
        EventBus.getDefault().post(templateId);
    }

    /**
     * Shows the none label and clears the selected template id, so later checks treat the
     * selection as empty.
     */
    private void setToNone() {
        tvCheckListName.setText(getResources().getString(R.string.none_label));
        checklistObserver.setTemplateID("");
    }

    /**
     * The position indexes sd_checklist_type_modelArrayList, so the spinner must list the types in
     * that same order.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long sid) {
        /* Shows the frequency of the first checklist name of the selected type by default */
        if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality").size() > 0) {
            tvChecklistFrequency.setText(((SD_Checklist_Name_Model) spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality").get(0)).getChecklistFrequencyName());

        } else {
            setToNone();
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Handles replies from the two list dialogs by request code and ignores resultCode. data must
     * not be null, because both branches read extras from it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            isCheckListNameSelected = true;
            // The name dialog returns the id as a string extra. A missing or non-numeric value
            // makes parseLong throw NumberFormatException.
            long templateId = Long.parseLong(data.getStringExtra("checklistID"));
            tvCheckListName.setText(data.getStringExtra("checklistName"));
            tvChecklistFrequency.setText(data.getStringExtra("checklistFrequency"));
            saveChecklistObservationModel.setChecklistNameId(templateId);
            // A templateId of 0 is still stored, but the event, the parent callback and the
            // details lookup are skipped for it.
            checklistObserver.setTemplateID(String.valueOf(templateId));
            if (templateId != 0) {
                EventBus.getDefault().post(new CheckListNameEventData(data.getStringExtra("checklistName"), templateId));
            }
            if (onCreateCheckListDetails != null && templateId != 0) {
                onCreateCheckListDetails.sendCheckListId(String.valueOf(templateId));
            }
            checklistName = data.getStringExtra("checklistName");
            // When templateId is 0, the details list from an earlier pick is kept and filled in
            // again below.
            if (templateId != 0)
                getChecklistDetails = spcl_databaseHandler.getChecklistDetailsByTemplateID(templateId);
            sendTemplateIDToQuestionsFragemnt(templateId);
            // Each detail row overwrites the same fields, so with several rows the last row's
            // values are the ones left shown and saved.
            for (int i = 0; i < getChecklistDetails.size(); i++) {
                populateChecklistDetails(getChecklistDetails, i);
            }
            // getSelectedTemplateID was set by populateChecklistDetails just above, or by an
            // earlier pick if the list is empty. parseInt needs it to be a decimal number that
            // fits in an int.
            if (getSelectedTemplateID != null) {
                saveChecklistObservationModel.setTemplateId(Integer.parseInt(getSelectedTemplateID));
            }
        } else if (requestCode == 102) {
            // The new type id goes to the parent before the comparison below, so the parent hears
            // about it even when the type has not changed.
            if (sendChecklistTypeID != null) {
                sendChecklistTypeID.sendChecklistTypeID(String.valueOf(data.getLongExtra("checklistTypeID", 0)));
            }
            checkListIDforCompair = data.getLongExtra("checklistTypeID", 0);
            // Only a different type is applied; choosing the same type again leaves every field as
            // it was. A name chosen earlier is cleared together with its details, because the name
            // list is opened for the current type id.
            if (checkListIDforCompair != getChecklistTypeID) {
                if (isCheckListNameSelected) {
                    tvCheckListName.setText("");
                    checklistName = null;
                    // Tells the parent that no checklist id is selected any more.
                    onCreateCheckListDetails.sendCheckListId(null);
                    tvSubtype.setText("");
                    tvProcessNumber.setText("");
                    tvWeightage.setText("");
                    tvAnnextureNumber.setText("");
                    tvChecklistFrequency.setText("");


                }

                saveChecklistObservationModel.setChkwpTypeId(data.getLongExtra("checklistTypeID", 0));
                tvChecklistType.setText(data.getStringExtra("checklistTypeName"));
                getChecklistTypeID = data.getLongExtra("checklistTypeID", 0);
                checklistTypeName = data.getStringExtra("checklistTypeName");
            }
        }
    }

    /**
     * Template id of the last detail row shown, as text. It is null until a name with details has
     * been picked.
     */
    String getSelectedTemplateID;

    /**
     * Copies one detail row into the display fields and into the save model, turning null, empty
     * or "null" into blank text for display only. The frequency reaches the model only when it is
     * not null, while the other four values are stored as they are. The template id is also saved
     * in preferences under TemplateID, kept in getSelectedTemplateID, and posted as a String on
     * the EventBus.
     */
    private void populateChecklistDetails(List<TemplateDetail> getcheckListResponse, int position) {

        tvSubtype.setText(checkIsNull(getcheckListResponse.get(position).getSubType()));
        tvProcessNumber.setText(checkIsNull(getcheckListResponse.get(position).getProcessNumber()));
        tvWeightage.setText(checkIsNull(getcheckListResponse.get(position).getWeightage()));
        tvAnnextureNumber.setText(checkIsNull(getcheckListResponse.get(position).getAnnexureNumber()));
        tvChecklistFrequency.setText(checkIsNull(getcheckListResponse.get(position).getFrequency()));
        if (getcheckListResponse.get(position).getFrequency() != null) {
            saveChecklistObservationModel.setFrequency(getcheckListResponse.get(position).getFrequency());
        }
        saveChecklistObservationModel.setAnnexureNumber(getcheckListResponse.get(position).getAnnexureNumber());
        saveChecklistObservationModel.setProcessNumber(getcheckListResponse.get(position).getProcessNumber());
        saveChecklistObservationModel.setSubtype(getcheckListResponse.get(position).getSubType());
        saveChecklistObservationModel.setWeightage(getcheckListResponse.get(position).getWeightage());
        System.out.println("GET PROCESS NUMBER" + getcheckListResponse.get(position).getProcessNumber());

        editor.putString("TemplateID", String.valueOf(getcheckListResponse.get(position).getTemplateId()));
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();


        getSelectedTemplateID = String.valueOf(getcheckListResponse.get(position).getTemplateId());
        if (!getSelectedTemplateID.isEmpty()) {
            if (sendTemplateID != null) {
                sendTemplateID.sendTemplateID(getSelectedTemplateID);
            }
        }
        EventBus.getDefault().post(getSelectedTemplateID);
        System.out.println("CHECK ENCRYPTED TEMPLATE ID :- " + spcl_universalFunctions.getEncryptedID(getSelectedTemplateID));
    }

    /**
     * Maps null, an empty string and the literal text "null" to an empty string and returns
     * anything else unchanged. For example, "null" gives "", while a single space stays as it is.
     */
    private String checkIsNull(String text) {
        if (text == null || text.length() <= 0 || text.equals("null")) {
            return "";
        } else {
            return text;
        }
    }

    /**
     * Turns horizontal flings into swipe callbacks through a GestureDetector.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are compared with raw values: distance in pixels and velocity in
             * pixels per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true from onDown lets the detector keep receiving the gesture, so it can
             * report the fling at the end.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // Either event may be null; the fling is then ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // A fling counts only when it is mostly horizontal and both its distance and its
                // speed exceed 100. For example, 150 px right and 40 px down at 500 px/s is a
                // right swipe, while 80 px right is ignored.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0)
                        onSwipeRight();
                    else
                        onSwipeLeft();
                    result = true;
                }
                return result;
            }
        }

        /**
         * A right swipe asks the parent to go back a step.
         */
        public void onSwipeRight() {
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.onSwitchingToPreviousFragment();
            }
        }

        public void onSwipeLeft() {

        }
    }

    /**
     * Clears the global dialog flag in Constants and hides the loader that
     * checkIfAllFeildsAreFilled shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkForDialog = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Both are set in onAttach from the parent fragment.
     */
    private SwitchToQuestionsFragment switchToQuestionsFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;

    public interface SwitchToQuestionsFragment {
        void onSwitchingToQuestionsFragment();
    }

    public interface SwitchToPreviousFragment {
        void onSwitchingToPreviousFragment();
    }

    /**
     * Callback for the template id. populateChecklistDetails calls it only when the sendTemplateID
     * field is set and the id text is not empty.
     */
    public interface SendTemplateID {
        void sendTemplateID(String templateID);
    }

    /**
     * These four receivers only log the value they are given; nothing is stored or shown.
     */
    public void receiveRegionData(long region) {
        Log.d("regionFromFirstFragment", String.valueOf(region));
    }

    public void receiveLevelData(long levelData) {
        Log.d("levelFromFirstFragment", String.valueOf(levelData));
    }

    public void receiveFunctionData(long functionData) {
        Log.d("functionFirstFragment", String.valueOf(functionData));
    }

    public void receiveProjectData(long receiveProjectData) {
        Log.d("projectFirstFragment", String.valueOf(receiveProjectData));
    }

    /**
     * Required by FetchChecklistWorkpermitDefinition; this fragment takes no action here.
     */
    @Override
    public void onFetchCheckListWorkpermitDefinition(boolean isLocalData, String response, String type) {

    }

    /**
     * Called when either shared model notifies its observers; the change is not used here.
     */
    @Override
    public void update(Observable observable, Object data) {

    }
}
