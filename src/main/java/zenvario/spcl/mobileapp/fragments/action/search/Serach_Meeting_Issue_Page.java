/*
 * Runs the search form for meeting issues. On creation it asks GetProjectDeatilsTask for the
 * vertical, region, project and function lists, which come back through getAllElements and fill
 * the four list fields. Tapping a selector label opens list_Serach_Fuction or IssueStatusDropDown
 * as a target-fragment dialog with request code 1 to 4 or Constants.HST_TYPE_KEY. onActivityResult
 * turns each returned selection into a JSON array of integer keys, or a comma-joined status
 * string, plus a label. The two date listeners keep the inspection range ordered and no later than
 * today, and Search passes every criterion to Search_Meeting_Issue_List_Fragment in a Bundle.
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
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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

/**
 * Implements inSearchIssueDeatilsElements so that GetProjectDeatilsTask can hand its four lists
 * back to this fragment through getAllElements.
 */
public class Serach_Meeting_Issue_Page extends Fragment implements View.OnClickListener,inSearchIssueDeatilsElements {
    private TextView edit_Search_Issue,textView_Reset,textView_Cancel,textView_Title;
    /**
     * The inspection calendars keep the last picked day, and each date dialog opens on that day.
     * Reset replaces them with fresh calendars set to now.
     */
    private Calendar targetStartDateCalendar, targetEndDateCalendar,inspectionStartDateCalendar, inspectionEndDateCalendar;
    private int startMonth,targetEndMonth,targetStartMonth,inspectionEndMonth,inspectionStartMonth;
    /**
     * Used both to build and to parse dd/MM/yyyy strings. A formatted date that is parsed again
     * loses its time of day, so the Date comparisons in the listeners work on whole days.
     */
    private SimpleDateFormat simpleDateFormat;
    private boolean flagForCheckbox=false;
    private TextView edit_Action_By,edit_Raised_By,edit_PointIssue_Number,textView_Start_Date_Value,textView_End_Date_Value,textView_Status_Value;
    private RadioGroup radioGroup_Priority;
    /**
     * strInspectionStartDate and strInspectionEndDate are sent as StartDate and EndDate. They stay
     * null until a date is picked or Reset sets them to "". IssueStatusVal likewise stays null
     * until the status dialog returns or Reset runs.
     */
    private String strInspectionEndDate,strInspectionStartDate,IssueStatusVal,strTodayDate="";

    private TextView textView_Function_Value,textView_Project_Value,textView_Region_Value,textView_Vertical_Value;
    /**
     * The current picks for each selector. Each one is sent back to its dialog under "Checkbox"
     * alongside the full list, and onActivityResult or Reset replaces it.
     */
    ArrayList<Issue_Search_Model_Project> functionDetailArrayList=new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> ProjectDetailArrayList=new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> RegionDetailArrayList=new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> VerticalDetailArrayList=new ArrayList<>();
    /**
     * Rebuilt on each selection from the picked keys parsed as integers. Their toString() becomes
     * the matching getSelected* value.
     */
    private JSONArray functionArray=new JSONArray();
    private JSONArray ProjectArray=new JSONArray();
    private JSONArray RegionArray=new JSONArray();
    private JSONArray VerticalArray=new JSONArray();
    /**
     * JSON array text sent to the list fragment. For example, keys "4" and "7" give "[4,7]". The
     * values are null until a dialog returns or Reset runs, and "" after Reset or after a result
     * without "multiValue".
     */
    private String getSelectedFunctionID,getSelectedProject,getSelectedRegion,getSelectedVertical;
    private String StartDateVal,EndDateVal;
    /**
     * Whole-day Dates. toInspectionDate starts as today, so a start date picked before any end
     * date is checked against today.
     */
    private Date fromInspectionDate,toInspectionDate,todayDate;


