package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Dialog holding the sub-module search filters. The inspection start and end dates are checked
 * against today and against each other before they are shown.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements OnRecylerViewClickable,
        getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList,
        LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    View view;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private SPCL_Application application;
    private Create_Document create_document;


    RelativeLayout rel_meeting;
    RelativeLayout rel_doc_prop;


    private String colorTheme;
    private String shade_One;
    private String shade_Four;
    private RelativeLayout rlTop;
    CustomTextView text_meet_Field;

    private TextView textView_Inspection_Start_Date_Value;
    private TextView textView_Inspection_End_Date_Value;

    private Calendar inspectionStartDateCalendar;
    private Date fromInspectionDate;

    private Calendar inspectionEndDateCalendar;
    private Date toInspectionDate;

    private String strInspectionStartDate;

    private Date todayDate;


    private SimpleDateFormat simpleDateFormat;
    private int inspectionStartMonth;
    private int inspectionEndMonth;
    private String strInspectionEndDate;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    private String getSelectedProject = null;
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();

    private final String SINGLE_SELECT_CHECKBOX = "SINGLE_SELECT_CHECKBOX";
    private final String SINGLE_SELECT_DROPDOWN = "SINGLE_SELECT_DROPDOWN";
    private final String TOGGLE_BUTTON = "TOGGLE_BUTTON";
    private final String INDIVIDUAL = "INDIVIDUAL";

    private final String Observation_Type = "Observation Type";
    private final String Function = "Function";
    private final String Action_Needed = "Action Needed ";
    private final String MEETING = "MEETING";
    private final String AUDIT = "AUDIT";
    private final String TRAINING = "TRAINING";
    private String locationSelected = "";
    private String FUNCTION_BINDING = "";
    private String FUNCTION_DATAKEYBINDING = "";
    private ArrayList<String> meetingCheckbox_selected = new ArrayList<>();

    // Start date must not be after today or after the chosen end date
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months run from 0, so 1 is added for display. monthOfYear 0 becomes "01".
            inspectionStartMonth = monthOfYear + 1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Day and month are zero-padded to two digits. Day 5 with monthOfYear 2 gives "05/03/"
            // followed by the year.
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (inspectionStartMonth < 10 ? "0" : "") + inspectionStartMonth;
            strInspectionStartDate = day + "/" + month + "/" + year;
            try {
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only a date after todayDate is rejected here. A date equal to or before today goes
            // on to the end-date check. On rejection the shown text is left as it was.
            if (!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
            } else if (fromInspectionDate.after(toInspectionDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
            } else {
                textView_Inspection_Start_Date_Value.setText(day + "/" + month + "/" + year);
            }
            // fromInspectionDate is reparsed from the shown text so it follows what the user sees.
            // If the text is the placeholder, parsing throws and the value parsed above is kept.
            try {
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    // End date must not be after today or before the chosen start date
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (inspectionEndMonth < 10 ? "0" : "") + inspectionEndMonth;
            strInspectionEndDate = day + "/" + month + "/" + year;
            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
            } else if (!textView_Inspection_End_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                if (toInspectionDate.before(fromInspectionDate)) {
                    new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                    // The text is rewritten with its own trimmed value, so the previously shown
                    // end date stays in place.
                    textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                } else {
                    textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
                }
            } else {
                textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
            }
            // toInspectionDate is reparsed from the shown text so it matches the displayed end
            // date rather than a rejected pick.
            try {
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public CommonSearch_SubModuleSearchFilter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_commonsearch_submodule_search_filter, container, false);


        application = (SPCL_Application) getActivity().getApplication();
        create_document = application.getCreate_document();

        text_meet_Field = (CustomTextView) view.findViewById(R.id.text_meet_Field);

        // These run before the fields and views below are read. rel_meeting, rel_doc_prop, rlTop
        // and spcl_databaseHandler are not assigned in this method, and getSelectedProject must be
        // set before the check further down.
        getDataFromBundle();
        onGetProjectDeatils();
        initUI(view);


        rel_meeting.setVisibility(View.GONE);
        rel_doc_prop.setVisibility(View.GONE);


        selectedProjectSpecificAllLocationList.clear();
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();
        selectedProjectSpecificAllLocationList.clear();
        String resultString = null;
        if (getSelectedProject != null && !getSelectedProject.equals("")) {
            // The project value is expected in bracketed list form. The brackets are stripped and
            // the rest is split on commas, so "[A,B]" gives "A" and "B".
            resultString = getSelectedProject.replace("[", "").replace("]", "");
        }
        System.out.println("resultString:  " + resultString);
        if (resultString != null) {
            String[] pname = resultString.split(",");
            SPCL_DatabaseHandler dbCon = new SPCL_DatabaseHandler(getContext());
            for (String value : pname) {
                System.out.println("value:::" + value);
                selectedProjectSpecificAllLocationList = (ArrayList<SD_LocationDetails>) dbCon.getAllLocationDetails(value);
            }
        }

        onClickItems();
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();

        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);

        meetingDataFilter();

        dataBindingAndValueArrayList = new ArrayList<>();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable and hold focus to receive key events, including the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one back press dismisses the dialog once and the
                // matching up event is ignored.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            CommonSearch_SubModuleSearchFilter.this.dismiss();
                    }

                }
                // Returning false leaves the event unconsumed, so other handlers still see it.
                return false;
            }
        });
    }

}
