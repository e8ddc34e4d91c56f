/*
 * Shows the header of an existing checklist or work permit being edited: its type, name,
 * submission number, dates and template details such as subtype, process number, weightage,
 * annexure number and frequency. While the view is built, values are read from the edit model held
 * by the application object. They are matched against type and template lookups in the local
 * database and copied into the application-wide save model so later screens can persist them.
 * Changes go out three ways: through the parent fragment's callback interfaces resolved in
 * onAttach, through EventBus posts, and through the shared observable models. Type and name
 * pickers report back through onActivityResult with request codes 102 and 101, and the date
 * pickers write straight into the save model.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.ScrollView;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.TemplateDetail;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListNameEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.DateEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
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

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog fragment that must be a child of a parent fragment implementing four callback interfaces.
 * It registers itself as an observer of three application-wide models in initializeViews and must
 * unregister in onDestroyView, because those models outlive it.
 */
public class Edit_WorkPermitSecondFragment extends DialogFragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener, FetchChecklistWorkpermitDefinition {
    /**
     * Gate for opening the type and name picker dialogs. A launch sets it false and
     * delayBottomSheet sets it true again after 500 ms, so a second tap inside that window opens
     * nothing.
     */
    boolean isBottomSheetListVisible = true;
    /**
     * Application-wide model holding the record being edited; it is the source of the displayed
     * type ID, template ID, submission number, dates and status.
     */
    EditCheckListObservationModel editCheckListModel;
    /**
     * Type lookups from the database; each entry's key is compared with the edit model's type ID
     * in setType.
     */
    List<ChkwpSubmissionStatus> templateTypeArrayList = new ArrayList<>();
    /**
     * Preferences editor used by populateChecklistDetails to store the last template ID under the
     * key "TemplateID".
     */
    SharedPreferences.Editor editor;
    /**
     * Template ID of the last detail row shown, as text. It stays null until
     * populateChecklistDetails first runs, and is parsed with Integer.parseInt when copied into
     * the save model.
     */
    String getSelectedTemplateID;

    AddCHKWPSubmissionDtoObservationModel addCHKWPSubmissionDtoObservationModel;

    //Adapters
    private CheckListTypeAdapter checkListTypeAdapter;
    //Common Function
    private SPCL_UniversalFunctions spcl_universalFunctions;
    //UI Views
    private View view;
    private CustomTextView tvCaptureDate, tvRequireFromDate, tvRequireToDate, tvCheckListName, tvChecklistFrequency, tvSubtype, tvProcessNumber, tvCheckListNameLabel, tvCheckListTypeLabel,
            tvWeightage, tvAnnextureNumber, tvFrequencyLabel, tvChecklistType;
    /**
     * Calendar shared by all three date pickers: each listener writes the picked date into it, so
     * the next picker of any kind opens on the last date picked, or on today before any pick.
     */
    private Calendar myCalendarStartDate;
    /**
     * One-based month of the last pick, since DatePicker reports months from zero; monthOfYear 2
     * gives 3, written as "03".
     */
    private int startMonth;
    private AppCompatSpinner spinner_Type;
    private ImageView imageView_Region_Arrow, imageView_Checklist_Arrow;
    private AppCompatImageView ivCalender, ivChecklistTypeArrow, ivRequireFromDate, ivRequireToDate;
    //Database
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Application object that hands out the three shared models used here.
     */
    private SPCL_Application spcl_application;
    //Variables
    private String checklistName;
    /**
     * Set only from a type picker result (request code 102); validated as a required field in
     * checkIfAllFeildsAreFilled.
     */
    private String checklistTypeName;
    /**
     * Activity-level fragment manager; the questions host fragment is added through it, not
     * through this fragment's own child manager.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Theme colour text from globalTheme. applyColorTheme passes it to Color.parseColor, which
     * throws IllegalArgumentException for text that is not a colour such as "#RRGGBB".
     */
    private String colorTheme;
    /**
     * requiredFromDateLL is hidden by hideShowFields for the submitted and review-in-progress
     * statuses.
     */
    private LinearLayout ll_type, ll_checkName, requiredFromDateLL;
    /**
     * Parent-fragment callback resolved in onAttach; it receives type IDs as decimal text from
     * setType and from type picker results.
     */
    private SendChecklistTypeID sendChecklistTypeID;
    /**
     * Shows the submission number and is disabled, so it is never edited here.
     */
    private CustomEditText tvCheckListNumnber;
    private ConstraintLayout clMainContainerLayout;
    private SharedPreferences sharedPreferences;
    /**
     * Checklist types for the "Quality" module. When the arguments carry "isFromSpace" the list is
     * cut down to entries named General. It is shipped to the type picker, and onItemSelected
     * indexes it by spinner position.
     */
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    private ScrollView rlCardMain;
    /**
     * Type ID chosen in the type picker, 0 until a choice arrives; it is passed to the name picker
     * as "checklistTypeID".
     */
    private long getChecklistTypeID = 0;
    /**
     * Template detail rows for the current template; rows are shown one after another, so the last
     * row's values are the ones left in the views.
     */
    private List<TemplateDetail> getChecklistDetails = new ArrayList<>();
    /**
     * Shared model holding the current template ID as text. Null, empty and the literal "null" all
     * count as no template in checkForChecklistDataPresent and checkListData.
     */
    private ChecklistObserver checklistObserver;
    /**
     * Parent callbacks resolved in onAttach; a missing implementation aborts attachment.
     */
    private SwitchToQuestionsFragment switchToQuestionsFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    /**
     * Checked for null before use in populateChecklistDetails.
     */
    private SendTemplateID sendTemplateID;
    /**
     * Application-wide model that collects the values to be saved; most setters here write into
     * it.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    /**
     * Parent callback that receives the template ID as text, and only when the ID is nonzero.
     */
    private onCreateCheckListDetails onCreateCheckListDetails;
    /**
     * All template names from the database; each entry's name ID is text that is parsed to an int
     * for matching against the edit model's template ID.
     */
    List<SD_Checklist_Name_Model> templateNameArrayList = new ArrayList<>();

