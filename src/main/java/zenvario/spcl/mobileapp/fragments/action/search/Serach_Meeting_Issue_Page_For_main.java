/*
 * Holds the search form for meeting issues and points, and opens a result list fragment with the
 * chosen filters. Creating the view asks the project-details task for the vertical, region,
 * project and function options; getAllElements receives them into four lists. Tapping a value
 * field opens a multi-select dialog, and onActivityResult turns the returned items into JSON array
 * text and a short label. The date listeners check each date against today and against the other
 * end of the range, and Reset puts every filter back to its default. The static
 * CheckBoxAvailability.flag sets the title and Cancel button, and is cleared when a search starts.
 */
package zenvario.spcl.mobileapp.fragments.action.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.IssueStatusDropDown;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.list_Serach_Fuction;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

public class Serach_Meeting_Issue_Page_For_main extends Fragment implements View.OnClickListener , inSearchIssueDeatilsElements{


    private TextView  edit_Search_Issue,textView_Status_Value, edit_Action_By,edit_Raised_By, edit_PointIssue_Number, textView_Start_Date_Value, textView_End_Date_Value,
            textView_Region_Value, textView_Project_Value, textView_Vertical_Value, textView_Function_Value, textView_Reset,textView_Cancel,
            textView_Title;
    private RadioGroup radioGroup_Priority;
    /**
     * IssueStatusVal holds the chosen status keys, each followed by a comma. It is handed back to
     * the status drop-down and sent as IssueStatus. It is null until a status result arrives or
     * Reset runs.
     */
    private String EndDateVal, StartDateVal, IssueStatusVal;
    private Switch issueAssigned;

    /**
     * These hold the last picked start and end dates, so each date dialog reopens on them. Reset
     * replaces them with calendars set to now.
     */
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    private SimpleDateFormat simpleDateFormat;
    /**
     * These are the parsed forms of the shown start and end dates. toInspectionDate starts as
     * today at midnight, and fromInspectionDate stays null until a start date is picked.
     */
    private Date fromInspectionDate, toInspectionDate;

    /**
     * These are the dd/MM/yyyy strings sent as StartDate and EndDate. They are null until a date
     * is picked, and become "" after Reset or after a rejected pick while the field shows the
     * placeholder.
     */
    private String strInspectionStartDate, strInspectionEndDate;
    private int inspectionStartMonth, inspectionEndMonth;

    private int targetStartMonth, targetEndMonth, startMonth;
    private Calendar targetStartDateCalendar, targetEndDateCalendar;
    private int mYear, mDay, mMonth;

    private boolean flagForCheckbox = false;

    /**
     * Sent as AssignedtoSelf; the switch listener and Reset keep it in step with the switch.
     */
    private boolean isIssueSelfAssigned = true;

    /**
     * Today's date as text and as a Date at midnight, used to reject future dates in both date
     * listeners.
     */
    private String strTodayDate = "";
    private Date todayDate;

    /**
     * These hold the items last chosen in each picker, and are passed back to the picker under
     * "Checkbox" when it reopens.
     */
    ArrayList<Issue_Search_Model_Project> functionDetailArrayList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> ProjectDetailArrayList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> RegionDetailArrayList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> VerticalDetailArrayList = new ArrayList<>();
    /**
     * Full option lists for each picker, created empty by init and filled by getAllElements.
     */
    private ArrayList<Issue_Search_Model_Project> listProjectData, listRegionData, listVerticalData,
            listFunctionData;
    /**
     * These hold JSON array text of the selected keys, such as "[4,9]", or "" when nothing is
     * chosen. They stay null until a picker returns or Reset runs.
     */
    private String getSelectedFunctionID, getSelectedProject, getSelectedRegion, getSelectedVertical;
    private JSONArray functionArray = new JSONArray(), ProjectArray = new JSONArray(),
            RegionArray = new JSONArray(), VerticalArray = new JSONArray();


