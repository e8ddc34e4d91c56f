package zenvario.spcl.mobileapp.fragments.dms.search;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.ExpandableListAdapter;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.getkeyword;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.SelectedUser;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Screen that collects the DMS search filters and receives their results through the implemented
 * callback interfaces.
 */
public class DMS_Search_Main_Fragment extends AppCompatActivity implements View.OnClickListener,SelectedUser,
        inSearchIssueDeatilsElements,SelectedKeyword, GetAPICallBack,OnRecylerViewClickable, getkeyword, get_click_data,
        check_update_listner, GetAllDMS_UserList {

    //declare views and variable
    private Date toTargetDate, fromTargetDate, todayDate, toInspectionDate, fromInspectionDate, toDate, fromDate;
    private int startMonth, endMonth, inspectionStartMonth, inspectionEndMonth, targetStartMonth, targetEndMonth;
    private SimpleDateFormat simpleDateFormat;
    private RadioGroup myRadioGroup;
    private RadioButton radio_Project_one, radio_Region_one, radio_Corporate_one;
    private  String getSelectedProject, getSelectedRegion, getSelectedVertical, getSelectedFunctionID, getPosition;
    private Calendar myCalendarStartDate, inspectionStartDateCalendar, myCalendarEndDate, inspectionEndDateCalendar,
            targetStartDateCalendar, targetEndDateCalendar;
    private String strInspectionEndDate, strInspectionStartDate;
    private String strTargetEndDate, strTargetStartDate;
    private CustomTextView textView_to_date_Label, textView_from_date_Label, textview_title;
    private TextView textView_updatedOn_to_date_Label,
            textView_updatedOn_from_date_Label, textView_Cancel, textView_Reset, textView_Search,
            textView_CreatedOn_from_date_Label, textView_CreatedOn_to_date_Label;
    private EditText dms_search_Title_Edt, dms_search_Content_Info_Edt, dms_search_Doc_Num_Edt, dms_search_Shared_With_Edt,
            dms_search_fileName_Edt;
    private TextView dms_search_Created_By_Edt, dms_search_Updated_By_Edt;
    private CustomTextView dms_search_keyword_Edt;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private SelectedUser selectedUser;
    private CustomTextView textview_title_title, textview_title_from_date, textview_title_to_date,
            textview_title_doc_no, textview_title_file_name, textview_title_shared_with, textview_title_keyword, textview_title_content_information,
            textview_title_level, textview_title_position, textview_title_region, textview_title_function, textview_title_vertical, textview_title_project,
            textview_title_access, textview_title_created_on_from_date, textview_title_created_on_to_date, textview_title_created_by, textview_title_updated_by,
            textview_title_updated_on_from_date, textview_title_updated_on_to_date;
    private RelativeLayout rel_keywords, rlTop, rel_updated_on, rel_created_by, rel_created_on, rel_content_information, rel_shared_with, rel_file_name, rel_function,
            rel_vertical, rel_region, rel_position, rel_project, rel_document_date, rel_document_no, rel_title, rel_level, rel_access, rel_updated_by;
    RelativeLayout rel_apply_button;
    LinearLayout lin_document_date, lin_document_no, lin_title, lin_shared_with, lin_file_name, lin_aceess, lin_position, lin_project,
            lin_vertical, lin_region, lin_function, lin_keyword, lin_content_information, lin_level, lin_created_on, lin_created_by, lin_updated_by, lin_updated_on;
    CustomEditText region_search, position_search, function_search, vertical_search, keyword_search, project_search, updated_by_search, created_by_search, updated_by_setName, created_by_setName;
    private TextView textView_dms_project_Name_Value, textView_dms_region_Name_Value, textView_dms_vertical_Name_Value, textView_dms_Function_Name_Value, textView_dms_position_Name_Value;
    private CustomTextView txt_clear_filter;
    ImageView img_clear;
    private ExpandableListView expandede_View;
    private ExpandableListView created_expandede_View;
    private ExpandableListView updated_expandede_View;
    private ExpandableListAdapter expandableListAdapter;
    private ExpandableActionByList created_expandableListAdapter;
    private UpdatedBy_Adapter updatedBy_adapter;
    private Switch dmsAccessToggleBtn;
    int createdByUserId = 0, updatedByUserId = 0, level_Id=0;
    RecyclerView rec_project, rec_region, rec_vertical,rec_function,rec_position;
    List<String> list;
    private ArrayList<Key_Word_Model> model_Keyward;
    private FlowLayout flowLayout;
    FlowLayout flow_keyword;
    private RecyclerView.LayoutManager mLayoutManager;
   private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private ArrayList<Issue_Search_Model_Project> listProjectData, listRegionData, listVerticalData,listFunctionData,
            list_PositionData;
    private String colorTheme;


    //Date picker listeners
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based, so one is added for display; a March pick arrives
            // as 2 and is stored as 3.
            inspectionStartMonth=monthOfYear+1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Day and month are zero-padded to two digits so the label has a fixed day/month/year
            // shape, e.g. day 5 and month index 3 become "05" and "04".
            String dayStr=(dayOfMonth<10)?("0"+dayOfMonth):(""+dayOfMonth);
            String monthStr=(inspectionStartMonth<10)?("0"+inspectionStartMonth):(""+inspectionStartMonth);
            // The day/month/year order here must match the pattern of simpleDateFormat, or the
            // parse below fails.
            strInspectionStartDate=(dayStr+"/"+monthStr+"/"+year);

            try {
                // If parsing fails, fromInspectionDate keeps its earlier value, and the checks
                // below use that value.
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // a future start date only shows a warning and leaves the label unchanged
            if(!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)){
                new GlobalToast().showToastMessage(getApplicationContext(),"Start Date should not be greater than today's date");

            }
            else if(fromInspectionDate.after(toInspectionDate)){
                new GlobalToast().showToastMessage(getApplicationContext(),"Start date should not be greater than today's date");
                // The placeholder text and empty string together mark the start date as unset.
                textView_from_date_Label.setText("DD/MM/YYYY");
                strInspectionStartDate="";
            }
            else{
                textView_from_date_Label.setText(dayStr+"/"+monthStr+"/"+year);
            }
            // The date is read back from the label so fromInspectionDate follows what is shown,
            // not a rejected pick. When the label holds the placeholder, the parse fails and the
            // value picked above stays.
            try {
                fromInspectionDate = simpleDateFormat.parse(textView_from_date_Label.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Same zero-based month handling as the start date: index 11 is stored as 12.
            inspectionEndMonth=monthOfYear+1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dayStr=(dayOfMonth<10)?("0"+dayOfMonth):(""+dayOfMonth);
            String monthStr=(inspectionEndMonth<10)?("0"+inspectionEndMonth):(""+inspectionEndMonth);
            strInspectionEndDate=dayStr+"/"+monthStr+"/"+year;

            try {
                // If parsing fails, toInspectionDate keeps its earlier value.
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // a future end date only shows a warning and leaves the label unchanged
            if(!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)){
                new GlobalToast().showToastMessage(getApplicationContext(),"End date should not be greater than today's date");
            }
            else if(textView_from_date_Label.getText().toString().equalsIgnoreCase("From Date")){
                textView_to_date_Label.setText(dayStr+"/"+monthStr+"/"+year);
            }
            else if(textView_from_date_Label.getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
                new GlobalToast().showToastMessage(getApplicationContext(),"Select from Date");
            }
            else{
                // An end equal to the start passes; only an end strictly before it is refused.
                if(toInspectionDate.before(fromInspectionDate)){
                    new GlobalToast().showToastMessage(getApplicationContext(),"End date should be greater than start date");
                    // Writing the label's own text back keeps the previous end date.
                    textView_to_date_Label.setText(textView_to_date_Label.getText().toString().trim());
                }
                else{
                    textView_to_date_Label.setText(dayStr+"/"+monthStr+"/"+year);
                }
            }
            // The date is read back from the label so toInspectionDate matches the shown end, or
            // keeps its last value if the label does not parse.
            try {
                toInspectionDate = simpleDateFormat.parse(textView_to_date_Label.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Target dates fill the CreatedOn labels. Unlike the inspection start, this listener has no
     * check against today.
     */
    DatePickerDialog.OnDateSetListener targetStartDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            targetStartMonth=monthOfYear+1;
            targetStartDateCalendar.set(Calendar.YEAR, year);
            targetStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            targetStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dayStr=(dayOfMonth<10)?("0"+dayOfMonth):(""+dayOfMonth);
            String monthStr=(targetStartMonth<10)?("0"+targetStartMonth):(""+targetStartMonth);
            strTargetStartDate=(dayStr+"/"+monthStr+"/"+year);

            try {
                // If parsing fails, fromTargetDate keeps its earlier value, and the comparison
                // below uses it.
                fromTargetDate = simpleDateFormat.parse(strTargetStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // toTargetDate must be non-null before this runs. Only a start strictly after the end
            // is rejected; an equal date is accepted.
            if(fromTargetDate.after(toTargetDate)){
                new GlobalToast().showToastMessage(getApplicationContext(),"Start date should not be greater than today's date");
                // This resets the CreatedOn start to the placeholder and clears its string, so it
                // reads as unset.
                textView_CreatedOn_from_date_Label.setText("DD/MM/YYYY");
                strTargetStartDate="";
            }
            else{
                textView_CreatedOn_from_date_Label.setText(dayStr+"/"+monthStr+"/"+year);
            }

        }
    };

   }
