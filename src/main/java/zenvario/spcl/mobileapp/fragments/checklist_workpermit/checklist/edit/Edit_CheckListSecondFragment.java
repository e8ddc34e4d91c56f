/*
 * Shows the header of an existing checklist submission in edit mode: submission number, type,
 * template name, dates and template details, most of it locked against change. Values come from
 * the application-wide edit model and local database lookups, and are pushed on to the
 * application-wide save model, the parent fragment's callbacks, the default EventBus and shared
 * preferences. onAttach must succeed first, because it stores the parent's callback interfaces.
 * onCreateView then runs initializeViews, which registers observers and fills the fields, and
 * onDestroyView removes those registrations. The list pickers return their choices through
 * onActivityResult with request codes 101 and 102, and the date pickers through the three listener
 * fields.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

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
 * Dialog fragment for the second step of editing a checklist; it also acts as an Observer and a
 * definition-fetch callback, but both of those bodies are empty.
 */
public class Edit_CheckListSecondFragment extends DialogFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, Observer, FetchChecklistWorkpermitDefinition {
    // Layout Views
    private ImageView imageView_Region_Arrow, imageView_Checklist_Arrow;
    private AppCompatSpinner spinner_Type;
    // Card Views
    private View view;
    // Constants
    private String checklistTypeName, checklistName;
    /**
     * Type ID chosen in the type list, passed to the name list so names are filtered by type; it
     * stays 0 until a result with request code 102 arrives.
     */
    private long getChecklistTypeID = 0;

    /**
     * Colour string from the global theme, read in initializeViews and used to tint the calendar
     * icons; it must be set before applyColorTheme runs.
     */
    private String colorTheme;

    // Database
    private SPCL_DatabaseHandler spcl_databaseHandler;


    /**
     * Details of the current template; each lookup replaces the list, and populateChecklistDetails
     * reads entries from it by index.
     */
    private List<TemplateDetail> getChecklistDetails = new ArrayList<>();
    private CheckListTypeAdapter checkListTypeAdapter;

    // Views
    private CustomTextView tvChecklistType, tvChecklistFrequency,
            tvCheckListName, tvCheckListNameLabel, tvCheckListTypeLabel, tvFrequencyLabel, tvSubtype, tvProcessNumber, tvAnnextureNumber, tvWeightage,
            tvCaptureDate, tvRequireFromDate, tvRequireToDate;
    private  CustomEditText tvCheckListNumnber;
    private AppCompatImageView ivCalender, ivChecklistTypeArrow, ivRequireFromDate, ivRequireToDate;
    private ConstraintLayout clMainContainerLayout;
    private ScrollView rlCardMain;

    /**
     * Activity-level fragment manager; checkListData uses it to put the question host into the
     * activity's container.
     */
    private FragmentManager fragmentManager;


    private FragmentTransaction fragmentTransaction;

    /**
     * Parent-fragment callbacks; onAttach assigns this and the three fields below, or throws.
     */
    private onCreateCheckListDetails onCreateCheckListDetails;

    private SwitchToQuestionsFragment switchToQuestionsFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private LinearLayout ll_type, ll_checkName,requiredFromDateLL;

    /**
     * Editor for the preferences below, used to save the last template ID.
     */
    SharedPreferences.Editor editor;

    private SendChecklistTypeID sendChecklistTypeID;
    private SendTemplateID sendTemplateID;
    private SharedPreferences sharedPreferences;
    /**
     * Template ID from the last populateChecklistDetails call, kept as a string; it is null until
     * the first call, and that null is why the setTemplateId calls are guarded.
     */
    String getSelectedTemplateID;
    /**
     * Checklist types of the "Quality" module, shown in the type list; it may be cut down to
     * "General" types in initializeViews.
     */
    private ArrayList<SD_Checklist_Type_Model> sd_checklist_type_modelArrayList = new ArrayList<>();
    /**
     * Shared by all three date pickers: each picker opens at this date and each listener moves it
     * to the chosen day, so the next picker opens where the last one was set.
     */
    private Calendar myCalendarStartDate;
    /**
     * Month number from 1 to 12, from the last date picked; the zero-based picker month plus one.
     */
    private int startMonth;
    /**
     * Application-wide checklist model; its template ID decides whether the question screen can
     * open.
     */
    private ChecklistObserver checklistObserver;

    /**
     * Application-wide model of the submission being edited; the source of the number, dates,
     * status, type and template.
     */
    EditCheckListObservationModel editCheckListModel;
    AddCHKWPSubmissionDtoObservationModel addCHKWPSubmissionDtoObservationModel;
    /**
     * Application-wide model that collects the values to save; many methods here write to it.
     */
    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;