    /**
     * Full option lists filled by getAllElements. Each selector opens its dialog only when its
     * list is non-empty, so the selectors do nothing until the task has delivered data.
     */
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout params are not applied against the
        // container.
        View view=inflater.inflate(R.layout.serach_meeting_issue_page,null);
        // Starts the fetch before init runs. getAllElements appends to the lists that init
        // creates.
        onGetProjectDeatils();
        init(view);
        // CheckBoxAvailability.flag is static and shared. The Search click sets it to true, so any
        // later creation of this page hides Cancel and shows the reference-issue title.
        if (CheckBoxAvailability.flag) {
            textView_Cancel.setVisibility(View.GONE);
            textView_Title.setText("Search Reference Issue");
        } else {
            textView_Cancel.setVisibility(View.VISIBLE);
            textView_Title.setText("Search Point / Observation");
        }
        //-------  For Date Formate-------//
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // Today is formatted and then parsed back, which sets todayDate and the initial
        // toInspectionDate to midnight of the current day. This lets the equals checks in the date
        // listeners match a date picked for today.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return view;
    }

    /*
     * Loads the vertical, region, project and function lists when a connection is available.
     */
    private void onGetProjectDeatils() {
        // With no network the lists stay empty, and the four selectors do nothing on tap.
        boolean isConnected = checkConnection(getActivity());
        if (isConnected) {
            final GetProjectDeatilsTask getProjectDeatilsTask = new GetProjectDeatilsTask();
            getProjectDeatilsTask.getAllDeatils(getActivity(), this);
        } else {
            GlobalToast globalToastView = new GlobalToast();
            globalToastView.showToastMessage(getActivity(), "No internet connection...");
        }
    }

    /**
     * Creates the four option lists and wires every clickable view to onClick. It must run before
     * the views are used in onCreateView and before getAllElements adds to the lists.
     */
    private void init(View view){
        listVerticalData=new ArrayList<>();
        listRegionData=new ArrayList<>();
        listProjectData=new ArrayList<>();
        listFunctionData=new ArrayList<>();

        textView_Function_Value=view.findViewById(R.id.textView_Function_Value);
        textView_Function_Value.setOnClickListener(this);
        textView_Project_Value=view.findViewById(R.id.textView_Project_Value);
        textView_Project_Value.setOnClickListener(this);
        textView_Region_Value=view.findViewById(R.id.textView_Region_Value);
        textView_Region_Value.setOnClickListener(this);
        textView_Vertical_Value=view.findViewById(R.id.textView_Vertical_Value);
        textView_Vertical_Value.setOnClickListener(this);

        edit_Search_Issue=view.findViewById(R.id.edit_Search_Issue);
        edit_Search_Issue.setOnClickListener(this);

        radioGroup_Priority=view.findViewById(R.id.radioGroup_Priority);
        textView_Start_Date_Value=view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Start_Date_Value.setOnClickListener(this);
        textView_End_Date_Value=view.findViewById(R.id.textView_Inspection_End_Date_Value);
        textView_End_Date_Value.setOnClickListener(this);

        edit_Action_By=view.findViewById(R.id.edit_Action_By);
        edit_Raised_By=view.findViewById(R.id.edit_Raised_By);
        edit_PointIssue_Number=view.findViewById(R.id.edit_PointIssue_Number);
        textView_Status_Value=view.findViewById(R.id.textView_Status_Value);

        textView_Reset=view.findViewById(R.id.textView_Reset);
        textView_Status_Value.setOnClickListener(this);
        textView_Reset.setOnClickListener(this);

        textView_Cancel=view.findViewById(R.id.textView_Cancel);
        textView_Title=view.findViewById(R.id.textView_Title);
        textView_Cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every case keys on the clicked view's id, so each view registered in init needs a
        // matching case here.
        switch (v.getId()) {
            case R.id.edit_Search_Issue:
                // Set before the list fragment is shown, so the static flag is already true when
                // this page's view is created again.
                CheckBoxAvailability.flag=true;
                // Sent as "AddReffrence" and is always false from this page.
                Boolean b=false;
                Search_Meeting_Issue_List_Fragment search_meeting_issue_list_fragment = new Search_Meeting_Issue_List_Fragment();
                Bundle args = new Bundle();
                args.putString("ActionBy", edit_Action_By.getText().toString());
                args.putString("RaisedBy", edit_Raised_By.getText().toString());
                args.putString("Issue_Num", edit_PointIssue_Number.getText().toString());
                args.putString("StartDate", strInspectionStartDate);
                args.putString("EndDate", strInspectionEndDate);
                args.putString("Fuction",getSelectedFunctionID);
                args.putString("Project",getSelectedProject);
                args.putString("Region",getSelectedRegion);
                args.putString("Vertical",getSelectedVertical);
                args.putBoolean("AddReffrence",b);
                // The radio group becomes "High", "Low" or null. Any other checked button,
                // including radio_all after Reset, sends a null priority.
                if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_high) {
                    args.putString("Priority", "High");
                } else if (radioGroup_Priority.getCheckedRadioButtonId() == R.id.radio_low) {
                    args.putString("Priority", "Low");
                }else {
                    args.putString("Priority",null);
                }
                args.putString("IssueStatus", IssueStatusVal);
                search_meeting_issue_list_fragment.setArguments(args);
                // add keeps this fragment and its field values under the results. addToBackStack
                // means Back removes the list and shows this form again unchanged.
                getActivity().getSupportFragmentManager().beginTransaction().
                        setCustomAnimations(R.anim.up_from_bottom,R.anim.down_from_top).add(R.id.body_container,search_meeting_issue_list_fragment,"serachMetting").addToBackStack("bcacktosech").commit();
                break;
            case R.id.textView_Cancel:
                getActivity().onBackPressed();
                break;
            case R.id.textView_Function_Value:
                // The dialog opens only once getAllElements has delivered functions. Otherwise the
                // tap does nothing.
                if(listFunctionData.size()>0) {
                    Bundle bundle = new Bundle();
                    list_Serach_Fuction list_serach_fuction = new list_Serach_Fuction();
                    // DataList carries every option and Checkbox carries the current picks, so the
                    // dialog receives both what can be chosen and what already is.
                    bundle.putSerializable("DataList", listFunctionData);
                    bundle.putSerializable("Checkbox", functionDetailArrayList);
                    bundle.putString("doShowCheckbox", "doShowCheckbox");

                    // RequestNumber and the target request code are both 1. onActivityResult case
                    // 1 reads this dialog's result, and cases 2 to 4 match the project, region and
                    // vertical dialogs.
                    bundle.putInt("RequestNumber", 1);
                    bundle.putString("Hint", "Enter Function Name");
                    bundle.putString("Title", "Function List");
                    list_serach_fuction.setArguments(bundle);
                    list_serach_fuction.setTargetFragment(Serach_Meeting_Issue_Page.this, 1);
                    list_serach_fuction.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    list_serach_fuction.show(getFragmentManager(), "");
                }
                break;

            case R.id.textView_Inspection_End_Date_Value:
                // The listener is inspectionEndDate, and the dialog opens on the end calendar's
                // last picked day, or today before any pick.
                DatePickerDialog datePickerDialog3 = new DatePickerDialog(getActivity(), inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR),
                        inspectionEndDateCalendar.get(Calendar.MONTH), inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog3.show();
                break;

            case R.id.textView_Inspection_Start_Date_Value:
                // The start dialog opens on inspectionStartDateCalendar, which onDateSet moves to
                // the picked day even when that day is rejected.
                DatePickerDialog date1 = new DatePickerDialog(getActivity(), inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR),
                        inspectionStartDateCalendar.get(Calendar.MONTH), inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH));
                date1.show();
                break;

            case R.id.textView_Project_Value:
                // Same flow as the function selector, with request code 2 for projects.
                if(listProjectData.size()>0) {
                    Bundle bundle = new Bundle();
                    list_Serach_Fuction list_serach_fuction = new list_Serach_Fuction();
                    bundle.putSerializable("DataList", listProjectData);
                    bundle.putSerializable("Checkbox", ProjectDetailArrayList);
                    bundle.putString("doShowCheckbox", "doShowCheckbox");
                    bundle.putInt("RequestNumber", 2);
                    bundle.putString("Hint", "Enter Project Name");
                    bundle.putString("Title", "Project List");
                    list_serach_fuction.setArguments(bundle);
                    list_serach_fuction.setTargetFragment(Serach_Meeting_Issue_Page.this, 2);
                    list_serach_fuction.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    list_serach_fuction.show(getFragmentManager(), "");
                }
                break;

            case R.id.textView_Region_Value:
                // Same flow with request code 3 for regions.
                if(listRegionData.size()>0) {
                    Bundle bundle = new Bundle();
                    list_Serach_Fuction list_serach_fuction = new list_Serach_Fuction();
                    bundle.putSerializable("DataList", listRegionData);
                    bundle.putSerializable("Checkbox", RegionDetailArrayList);
                    bundle.putString("doShowCheckbox", "doShowCheckbox");
                    bundle.putString("Hint", "Enter Region Name");
                    bundle.putString("Title", "Region List");
                    bundle.putInt("RequestNumber", 3);
                    list_serach_fuction.setArguments(bundle);
                    list_serach_fuction.setTargetFragment(Serach_Meeting_Issue_Page.this, 3);
                    list_serach_fuction.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    list_serach_fuction.show(getFragmentManager(), "");
                }
                break;

            case R.id.textView_Reset:
                // Clears every criterion the Search click sends. The date and selector labels go
                // back to the "DD/MM/YYYY" and "Select" placeholders that the date listeners test
                // for.
                StartDateVal="";
                EndDateVal="";
                IssueStatusVal="";
                // Checks radio_all, which is neither radio_high nor radio_low, so the next search
                // sends a null Priority.
                radioGroup_Priority.check(R.id.radio_all);
                edit_Action_By.setText("");
                edit_Raised_By.setText("");
                edit_PointIssue_Number.setText("");
                textView_End_Date_Value.setText("DD/MM/YYYY");
                textView_Start_Date_Value.setText("DD/MM/YYYY");
                textView_Status_Value.setText("Select");
                strInspectionStartDate = "";
                strInspectionEndDate = "";
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                // Fresh calendars make the date dialogs open on today again.
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
                try {
                    // toInspectionDate goes back to today, so a new start date is again checked
                    // against today, as it is after onCreateView.
                    toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
                    todayDate = simpleDateFormat.parse(strTodayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                textView_Vertical_Value.setText("Select");
                textView_Region_Value.setText("Select");
                textView_Project_Value.setText("Select");
                textView_Function_Value.setText("Select");

                // New empty lists mean the next dialog receives no current picks under "Checkbox".
                functionDetailArrayList=new ArrayList<>();
                ProjectDetailArrayList=new ArrayList<>();
                RegionDetailArrayList=new ArrayList<>();
                VerticalDetailArrayList=new ArrayList<>();

                functionArray=new JSONArray();
                ProjectArray=new JSONArray();
                RegionArray=new JSONArray();
                VerticalArray=new JSONArray();
                // Empty strings rather than null are sent after Reset.
                getSelectedFunctionID="";
                getSelectedProject="";
                getSelectedRegion="";
                getSelectedVertical="";
                break;

            case R.id.textView_Status_Value:
                IssueStatusDropDown issueStatusDropDown = new IssueStatusDropDown();
                Bundle bundl2 = new Bundle();
                // This dialog gets "true" under doShowCheckbox, while the list dialogs get
                // "doShowCheckbox". The value is passed as it is.
                bundl2.putString("doShowCheckbox", "true");
                // The current comma-joined status string goes to the dialog. It is null if no
                // status has been chosen and Reset has not run.
                bundl2.putString("IssueStatusVal", IssueStatusVal);
                issueStatusDropDown.setArguments(bundl2);
                // The result arrives in onActivityResult under Constants.HST_TYPE_KEY, which case
                // 105 handles.
                issueStatusDropDown.setTargetFragment(Serach_Meeting_Issue_Page.this, Constants.HST_TYPE_KEY);
                issueStatusDropDown.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                issueStatusDropDown.show(getFragmentManager(), "Status");
                break;

            case R.id.textView_Vertical_Value:
                if(listVerticalData.size()>0) {
                    Bundle bundle = new Bundle();
                    list_Serach_Fuction list_serach_fuction = new list_Serach_Fuction();
                    bundle.putSerializable("DataList", listVerticalData);
                    bundle.putSerializable("Checkbox", VerticalDetailArrayList);
                    bundle.putString("doShowCheckbox", "doShowCheckbox");
                    bundle.putInt("RequestNumber", 4);
                    bundle.putString("Hint", "Enter Vertical Name");
                    bundle.putString("Title", "Vertical List");
                    list_serach_fuction.setArguments(bundle);
                    list_serach_fuction.setTargetFragment(Serach_Meeting_Issue_Page.this, 4);
                    list_serach_fuction.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    list_serach_fuction.show(getFragmentManager(), "");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cases 1 to 4 share one pattern. The stored selection, JSON array and ID string are
        // cleared first, so a result without "multiValue" leaves that selector empty while its
        // label keeps the old text.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                functionDetailArrayList=new ArrayList<>();
                functionArray=new JSONArray();
                getSelectedFunctionID="";
                // The picks come back under "regions" for all four selectors. "multiValue" only
                // has to be present.
                if(data.hasExtra("multiValue")){
                    functionDetailArrayList.clear();
                    functionDetailArrayList=(ArrayList<Issue_Search_Model_Project>)data.getSerializableExtra("regions");
                    for (int i=0;i<functionDetailArrayList.size();i++){
                        // Keys are parsed as integers before going into the JSON array. A key that
                        // is not a number throws NumberFormatException here.
                        functionArray.put(Integer.parseInt(functionDetailArrayList.get(i).getKey()));
                    }
                    getSelectedFunctionID=functionArray.toString();
                    System.out.println("Selected Fuction Id is "+getSelectedFunctionID);
                    // Labels follow the pick count. Two or more picks show, for example, "3
                    // Selected", one pick shows its value, and none shows "Select".
                    if(functionDetailArrayList.size()>1){
                        textView_Function_Value.setText(functionDetailArrayList.size()+" Selected");
                    }else if(functionDetailArrayList.size()==1){
                        textView_Function_Value.setText(functionDetailArrayList.get(0).getValue());
                    }else {
                        textView_Function_Value.setText("Select");
                    }
                }
                break;

            case 2:
                // Same steps as case 1, for projects.
                ProjectDetailArrayList=new ArrayList<>();
                ProjectArray=new JSONArray();
                getSelectedProject="";
                if(data.hasExtra("multiValue")){
                    ProjectDetailArrayList.clear();
                    ProjectDetailArrayList=(ArrayList<Issue_Search_Model_Project>)data.getSerializableExtra("regions");
                    for (int i=0;i<ProjectDetailArrayList.size();i++){
                        ProjectArray.put(Integer.parseInt(ProjectDetailArrayList.get(i).getKey()));
                    }
                    getSelectedProject=ProjectArray.toString();
                    System.out.println("Selected Fuction Id is "+getSelectedProject);
                    if(ProjectDetailArrayList.size()>1){
                        textView_Project_Value.setText(ProjectDetailArrayList.size()+" Selected");
                    }else if(ProjectDetailArrayList.size()==1){
                        textView_Project_Value.setText(ProjectDetailArrayList.get(0).getValue());
                    }else {
                        textView_Project_Value.setText("Select");
                    }
                }

                break;

            case 3:
                // Same steps as case 1, for regions.
                RegionDetailArrayList=new ArrayList<>();
                RegionArray=new JSONArray();
                getSelectedRegion="";
                if(data.hasExtra("multiValue")){
                    RegionDetailArrayList.clear();
                    RegionDetailArrayList=(ArrayList<Issue_Search_Model_Project>)data.getSerializableExtra("regions");
                    for (int i=0;i<RegionDetailArrayList.size();i++){
                        RegionArray.put(Integer.parseInt(RegionDetailArrayList.get(i).getKey()));
                    }
                    getSelectedRegion=RegionArray.toString();
                    System.out.println("Selected Fuction Id is "+getSelectedProject);
                    if(RegionDetailArrayList.size()>1){
                        textView_Region_Value.setText(RegionDetailArrayList.size()+" Selected");
                    }else if(RegionDetailArrayList.size()==1){
                        textView_Region_Value.setText(RegionDetailArrayList.get(0).getValue());
                    }else {
                        textView_Region_Value.setText("Select");
                    }
                }

                break;

            case 4:
                // Same steps as case 1, for verticals.
                VerticalDetailArrayList=new ArrayList<>();
                VerticalArray=new JSONArray();
                getSelectedVertical="";
                if(data.hasExtra("multiValue")){
                    VerticalDetailArrayList.clear();
                    VerticalDetailArrayList=(ArrayList<Issue_Search_Model_Project>)data.getSerializableExtra("regions");
                    for (int i=0;i<VerticalDetailArrayList.size();i++){
                        VerticalArray.put(Integer.parseInt(VerticalDetailArrayList.get(i).getKey()));
                    }
                    getSelectedVertical=VerticalArray.toString();
                    System.out.println("Selected Fuction Id is "+getSelectedVertical);
                    if(VerticalDetailArrayList.size()>1){
                        textView_Vertical_Value.setText(VerticalDetailArrayList.size()+" Selected");
                    }else if(VerticalDetailArrayList.size()==1){
                        textView_Vertical_Value.setText(VerticalDetailArrayList.get(0).getValue());
                    }else {
                        textView_Vertical_Value.setText("Select");
                    }
                }
                break;


            case 105: // Constants.HST_TYPE_KEY, which is not a constant expression
                // A null Intent leaves the previous status and label as they were.
                if (data != null) {
                    ArrayList<IssuePointStatusList> serializableExtra = null;
                    serializableExtra = (ArrayList<IssuePointStatusList>) data.getSerializableExtra("typeList");
                    StringBuffer buffer = new StringBuffer();
                    if (serializableExtra != null) {
                        for (int index = 0; index < serializableExtra.size(); index++) {
                            // Each key is followed by a comma. For example, keys "2" and "5" give
                            // "2,5," including the trailing comma.
                            buffer.append(serializableExtra.get(index).getKey()+",");
                        }
                        IssueStatusVal =buffer.toString();
                        // An empty returned list shows "Select" and sets IssueStatusVal to "". One
                        // status shows its value, and more show, for example, "2 Selected".
                        if (serializableExtra.size() > 0) {
                            if (serializableExtra.size() == 1) {
                                textView_Status_Value.setText(serializableExtra.get(0).getValue());
                            } else {
                                textView_Status_Value.setText(serializableExtra.size() + " Selected");
                            }
                        } else {
                            textView_Status_Value.setText("Select");
                            IssueStatusVal = "";
                        }
                    } else {
                        textView_Status_Value.setText("Select");
                        IssueStatusVal = "";
                    }
                }
                break;

        }
    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. No active
     * network (null) or any other type returns false.
     */
    private static boolean checkConnection(final Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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

    /*
     *  Inspection Start Date
     */
    final DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months run from 0, so 1 is added for display. For example, monthOfYear 2
            // and dayOfMonth 5 in year Y become "05/03/Y" after zero-padding.
            inspectionStartMonth = monthOfYear + 1;
            // The calendar takes the picked day before validation, so the next dialog opens on it
            // even if it is rejected below.
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dayCount = (dayOfMonth < 10)? "0"+dayOfMonth : ""+dayOfMonth;
            String monthCount = (inspectionStartMonth < 10)? "0"+inspectionStartMonth : ""+inspectionStartMonth;
            strInspectionStartDate =dayCount+ "/"+monthCount+"/" + year;
            try {
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A start date is accepted only if it is today or earlier. It must also not be after
            // toInspectionDate, which is the chosen end date or, when none is chosen, today.
            if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {
                // A start later than the end clears both the label and the string, so no start
                // date is sent.
                if (fromInspectionDate.after(toInspectionDate)) {
                    GlobalToast globalToastView = new GlobalToast();
                    globalToastView.showToastMessage(getActivity(), "Start date should be smaller than end date");
                    textView_Start_Date_Value.setText("DD/MM/YYYY");
                    strInspectionStartDate = "";
                } else {
                    textView_Start_Date_Value.setText(dayCount+ "/"+monthCount+"/" + year);
                }
            } else {
                GlobalToast globalToastView = new GlobalToast();
                globalToastView.showToastMessage(getActivity(), "Start Date should not be greater than today's date");
                // A start after today keeps whatever the label already shows. The string falls
                // back to that label, or "" if it is still the placeholder.
                String shownStart = textView_Start_Date_Value.getText().toString().trim();
                strInspectionStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;
            }
            // fromInspectionDate is parsed again from the label, so the end listener compares
            // against what is shown. A placeholder label fails to parse, and the exception is
            // caught.
            try {
                fromInspectionDate = simpleDateFormat.parse(textView_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    final DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The same month and padding steps as the start listener, writing the end calendar and
            // end string.
            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dayCount = (dayOfMonth < 10)? "0"+dayOfMonth : ""+dayOfMonth;
            String monthCount = (inspectionEndMonth < 10)? "0"+inspectionEndMonth : ""+inspectionEndMonth;
            strInspectionEndDate =dayCount+ "/"+ monthCount +"/" + year;
            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An end date after today is refused. An end date of today or earlier is then checked
            // against the start date only when a start is shown.
            if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {
                // With no start shown, the label is still "DD/MM/YYYY" and any end date up to
                // today is accepted.
                if(!textView_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")){
                    if (toInspectionDate.before(fromInspectionDate)) {
                        GlobalToast globalToastView = new GlobalToast();
                        globalToastView.showToastMessage(getActivity(), "End date should be greater than start date");
                        // An end before the start is moved to the start's day in both label and
                        // string. For example, start 10/03/Y with end 08/03/Y becomes 10/03/Y.
                        textView_End_Date_Value.setText(textView_Start_Date_Value.getText().toString().trim());
                        strInspectionEndDate = textView_Start_Date_Value.getText().toString().trim();
                    } else {
                        textView_End_Date_Value.setText(dayCount+ "/"+ monthCount +"/" + year);
                    }
                }else {
                    textView_End_Date_Value.setText(dayCount+ "/"+ monthCount +"/" + year);
                }
            } else {
                GlobalToast globalToastView = new GlobalToast();
                globalToastView.showToastMessage(getActivity(), "End date should not be greater than today's date");
                // A refused end keeps the label's current value as the string, or "" when the
                // label is the placeholder.
                String shownEnd = textView_End_Date_Value.getText().toString().trim();
                strInspectionEndDate = shownEnd.equals("DD/MM/YYYY") ? "" : shownEnd;
            }
            // toInspectionDate is parsed again from the label, so the start listener's "after end"
            // check uses the shown end date.
            try {
                toInspectionDate = simpleDateFormat.parse(textView_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The first parameter holds verticals, followed by regions, projects and functions. Each list
     * is appended to rather than replaced, so a second delivery would add duplicate options.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> List, ArrayList<Issue_Search_Model_Project> RegionDataList,
                               ArrayList<Issue_Search_Model_Project> ProjectDataList, ArrayList<Issue_Search_Model_Project> FuctionDatalist) {
        listVerticalData.addAll(List);
        listRegionData.addAll(RegionDataList);
        listProjectData.addAll(ProjectDataList);
        listFunctionData.addAll(FuctionDatalist);
    }
}