    /**
     * Capture-date picker result. The date is formatted as dd/MM/yyyy with zero padding: day 5 and
     * monthOfYear 2 give "05/03/" followed by the four-digit year. It is then posted as a
     * DateEventData and stored as the capture date in the save model.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at zero, so one is added before formatting.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Pads single digits so every date has the same fixed width, e.g. day 7 becomes "07".
            String dayStartDate = (dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "";
            String monthStartDate = (startMonth < 10) ? "0" + startMonth : startMonth + "";
            tvCaptureDate.setText(dayStartDate + "/" + monthStartDate + "/" + year);
            Log.d("tvCaptureDate>>>>", tvCaptureDate.getText().toString());
            // Subscribers see the new date before the save model is updated.
            publishCaptureDateEvent(tvCaptureDate.getText().toString());
            //todb
            if (!tvCaptureDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setCaptureDate(tvCaptureDate.getText().toString());
            }
        }

    };

    /**
     * Required-from picker result; it uses the same dd/MM/yyyy formatting and the same
     * DateEventData type as the capture date, so subscribers cannot tell from the event type alone
     * which field changed.
     */
    DatePickerDialog.OnDateSetListener requireFromDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dayStartDate = (dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "";
            String monthStartDate = (startMonth < 10) ? "0" + startMonth : startMonth + "";
            tvRequireFromDate.setText(dayStartDate + "/" + monthStartDate + "/" + year);
            publishCaptureDateEvent(tvRequireFromDate.getText().toString());
            //todb
            if (!tvRequireFromDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setRequiredFromDate(tvRequireFromDate.getText().toString());
            }
        }

    };

    /**
     * Required-to picker result; same formatting and event as the other two listeners, stored as
     * the required-to date in the save model.
     */
    DatePickerDialog.OnDateSetListener requireToDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dayStartDate = (dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "";
            String monthStartDate = (startMonth < 10) ? "0" + startMonth : startMonth + "";
            tvRequireToDate.setText(dayStartDate + "/" + monthStartDate + "/" + year);
            publishCaptureDateEvent(tvRequireToDate.getText().toString());
            //todb
            if (!tvRequireToDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setRequiredToDate(tvRequireToDate.getText().toString());
            }
        }

    };

    /**
     * Resolves four callbacks from the parent fragment in turn. With no parent it throws
     * IllegalStateException; if the parent lacks any one interface it throws ClassCastException.
     * So this fragment only works when added through a parent that implements every interface cast
     * here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Check if the parent fragment is not null before accessing its methods
        if (getParentFragment() != null) {
            // Now check if the parent fragment implements the listener interface
            if (getParentFragment() instanceof Edit_WorkPermitSecondFragment.onCreateCheckListDetails) {
                onCreateCheckListDetails = (Edit_WorkPermitSecondFragment.onCreateCheckListDetails) getParentFragment();
            } else {
                // If the parent fragment doesn't implement the interface, throw an exception
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        } else {
            // Parent fragment is null
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }
        // Check if the parent fragment is not null before accessing its methods
        if (getParentFragment() != null) {
            // Now check if the parent fragment implements the listener interface
            if (getParentFragment() instanceof Edit_WorkPermitSecondFragment.SwitchToQuestionsFragment) {
                switchToQuestionsFragment = (Edit_WorkPermitSecondFragment.SwitchToQuestionsFragment) getParentFragment();
            } else {
                // If the parent fragment doesn't implement the interface, throw an exception
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        } else {
            // Parent fragment is null
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }
        // Check if the parent fragment is not null before accessing its methods
        if (getParentFragment() != null) {
            // Now check if the parent fragment implements the listener interface
            if (getParentFragment() instanceof Edit_WorkPermitSecondFragment.SwitchToPreviousFragment) {
                switchToPreviousFragment = (Edit_WorkPermitSecondFragment.SwitchToPreviousFragment) getParentFragment();
            } else {
                // If the parent fragment doesn't implement the interface, throw an exception
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        } else {
            // Parent fragment is null
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }
        // Check if the parent fragment is not null before accessing its methods
        if (getParentFragment() != null) {
            // Now check if the parent fragment implements the listener interface
            if (getParentFragment() instanceof SendChecklistTypeID) {
                sendChecklistTypeID = (SendChecklistTypeID) getParentFragment();
            } else {
                // If the parent fragment doesn't implement the interface, throw an exception
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        } else {
            // Parent fragment is null
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }
    }

    /**
     * Order matters here: initializeViews creates the database handler and models and sets
     * colorTheme before applyColorTheme reads it, and HideShowFields relies on the handler and
     * edit model set up earlier.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment framework
        // attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_edit__work_permit_second, container, false);
        initializeViews();
        initializeClickListeners();
        applyColorTheme(colorTheme);

        //Method to Hide Show the Fields
        HideShowFields();


        return view;
    }

    /**
     * Removes this fragment from the three shared models registered in initializeViews. Otherwise
     * they would keep a reference to it after its view is gone.
     */
    @Override
    public void onDestroyView() {
        checklistObserver.deleteObserver(this);
        editCheckListModel.deleteObserver(this);
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    //Disables the read-only fields and populates the checklist details
    private void HideShowFields() {
        // Runs after initializeViews, so these disabled states override whatever setEditable
        // applied earlier.
        tvCaptureDate.setEnabled(false);
        imageView_Checklist_Arrow.setEnabled(false);
        tvCheckListName.setEnabled(false);
        tvChecklistType.setEnabled(false);
        ivChecklistTypeArrow.setEnabled(false);
        tvRequireFromDate.setEnabled(false);
        tvRequireToDate.setEnabled(false);
        // Reloads the detail rows for the edit model's template ID and shows each in turn. The
        // last row's values end up in the views and save model. An empty result leaves them as
        // they were.
        getChecklistDetails = spcl_databaseHandler.getChecklistDetailsByTemplateID(editCheckListModel.getTemplateID());
        //Populate Details
        for (int i = 0; i < getChecklistDetails.size(); i++) {
            populateChecklistDetails(getChecklistDetails, i);
        }
    }

    /**
     * Tints the small calendar icon with the theme colour. The same wrapped drawable object is
     * given to both required-date icons, so they share one tint.
     */
    private void applyColorTheme(String colorTheme) {
        // Get the drawable resource
        Drawable drawable = VectorDrawableCompat.create(
                getResources(),
                R.drawable.ic_cal_small,
                null
        );
        // Create a wrapped version of the drawable to support tinting
        drawable = DrawableCompat.wrap(drawable);
        // Set the tint color
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));

        // Set the drawable to the ImageView
        ivRequireFromDate.setImageDrawable(drawable);
        ivRequireToDate.setImageDrawable(drawable);
    }

    /**
     * Setup proceeds in a fixed order: database handler and theme, shared models, view binding,
     * type list filtering, save model registration, then defaults and record values.
     * setCurrentDate runs before setChecklistName, so the displayed dates and the capture date are
     * then overwritten with the record's own values.
     */
    private void initializeViews() {
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The shared template ID lives in this model; registering here is paired with
        // deleteObserver in onDestroyView.
        checklistObserver = spcl_application.getChecklistObservationModel();
        checklistObserver.addObserver(this);

        //SPCL Detail Model
        editCheckListModel = spcl_application.getEditCheckListModel();
        editCheckListModel.addObserver(this);

        //Universal Functions
        spcl_universalFunctions.fontTheme();

        //Calendar Objects
        myCalendarStartDate = Calendar.getInstance();


        //Project details views
        tvCaptureDate = (CustomTextView) view.findViewById(R.id.tvCaptureDate);
        tvRequireFromDate = (CustomTextView) view.findViewById(R.id.tvRequireFromDate);
        tvRequireToDate = (CustomTextView) view.findViewById(R.id.tvRequireToDate);
        //Fragment Manager
        fragmentManager = getActivity().getSupportFragmentManager();
        //LinearLayouts
        ll_type = (LinearLayout) view.findViewById(R.id.ll_type);
        ll_checkName = (LinearLayout) view.findViewById(R.id.ll_checkName);
        requiredFromDateLL = (LinearLayout) view.findViewById(R.id.requiredFromDateLL);
        //CustomTextViews
        tvCheckListName = (CustomTextView) view.findViewById(R.id.tvCheckListName);
        //ImageViews
        imageView_Region_Arrow = (ImageView) view.findViewById(R.id.imageView_Region_Arrow);
        imageView_Checklist_Arrow = (ImageView) view.findViewById(R.id.imageView_Checklist_Arrow);
        spinner_Type = (AppCompatSpinner) view.findViewById(R.id.spinner_Type);

        tvChecklistFrequency = (CustomTextView) view.findViewById(R.id.tvChecklistFrequency);
        tvCheckListNameLabel = (CustomTextView) view.findViewById(R.id.tvCheckListNameLabel);
        tvCheckListTypeLabel = (CustomTextView) view.findViewById(R.id.tvCheckListTypeLabel);
        tvFrequencyLabel = (CustomTextView) view.findViewById(R.id.tvFrequencyLabel);
        tvSubtype = (CustomTextView) view.findViewById(R.id.tvSubtype);
        tvProcessNumber = (CustomTextView) view.findViewById(R.id.tvProcessNumber);
        tvAnnextureNumber = (CustomTextView) view.findViewById(R.id.tvAnnextureNumber);
        tvWeightage = (CustomTextView) view.findViewById(R.id.tvWeightage);
        ivCalender = (AppCompatImageView) view.findViewById(R.id.ivCalender);
        //CustomEditTexts
        tvCheckListNumnber = (CustomEditText) view.findViewById(R.id.tvCheckListNumnber);
        tvChecklistType = (CustomTextView) view.findViewById(R.id.tvChecklistType);
        ivChecklistTypeArrow = (AppCompatImageView) view.findViewById(R.id.ivChecklistTypeArrow);
        ivRequireFromDate = (AppCompatImageView) view.findViewById(R.id.ivRequireFromDate);
        ivRequireToDate = (AppCompatImageView) view.findViewById(R.id.ivRequireToDate);
        clMainContainerLayout = (ConstraintLayout) view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = (ScrollView) view.findViewById(R.id.rlCardMain);
        // Both the container and the scroll view get a swipe detector; see OnSwipeTouchListener
        // for the thresholds.
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        //SPCL Detail Model
        editCheckListModel = spcl_application.getEditCheckListModel();
        // java.util.Observable.addObserver ignores an observer that is already registered, so
        // repeating the call does not double the notifications.
        editCheckListModel.addObserver(this);

        tvCheckListNumnber.setEnabled(false);

        //Shared Prefernces
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        // The cast assumes the handler returns an ArrayList for the "Quality" module.
        sd_checklist_type_modelArrayList = (ArrayList<SD_Checklist_Type_Model>) spcl_databaseHandler.getAllChecklistType("Quality");
        //Shared Prefernces
        editor = sharedPreferences.edit();
        Bundle bundle = getArguments();
        // Keeps only the types named General, ignoring case. After each removal i is stepped back
        // so the element that shifted into slot i is checked too: for [A, General, B], A is
        // removed at 0, General is rechecked at 0 and kept, then B is removed at 1.
        if (bundle != null && bundle.containsKey("isFromSpace")) {
            for (int i = 0; i < sd_checklist_type_modelArrayList.size(); i++) {
                if (!sd_checklist_type_modelArrayList.get(i).getChecklistTypeName().equalsIgnoreCase("General")) {
                    sd_checklist_type_modelArrayList.remove(i);
                    i--;
                }
            }
        }
        // Adds the compulsory asterisk to the name and type labels.
        initializeAdapters();

        //todb
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        // Registered before setCurrentDate, setType and setChecklistName write into the model.
        saveChecklistObservationModel.addObserver(this);
        setCurrentDate();

        //todb
        if (saveChecklistObservationModel != null) {
            // A fixed type ID is stored first; a type picker result (request code 102) replaces it
            // later.
            saveChecklistObservationModel.setChkwpTypeId(13979);
        }

        //Set checklist type
        setType();

        //Set checklist name
        setChecklistName();

        //Manage Edit View access as per State
        manageEditViewAccess();

        //Hide Show Fields
        hideShowFields();
    }

    //Manage Edit View access as per State
    private void manageEditViewAccess() {
        // The type and name rows are locked unconditionally; the record's state is not consulted.
        setEditable(false);
    }

    /**
     * The grey text colour is applied whatever isEditable is, so calling this with true changes
     * clickability and enabled state but not the colour.
     */
    private void setEditable(boolean isEditable) {
        ll_type.setClickable(isEditable);
        tvChecklistType.setClickable(isEditable);
        tvChecklistType.setEnabled(isEditable);
        tvChecklistType.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        ll_checkName.setClickable(isEditable);
        tvCheckListName.setClickable(isEditable);
        tvCheckListName.setEnabled(isEditable);
        tvCheckListName.setTextColor(getContext().getResources().getColor(R.color.lightgray02));
    }

    //Hide Show Fields
    private void hideShowFields() {
        // getStatus must not return null. Upper-casing makes the match case-insensitive, so
        // "Submitted" hides the required-from row just as "SUBMITTED" does.
        String status = editCheckListModel.getStatus().toUpperCase();

        // Use the equals method to check for exact matches
        if (status.equals("REVIEWINPROGRESS") || status.equals("SUBMITTED")) {
            //HIDE
            requiredFromDateLL.setVisibility(View.GONE);

        }
    }

    /**
     * Turns an ISO date-time text such as yyyy-MM-ddTHH:mm:ss into "dd/MM/yyyy HH:mm".
     * ISO_DATE_TIME accepts an optional offset or zone, and LocalDateTime keeps the local fields
     * without converting them. Malformed input throws DateTimeParseException and null input
     * throws. The parsing only runs on API level 26 and above.
     */
    private String findDate(String date) {
        String dateStr = null;
        String timeStr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter formatter = DateTimeFormatter.ISO_DATE_TIME;
            LocalDateTime dateTime = LocalDateTime.parse(date, formatter);
            DateTimeFormatter formatter1 = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            DateTimeFormatter formatter2 = DateTimeFormatter.ofPattern("HH:mm");
            dateStr = dateTime.format(formatter1);
            timeStr = dateTime.format(formatter2);
        }

        return dateStr + " " + timeStr;

    }

    /**
     * Shows the submission number and dates from the edit model and copies the dates into the save
     * model. It then looks the template ID up among all template names. For a match it shows the
     * name, updates the save model and shared template ID, posts events, tells the parent, reloads
     * the detail rows and shows them. With no match the name stays blank and the shared template
     * ID is not set by this method.
     */
    private void setChecklistName() {
        tvCheckListNumnber.setText(editCheckListModel.getSubmissionNumber());
        tvRequireFromDate.setText(editCheckListModel.getRequiredFromDate());
        tvRequireToDate.setText(editCheckListModel.getRequiredToDate());
        String dateString = editCheckListModel.getCapturedDateTime();
        String formattedDate = findDate(dateString);

        tvCaptureDate.setText(formattedDate);

        //todb
        saveChecklistObservationModel.setCaptureDateTime(tvCaptureDate.getText().toString());
        saveChecklistObservationModel.setCaptureDate(editCheckListModel.getCaptureDate());
        saveChecklistObservationModel.setRequiredToDate(editCheckListModel.getRequiredToDate());
        saveChecklistObservationModel.setRequiredFromDate(editCheckListModel.getRequiredFromDate());

        long templateID;
        templateNameArrayList = spcl_databaseHandler.getCheckListWorkPermitTemplateName();
        for (int i = 0; i < templateNameArrayList.size(); i++) {
            // Integer.parseInt throws NumberFormatException if any stored name ID is not numeric,
            // which aborts the whole setup.
            if (editCheckListModel.getTemplateID() == Integer.parseInt(templateNameArrayList.get(i).getChecklistNameID())) {
                tvCheckListName.setText(templateNameArrayList.get(i).getChecklistName());
                templateID = editCheckListModel.getTemplateID();
                //todb
                saveChecklistObservationModel.setChecklistNameId(editCheckListModel.getTemplateID());
                checklistObserver.setTemplateID(String.valueOf(templateID));
                // A zero template ID is never broadcast as a name event or sent to the parent, and
                // never triggers a detail reload.
                if (templateID != 0) {
                    EventBus.getDefault().post(new CheckListNameEventData(templateNameArrayList.get(i).getChecklistName(), templateID));
                }

                if (onCreateCheckListDetails != null) {
                    if (templateID != 0) {
                        onCreateCheckListDetails.sendCheckListId(String.valueOf(templateID));
                    }
                }
                checklistName = templateNameArrayList.get(i).getChecklistName();
                if (templateID != 0) {
                    getChecklistDetails = spcl_databaseHandler.getChecklistDetailsByTemplateID(templateID);
                }
                // Posted even when the ID is zero, unlike the guarded calls around it.
                sendTemplateIDToQuestionsFragemnt(templateID);
                //Populate Details
                for (int j = 0; j < getChecklistDetails.size(); j++) {
                    populateChecklistDetails(getChecklistDetails, j);
                }
                //todb
                if (getSelectedTemplateID != null) {
                    saveChecklistObservationModel.setTemplateId(Integer.parseInt(getSelectedTemplateID));
                }

            }
        }
    }

    /**
     * Matches the edit model's type ID against the lookup keys. On a match it shows the type label
     * and passes the key to the parent as text. sendChecklistTypeID must already be set by
     * onAttach. If keys repeat, the last match's label stays and the parent is called once per
     * match.
     */
    private void setType() {
        templateTypeArrayList = spcl_databaseHandler.fetchTemplateType();
        for (int i = 0; i < templateTypeArrayList.size(); i++) {
            if (editCheckListModel.getCHKWPTypeId() == templateTypeArrayList.get(i).getKey()) {
                tvChecklistType.setText(templateTypeArrayList.get(i).getValue());
                sendChecklistTypeID.sendChecklistTypeID(String.valueOf(templateTypeArrayList.get(i).getKey()));
            }
        }
    }

    /**
     * Registers this fragment as the click handler for the date, name, type and frequency views.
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
    }

    /**
     * Runs each label's trimmed text through setCompulsoryAsterisk to mark the type and name as
     * required.
     */
    private void initializeAdapters() {
        //Check List
        tvCheckListNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvCheckListNameLabel.getText().toString().trim()));
        tvCheckListTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvCheckListTypeLabel.getText().toString().trim()));
    }

    /**
     * Returns false and shows errorMessage as a toast for null or empty text; text that is only
     * spaces passes, since nothing is trimmed.
     */
    private boolean validateField(String fieldName, String errorMessage) {
        Log.d("validateField", "validateField");
        if (fieldName == null || fieldName.isEmpty()) {
            //Show error_icon Toast Message for empty Field(s)
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), errorMessage);
            return false;
        }
        return true;
    }

    /**
     * The shared template ID must be non-null, non-empty and not the literal "null"; otherwise a
     * generic error toast is shown. Next, the checklist definition must already be stored locally.
     * If the stored text is empty, a background service is started to download it and false is
     * returned, so the user has to try again once it arrives.
     */
    private boolean checkForChecklistDataPresent() {
        if (checklistObserver != null) {
            System.out.println("getTemplateID" + checklistObserver.getTemplateID());
        }
        if (!(checklistObserver.getTemplateID() != null && !checklistObserver.getTemplateID().isEmpty() && !checklistObserver.getTemplateID().equals("null"))) {
            GlobalToast mGlobalToast = new GlobalToast();
            mGlobalToast.showToastMessage(getActivity(), getResources().getString(R.string.something_wrong_error_msg));
            return false;
        } else {
            String checklistDefinition = spcl_databaseHandler.getSpecificChecklistDefinition(checklistObserver.getTemplateID());
            System.out.print("CHECKLIST DEFINITION RESPONSE :- " + checklistDefinition);
            if (checklistDefinition.isEmpty()) {
                //If the data isn't available in the database then start the following service the retrieve the data for 1st time
                Intent intent = new Intent(getActivity(), FetchChecklistDefinitionServices.class);
                getActivity().startService(intent);

                GlobalToast mGlobalToast = new GlobalToast();
                mGlobalToast.showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
                return false;
            }
            return true;
        }
    }

    /**
     * The type is checked before the name, so with both missing only the type message appears.
     */
    private void checkIfAllFeildsAreFilled() {
        if (validateField(checklistTypeName, "Checklist type is required field")) {
            if (validateField(checklistName, "Checklist Name is required field")) {
                //Checking for checklist data
                checkListData();
            }
        }
    }

    /**
     * Adds the questions host fragment into flCheckListWorkPermitContainer with the template ID as
     * "selectedTemplateID". It is added rather than replaced and put on the back stack, so Back
     * returns to this screen. The container must exist in the activity's layout.
     */
    private void checkListData() {
        //Checking for checklist data
        if (checkForChecklistDataPresent()) {
            //Passing checklist template id to the next screen.
            if (checklistObserver.getTemplateID() != null && !checklistObserver.getTemplateID().isEmpty() && !checklistObserver.getTemplateID().equals("null")) {
                //Open the questions screen using a fragment transaction
                spcl_universalFunctions.showSpaceLoader(requireContext());

                fragmentTransaction = fragmentManager.beginTransaction();
                EditWorkPermitQuestionAnswerHostFragment editWorkPermitQuestionAnswerHostFragment = new EditWorkPermitQuestionAnswerHostFragment();
                Bundle bundle = new Bundle();
                bundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
                bundle.putString("selectedTemplateID", checklistObserver.getTemplateID());
                editWorkPermitQuestionAnswerHostFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, editWorkPermitQuestionAnswerHostFragment, getResources().getString(R.string.new_checklist_fragment));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
                fragmentTransaction.commit();
                // Hides the loader after four seconds whether or not the next screen has loaded;
                // onResume also hides it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spcl_universalFunctions.hideSpaceLoader(getContext());
                    }
                }, 4000);

            }
        }
    }

    /**
     * Fills all three date fields with today in dd/MM/yyyy, e.g. day 3 of the first month gives
     * "03/01/" plus the four-digit year, and stores that text in the save model. setChecklistName
     * later replaces the displayed dates and the capture date with the record's own values.
     */
    private void setCurrentDate() {
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at zero, so January is 0 and becomes 1 here.
        int month = calendar.get(Calendar.MONTH) + 1; // Months are zero-indexed, so we add 1
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Format the date as "DD/MM/YYYY" and set it to the date fields
        String formattedDate = String.format(Locale.getDefault(), "%02d/%02d/%04d", day, month, year);
        tvCaptureDate.setText(formattedDate);
        tvRequireFromDate.setText(formattedDate);
        tvRequireToDate.setText(formattedDate);

        //todb
        saveChecklistObservationModel.setCaptureDate(formattedDate);
        saveChecklistObservationModel.setCaptureDate(formattedDate);
        saveChecklistObservationModel.setCaptureDate(formattedDate);
        saveChecklistObservationModel.setRequiredToDateTime(formattedDate);
        saveChecklistObservationModel.setRequiredFromDateTime(formattedDate);
    }

    /**
     * Clearing the shared template ID to empty makes checkForChecklistDataPresent reject any
     * attempt to continue until a name is picked again.
     */
    private void setToNone() {
        tvCheckListName.setText(getResources().getString(R.string.none_label));
        checklistObserver.setTemplateID("");
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Re-opens the picker gate 500 ms after a launch; see isBottomSheetListVisible.
     */
    private void delayBottomSheet() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * Opens the name picker for the chosen type ID (0 if no type has been picked) in the "Quality"
     * module. Request code 101 routes the choice back to onActivityResult, which applies it.
     */
    private void launchCheckListNamesListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;

            Bundle bundle = new Bundle();
            bundle.putLong("checklistTypeID", getChecklistTypeID);
            bundle.putString("moduleName", "Quality");
            bundle.putString("title", getResources().getString(R.string.check_list_screen_name));
            CheckListWorkPermitNameFragment checkListNameFragment_editWorkPermitFragment = new CheckListWorkPermitNameFragment();
            checkListNameFragment_editWorkPermitFragment.setArguments(bundle);
            checkListNameFragment_editWorkPermitFragment.setTargetFragment(this, 101);
            checkListNameFragment_editWorkPermitFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checkListNameFragment_editWorkPermitFragment.show(getFragmentManager(), "Start checkListNameFragment");
            delayBottomSheet();
        }
    }

    /**
     * Posts the given text as a DateEventData; all three date listeners use this same event.
     */
    private void publishCaptureDateEvent(String captureDate) {
        final DateEventData newsEvent = new DateEventData(captureDate);
        EventBus.getDefault().post(newsEvent);
    }

    /**
     * Opens the capture-date picker on the last picked date. The allowed range runs from today to
     * six days ahead. Subtracting 10 ms puts the minimum just before the current moment, so today
     * itself can be chosen.
     */
    private void launchDatePicker() {
        DatePickerDialog datedialog = new DatePickerDialog(getActivity(), startDate,
                myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar minSelectDate = Calendar.getInstance();
        minSelectDate.add(Calendar.DAY_OF_MONTH, 0);
        datedialog.getDatePicker().setMinDate(minSelectDate.getTimeInMillis() - 10);
        Calendar maxSelectDate = Calendar.getInstance();
        maxSelectDate.add(Calendar.DAY_OF_MONTH, 6);
        datedialog.getDatePicker().setMaxDate(maxSelectDate.getTimeInMillis());
        datedialog.show();
    }

    /**
     * Same range and starting date as launchDatePicker, but the pick goes to the required-from
     * listener.
     */
    private void launchRequireFromDate() {
        DatePickerDialog datedialog = new DatePickerDialog(getActivity(), requireFromDate,
                myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar minSelectDate = Calendar.getInstance();
        minSelectDate.add(Calendar.DAY_OF_MONTH, 0);
        datedialog.getDatePicker().setMinDate(minSelectDate.getTimeInMillis() - 10);
        Calendar maxSelectDate = Calendar.getInstance();
        maxSelectDate.add(Calendar.DAY_OF_MONTH, 6);
        datedialog.getDatePicker().setMaxDate(maxSelectDate.getTimeInMillis());
        datedialog.show();
    }

    /**
     * Same range and starting date as launchDatePicker, but the pick goes to the required-to
     * listener.
     */
    private void launchRequireToDate() {
        DatePickerDialog datedialog = new DatePickerDialog(getActivity(), requireToDate,
                myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar minSelectDate = Calendar.getInstance();
        minSelectDate.add(Calendar.DAY_OF_MONTH, 0);
        datedialog.getDatePicker().setMinDate(minSelectDate.getTimeInMillis() - 10);
        Calendar maxSelectDate = Calendar.getInstance();
        maxSelectDate.add(Calendar.DAY_OF_MONTH, 6);
        datedialog.getDatePicker().setMaxDate(maxSelectDate.getTimeInMillis());
        datedialog.show();
    }

    /**
     * Opens the type picker with the possibly filtered type list passed as a serializable extra;
     * request code 102 routes the choice back to onActivityResult.
     */
    private void launchCheckListTypeListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle bundle = new Bundle();
            bundle.putString("moduleName", "Quality");
            bundle.putString("title", "Start checklistTypeListFragment");
            bundle.putSerializable(Constants.KEY_SEND_CHECKLIST_TYPE_LIST, sd_checklist_type_modelArrayList);
            ChecklistTypeListFragment checklistTypeListFragment_editWorkPermitFragment = new ChecklistTypeListFragment();
            checklistTypeListFragment_editWorkPermitFragment.setArguments(bundle);
            checklistTypeListFragment_editWorkPermitFragment.setTargetFragment(this, 102);
            checklistTypeListFragment_editWorkPermitFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checklistTypeListFragment_editWorkPermitFragment.show(getFragmentManager(), "Start checklistTypeListFragment");
            delayBottomSheet();
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * The position indexes sd_checklist_type_modelArrayList directly, so the spinner's items must
     * be in the same order as that list.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        setChecklistFrequency(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Applies picker results. data is used without a null check. For 101 the "checklistID" extra
     * must be numeric text, or Long.parseLong throws; the steps then mirror the matched branch of
     * setChecklistName. For 102 a missing type ID extra falls back to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                long checklistID = Long.parseLong(data.getStringExtra("checklistID"));
                tvCheckListName.setText(data.getStringExtra("checklistName"));
                tvChecklistFrequency.setText(data.getStringExtra("checklistFrequency"));

                //todb
                saveChecklistObservationModel.setChecklistNameId(checklistID);
                checklistObserver.setTemplateID(String.valueOf(checklistID));
                if (checklistID != 0) {
                    EventBus.getDefault().post(new CheckListNameEventData(data.getStringExtra("checklistName"), checklistID));
                }

                if (onCreateCheckListDetails != null) {
                    if (checklistID != 0) {
                        onCreateCheckListDetails.sendCheckListId(String.valueOf(checklistID));
                    }
                }
                checklistName = data.getStringExtra("checklistName");
                if (checklistID != 0) {
                    getChecklistDetails = spcl_databaseHandler.getChecklistDetailsByTemplateID(checklistID);
                }
                sendTemplateIDToQuestionsFragemnt(checklistID);
                //Populate Details
                for (int i = 0; i < getChecklistDetails.size(); i++) {
                    populateChecklistDetails(getChecklistDetails, i);
                }

                //todb
                if (getSelectedTemplateID != null) {
                    saveChecklistObservationModel.setTemplateId(Integer.parseInt(getSelectedTemplateID));
                }

                break;
            case 102:
                if (sendChecklistTypeID != null) {
                    sendChecklistTypeID.sendChecklistTypeID(String.valueOf(data.getLongExtra("checklistTypeID", 0)));
                }
                //todb
                saveChecklistObservationModel.setChkwpTypeId(data.getLongExtra("checklistTypeID", 0));
                tvChecklistType.setText(data.getStringExtra("checklistTypeName"));
                getChecklistTypeID = data.getLongExtra("checklistTypeID", 0);
                checklistTypeName = data.getStringExtra("checklistTypeName");
                break;
        }
    }

    /**
     * Posts the ID as a boxed Long. EventBus delivers by event class, so every subscriber that
     * takes a Long receives it; callers pass a long, which is autoboxed.
     */
    private void sendTemplateIDToQuestionsFragemnt(Long templateID) {
        final Long newsEvent = templateID;
        EventBus.getDefault().post(newsEvent);
    }

    /**
     * Treats null, empty and the literal text "null" alike, returning "" so none of them is
     * displayed.
     */
    private String checkIsNull(String value) {
        if (value != null && value.length() > 0 && !value.equals("null")) {
            return value;
        } else
            return "";
    }

    /**
     * Shows row i in the views, each value passed through checkIsNull. The save model gets the raw
     * values instead; frequency is copied only when it is not null. The template ID is then stored
     * in preferences with apply, which writes in the background, kept in getSelectedTemplateID,
     * handed to the sendTemplateID listener if one is set, and posted on EventBus.
     */
    private void populateChecklistDetails(List<TemplateDetail> projectDetails, int i) {
        tvSubtype.setText(checkIsNull(projectDetails.get(i).getSubType()));
        tvProcessNumber.setText(checkIsNull(projectDetails.get(i).getProcessNumber()));
        tvWeightage.setText(checkIsNull(projectDetails.get(i).getWeightage()));
        tvAnnextureNumber.setText(checkIsNull(projectDetails.get(i).getAnnexureNumber()));
        tvChecklistFrequency.setText(checkIsNull(projectDetails.get(i).getFrequency()));

        //todb
        if (projectDetails.get(i).getFrequency() != null) {
            saveChecklistObservationModel.setFrequency(projectDetails.get(i).getFrequency());
        }
        saveChecklistObservationModel.setAnnexureNumber(projectDetails.get(i).getAnnexureNumber());
        saveChecklistObservationModel.setProcessNumber(projectDetails.get(i).getProcessNumber());
        saveChecklistObservationModel.setSubtype(projectDetails.get(i).getSubType());
        saveChecklistObservationModel.setWeightage(projectDetails.get(i).getWeightage());

        editor.putString("TemplateID", String.valueOf(projectDetails.get(i).getTemplateId()));
        editor.apply();
        System.out.println("SAVING TEMPLATE ID" + String.valueOf(projectDetails.get(i).getTemplateId()));
        getSelectedTemplateID = String.valueOf(projectDetails.get(i).getTemplateId());
        if (!getSelectedTemplateID.isEmpty()) {
            if (sendTemplateID != null)
                sendTemplateID.sendTemplateID(getSelectedTemplateID);
        }
        // Posted as a plain String, so every EventBus subscriber that takes a String receives it.
        EventBus.getDefault().post(getSelectedTemplateID);

        // The encrypted ID is only printed to standard output, not stored.
        System.out.println("CHECK ENCRYPTED TEMPLATE ID :- " + spcl_universalFunctions.getEncryptedID(getSelectedTemplateID));
    }

    /**
     * Resets the shared checkForDialog flag and hides any loader left from checkListData each time
     * the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkForDialog = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    //Set the frequency of the first checklist of the selected type, or set the checklist name to None
    private void setChecklistFrequency(final String selectedFrequencyID) {

        // The argument is the type ID passed by onItemSelected. The first checklist found for that
        // type supplies the frequency label; when there is none, setToNone shows the none label
        // and clears the template ID. The database is queried twice on the non-empty path.
        if (spcl_databaseHandler.getAllChecklists(selectedFrequencyID, "Quality").size() > 0) {
            List<SD_Checklist_Name_Model> checklistsNamesList = spcl_databaseHandler.getAllChecklists(selectedFrequencyID, "Quality");
            tvChecklistFrequency.setText(checklistsNamesList.get(0).getChecklistFrequencyName());
        } else {
            setToNone();
        }
    }

    @Override
    public void onFetchCheckListWorkpermitDefinition(boolean isSuccess, String resultCode, String message) {

    }


    //Swipe touch listener; the swipe handlers are empty
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Translates raw touch events into fling callbacks.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Because onDown returns true, the detector accepts the gesture from its first touch
            // and goes on to see the move and up events it needs to report a fling.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Pixels for distance and pixels per second for velocity, the units GestureDetector
             * reports.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts as a swipe when its horizontal travel is greater than its vertical
             * travel and more than 100 px, and its horizontal speed is above 100 px/s. For
             * example, dx -150, dy 20, vx -300 is a left swipe, while dx 80 is ignored. The start
             * event can be null, hence the check.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD
                            && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                }
                return result;
            }
        }

        public void onSwipeRight() {

        }

        public void onSwipeLeft() {

        }

    }

    //Callbacks implemented by the parent fragment
    public interface onCreateCheckListDetails {
        /**
         * Receives the template ID as decimal text; this fragment only sends nonzero IDs.
         */
        void sendCheckListId(String templateID);

        void sendCheckListType(String checklistType);

        void sendCapturedDate(String capturedDate);
    }

    /**
     * Resolved from the parent in onAttach; attachment fails if the parent does not implement it.
     */
    public interface SwitchToQuestionsFragment {
        void onSwitchingToQuestionsFragment();
    }

    public interface SwitchToPreviousFragment {
        void onSwitchingToPreviousFragment();
    }

    /**
     * Listener for the template ID of the last detail row shown; called from
     * populateChecklistDetails only when it is set and the ID text is non-empty.
     */
    public interface SendTemplateID {

        void sendTemplateID(String templateID);
    }

}