    @Override
    public void onAttach(Context context) {
        // The four checks below run in order, so the first interface the parent lacks throws, and
        // the later fields are never assigned; a null parent throws IllegalStateException.
        super.onAttach(context);

        if (getParentFragment() != null){
            if (getParentFragment() instanceof onCreateCheckListDetails) {
                onCreateCheckListDetails = (onCreateCheckListDetails) getParentFragment();
            } else {
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        } else {
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }

        if (getParentFragment() != null){
            if (getParentFragment() instanceof SwitchToQuestionsFragment) {
                switchToQuestionsFragment = (SwitchToQuestionsFragment) getParentFragment();
            } else {
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        } else {
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }

        if (getParentFragment() != null){
            if (getParentFragment() instanceof SwitchToPreviousFragment) {
                switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();
            } else {
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        } else {
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }

        if (getParentFragment() != null){
            if (getParentFragment() instanceof SendChecklistTypeID) {
                sendChecklistTypeID = (SendChecklistTypeID) getParentFragment();
            } else {
                throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
            }
        } else {
            throw new IllegalStateException("Parent fragment is null. Ensure that the fragment is properly attached.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initializeViews has to run first, since it finds the views and sets colorTheme and the
        // database handler that the next three calls use.
        view = inflater.inflate(R.layout.fragment_edit_check_list_second, container, false);
        // Layout Views
        initializeViews();
        // The listeners are set before HideShowFields because setOnClickListener makes a view
        // clickable again; HideShowFields then switches clickable and enabled off, and disabled
        // views do not dispatch clicks.
        initializeClickListeners();
        applyColorTheme(colorTheme);
        HideShowFields();
        Log.e("Edit_CheckList", "SecondFragment");

        return view;
    }

    @Override
    public void onDestroyView() {
        // The three models belong to the application and outlive this view, so each registration
        // made in initializeViews is removed here, or the models would keep a reference to this
        // fragment.
        checklistObserver.deleteObserver(this);
        editCheckListModel.deleteObserver(this);
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Locks the type, name and date fields and greys them out, then reloads and shows the template
     * details for the edited submission.
     */
    private void HideShowFields() {
        ll_type.setClickable(false);
        ll_checkName.setClickable(false);
        tvChecklistType.setClickable(false);
        tvChecklistType.setEnabled(false);
        tvChecklistType.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        tvCheckListName.setClickable(false);
        tvCheckListName.setEnabled(false);
        tvCheckListName.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        tvCaptureDate.setEnabled(false);
        tvCaptureDate.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        tvRequireFromDate.setEnabled(false);
        tvRequireFromDate.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        tvRequireToDate.setEnabled(false);
        tvRequireToDate.setTextColor(getContext().getResources().getColor(R.color.lightgray02));

        imageView_Checklist_Arrow.setEnabled(false);
        ivChecklistTypeArrow.setEnabled(false);

        // This repeats for the edit model's template what setChecklistName already did on a match,
        // so the preferences are written and the template ID events posted again; unlike
        // setChecklistName, it also runs when no template name matched and does not skip ID 0.
        getChecklistDetails = spcl_databaseHandler.getChecklistDetailsByTemplateID(editCheckListModel.getTemplateID());

        // Each call overwrites the same views, so with several details only the last one stays on
        // screen; an empty list leaves the fields as they were.
        for (int i = 0; i < getChecklistDetails.size(); i++) {
            populateChecklistDetails(getChecklistDetails, i);
        }
    }

    /**
     * colorCode must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException. One tinted drawable instance is given to all three icons.
     */
    private void applyColorTheme(String colorCode) {
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cal_small, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorCode));
        ivCalender.setImageDrawable(drawable);
        ivRequireFromDate.setImageDrawable(drawable);
        ivRequireToDate.setImageDrawable(drawable);

    }

    /**
     * Sets up helpers and views, registers with the application models, then fills the fields in a
     * set order: the current date first, then the type, then the template name and details.
     */
    private void initializeViews() {
        // Load the Custom Fonts

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application =(SPCL_Application) getActivity().getApplication();
        checklistObserver = spcl_application.getChecklistObservationModel();
        // From here until onDestroyView, this fragment is registered with the application's
        // checklist model.
        checklistObserver.addObserver(this);
        editCheckListModel = spcl_application.getEditCheckListModel();
        editCheckListModel.addObserver(this);
        spcl_universalFunctions.fontTheme();
        // It starts at now, so the first picker opens on today.
        myCalendarStartDate = Calendar.getInstance();
        tvCaptureDate = (CustomTextView) view.findViewById(R.id.tvCaptureDate);
        tvRequireFromDate = (CustomTextView) view.findViewById(R.id.tvRequireFromDate);
        tvRequireToDate = (CustomTextView) view.findViewById(R.id.tvRequireToDate);

        fragmentManager = getActivity().getSupportFragmentManager();
         ll_type = (LinearLayout) view.findViewById(R.id.ll_type);
         ll_checkName = (LinearLayout) view.findViewById(R.id.ll_checkName);
         requiredFromDateLL =(LinearLayout)view.findViewById(R.id.requiredFromDateLL);
        tvCheckListName = (CustomTextView) view.findViewById(R.id.tvCheckListName);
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
        tvCheckListNumnber = (CustomEditText) view.findViewById(R.id.tvCheckListNumnber);
        tvChecklistType = (CustomTextView) view.findViewById(R.id.tvChecklistType);
        ivChecklistTypeArrow = (AppCompatImageView) view.findViewById(R.id.ivChecklistTypeArrow);
        ivRequireFromDate = (AppCompatImageView) view.findViewById(R.id.ivRequireFromDate);
        ivRequireToDate = (AppCompatImageView) view.findViewById(R.id.ivRequireToDate);
        clMainContainerLayout = (ConstraintLayout) view.findViewById(R.id.clMainContainerLayout);
        rlCardMain = (ScrollView) view.findViewById(R.id.rlCardMain);
        // Both the container and the scroll view pass their touches to the swipe detector defined
        // at the end of this class.
        clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        editCheckListModel = spcl_application.getEditCheckListModel();
        // Observable.addObserver skips an observer that is already registered, so repeating it
        // leaves a single entry.
        editCheckListModel.addObserver(this);
        tvCheckListNumnber.setEnabled(false);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The cast requires the handler to return an ArrayList; the module name "Quality" picks
        // which types are loaded.
        sd_checklist_type_modelArrayList = (ArrayList<SD_Checklist_Type_Model>) spcl_databaseHandler.getAllChecklistType("Quality");
        editor = sharedPreferences.edit();

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("isFromSpace")) {
            // Keep only the "General" checklist types
            for (int i = 0; i < sd_checklist_type_modelArrayList.size(); i++) {
                if (!sd_checklist_type_modelArrayList.get(i).getChecklistTypeName().equalsIgnoreCase("General")) {
                    // After a removal the next element moves into slot i, so i is stepped back to
                    // check it. For example, with [General, Safety, Other], Safety is removed at
                    // i=1, i goes back to 0, and the loop checks Other at i=1.
                    sd_checklist_type_modelArrayList.remove(i);
                    i--;
                }
            }
        }

        initializeAdapters();
        // The save model has to be fetched before setCurrentDate and setChecklistName, because
        // both write into it.
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        saveChecklistObservationModel.addObserver(this);
        // setCurrentDate runs before setChecklistName, so the capture and required dates shown in
        // the end, and those held by the save model, come from the edit model.
        setCurrentDate();
        setType();
        setChecklistName();
        hideShowFields();

    }

    /**
     * Hides the required-from-date row once the submission is under review or submitted. getStatus
     * must not be null here, because toUpperCase is called on it; the upper-casing makes the match
     * ignore case.
     */
    private void hideShowFields() {

        String status =editCheckListModel.getStatus().toUpperCase();
        if(status.equals("REVIEWINPROGRESS") || status.equals("SUBMITTED")){

            requiredFromDateLL.setVisibility(View.GONE);
        }

    }

    /**
     * On API 26 and later, parses an ISO local date-time and formats it as "dd/MM/yyyy HH:mm:ss";
     * on older versions it returns the input unchanged. Input that does not parse throws
     * DateTimeParseException.
     */
    public String getDateTime(String inputDate) {
        if (Build.VERSION.SDK_INT >= 26) {
            return LocalDateTime.parse(inputDate).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
        }
        return inputDate;
    }
    /**
     * Turns an ISO date-time into "dd/MM/yyyy HH:mm", with date and time joined by one space; for
     * example, hour 14 and minute 5 give the time part "14:05".
     */
    private String findDate(String captureDateTime) {
        String time = null;
        String date = null;
        if (Build.VERSION.SDK_INT >= 26) {
            LocalDateTime localDateTime = LocalDateTime.parse(captureDateTime, DateTimeFormatter.ISO_DATE_TIME);

            // Format date and time differently
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");

            date = localDateTime.format(dateFormatter);
            time = localDateTime.format(timeFormatter);
        }
        // Below API 26 both parts stay null, and the concatenation gives the string "null null".
        return date + " " + time;
    }

    /**
     * Copies the number and dates of the edited submission into the views and the save model,
     * replacing what setCurrentDate wrote, then finds the template name that matches the edit
     * model's template ID and loads its details.
     */
    private void setChecklistName() {
        System.out.println("Submission Number: " + editCheckListModel.getSubmissionNumber());
        tvCheckListNumnber.setText(editCheckListModel.getSubmissionNumber());
        String date = findDate(editCheckListModel.getCapturedDateTime());
        String capturedDate = date;
        tvCaptureDate.setText(capturedDate);
        // Stores the full "dd/MM/yyyy HH:mm" text; the next lines store the required dates as the
        // edit model holds them.
        saveChecklistObservationModel.setCaptureDateTime(tvCaptureDate.getText().toString());
        tvRequireFromDate.setText(editCheckListModel.getRequiredFromDate());
        tvRequireToDate.setText(editCheckListModel.getRequiredToDate());
        // The part before the first space is the date alone; for example, "dd/MM/yyyy HH:mm" gives
        // "dd/MM/yyyy".
        saveChecklistObservationModel.setCaptureDate(capturedDate.split(" ")[0]);
        saveChecklistObservationModel.setRequiredFromDate(editCheckListModel.getRequiredFromDate());
        saveChecklistObservationModel.setRequiredToDate(editCheckListModel.getRequiredToDate());
        saveChecklistObservationModel.setRequiredFromDateTime(editCheckListModel.getRequiredFromDate());
        saveChecklistObservationModel.setRequiredToDateTime(editCheckListModel.getRequiredToDate());
        templateNameArrayList = spcl_databaseHandler.getCheckListWorkPermitTemplateName();
        for (int i = 0; i < templateNameArrayList.size(); i++) {
            // Every checklistNameID must be an integer string, or parseInt throws
            // NumberFormatException. Each matching entry runs the whole block, so a duplicate ID
            // would repeat the events.
            if (editCheckListModel.getTemplateID() == Integer.parseInt(templateNameArrayList.get(i).getChecklistNameID())) {

                tvCheckListName.setText(templateNameArrayList.get(i).getChecklistName());
                long getTemplateID = editCheckListModel.getTemplateID();
                saveChecklistObservationModel.setChecklistNameId(editCheckListModel.getTemplateID());
                checklistObserver.setTemplateID(String.valueOf(getTemplateID));

                // A template ID of 0 counts as no template, so no name event is posted, the parent
                // is not told, and the details are not reloaded.
                if (getTemplateID != 0) {
                    EventBus.getDefault().post(new CheckListNameEventData(templateNameArrayList.get(i).getChecklistName(), getTemplateID));
                }
                if (onCreateCheckListDetails != null && getTemplateID != 0) {
                    onCreateCheckListDetails.sendCheckListId(String.valueOf(getTemplateID));

                }
                checklistName = templateNameArrayList.get(i).getChecklistName();

                if (getTemplateID != 0) {
                    getChecklistDetails = spcl_databaseHandler.getChecklistDetailsByTemplateID(getTemplateID);
                }
                // Posts the ID as a Long; populateChecklistDetails posts it again as a String, so
                // EventBus subscribers of either type receive it.
                sendTemplateIDToQuestionsFragemnt(getTemplateID);
                for (int j = 0; j < getChecklistDetails.size(); j++) {
                    populateChecklistDetails(getChecklistDetails, j);
                }
                // This check has to follow the populate loop, which sets getSelectedTemplateID;
                // when the template has no details it holds whatever an earlier call left, or
                // null.
                if (getSelectedTemplateID != null) {
                    saveChecklistObservationModel.setTemplateId(Integer.parseInt(getSelectedTemplateID));
                }
            }
        }
    }

    List<ChkwpSubmissionStatus> templateTypeArrayList = new ArrayList<>();
    List<SD_Checklist_Name_Model> templateNameArrayList = new ArrayList<>();

    /**
     * Shows the name of the type whose key equals the edit model's type ID and sends that key to
     * the parent. checklistTypeName is not set here.
     */
    private void setType() {
        templateTypeArrayList = spcl_databaseHandler.fetchTemplateType();
        for (int i = 0; i < templateTypeArrayList.size(); i++) {
            if (editCheckListModel.getCHKWPTypeId() == templateTypeArrayList.get(i).getKey()) {

                tvChecklistType.setText(templateTypeArrayList.get(i).getValue());
                // Sends the matched type key to the parent.
                sendChecklistTypeID.sendChecklistTypeID(String.valueOf(templateTypeArrayList.get(i).getKey()));
            }
        }

    }


    /**
     * Of these views, onClick handles only the type, name and required-date views; a click on the
     * frequency view matches no case.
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
     * Adds the compulsory-field asterisk to the name and type labels, using their trimmed text
     * from the layout.
     */
    private void initializeAdapters() {

        tvCheckListNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvCheckListNameLabel.getText().toString().trim()));
        tvCheckListTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvCheckListTypeLabel.getText().toString().trim()));
    }

    /**
     * Returns false and shows the message as a toast when the field is null or empty, and true
     * otherwise.
     */
    private boolean validateField(String field, String message) {
        Log.d("validateField", "validateField");
        if (field == null || field.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }
        return true;
    }

    /**
     * Passes only if the checklist model has a usable template ID and its definition is already
     * stored in the database. If the definition is missing, it starts
     * FetchChecklistDefinitionServices to download it and reports failure.
     */
    private boolean checkForChecklistDataPresent() {
        if (checklistObserver != null) {
            System.out.println("getTemplateID" + checklistObserver.getTemplateID());
        }
        // The literal "null" is rejected as well as null and empty, since an ID turned into text
        // can read "null".
        if (checklistObserver.getTemplateID() != null && !checklistObserver.getTemplateID().isEmpty() && !checklistObserver.getTemplateID().equals("null")) {
            String data = spcl_databaseHandler.getSpecificChecklistDefinition(checklistObserver.getTemplateID());
            System.out.print("CHECKLIST DEFINITION RESPONSE :- " + data);
            // The handler must return a non-null string; an empty one means the definition has not
            // been downloaded yet.
            if (data.isEmpty()) {
                Intent intent = new Intent(getActivity(), FetchChecklistDefinitionServices.class);
                getActivity().startService(intent);
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
                return false;
            } else {
                return true;
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.something_wrong_error_msg));
            return false;
        }

    }

    /**
     * Checks the type first and then the name, so only the first missing value shows a toast.
     * checklistTypeName is set only by the 102 result, and checklistName by setChecklistName or
     * the 101 result.
     */
    private void checkIfAllFeildsAreFilled() {
        // Check for empty fields
        if (validateField(checklistTypeName, "Checklist type is required field")) {
            if (validateField(checklistName, "Checklist Name is required field")) {
                checkListData();
            }
        }
    }

    /**
     * Opens the question host fragment for the current template once the definition is confirmed
     * to be present.
     */
    private void checkListData() {
        if (checkForChecklistDataPresent()) {
            // Checklist data is present, and templateID is not null, empty, or "null"
            if (checklistObserver.getTemplateID() != null && !checklistObserver.getTemplateID().isEmpty() && !checklistObserver.getTemplateID().equals("null")) {
                // A loader is shown while the host fragment starts; the runnable below hides it
                // after 4000 ms, and onResume hides it too.
                spcl_universalFunctions.showSpaceLoader(requireContext());
                fragmentTransaction = fragmentManager.beginTransaction();
                // The host receives the template ID as a string argument under
                // "selectedTemplateID".
                Edit_ChecklistQuestionAnswerHostFragment checklistQuestionAnswerHostFragment = new Edit_ChecklistQuestionAnswerHostFragment();

                // Create a new Bundle and put the String value
                Bundle bundle = new Bundle();
                bundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
                bundle.putString("selectedTemplateID", checklistObserver.getTemplateID());
                // Set the Bundle as an argument for your fragment
                checklistQuestionAnswerHostFragment.setArguments(bundle);
                // Add the new fragment to the container, passing the extra data as an argument
                fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, checklistQuestionAnswerHostFragment, getResources().getString(R.string.new_checklist_fragment));
                // add is used rather than replace, so this fragment stays beneath the host, and
                // the back-stack entry makes Back remove the host and return here.
                fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
                fragmentTransaction.commit();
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
     * Fills the three date views and the save model with today's date as "dd/MM/yyyy". For
     * example, day 7 of month index 0 gives "07/01/" followed by the four-digit year.
     */
    private void setCurrentDate() {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Months are 0-indexed
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Format the date as a string (you may want to use a more specific format)
        String currentDate = String.format(Locale.getDefault(), "%02d/%02d/%04d", day, month, year);

        tvCaptureDate.setText(currentDate);
        tvRequireFromDate.setText(currentDate);
        tvRequireToDate.setText(currentDate);
        // The date-time setters receive the same date-only text; the capture date-time is not set
        // here.
        saveChecklistObservationModel.setCaptureDate(currentDate);
        saveChecklistObservationModel.setRequiredToDate(currentDate);
        saveChecklistObservationModel.setRequiredFromDate(currentDate);
        saveChecklistObservationModel.setRequiredToDateTime(currentDate);
        saveChecklistObservationModel.setRequiredFromDateTime(currentDate);
    }

    /**
     * Shows the none label and clears the template ID, so checkForChecklistDataPresent then fails
     * with the general error toast.
     */
    private void setToNone() {

        tvCheckListName.setText(getResources().getString(R.string.none_label));
        checklistObserver.setTemplateID("");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // position indexes sd_checklist_type_modelArrayList, so the spinner has to list those
        // types in the same order. The query runs twice: once to test for results, then again to
        // read the frequency of the first checklist.
        if (spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality").size() > 0) {
            tvChecklistFrequency.setText(((SD_Checklist_Name_Model) spcl_databaseHandler.getAllChecklists(sd_checklist_type_modelArrayList.get(position).getChecklistTypeID(), "Quality").get(0)).getChecklistFrequencyName());
        } else {
            setToNone();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        // Each list launcher is gated by a shared flag; the date launchers have no gate.
        switch (view.getId()) {
            case R.id.ivChecklistTypeArrow:
            case R.id.tvChecklistType:
                launchCheckListTypeListFragment();
                break;
            case R.id.tvCheckListName:
            case R.id.imageView_Checklist_Arrow:
                launchCheckListNamesListFragment();
                break;
            case R.id.tvRequireFromDate:
                launchRequireFromDate();
                break;
            case R.id.tvRequireToDate:
                launchRequireToDate();
                break;
        }
    }

    /**
     * Gate shared by both list dialogs: opening one sets it to false, and delayBottomSheet sets it
     * back 500 ms later, so a second tap in that window, on either list, does nothing.
     */
    boolean isBottomSheetListVisible = true;

    /**
     * Reopens the list gate after 500 ms on the main thread.
     */
    private void delayBottomSheet() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    private void launchCheckListNamesListFragment() {
        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle bundle = new Bundle();
            // The name list is filtered by the type chosen earlier, or gets 0 if no type has been
            // chosen.
            bundle.putLong("checklistTypeID", getChecklistTypeID);
            bundle.putString("moduleName", "Quality");
            bundle.putString("title", getResources().getString(R.string.check_list_screen_name));
            CheckListWorkPermitNameFragment checkListNameFragment = new CheckListWorkPermitNameFragment();
            checkListNameFragment.setArguments(bundle);
            // Request code 101 sends the chosen checklist back to the matching branch of
            // onActivityResult.
            checkListNameFragment.setTargetFragment(this, 101);
            checkListNameFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checkListNameFragment.show(getFragmentManager(), "Start checkListNameFragment");
            delayBottomSheet();
        }
    }

    /**
     * All three date listeners post through here, so subscribers get the same DateEventData type
     * whichever date changed.
     */
    private void publishCaptureDateEvent(String capturedDate) {
        DateEventData dateEventData = new DateEventData(capturedDate);
        EventBus.getDefault().post(dateEventData);
    }

    /**
     * Opens a capture-date picker at the shared calendar; its listener is startDate.
     */
    private void launchDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                startDate,
                myCalendarStartDate.get(Calendar.YEAR),
                myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        // Dates from 10 ms before now up to six days ahead can be chosen, seven calendar days in
        // all; adding 0 days leaves c at now.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis() - 10);
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, 6);
        datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Same range and start date as launchDatePicker; the result goes to requireFromDate.
     */
    private void launchRequireFromDate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                requireFromDate,
                myCalendarStartDate.get(Calendar.YEAR),
                myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis() - 10);
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, 6);
        datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Same range and start date as launchDatePicker; the result goes to requireToDate.
     */
    private void launchRequireToDate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                requireToDate,
                myCalendarStartDate.get(Calendar.YEAR),
                myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis() - 10);
        Calendar c1 = Calendar.getInstance();
        c1.add(Calendar.DATE, 6);
        datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Sends the full list of types, possibly filtered, as a Serializable argument; request code
     * 102 sends the chosen type back to onActivityResult.
     */
    private void launchCheckListTypeListFragment() {

        if (isBottomSheetListVisible) {
            isBottomSheetListVisible = false;
            Bundle bundle = new Bundle();
            bundle.putString("moduleName", "Quality");
            bundle.putString("title", "Start checklistTypeListFragment");
            bundle.putSerializable(Constants.KEY_SEND_CHECKLIST_TYPE_LIST, sd_checklist_type_modelArrayList);
            ChecklistTypeListFragment checklistTypeListFragment = new ChecklistTypeListFragment();
            checklistTypeListFragment.setArguments(bundle);
            checklistTypeListFragment.setTargetFragment(this, 102);
            checklistTypeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            checklistTypeListFragment.show(getFragmentManager(), "Start checklistTypeListFragment");
            delayBottomSheet();
        }
    }


    // Date picker listeners
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's months are zero-based; the day and month are padded to two digits, for
            // example day 5 becomes "05" and index 10 becomes "11".
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String day1 = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month1 = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            tvCaptureDate.setText(day1 + "/" + month1 + "/" + year);
            Log.d("tvCaptureDate>>>>", tvCaptureDate.getText().toString());
            publishCaptureDateEvent(tvCaptureDate.getText().toString());

            // The text is never empty at this point, since it was just set.
            if (!tvCaptureDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setCaptureDate(tvCaptureDate.getText().toString());

            }
        }
    };

    DatePickerDialog.OnDateSetListener requireFromDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Also moves the shared calendar, so the next picker opens at this date.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String day1 = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month1 = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            tvRequireFromDate.setText(day1 + "/" + month1 + "/" + year);
            Log.d("tvCaptureDate>>>>", tvRequireFromDate.getText().toString());
            publishCaptureDateEvent(tvRequireFromDate.getText().toString());

            if (!tvRequireFromDate.getText().toString().isEmpty()) {
                // Only setRequiredFromDate is updated. The RequiredFromDateTime value keeps what
                // setChecklistName stored.
                saveChecklistObservationModel.setRequiredFromDate(tvRequireFromDate.getText().toString());

            }
        }
    };

    DatePickerDialog.OnDateSetListener requireToDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Like the from-date listener, this updates only the plain required-to date in the
            // save model; the to-date-time value stays as it was.
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String day1 = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month1 = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            tvRequireToDate.setText(day1 + "/" + month1 + "/" + year);
            Log.d("tvCaptureDate>>>>", tvRequireToDate.getText().toString());
            publishCaptureDateEvent(tvRequireToDate.getText().toString());

            if (!tvRequireToDate.getText().toString().isEmpty()) {
                saveChecklistObservationModel.setRequiredToDate(tvRequireToDate.getText().toString());

            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch runs on the request code alone, without checking resultCode, and reads data
        // directly, so the pickers must return a non-null Intent with these extras.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:

                // "checklistID" must be a long in string form, or parseLong throws
                // NumberFormatException.
                long templateID = Long.parseLong(data.getStringExtra("checklistID"));
                tvCheckListName.setText(data.getStringExtra("checklistName"));
                tvChecklistFrequency.setText(data.getStringExtra("checklistFrequency"));
                saveChecklistObservationModel.setChecklistNameId(templateID);

                // Follows the same steps as the matching branch in setChecklistName: set the ID,
                // post the event, tell the parent, reload and show the details, then set the
                // template ID in the save model.
                checklistObserver.setTemplateID(String.valueOf(templateID));
                if (templateID != 0) {
                    EventBus.getDefault().post(new CheckListNameEventData(data.getStringExtra("checklistName"), templateID));
                }
                if (onCreateCheckListDetails != null && templateID != 0) {
                    onCreateCheckListDetails.sendCheckListId(String.valueOf(templateID));

                }
                checklistName = data.getStringExtra("checklistName");
                if (templateID != 0) {
                    getChecklistDetails = spcl_databaseHandler.getChecklistDetailsByTemplateID(templateID);
                }
                sendTemplateIDToQuestionsFragemnt(templateID);
                for (int i = 0; i < getChecklistDetails.size(); i++) {
                    populateChecklistDetails(getChecklistDetails, i);
                }
                if (getSelectedTemplateID != null) {
                    saveChecklistObservationModel.setTemplateId(Integer.parseInt(getSelectedTemplateID));
                }
                break;
            case 102: //search
                // A missing type ID is read as 0, and the same value goes to the parent, the save
                // model and getChecklistTypeID, so the next name list is filtered by this type.
                if (sendChecklistTypeID != null) {
                    sendChecklistTypeID.sendChecklistTypeID(String.valueOf(data.getLongExtra("checklistTypeID", 0)));
                }
                saveChecklistObservationModel.setChkwpTypeId(data.getLongExtra("checklistTypeID", 0));
                tvChecklistType.setText(data.getStringExtra("checklistTypeName"));
                getChecklistTypeID = data.getLongExtra("checklistTypeID", 0);
                // Only this branch sets checklistTypeName, which checkIfAllFeildsAreFilled
                // requires.
                checklistTypeName = data.getStringExtra("checklistTypeName");
        }
    }

    /**
     * Posts the ID as a boxed Long to EventBus subscribers that accept Long.
     */
    private void sendTemplateIDToQuestionsFragemnt(Long templateID) {

        EventBus.getDefault().post(templateID);
    }

    private String checkIsNull(String value) {
        // Maps null, the empty string and the literal "null" to "", so the labels never show
        // "null"; for example, "null" gives "" and "A1" stays "A1".
        if (value != null && value.length() > 0 && !value.equals("null")) {
            return value;
        }
        return "";
    }

    /**
     * Shows one template detail and records it: the labels get cleaned text, while the save model
     * gets the raw values, so null values reach it unchanged.
     */
    private void populateChecklistDetails(List<TemplateDetail> checklistNamesModelArrayList, int position) {
        tvSubtype.setText(checkIsNull(checklistNamesModelArrayList.get(position).getSubType()));
        tvProcessNumber.setText(checkIsNull(checklistNamesModelArrayList.get(position).getProcessNumber()));
        tvWeightage.setText(checkIsNull(checklistNamesModelArrayList.get(position).getWeightage()));
        tvAnnextureNumber.setText(checkIsNull(checklistNamesModelArrayList.get(position).getAnnexureNumber()));
        tvChecklistFrequency.setText(checkIsNull(checklistNamesModelArrayList.get(position).getFrequency()));
        // Frequency is stored only when present; otherwise the save model keeps the earlier
        // frequency, while the label is blanked.
        if (checklistNamesModelArrayList.get(position).getFrequency() != null) {
            saveChecklistObservationModel.setFrequency(checklistNamesModelArrayList.get(position).getFrequency());

        }
        saveChecklistObservationModel.setAnnexureNumber(checklistNamesModelArrayList.get(position).getAnnexureNumber());
        saveChecklistObservationModel.setProcessNumber(checklistNamesModelArrayList.get(position).getProcessNumber());
        saveChecklistObservationModel.setSubtype(checklistNamesModelArrayList.get(position).getSubType());
        saveChecklistObservationModel.setWeightage(checklistNamesModelArrayList.get(position).getWeightage());

        // apply writes the preference asynchronously; each call replaces the saved "TemplateID".
        editor.putString("TemplateID", String.valueOf(checklistNamesModelArrayList.get(position).getTemplateId()));
        editor.apply();

        System.out.println("SAVING TEMPLATE ID" + String.valueOf(checklistNamesModelArrayList.get(position).getTemplateId()));
        // String.valueOf of a null object gives "null", so the empty check below does not filter
        // out a missing ID.
        getSelectedTemplateID = String.valueOf(checklistNamesModelArrayList.get(position).getTemplateId());
        if (!getSelectedTemplateID.isEmpty()) {
            if (sendTemplateID != null) {
                sendTemplateID.sendTemplateID(getSelectedTemplateID);
            }
        }
        // Posts the template ID as a String; sendTemplateIDToQuestionsFragemnt posts it as a Long.
        EventBus.getDefault().post(getSelectedTemplateID);
        System.out.println("CHECK ENCRYPTED TEMPLATE ID :- " + spcl_universalFunctions.getEncryptedID(getSelectedTemplateID));
    }

    /**
     * Changes in the three observed models arrive here and are ignored.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Callback that receives the template ID as a string from populateChecklistDetails, called
     * only when sendTemplateID has been set.
     */
    public interface SendTemplateID {
        void sendTemplateID(String sendTemplateID);
    }

    /**
     * Interface for data pass listener
     */
    public interface onCreateCheckListDetails {

        /**
         * Of these three methods, this fragment calls only sendCheckListId, and only with a
         * non-zero template ID.
         */
        void sendCheckListType(String checklistTypeId);

        void sendCheckListId(String checklistNameId);

        void sendCapturedDate(String capturedDate);
    }

    /**
     * onAttach requires the parent to implement this and keeps the reference.
     */
    public interface SwitchToQuestionsFragment {
        void onSwitchingToQuestionsFragment();
    }

    /**
     * onAttach requires the parent to implement this and keeps the reference.
     */
    public interface SwitchToPreviousFragment {
        void onSwitchingToPreviousFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the global dialog flag and hides any loader still showing when this fragment
        // resumes, including one left by checkListData.
        Constants.checkForDialog = false;
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onFetchCheckListWorkpermitDefinition(boolean success, String response, String template_ID) {

    }

    /**
     * Detects horizontal swipes on the views it is attached to and sends them to onSwipeLeft or
     * onSwipeRight.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        /**
         * Returns whether the detector used the event; a down event always counts as used because
         * onDown returns true.
         */
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both limits are in pixels: the distance in pixels, the speed in pixels per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true for the down event keeps the detector tracking the gesture, so
             * onFling can fire.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) { // Check for null values
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // A swipe must be mostly horizontal and pass both limits. For example, dx=150,
                    // dy=40 and vx=300 give a right swipe, while dx=-80 fails the distance test.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        result = true;
                    }
                }
                return result;
            }

        }

        /**
         * Both swipe handlers are empty, so a recognised swipe is consumed without any effect.
         */
        public void onSwipeLeft() {
        }

        public void onSwipeRight() {
        }

    }
}
