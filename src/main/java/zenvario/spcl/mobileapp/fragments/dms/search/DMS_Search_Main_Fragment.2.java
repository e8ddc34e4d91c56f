package zenvario.spcl.mobileapp.fragments.dms.search;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.getkeyword;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.SelectedUser;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONArray;

/**
 * Holds the date-range state behind the search filters. The updated-on range (fromDate, toDate) is
 * capped at today. The target range is shown in the created-on labels.
 */
public class DMS_Search_Main_Fragment extends AppCompatActivity
        implements View.OnClickListener, SelectedUser, inSearchIssueDeatilsElements,
        SelectedKeyword, GetAPICallBack, OnRecylerViewClickable, getkeyword,
        get_click_data, check_update_listner, GetAllDMS_UserList {

    /**
     * The label text doubles as state. "From Date" means no start date has been set, so an end
     * date is taken unchecked. "DD/MM/YYYY" is the text left after a rejected start pick, and it
     * blocks the end date with a prompt.
     */
    private TextView textView_updatedOn_from_date_Label, textView_updatedOn_to_date_Label, textView_CreatedOn_from_date_Label,
            textView_CreatedOn_to_date_Label;

    private Date toDate, fromDate;
    private Date toInspectionDate, toTargetDate, fromTargetDate;

    private Calendar myCalendarStartDate, myCalendarEndDate;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar,
            targetStartDateCalendar, targetEndDateCalendar;

    private String strTargetStartDate, strTargetEndDate;
    private String strInspectionStartDate, strInspectionEndDate;
    private int startMonth, endMonth, targetEndMonth;

    private Date todayDate;
    private String strTodayDate = "";
    private SimpleDateFormat simpleDateFormat;

    LinkedHashMap<String, List<DMS_User_Data>> addressMap1 = new LinkedHashMap<>();
    private ArrayList<Issue_Search_Model_Project> functionDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> ProjectDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> RegionDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> PositionDeatilsArraylist = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> VerticalDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> level_List = new ArrayList<>();

    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray PositionArray = new JSONArray();

    List<String> listDataHeader = new ArrayList<>();
    List<String> listDataHeader_created = new ArrayList<>();
    List<String> listDataHeader_updated = new ArrayList<>();
    HashMap<String, List<String>> listDataChild = new HashMap<>();
    private HashMap<String, List<DMS_User_Data>> listDataChild_created = new HashMap<>();
    private HashMap<String, List<DMS_User_Data>> listDataChild_updated = new HashMap<>();

    List<String> copy_listDataHeader = new ArrayList<>();
    List<String> copy_listDataHeader_updated = new ArrayList<>();
    HashMap<String, List<String>> copy__listDataChild = new HashMap<>();
    private HashMap<String, List<DMS_User_Data>> copy_listDataChild_created = new HashMap<>();
    private HashMap<String, List<DMS_User_Data>> copy_listDataChild_updated = new HashMap<>();

    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    List<String> mapForChildDataHeader1 = new ArrayList<>();

    private int option = 1;

    private String cre_up_value = "";
    private String strEndDate = "";
    private String oldDate = "";

    /**
     * Sets the target end date, shown in the created-on "to" label.
     */
    DatePickerDialog.OnDateSetListener targetEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months run 0 to 11, like Calendar.MONTH, so the raw value goes into the
            // calendar and only the displayed month is shifted. March arrives as 2 and is shown as
            // 03.
            targetEndMonth = month + 1;
            targetEndDateCalendar.set(Calendar.YEAR, year);
            targetEndDateCalendar.set(Calendar.MONTH, month);
            targetEndDateCalendar.set(Calendar.DAY_OF_MONTH, day);
            // Pads to two digits so the label text matches dd/MM/yyyy: day 7 becomes "07".
            String strCurrentDate = day < 10 ? "0" + day : "" + day;
            String strCurrentMonth = targetEndMonth < 10 ? "0" + targetEndMonth : "" + targetEndMonth;
            strTargetEndDate = strCurrentDate + "/" + strCurrentMonth + "/" + year;
            try {
                toTargetDate = simpleDateFormat.parse(strTargetEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Unlike the updated-on end date, this one has no upper bound at today. It is checked
            // only against fromTargetDate, and only once a start date is shown.
            if (textView_CreatedOn_from_date_Label.getText().toString().equalsIgnoreCase("From Date")) {
                textView_CreatedOn_to_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
            } else {
                if (textView_CreatedOn_from_date_Label.getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
                    new GlobalToast().showToastMessage(getApplicationContext(), "Select from Date");
                } else {
                    if (toTargetDate.before(fromTargetDate)) {
                        new GlobalToast().showToastMessage(getApplicationContext(), "End date should be greater than start date");
                        // Setting the label to its own text leaves the earlier end date on screen.
                        textView_CreatedOn_to_date_Label.setText(textView_CreatedOn_to_date_Label.getText().toString().trim());
                    } else {
                        textView_CreatedOn_to_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
                    }
                }
            }
        }
    };

    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            startMonth = month + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, month);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, day);
            String strCurrentDate = day < 10 ? "0" + day : "" + day;
            String strCurrentMonth = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            strStartDate = strCurrentDate + "/" + strCurrentMonth + "/" + year;
            try {
                fromDate = simpleDateFormat.parse(strStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Today itself is allowed. A start date after the current toDate is rejected, and the
            // label goes back to "DD/MM/YYYY".
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                if (fromDate.after(toDate)) {
                    new GlobalToast().showToastMessage(getApplicationContext(), "Start date should not be greater than today's date");
                    textView_updatedOn_from_date_Label.setText("DD/MM/YYYY");
                } else {
                    textView_updatedOn_from_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
                }
            } else {
                // A start date after today only raises a message, and the label keeps its previous
                // text.
                new GlobalToast().showToastMessage(getApplicationContext(), "Start date should not be greater than today's date");
            }
            // Re-read the date actually shown, so a rejected pick keeps the previous value
            try {
                fromDate = simpleDateFormat.parse(textView_updatedOn_from_date_Label.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    boolean isAdd = true;
    boolean isRemove = true;
    boolean isFirst = false;
    private String strStartDate = "";
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            endMonth = month + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, month);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, day);
            String strCurrentDate = day < 10 ? "0" + day : "" + day;
            String strCurrentMonth = endMonth < 10 ? "0" + endMonth : "" + endMonth;
            strEndDate = strCurrentDate + "/" + strCurrentMonth + "/" + year;
            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Today counts as a valid end date. A later day only raises a message and leaves the
            // label unchanged.
            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                if (textView_updatedOn_from_date_Label.getText().toString().equals("From Date")) {
                    textView_updatedOn_to_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
                } else {
                    if (textView_updatedOn_from_date_Label.getText().toString().equals("DD/MM/YYYY")) {
                        new GlobalToast().showToastMessage(getApplicationContext(), "Select from Date");
                    } else {
                        // An end date equal to the start date is accepted; only an earlier one is
                        // refused.
                        if (toDate.before(fromDate)) {
                            new GlobalToast().showToastMessage(getApplicationContext(), "End date should be greater than start date");
                            textView_updatedOn_to_date_Label.setText(textView_updatedOn_to_date_Label.getText().toString().trim());
                        } else {
                            textView_updatedOn_to_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
                        }
                    }
                }
            } else {
                new GlobalToast().showToastMessage(getApplicationContext(), "End date should not be greater than today's date");
            }
            try {
                // toDate follows the label, so after a rejected pick the start picker is bounded
                // by the end date still shown.
                toDate = simpleDateFormat.parse(textView_updatedOn_to_date_Label.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Must run before any date listener fires. The listeners dereference simpleDateFormat, the
     * calendars, todayDate and toDate, which are created here.
     */
    private void onCalenderInit() {
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();

        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());

        try {
            // Formatting to dd/MM/yyyy and parsing back drops the time of day, so these Dates fall
            // at midnight and can be compared with picked dates using equals. A raw Calendar time
            // would almost never equal a picked date.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        strInspectionStartDate = "";
        strInspectionEndDate = "";
        strTargetStartDate = "";
        strTargetEndDate = "";

        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            toTargetDate = simpleDateFormat.parse(simpleDateFormat.format(targetEndDateCalendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());

        // Same midnight truncation as above. toDate starts as today, so the start picker has an
        // upper bound before any end date is chosen.
        try {
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // oldDate is set to today's date as dd/MM/yyyy text, independent of what the calendars
        // hold.
        Date dt = Calendar.getInstance().getTime();
        oldDate = new SimpleDateFormat("dd/MM/yyyy").format(dt);
    }

    /**
     * Requires onCalenderInit first. The calendars are not recreated here, so todayDate, toDate
     * and toTargetDate are re-derived from whatever dates the calendars now hold. fromDate,
     * strStartDate, strEndDate and the labels are left as they are.
     */
    private void resetCalender() {
        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        strInspectionStartDate = "";
        strInspectionEndDate = "";
        strTargetStartDate = "";
        strTargetEndDate = "";

        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            toTargetDate = simpleDateFormat.parse(simpleDateFormat.format(targetEndDateCalendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());

        try {
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date dt = Calendar.getInstance().getTime();
        oldDate = new SimpleDateFormat("dd/MM/yyyy").format(dt);
    }

}