    private String strSelectedDate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_serach__meeting__issue__page__for_main, container, false);

        // The options request starts before init creates the four lists, and getAllElements adds
        // into those lists. The task's callback must therefore arrive after init has run.
        onGetProjectDeatils();

        init(view);

        // When the static flag is set, the form is titled for picking a reference issue and has no
        // Cancel button.
        if (CheckBoxAvailability.flag) {

            textView_Cancel.setVisibility(View.GONE);
            textView_Title.setText("Search Reference Issue");

        } else {

            textView_Cancel.setVisibility(View.VISIBLE);
            textView_Title.setText("Search Point / Observation");


        }


        //////Calendar /////////////////////////////////////////////////////////////////
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // Formatting the current time and parsing it back below drops the time of day. todayDate
        // and toInspectionDate are then midnight values, like the picked dates parsed in the
        // listeners, so equals and before compare whole days.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());

        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(
                    inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Starts the options request only when checkConnection sees a Wi-Fi or mobile network;
     * otherwise it shows a toast and the four option lists stay empty.
     */
    private void onGetProjectDeatils() {


        if (checkConnection(getActivity())) {

            GetProjectDeatilsTask getProjectDeatilsTask = new GetProjectDeatilsTask();
            getProjectDeatilsTask.getAllDeatils(getActivity(), this);


        }else {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Looks up the form views and attaches this fragment as the click listener. It also creates
     * the four empty option lists that the pickers read.
     */
    private void init(View v) {

        listVerticalData = new ArrayList<>();
        listRegionData = new ArrayList<>();
        listProjectData = new ArrayList<>();
        listFunctionData = new ArrayList<>();


        textView_Function_Value = (TextView) v.findViewById(R.id.textView_Function_Value);
        textView_Function_Value.setOnClickListener(this);


        textView_Project_Value = (TextView) v.findViewById(R.id.textView_Project_Value);
        textView_Project_Value.setOnClickListener(this);

        textView_Region_Value = (TextView) v.findViewById(R.id.textView_Region_Value);
        textView_Region_Value.setOnClickListener(this);

        textView_Vertical_Value = (TextView) v.findViewById(R.id.textView_Vertical_Value);
        textView_Vertical_Value.setOnClickListener(this);

        edit_Search_Issue = (TextView) v.findViewById(R.id.edit_Search_Issue);
        edit_Search_Issue.setOnClickListener(this);

        radioGroup_Priority = (RadioGroup) v.findViewById(R.id.radioGroup_Priority);
        textView_Start_Date_Value = (TextView) v.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Start_Date_Value.setOnClickListener(this);
        textView_End_Date_Value = (TextView) v.findViewById(R.id.textView_Inspection_End_Date_Value);
        textView_End_Date_Value.setOnClickListener(this);
        edit_Action_By = (TextView) v.findViewById(R.id.edit_Action_By);
        edit_Raised_By = (TextView) v.findViewById(R.id.edit_Raised_By);
        edit_PointIssue_Number = (TextView) v.findViewById(R.id.edit_PointIssue_Number);

        textView_Status_Value = (TextView) v.findViewById(R.id.textView_Status_Value);
        textView_Reset = (TextView) v.findViewById(R.id.textView_Reset);
        textView_Status_Value.setOnClickListener(this);
        textView_Reset.setOnClickListener(this);
        textView_Cancel = (TextView) v.findViewById(R.id.textView_Cancel);
        textView_Title = (TextView) v.findViewById(R.id.textView_Title);
        issueAssigned = (Switch) v.findViewById(R.id.issueAssigned);
        textView_Cancel.setOnClickListener(this);
        // Keeps isIssueSelfAssigned in step with the switch, and labels the switch "Self" when on
        // and "Other" when off.
        issueAssigned.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    isIssueSelfAssigned = true;
                    issueAssigned.setText("Self");

                } else {

                    isIssueSelfAssigned = false;
                    issueAssigned.setText("Other");

                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Packs every filter into the arguments of a new list fragment. Unset values travel as
            // they are: the dates are null before any pick, and so are the picker and status
            // values before any result. Priority is null unless the high or low radio button is
            // checked.
            case R.id.edit_Search_Issue:
                // Clearing the shared flag here means that later creations of this form show the
                // point/observation title and the Cancel button.
                CheckBoxAvailability.flag = false;
                Search_Meeting_Issue_List_Fragment search_issue_list_fragment = new Search_Meeting_Issue_List_Fragment();
                Bundle mbundle = new Bundle();
                mbundle.putString("ActionBy", edit_Action_By.getText().toString());
                mbundle.putString("RaisedBy", edit_Raised_By.getText().toString());
                mbundle.putString("Issue_Num", edit_PointIssue_Number.getText().toString());
                mbundle.putString("StartDate", strInspectionStartDate);
                mbundle.putString("EndDate", strInspectionEndDate);
                mbundle.putString("Fuction", getSelectedFunctionID);
                mbundle.putString("Project", getSelectedProject);
                mbundle.putString("Region", getSelectedRegion);
                mbundle.putString("Vertical", getSelectedVertical);
                mbundle.putString("Vertical", getSelectedVertical);
                mbundle.putBoolean("AssignedtoSelf", isIssueSelfAssigned);
                // AddReffrence is true on every search from this form.
                mbundle.putBoolean("AddReffrence", true);

                if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_high) {
                    mbundle.putString("Priority", "High");
                } else if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_low) {
                    mbundle.putString("Priority", "Low");

                } else {
                    mbundle.putString("Priority", null);
                }
                mbundle.putString("IssueStatus", IssueStatusVal);

                search_issue_list_fragment.setArguments(mbundle);

                // Using add, not replace, keeps this form under the list. The back-stack entry
                // lets Back remove the list and show the form again with its filters still set.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.up_from_bottom, R.anim.down_from_top)
                        .add(R.id.body_container,
                                search_issue_list_fragment,
                                "serachMetting")
                        .addToBackStack("bcacktosech")
                        .commit();

                break;

            case R.id.textView_Cancel:

                getActivity().onBackPressed();

                break;


            // Each dialog opens on the calendar of the last accepted or attempted pick. Its
            // listener then checks the chosen date and updates the field.
            case R.id.textView_Inspection_Start_Date_Value:
                new DatePickerDialog(getActivity(),
                        inspectionStartDate,
                        inspectionStartDateCalendar.get(Calendar.YEAR),
                        inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH))
                        .show();
                break;

            case R.id.textView_Inspection_End_Date_Value:

                new DatePickerDialog(getActivity(),
                        inspectionEndDate,
                        inspectionEndDateCalendar.get(Calendar.YEAR),
                        inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH))
                        .show();

                break;

            // Puts every filter back to its default. The loaded option lists are kept, so the
            // pickers still work without a new request.
            case R.id.textView_Reset:

                StartDateVal = "";
                EndDateVal = "";
                IssueStatusVal = "";

                radioGroup_Priority.check(R.id.radio_all);
                edit_Action_By.setText("");
                edit_Raised_By.setText("");
                edit_PointIssue_Number.setText("");

                textView_End_Date_Value.setText("DD/MM/YYYY");
                textView_Start_Date_Value.setText("DD/MM/YYYY");

                textView_Status_Value.setText("Select");

                strInspectionStartDate = "";
                strInspectionEndDate = "";

                isIssueSelfAssigned = true;
                issueAssigned.setChecked(true);

                //////Calendar /////////////////////////////////////////////////////////////////
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                // New calendars and a fresh todayDate and toInspectionDate mean the date dialogs
                // open on today. The start check again compares against today.
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());

                try {
                    toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(
                            inspectionEndDateCalendar.getTime()));
                    todayDate = simpleDateFormat.parse(strTodayDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                textView_Vertical_Value.setText("Select");

                textView_Region_Value.setText("Select");

                textView_Project_Value.setText("Select");

                textView_Function_Value.setText("Select");

                // Fresh empty selection lists mean the pickers reopen with nothing carried over.
                // The JSON arrays are rebuilt on the next result.
                functionDetailArrayList = new ArrayList<>();
                ProjectDetailArrayList = new ArrayList<>();
                RegionDetailArrayList = new ArrayList<>();
                VerticalDetailArrayList = new ArrayList<>();
                functionArray = new JSONArray();
                ProjectArray = new JSONArray();
                RegionArray = new JSONArray();
                VerticalArray = new JSONArray();

                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";



                break;

            case R.id.textView_Status_Value:

                IssueStatusDropDown statusDropDown = new IssueStatusDropDown();
                Bundle bundle = new Bundle();
                // The current IssueStatusVal is passed in with the request. The result comes back
                // to onActivityResult because this fragment is set as the target.
                bundle.putString("doShowCheckbox", "true");
                bundle.putString("IssueStatusVal", IssueStatusVal);


                statusDropDown.setArguments(bundle);
                statusDropDown.setTargetFragment(this, Constants.HST_TYPE_KEY);
                statusDropDown.setStyle(0, R.style.MyTheme);
                statusDropDown.show(getFragmentManager(), "Status");

                break;

            case R.id.textView_Function_Value:

                // The picker opens only once options have arrived. RequestNumber and the target
                // request code, 1 to 4 for function, project, region and vertical, pick the
                // matching case in onActivityResult.
                if(listFunctionData.size() >0 ){
                    Bundle msg = new Bundle();
                    list_Serach_Fuction list_serach_function = new list_Serach_Fuction();
                    msg.putSerializable("DataList", listFunctionData);


                    msg.putSerializable("Checkbox", functionDetailArrayList);
                    msg.putString("doShowCheckbox", "doShowCheckbox");
                    msg.putInt("RequestNumber", 1);
                    msg.putString("Hint", "Enter Function Name");
                    msg.putString("Title", "Function List");

                    list_serach_function.setArguments(msg);
                    list_serach_function.setTargetFragment(this, 1);
                    list_serach_function.setStyle(0, R.style.MyTheme);
                    list_serach_function.show(getFragmentManager(), "");


                }




                break;

            case R.id.textView_Project_Value:

                if(listProjectData.size() >0 ){
                    // Adds a "Not Applicable" entry once, at the head of the list. Its first-item
                    // check stops a second tap from adding it again. Its key parses as the integer
                    // 9999999 and enters the selected-key JSON like any other key. The function
                    // list gets no such entry.
                    if(!listProjectData.get(0).getValue().contains("Not Applicable")){

                        Issue_Search_Model_Project mNotAppl = new Issue_Search_Model_Project();
                        mNotAppl.setValue("Not Applicable");
                        mNotAppl.setKey("9999999");
                        mNotAppl.setCheck(false);
                        listProjectData.add(0, mNotAppl);
                    }

                    Bundle msg_P = new Bundle();
                    list_Serach_Fuction list_serach_project = new list_Serach_Fuction();
                    msg_P.putSerializable("DataList", listProjectData);
                    msg_P.putSerializable("Checkbox", ProjectDetailArrayList);
                    msg_P.putString("doShowCheckbox", "doShowCheckbox");
                    msg_P.putInt("RequestNumber", 2);
                    msg_P.putString("Hint", "Enter Project Name");
                    msg_P.putString("Title", "Project List");

                    list_serach_project.setArguments(msg_P);
                    list_serach_project.setTargetFragment(this, 2);
                    list_serach_project.setStyle(0, R.style.MyTheme);
                    list_serach_project.show(getFragmentManager(), "");




                }


                break;

            case R.id.textView_Region_Value:

                // The region picker works like the project picker, with its own "Not Applicable"
                // entry and request code 3.
                if(listRegionData.size() >0 ){

                    if(!listRegionData.get(0).getValue().contains("Not Applicable")){

                        Issue_Search_Model_Project mNotAppl = new Issue_Search_Model_Project();
                        mNotAppl.setValue("Not Applicable");
                        mNotAppl.setKey("9999999");
                        mNotAppl.setCheck(false);
                        listRegionData.add(0, mNotAppl);
                    }

                    Bundle msg_R = new Bundle();
                    list_Serach_Fuction list_serach_region = new list_Serach_Fuction();
                    msg_R.putSerializable("DataList", listRegionData);
                    msg_R.putSerializable("Checkbox", RegionDetailArrayList);
                    msg_R.putString("doShowCheckbox", "doShowCheckbox");
                    msg_R.putString("Hint", "Enter Region Name");
                    msg_R.putString("Title", "Region List");
                    msg_R.putInt("RequestNumber", 3);
                    list_serach_region.setArguments(msg_R);
                    list_serach_region.setTargetFragment(this, 3);
                    list_serach_region.setStyle(0, R.style.MyTheme);
                    list_serach_region.show(getFragmentManager(), "");


                }

                break;

            case R.id.textView_Vertical_Value:

                // The vertical picker works like the project picker, with its own "Not Applicable"
                // entry and request code 4.
                if(listVerticalData.size() >0 ){

                    if(!listVerticalData.get(0).getValue().contains("Not Applicable")){

                        Issue_Search_Model_Project mNotAppl = new Issue_Search_Model_Project();
                        mNotAppl.setValue("Not Applicable");
                        mNotAppl.setKey("9999999");
                        mNotAppl.setCheck(false);
                        listVerticalData.add(0, mNotAppl);
                    }

                    Bundle msg_V = new Bundle();
                    list_Serach_Fuction list_serach_Vertical = new list_Serach_Fuction();
                    msg_V.putSerializable("DataList", listVerticalData);
                    msg_V.putSerializable("Checkbox", VerticalDetailArrayList);
                    msg_V.putString("doShowCheckbox", "doShowCheckbox");
                    msg_V.putInt("RequestNumber", 4);
                    msg_V.putString("Hint", "Enter Vertical Name");
                    msg_V.putString("Title", "Vertical List");
                    list_serach_Vertical.setArguments(msg_V);
                    list_serach_Vertical.setTargetFragment(this, 4);
                    list_serach_Vertical.setStyle(0, R.style.MyTheme);
                    list_serach_Vertical.show(getFragmentManager(), "");



                }


                break;

        }
    }


    /**
     * Builds the start date as text, parses it and accepts it only if it is not after today and
     * not after toInspectionDate. A rejected future pick leaves the field unchanged, and
     * strInspectionStartDate is restored from it. A pick later than the end date clears the field
     * to the placeholder.
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // DatePicker months count from 0, so one is added for display. For example,
            // monthOfYear 0 becomes "01", and dayOfMonth 5 becomes "05".
            inspectionStartMonth = monthOfYear + 1;

            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String strDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String strMonth = inspectionStartMonth < 10 ? "0" + inspectionStartMonth :
                    "" + inspectionStartMonth;
            strInspectionStartDate = strDay + "/" + strMonth + "/" + year;

            try {
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both sides are midnight Dates, so picking today passes through equals.
            if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {

                if (fromInspectionDate.after(toInspectionDate)) {

                    new GlobalToast().showToastMessage(getActivity(),
                            "Start date should be smaller than end date");
                    textView_Start_Date_Value.setText("DD/MM/YYYY");
                    strInspectionStartDate = "";

                } else {


                    textView_Start_Date_Value.setText(strDay + "/" + strMonth + "/" + year);

                }
            } else {

                new GlobalToast().showToastMessage(getActivity(),
                        "Start Date should not be greater than today's date");
                // The placeholder is mapped to "", so a rejected first pick never sends the
                // placeholder text as a date.
                String shownStart = textView_Start_Date_Value.getText().toString().trim();
                strInspectionStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;

            }

            // Re-parsing the shown text keeps fromInspectionDate equal to the displayed date. If
            // the field shows the placeholder, parsing throws and the value parsed above stays.
            // The end listener compares against fromInspectionDate only while the start field
            // shows a date.
            try {
                fromInspectionDate = simpleDateFormat.parse(textView_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Mirrors the start listener: end dates after today are rejected, and the field and
     * strInspectionEndDate keep their shown value. An end date is checked against the start date
     * only when the start field holds a date.
     */
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String strDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String strMonth = inspectionEndMonth < 10 ? "0" + inspectionEndMonth : "" + inspectionEndMonth;
            strInspectionEndDate = strDay + "/" + strMonth + "/" + year;

            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both values are midnight Dates, so an end date equal to today is accepted.
            if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {

                if (!(textView_Start_Date_Value.getText().toString()).equals("DD/MM/YYYY")) {

                    if (toInspectionDate.before(fromInspectionDate)) {

                        new GlobalToast().showToastMessage(getActivity(),
                                "End date should be greater than start date");
                        // An end date before the start date is replaced on screen by the start
                        // date, so the shown range is never reversed. strInspectionEndDate is set
                        // to the same value.
                        textView_End_Date_Value.setText(textView_Start_Date_Value.getText().toString().trim());
                        strInspectionEndDate = textView_Start_Date_Value.getText().toString().trim();

                    } else {

                        textView_End_Date_Value.setText(strDay + "/" + strMonth + "/" + year);
                    }

                } else {

                    textView_End_Date_Value.setText(strDay + "/" + strMonth + "/" + year);

                }

            } else {
                new GlobalToast().showToastMessage(getActivity(),
                        "End date should not be greater than today's date");
                // The placeholder is mapped to "" so it is never sent as an end date.
                String shownEnd = textView_End_Date_Value.getText().toString().trim();
                strInspectionEndDate = shownEnd.equals("DD/MM/YYYY") ? "" : shownEnd;
            }

            // Re-parsing the shown text keeps toInspectionDate equal to the displayed end date,
            // including when it was replaced by the start date. The start listener checks later
            // picks against this value.
            try {
                toInspectionDate = simpleDateFormat.parse(textView_End_Date_Value.getText().
                        toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Each picker case first clears its old selection. It then rebuilds the selection only when
     * the result has the "multiValue" extra, read from the "regions" list. Without that extra the
     * selection ends up "" while the label keeps its previous text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){

            case 1:

                functionDetailArrayList = new ArrayList<>();
                functionArray = new JSONArray();

                getSelectedFunctionID = "";
                if (data.hasExtra("multiValue")) {
                    functionDetailArrayList.clear();
                    functionDetailArrayList = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");
                    for (int i = 0; i < functionDetailArrayList.size(); i++) {
                        // Each key must parse as an integer, or parseInt throws. Keys "4", "9" and
                        // "12" give "[4,9,12]" and the label "3 Selected". A single item shows its
                        // own value, and an empty list shows "Select".
                        functionArray.put(Integer.parseInt(functionDetailArrayList.get(i).getKey()));
                    }

                    getSelectedFunctionID = functionArray.toString();
                    System.out.println("Selected Fuction Id is " + getSelectedFunctionID);

                    if (functionDetailArrayList.size() > 1) {
                        textView_Function_Value.setText(functionDetailArrayList.size() + " Selected");

                    } else if (functionDetailArrayList.size() == 1) {

                        textView_Function_Value.setText(functionDetailArrayList.get(0).getValue());

                    } else {
                        textView_Function_Value.setText("Select");
                    }
                }

                break;

            // Same handling as case 1 for the project picker, which may include the "Not
            // Applicable" key 9999999.
            case 2:

                ProjectDetailArrayList = new ArrayList<>();
                ProjectArray = new JSONArray();

                getSelectedProject = "";
                if (data.hasExtra("multiValue")) {
                    ProjectDetailArrayList.clear();
                    ProjectDetailArrayList = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");
                    for (int i = 0; i < ProjectDetailArrayList.size(); i++) {
                        ProjectArray.put(Integer.parseInt(ProjectDetailArrayList.get(i).getKey()));
                    }
                    getSelectedProject = ProjectArray.toString();
                    System.out.println("Selected Fuction Id is " + getSelectedProject);

                    if (ProjectDetailArrayList.size() > 1) {
                        textView_Project_Value.setText(ProjectDetailArrayList.size() + " Selected");

                    } else if (ProjectDetailArrayList.size() == 1) {

                        textView_Project_Value.setText(ProjectDetailArrayList.get(0).getValue());

                    } else {
                        textView_Project_Value.setText("Select");
                    }
                }


                break;


            // Same handling as case 1 for the region picker.
            case 3:
                RegionDetailArrayList = new ArrayList<>();
                RegionArray = new JSONArray();

                getSelectedRegion = "";
                if (data.hasExtra("multiValue")) {
                    RegionDetailArrayList.clear();
                    RegionDetailArrayList = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");
                    for (int i = 0; i < RegionDetailArrayList.size(); i++) {
                        RegionArray.put(Integer.parseInt(RegionDetailArrayList.get(i).getKey()));
                    }
                    getSelectedRegion = RegionArray.toString();
                    System.out.println("Selected Fuction Id is " + getSelectedRegion);

                    if (RegionDetailArrayList.size() > 1) {
                        textView_Region_Value.setText(RegionDetailArrayList.size() + " Selected");

                    } else if (RegionDetailArrayList.size() == 1) {

                        textView_Region_Value.setText(RegionDetailArrayList.get(0).getValue());

                    } else {
                        textView_Region_Value.setText("Select");
                    }
                }


                break;

            // Same handling as case 1 for the vertical picker.
            case 4:
                VerticalDetailArrayList = new ArrayList<>();
                VerticalArray = new JSONArray();

                getSelectedVertical = "";
                if (data.hasExtra("multiValue")) {
                    VerticalDetailArrayList.clear();
                    VerticalDetailArrayList = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");
                    for (int i = 0; i < VerticalDetailArrayList.size(); i++) {
                        VerticalArray.put(Integer.parseInt(VerticalDetailArrayList.get(i).getKey()));
                    }
                    getSelectedVertical = VerticalArray.toString();
                    System.out.println("Selected Fuction Id is " + getSelectedVertical);

                    if (VerticalDetailArrayList.size() > 1) {
                        textView_Vertical_Value.setText(VerticalDetailArrayList.size() + " Selected");

                    } else if (VerticalDetailArrayList.size() == 1) {

                        textView_Vertical_Value.setText(VerticalDetailArrayList.get(0).getValue());

                    } else {
                        textView_Vertical_Value.setText("Select");
                    }
                }


                break;

            // Result of the issue status drop-down
            case 105:
                // A null result leaves IssueStatusVal and the label unchanged.
                if (data != null) {
                    ArrayList<IssuePointStatusList> myList =

                            (ArrayList<IssuePointStatusList>) data.getSerializableExtra("typeList");
                    StringBuffer buffer = new StringBuffer();

                    if(myList != null){

                        for (int i = 0; i < myList.size(); i++) {

                            // Every key gets a trailing comma, so keys 1 and 4 give "1,4,".
                            buffer.append(myList.get(i).getKey() + ",");
                        }

                        IssueStatusVal = buffer.toString();

                        // One status shows its own value and several show a count. An empty or
                        // missing list resets both the label and IssueStatusVal.
                        if (myList.size() > 0) {

                            if (myList.size() == 1) {

                                textView_Status_Value.setText(myList.get(0).getValue());

                            } else {

                                textView_Status_Value.setText(myList.size() + " Selected");
                            }


                        } else {

                            textView_Status_Value.setText("Select");
                            IssueStatusVal = "";
                        }

                    }

                    else {
                        textView_Status_Value.setText("Select");
                        IssueStatusVal = "";
                    }

                }
                break;

        }

    }

    /**
     * Returns true only when an active network exists and is Wi-Fi or mobile. Any other network
     * type, or no active network, counts as offline.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo wifi = connMgr.getActiveNetworkInfo();

        if (wifi != null) {
            if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> verticalData, ArrayList<Issue_Search_Model_Project> regionData, ArrayList<Issue_Search_Model_Project> projectData, ArrayList<Issue_Search_Model_Project> functionData) {


        // Items are appended, not replaced, so each callback adds to whatever the lists already
        // hold. init gives them a fresh start each time the view is created.
        listVerticalData.addAll(verticalData);
        listRegionData.addAll(regionData);
        listProjectData.addAll(projectData);
        listFunctionData.addAll(functionData);


    }
}
