/*
 * Runs, as an AppCompatActivity, a document-search filter screen: a column of menu rows each
 * reveals one filter panel, and the chosen criteria are packed into a Bundle when Apply is tapped.
 * onCreate sets up the date state, requests the vertical, region, project, function, position and
 * level lists, binds the views in initView, and then has clickData wire the row, keyword,
 * user-list and search-field listeners. Filter state lives in shared fields: date strings written
 * by six date-picker listeners, JSON-array text of selected IDs, the model_Keyward tag list, and
 * the created-by and updated-by user IDs. Keyword and user lists arrive through callbacks
 * (listKeyword, onGetAllDMS_user) that rebuild expandable-list adapters, and one recycler adapter
 * field is rebuilt each time a list panel opens. Apply stores the Bundle on the application
 * object, sets Constants.doc_issue_list and finishes.
 */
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
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import java.util.HashMap;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Constants;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import zenvario.spcl.mobileapp.util.CheckOnline;
import java.util.Map;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Share_With_User_List;
import zenvario.spcl.mobileapp.util.Connectivity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.async.dms.Get_Keywords_Async;
import zenvario.spcl.mobileapp.model.dms.Keywords;
import java.util.Collections;
import java.util.Comparator;
import org.json.JSONObject;
import android.util.Log;
import java.util.HashSet;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Implements several callback interfaces so this activity can be passed as the listener to the
 * async helpers and adapters it creates. keyWordList, getResponce, listKeyword, onGetAllDMS_user,
 * getFunction and onSelectedForUser carry data back into the filter fields. titelEnable,
 * getStatus, onCheckUpdate and onRecyclerItemClicked have empty bodies, so those events change
 * nothing on this screen.
 */
public class DMS_Search_Main_Fragment extends AppCompatActivity implements View.OnClickListener,SelectedUser,
        inSearchIssueDeatilsElements,SelectedKeyword, GetAPICallBack,OnRecylerViewClickable, getkeyword, get_click_data,
        check_update_listner, GetAllDMS_UserList {

    //declare views and variable
    private Date toTargetDate, fromTargetDate, todayDate, toInspectionDate, fromInspectionDate, toDate, fromDate;
    /**
     * Each month field holds the picker's zero-based month plus one and is used only to build the
     * two-digit month text. A pick with month index 2 stores 3 and renders as "03".
     */
    private int startMonth, endMonth, inspectionStartMonth, inspectionEndMonth, targetStartMonth, targetEndMonth;
    /**
     * One dd/MM/yyyy formatter is shared by all six date listeners, onCalenderInit and
     * resetCalender. It builds the text sent in the search bundle and also parses label text back
     * into Date values for the range checks.
     */
    private SimpleDateFormat simpleDateFormat;
    private RadioGroup myRadioGroup;
    private RadioButton radio_Project_one, radio_Region_one, radio_Corporate_one;
    /**
     * Hold the JSON-array text of selected IDs, such as "[4,9]", written by getFunction or
     * onActivityResult. Apply sends them under the functionArray, ProjectArray, RegionArray,
     * VerticalArray and getPosition keys. They stay null until a selection or Reset assigns them.
     */
    private  String getSelectedProject, getSelectedRegion, getSelectedVertical, getSelectedFunctionID, getPosition;
    /**
     * Each calendar keeps the last date picked in its dialog, so reopening that picker starts on
     * the earlier choice, even one that was refused. Reset replaces all six with fresh instances
     * set to now.
     */
    private Calendar myCalendarStartDate, inspectionStartDateCalendar, myCalendarEndDate, inspectionEndDateCalendar,
            targetStartDateCalendar, targetEndDateCalendar;
    private String strInspectionEndDate, strInspectionStartDate;
    private String strTargetEndDate, strTargetStartDate;
    /**
     * The date labels double as state. Their placeholder texts "From Date", "To Date" and
     * "DD/MM/YYYY" are compared by the pickers to decide whether a start date is absent, accepted
     * or refused.
     */
    private CustomTextView textView_to_date_Label, textView_from_date_Label, textview_title;
    private TextView textView_updatedOn_to_date_Label,
            textView_updatedOn_from_date_Label, textView_Cancel, textView_Reset, textView_Search,
            textView_CreatedOn_from_date_Label, textView_CreatedOn_to_date_Label;
    private EditText dms_search_Title_Edt, dms_search_Content_Info_Edt, dms_search_Doc_Num_Edt, dms_search_Shared_With_Edt,
            dms_search_fileName_Edt;
    private TextView dms_search_Created_By_Edt, dms_search_Updated_By_Edt;
    private CustomTextView dms_search_keyword_Edt;
    /**
     * Supplies the theme colours, the themed header drawable, the toolbar colouring and the logout
     * used when the server reports an invalid token.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Only shade_One and shade_Four are assigned, both in onCreate. Every menu-row listener paints
     * the tapped row with shade_One and all the other rows with shade_Four.
     */
    private String shade_One, shade_Two, shade_Three, shade_Four, shade_Five, shade_Six;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private SelectedUser selectedUser;
    private CustomTextView textview_title_title, textview_title_from_date, textview_title_to_date,
            textview_title_doc_no, textview_title_file_name, textview_title_shared_with, textview_title_keyword, textview_title_content_information,
            textview_title_level, textview_title_position, textview_title_region, textview_title_function, textview_title_vertical, textview_title_project,
            textview_title_access, textview_title_created_on_from_date, textview_title_created_on_to_date, textview_title_created_by, textview_title_updated_by,
            textview_title_updated_on_from_date, textview_title_updated_on_to_date;
    /**
     * Menu rows of the filter screen. Each has a click listener in clickData that highlights it
     * and shows its matching lin_ panel.
     */
    private RelativeLayout rel_keywords, rlTop, rel_updated_on, rel_created_by, rel_created_on, rel_content_information, rel_shared_with, rel_file_name, rel_function,
            rel_vertical, rel_region, rel_position, rel_project, rel_document_date, rel_document_no, rel_title, rel_level, rel_access, rel_updated_by;
    RelativeLayout rel_apply_button;
    /**
     * Filter panels. After any menu-row tap exactly one of these eighteen is VISIBLE and the rest
     * are GONE.
     */
    LinearLayout lin_document_date, lin_document_no, lin_title, lin_shared_with, lin_file_name, lin_aceess, lin_position, lin_project,
            lin_vertical, lin_region, lin_function, lin_keyword, lin_content_information, lin_level, lin_created_on, lin_created_by, lin_updated_by, lin_updated_on;
    /**
     * The search boxes filter the list in their panel through text watchers. created_by_setName
     * and updated_by_setName instead show the picked user's name, and the created one's text is
     * sent as UploadedBy.
     */
    CustomEditText region_search, position_search, function_search, vertical_search, keyword_search, project_search, updated_by_search, created_by_search, updated_by_setName, created_by_setName;
    private TextView textView_dms_project_Name_Value, textView_dms_region_Name_Value, textView_dms_vertical_Name_Value, textView_dms_Function_Name_Value, textView_dms_position_Name_Value;
    private CustomTextView txt_clear_filter;
    ImageView img_clear;
    /**
     * Shows keyword categories as groups and their keywords as children. A child is found by
     * header index in listDataHeader, then by child index in that header's list.
     */
    private ExpandableListView expandede_View;
    private ExpandableListView created_expandede_View;
    private ExpandableListView updated_expandede_View;
    private ExpandableListAdapter expandableListAdapter;
    /**
     * Rebuilt by setUserList on every created-by response. It is null until the first user list
     * loads, which the created-by search watcher checks before filtering.
     */
    private ExpandableActionByList created_expandableListAdapter;
    private UpdatedBy_Adapter updatedBy_adapter;
    /**
     * Sent as the Access boolean. It starts checked, and Reset checks it again.
     */
    private Switch dmsAccessToggleBtn;
    /**
     * A user ID of 0 means no user was chosen. The IDs are set by child clicks in the user lists
     * or by onSelectedForUser and reset to 0 by Reset. level_Id is recomputed on every Apply.
     */
    int createdByUserId = 0, updatedByUserId = 0, level_Id=0;
    RecyclerView rec_project, rec_region, rec_vertical,rec_function,rec_position;
    /**
     * Scratch reference that the keyword editor-action loop points at each category's keyword list
     * in turn.
     */
    List<String> list;
    /**
     * Selected keyword tags in the order they were added. The three-argument setTag caps it at 10
     * entries, and Apply joins their titles with commas.
     */
    private ArrayList<Key_Word_Model> model_Keyward;
    /**
     * Points to the same FlowLayout as flow_keyword, since initView assigns both. keyWordList,
     * both setTag overloads and Reset therefore all work on one view.
     */
    private FlowLayout flowLayout;
    FlowLayout flow_keyword;
    private RecyclerView.LayoutManager mLayoutManager;
   /**
    * Replaced each time the vertical, region, project, function or position panel opens. All five
    * search watchers filter whichever instance was created last, so typing in one box filters the
    * most recently opened panel's list.
    */
   private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    /**
     * Source lists for the five selection panels. getResponce and getAllElements append to them
     * rather than replacing them.
     */
    private ArrayList<Issue_Search_Model_Project> listProjectData, listRegionData, listVerticalData,listFunctionData,
            list_PositionData;
    private String colorTheme;


    //Date picker listeners
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {

        // Handles the document-date start picker. The picked day is checked against today and the
        // current end date, and the label as finally shown becomes the single source for
        // strInspectionStartDate and fromInspectionDate.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            inspectionStartMonth=monthOfYear+1;
            // The pick is stored in the calendar before validation, so the next dialog opens on it
            // even when it is refused below.
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Zero-pads day and month so the text matches dd/MM/yyyy. Day 5 becomes "05" and day
            // 12 stays "12".
            String dayStr=(dayOfMonth<10)?("0"+dayOfMonth):(""+dayOfMonth);
            String monthStr=(inspectionStartMonth<10)?("0"+inspectionStartMonth):(""+inspectionStartMonth);
            strInspectionStartDate=(dayStr+"/"+monthStr+"/"+year);

            try {
                // Parsing the built text yields a midnight Date, which compares cleanly with
                // todayDate because onCalenderInit also truncates that to midnight.
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // a future start date shows a warning and leaves the label unchanged; the search keeps what the label shows
            if(!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)){
                // A day neither before nor equal to today is a future day. The label, and with it
                // the search value, keeps its previous content.
                new GlobalToast().showToastMessage(getApplicationContext(),"Start Date should not be greater than today's date");

            }
            else if(fromInspectionDate.after(toInspectionDate)){
                // toInspectionDate is today until an end date is picked, and future days are
                // caught above, so this branch only runs once an earlier end date exists. The
                // label drops to "DD/MM/YYYY", which the end picker treats as a refused start.
                new GlobalToast().showToastMessage(getApplicationContext(),"Start date should not be greater than today's date");
                textView_from_date_Label.setText("DD/MM/YYYY");
                strInspectionStartDate="";
            }
            else{
                // Accepted pick: the label now shows the new day.
                textView_from_date_Label.setText(dayStr+"/"+monthStr+"/"+year);
            }
            // Deriving the value from the label means a refused or placeholder label yields "" and
            // the search leaves the start bound out.
            String shownStart = textView_from_date_Label.getText().toString().trim();
            strInspectionStartDate = shownStart.equals("From Date") || shownStart.equals("DD/MM/YYYY") ? "" : shownStart;
            try {
                // When the label still shows a placeholder, parsing throws, the exception is
                // printed, and fromInspectionDate keeps the date just picked.
                fromInspectionDate = simpleDateFormat.parse(textView_from_date_Label.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {

        // Handles the document-date end picker. Future days are refused, the start label decides
        // whether a range check is needed, and the shown label then feeds strInspectionEndDate and
        // toInspectionDate.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            inspectionEndMonth=monthOfYear+1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dayStr=(dayOfMonth<10)?("0"+dayOfMonth):(""+dayOfMonth);
            String monthStr=(inspectionEndMonth<10)?("0"+inspectionEndMonth):(""+inspectionEndMonth);
            strInspectionEndDate=dayStr+"/"+monthStr+"/"+year;

            try {
                // Parsed to a midnight Date so it can be compared with todayDate and with
                // fromInspectionDate below.
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // a future end date only shows a warning and leaves the label unchanged
            if(!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)){
                // A future end date leaves the label as it was, and the re-read at the end keeps
                // the earlier value.
                new GlobalToast().showToastMessage(getApplicationContext(),"End date should not be greater than today's date");
            }
            else if(textView_from_date_Label.getText().toString().equalsIgnoreCase("From Date")){
                // With no start date chosen yet, any past or current end date is taken without a
                // range check.
                textView_to_date_Label.setText(dayStr+"/"+monthStr+"/"+year);
            }
            else if(textView_from_date_Label.getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
                // "DD/MM/YYYY" in the start label marks a refused start. The end label stays
                // unchanged until a valid start is picked.
                new GlobalToast().showToastMessage(getApplicationContext(),"Select from Date");
            }
            else{
                // For example, with the start label at day 10 and a pick of day 8 of the same
                // month, toInspectionDate is earlier than fromInspectionDate. The toast shows and
                // the label keeps its previous end date.
                if(toInspectionDate.before(fromInspectionDate)){
                    new GlobalToast().showToastMessage(getApplicationContext(),"End date should be greater than start date");
                    // Setting the label to its own trimmed text keeps the previous end date on
                    // screen.
                    textView_to_date_Label.setText(textView_to_date_Label.getText().toString().trim());
                }
                else{
                    textView_to_date_Label.setText(dayStr+"/"+monthStr+"/"+year);
                }
            }
            String shownEnd = textView_to_date_Label.getText().toString().trim();
            // Only the "To Date" placeholder maps to an empty bound. Any shown date is sent as it
            // is.
            strInspectionEndDate = shownEnd.equals("To Date") ? "" : shownEnd;
            try {
                // Re-parsing the label keeps toInspectionDate in step with what the start picker
                // compares against. With "To Date" shown, parsing throws and the just-picked date
                // stays.
                toInspectionDate = simpleDateFormat.parse(textView_to_date_Label.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Creation-date start picker. Unlike the document-date pickers it has no direct check against
     * today and compares only with the current creation end date.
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
            // The built text becomes the creation start value at once. It is emptied only if the
            // comparison below refuses the pick.
            strTargetStartDate=(dayStr+"/"+monthStr+"/"+year);

            try {
                fromTargetDate = simpleDateFormat.parse(strTargetStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Until a creation end date is picked, toTargetDate is today from onCalenderInit, so a
            // future start is refused here too. A refused pick resets the label to "DD/MM/YYYY"
            // and empties strTargetStartDate.
            if(fromTargetDate.after(toTargetDate)){
                new GlobalToast().showToastMessage(getApplicationContext(),"Start date should not be greater than today's date");
                textView_CreatedOn_from_date_Label.setText("DD/MM/YYYY");
                strTargetStartDate="";
            }
            else{
                // Accepted pick: the label shows the day, and strTargetStartDate keeps the text
                // built above.
                textView_CreatedOn_from_date_Label.setText(dayStr+"/"+monthStr+"/"+year);
            }

        }
    };
    /**
     * Today's text in dd/MM/yyyy. onCalenderInit and resetCalender rewrite it and parse it into
     * todayDate.
     */
    private String strTodayDate = "";

    /**
     * Updated-by users keyed "<category>@<status>". setUserListUpdated clears and refills it, and
     * the updated-by child-click listener reads it.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap1 = new LinkedHashMap<>();
    /**
     * Detail lists of the last function, project, region, position and vertical selections
     * returned to onActivityResult. Reset clears them.
     */
    private ArrayList<Issue_Search_Model_Project> functionDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> ProjectDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> RegionDetailArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> PositionDeatilsArraylist = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> VerticalDetailArrayList = new ArrayList<>();
    /**
     * Level entries from LevelValueList. Apply scans them for an entry whose Value contains the
     * checked radio button's word.
     */
    private ArrayList<Issue_Search_Model_Project> level_List = new ArrayList<>();

    /**
     * JSON arrays of selected integer IDs, rebuilt from scratch on each selection. Their toString
     * text is what the getSelected fields hold.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray PositionArray = new JSONArray();

    /**
     * Keyword headers and children shown in expandede_View. The copy_ header list and child map
     * are filled alongside them in getKeywordData and listKeyword.
     */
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

    /**
     * Created-by users keyed "<category>@<status>", rebuilt by setUserList. mapForChildDataHeader
     * holds the same keys in group order, so a group index from a click maps to its key.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    /**
     * Group keys for the updated-by list. setUserListUpdated appends to it, and the updated-by
     * child-click listener indexes it by group position.
     */
    List<String> mapForChildDataHeader1 = new ArrayList<>();

    private int option = 1;

    /**
     * "0" sends the next user-list response to the created-by list and any other value to the
     * updated-by list. The created-by and updated-by rows set it before they request the list.
     */
    private String cre_up_value = "";
    /**
     * strEndDate, with strStartDate declared below, is the updated-on range sent as ToUpdatedOn
     * and FromUpdatedOn. Empty means no bound.
     */
    private String strEndDate = "";
    private String oldDate = "";

    /**
     * Creation-date end picker. It accepts any day when no start has been chosen, refuses the pick
     * while the start label shows the refused placeholder, and otherwise keeps the earlier end if
     * the pick precedes fromTargetDate.
     */
    DatePickerDialog.OnDateSetListener targetEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            targetEndMonth = month + 1;
            targetEndDateCalendar.set(Calendar.YEAR, year);
            targetEndDateCalendar.set(Calendar.MONTH, month);
            targetEndDateCalendar.set(Calendar.DAY_OF_MONTH, day);
            String strCurrentDate = day < 10 ? "0" + day : "" + day;
            String strCurrentMonth = targetEndMonth < 10 ? "0" + targetEndMonth : "" + targetEndMonth;
            strTargetEndDate = strCurrentDate + "/" + strCurrentMonth + "/" + year;
            try {
                toTargetDate = simpleDateFormat.parse(strTargetEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // "From Date" means no start yet, so the end is taken without a range check. Because
            // this picker has no check against today, that end may be a future day.
            if (textView_CreatedOn_from_date_Label.getText().toString().equalsIgnoreCase("From Date")) {
                textView_CreatedOn_to_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
            } else {
                if (textView_CreatedOn_from_date_Label.getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
                    new GlobalToast().showToastMessage(getApplicationContext(), "Select from Date");
                } else {
                    // For example, a start at day 10 and an end pick of day 8 is refused with a
                    // toast, and the label keeps its earlier end date.
                    if (toTargetDate.before(fromTargetDate)) {
                        new GlobalToast().showToastMessage(getApplicationContext(), "End date should be greater than start date");
                        textView_CreatedOn_to_date_Label.setText(textView_CreatedOn_to_date_Label.getText().toString().trim());
                    } else {
                        textView_CreatedOn_to_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
                    }
                }
            }
            // Reading the label back means a refused pick leaves strTargetEndDate at the
            // previously shown date, or "" for the placeholder.
            String shownEnd = textView_CreatedOn_to_date_Label.getText().toString().trim();
            strTargetEndDate = shownEnd.equals("To Date") ? "" : shownEnd;
        }
    };

    /**
     * Updated-on start picker, with the same rules as the document-date start. Future days are
     * refused, a start after the current end date resets the label to the placeholder, and the
     * label is re-read afterwards.
     */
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

            // Today itself is allowed. equals matches because both sides are midnight values
            // produced by the same formatter pattern.
            if (fromDate.before(todayDate) || fromDate.equals(todayDate)) {
                // toDate starts as today, so this branch triggers only after an earlier updated-on
                // end date was picked.
                if (fromDate.after(toDate)) {
                    new GlobalToast().showToastMessage(getApplicationContext(), "Start date should not be greater than today's date");
                    // The placeholder written here maps to "" in the re-read below, so the refused
                    // start is not sent.
                    textView_updatedOn_from_date_Label.setText("DD/MM/YYYY");
                } else {
                    textView_updatedOn_from_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
                }
            } else {
                new GlobalToast().showToastMessage(getApplicationContext(), "Start date should not be greater than today's date");
            }
            String shownStart = textView_updatedOn_from_date_Label.getText().toString().trim();
            strStartDate = shownStart.equals("From Date") || shownStart.equals("DD/MM/YYYY") ? "" : shownStart;
            // Re-read the date actually shown, so a rejected pick keeps the previous value
            try {
                fromDate = simpleDateFormat.parse(textView_updatedOn_from_date_Label.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * isAdd gates both keyword-adding paths, and isRemove selects the removable tag layout in
     * setTag. Both stay true in this class, so keywords can always be added and every tag from
     * setTag is removable.
     */
    boolean isAdd = true;
    boolean isRemove = true;
    boolean isFirst = false;
    private String strStartDate = "";
    /**
     * Updated-on end picker. Future days are refused outright, then the same start-label checks as
     * the creation end picker apply.
     */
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
            // A day equal to today passes, since both Dates are midnight values of the same
            // pattern.
            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                if (textView_updatedOn_from_date_Label.getText().toString().equals("From Date")) {
                    textView_updatedOn_to_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
                } else {
                    if (textView_updatedOn_from_date_Label.getText().toString().equals("DD/MM/YYYY")) {
                        // The refused-start placeholder blocks any end pick until a valid start is
                        // chosen.
                        new GlobalToast().showToastMessage(getApplicationContext(), "Select from Date");
                    } else {
                        // An end before the shown start is refused, and the label keeps its
                        // previous end date.
                        if (toDate.before(fromDate)) {
                            new GlobalToast().showToastMessage(getApplicationContext(), "End date should be greater than start date");
                            textView_updatedOn_to_date_Label.setText(textView_updatedOn_to_date_Label.getText().toString().trim());
                        } else {
                            textView_updatedOn_to_date_Label.setText(strCurrentDate + "/" + strCurrentMonth + "/" + year);
                        }
                    }
                }
            } else {
                // A future end leaves the label unchanged, so the re-read below keeps the previous
                // strEndDate and toDate.
                new GlobalToast().showToastMessage(getApplicationContext(), "End date should not be greater than today's date");
            }
            String shownEnd = textView_updatedOn_to_date_Label.getText().toString().trim();
            strEndDate = shownEnd.equals("To Date") ? "" : shownEnd;
            try {
                toDate = simpleDateFormat.parse(textView_updatedOn_to_date_Label.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the shared formatter and the six calendars, then derives today as a midnight Date by
     * formatting and re-parsing. The range end dates toInspectionDate, toTargetDate and toDate all
     * start at today, so a start later than today is refused even before an end is picked.
     */
    private void onCalenderInit() {
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();

        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        // Formatting and then parsing drops the time of day. Without it, a pick of today would
        // compare as earlier than the current instant and equals(todayDate) would never match.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());

        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Empty strings mean no date bound in the search bundle.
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
            // The creation range end starts at today, which the creation start picker compares
            // against.
            toTargetDate = simpleDateFormat.parse(simpleDateFormat.format(targetEndDateCalendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A new formatter with the same pattern. strTodayDate and todayDate are recomputed from
        // myCalendarEndDate, which was also created as now.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        strTodayDate = simpleDateFormat.format(myCalendarEndDate.getTime());

        try {
            // The updated-on end bound starts at today.
            toDate = simpleDateFormat.parse(simpleDateFormat.format(myCalendarEndDate.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date dt = Calendar.getInstance().getTime();
        // oldDate receives today's text in the same dd/MM/yyyy pattern.
        oldDate = new SimpleDateFormat("dd/MM/yyyy").format(dt);
    }

    /**
     * Restores the range end dates to today and empties the four document-date and creation-date
     * strings. Reset calls it after replacing the calendars, so those calendars supply today's
     * date here. It does not touch strStartDate or strEndDate; Reset empties those itself.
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
        // strTodayDate is recomputed from the fresh calendar, so todayDate tracks the day Reset
        // was tapped.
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

    /**
     * Binds every view from dms_filter_fragment. It must run after setContentView and before
     * clickData and applyTheme, which dereference these fields.
     */
    private void initView() {
        rlTop = findViewById(R.id.rlTop);
        // model_Keyward is created here, before any keyword callback or tag can use it.
        model_Keyward = new ArrayList<>();
        radio_Corporate_one = findViewById(R.id.radio_Corporate_one);
        radio_Region_one = findViewById(R.id.radio_Region_one);
        radio_Project_one = findViewById(R.id.radio_Project_one);

        myRadioGroup = findViewById(R.id.radioGroup_level_one);
        // Constants.LEVEL_ID picks the initially checked level: 1 is Corporate, 2 is Region, and
        // any other value is Project. Apply later turns the checked button into a level ID.
        if (Constants.LEVEL_ID == 1) {
            myRadioGroup.check(R.id.radio_Corporate_one);

        } else if (Constants.LEVEL_ID == 2) {
            myRadioGroup.check(R.id.radio_Region_one);
        } else {
            myRadioGroup.check(R.id.radio_Project_one);
        }


        dmsAccessToggleBtn = findViewById(R.id.dms_access_toggleButton);
        // Access is on by default.
        dmsAccessToggleBtn.setChecked(true);
        textView_from_date_Label =  findViewById(R.id.textView_from_date_Label);
        textView_to_date_Label =  findViewById(R.id.textView_to_date_Label);

        textView_CreatedOn_from_date_Label = findViewById(R.id.textView_CreatedOn_from_date_Label);
        textView_CreatedOn_to_date_Label = findViewById(R.id.textView_CreatedOn_to_date_Label);

        textView_updatedOn_from_date_Label = findViewById(R.id.textView_updatedOn_from_date_Label);
        textView_updatedOn_to_date_Label = findViewById(R.id.textView_updatedOn_to_date_Label);
        img_clear = findViewById(R.id.img_clear);

        // The six date labels all route to the switch in onClick, which opens the matching picker.
        textView_from_date_Label.setOnClickListener(this);
        textView_to_date_Label.setOnClickListener(this);

        textView_CreatedOn_from_date_Label.setOnClickListener(this);
        textView_CreatedOn_to_date_Label.setOnClickListener(this);

        textView_updatedOn_from_date_Label.setOnClickListener(this);
        textView_updatedOn_to_date_Label.setOnClickListener(this);

        // getResponce and getAllElements append into these lists, so they are created once here
        // and not replaced later.
        listVerticalData = new ArrayList<>();
        listRegionData = new ArrayList<>();
        listProjectData = new ArrayList<>();
        listFunctionData = new ArrayList<>();
        list_PositionData = new ArrayList<>();

        dms_search_fileName_Edt = findViewById(R.id.dms_search_fileName_Edt);
        dms_search_Doc_Num_Edt = findViewById(R.id.dms_search_Doc_Num_Edt);
        dms_search_Title_Edt = findViewById(R.id.dms_search_Title_Edt);
        dms_search_Shared_With_Edt = findViewById(R.id.dms_search_Shared_With_Edt);

        txt_clear_filter = findViewById(R.id.txt_clear_filter);
        textview_title = findViewById(R.id.textview_title);
        textview_title_file_name = findViewById(R.id.textview_title_file_name);
        textview_title_access = findViewById(R.id.textview_title_access);
        textview_title_doc_no = findViewById(R.id.textview_title_doc_no);
        textview_title_from_date = findViewById(R.id.textview_title_from_date);
        textview_title_to_date = findViewById(R.id.textview_title_to_date);

        textview_title_created_on_from_date = findViewById(R.id.textview_title_created_on_from_date);
        textview_title_created_on_to_date = findViewById(R.id.textview_title_created_on_to_date);

        textview_title_updated_on_from_date = findViewById(R.id.textview_title_updated_on_from_date);
        textview_title_updated_on_to_date = findViewById(R.id.textview_title_updated_on_to_date);

        textview_title_created_by = findViewById(R.id.textview_title_created_by);
        textview_title_updated_by = findViewById(R.id.textview_title_updated_by);
        textview_title_shared_with = findViewById(R.id.textview_title_shared_with);
        textview_title_title = findViewById(R.id.textview_title_title);
        textview_title_keyword = findViewById(R.id.textview_title_keyword);
        textview_title_content_information = findViewById(R.id.textview_title_content_information);

        textview_title_level = findViewById(R.id.textview_title_level);
        textview_title_vertical = findViewById(R.id.textview_title_vertical);
        textview_title_region = findViewById(R.id.textview_title_region);
        textview_title_project = findViewById(R.id.textview_title_project);
        textview_title_function = findViewById(R.id.textview_title_function);
        textview_title_position = findViewById(R.id.textview_title_position);


        dms_search_Content_Info_Edt = findViewById(R.id.dms_search_contentInfo_Edt);


        rel_file_name = findViewById(R.id.rel_file_name);
        rel_access = findViewById(R.id.rel_access);
        rel_document_no = findViewById(R.id.rel_document_no);
        rel_document_date = findViewById(R.id.rel_document_date);
        rel_created_on = findViewById(R.id.rel_created_on);
        rel_updated_on = findViewById(R.id.rel_updated_on);
        rel_created_by = findViewById(R.id.rel_created_by);
        rel_updated_by = findViewById(R.id.rel_updated_by);
        rel_shared_with = findViewById(R.id.rel_shared_with);
        rel_title = findViewById(R.id.rel_title);
        rel_keywords = findViewById(R.id.rel_keywords);
        rel_content_information = findViewById(R.id.rel_content_information);
        rel_level = findViewById(R.id.rel_level);
        rel_vertical = findViewById(R.id.rel_vertical);
        rel_region = findViewById(R.id.rel_region);
        rel_project = findViewById(R.id.rel_project);
        rel_function = findViewById(R.id.rel_function);
        rel_position = findViewById(R.id.rel_position);


        lin_file_name = findViewById(R.id.lin_file_name);
        lin_aceess = findViewById(R.id.lin_aceess);
        lin_document_no = findViewById(R.id.lin_document_no);
        lin_document_date = findViewById(R.id.lin_document_date);
        lin_created_on = findViewById(R.id.lin_created_on);
        lin_updated_on = findViewById(R.id.lin_updated_on);
        lin_created_by = findViewById(R.id.lin_created_by);
        lin_updated_by = findViewById(R.id.lin_updated_by);
        lin_shared_with = findViewById(R.id.lin_shared_with);
        lin_title = findViewById(R.id.lin_title);
        lin_keyword = findViewById(R.id.lin_keyword);
        lin_content_information = findViewById(R.id.lin_content_information);
        lin_level = findViewById(R.id.lin_level);
        lin_vertical = findViewById(R.id.lin_vertical);
        lin_region = findViewById(R.id.lin_region);
        lin_project = findViewById(R.id.lin_project);
        lin_function = findViewById(R.id.lin_function);
        lin_position = findViewById(R.id.lin_position);

        expandede_View = findViewById(R.id.keyword_expandede_View);
        rec_vertical = findViewById(R.id.rec_vertical);
        rec_region = findViewById(R.id.rec_region);
        rec_project = findViewById(R.id.rec_project);
        rec_function = findViewById(R.id.rec_function);
        rec_position = findViewById(R.id.rec_position);

        keyword_search = findViewById(R.id.keyword_search);
        flow_keyword = findViewById(R.id.flow);
        // flowLayout aliases the tag container, so both names refer to one view.
        flowLayout = flow_keyword;

        created_expandede_View = findViewById(R.id.created_expandede_View);
        updated_expandede_View = findViewById(R.id.updated_expandede_View);
        created_by_search = findViewById(R.id.created_by_search);
        updated_by_search = findViewById(R.id.updated_by_search);

        created_by_setName = findViewById(R.id.created_by_setName);
        updated_by_setName = findViewById(R.id.updated_by_setName);

        rel_apply_button = findViewById(R.id.rel_apply_button);

        vertical_search = findViewById(R.id.vertical_search);
        region_search = findViewById(R.id.region_search);
        project_search = findViewById(R.id.project_search);
        function_search = findViewById(R.id.function_search);
        position_search = findViewById(R.id.position_search);
        // Apply is handled in onClick, under its rel_apply_button case.
        rel_apply_button.setOnClickListener(this);

    }

    /**
     * Wires every interactive piece except the date labels and Apply: eighteen menu-row listeners,
     * the keyword add and filter listeners, user-list clicks and filters, the five list search
     * watchers, and the two close controls. It needs initView to have bound the views. The row
     * listeners read shade_One and shade_Four at tap time, and onCreate assigns those right after
     * this call.
     */
    public void clickData(){

        // Each menu-row listener follows the same steps: clear the search boxes, highlight this
        // row with shade_One while the others take shade_Four, and show only its own panel. Rows
        // backed by a fetched list then load it.
        rel_file_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing a field that holds text fires its watcher. That refilters
                // genericRegionListAdapter, created_expandableListAdapter or updatedBy_adapter
                // with an empty string. The region-list watchers have no null check, so
                // genericRegionListAdapter must exist before any row is tapped while one of those
                // fields has text. The user-list watchers skip a null adapter, and the keyword
                // watcher catches a NullPointerException instead.
                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                // Highlight step: this row gets shade_One and the seventeen others get shade_Four.
                rel_file_name.setBackgroundColor(Color.parseColor(shade_One));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                // Panel step: only the file-name panel stays visible.
                lin_file_name.setVisibility(View.VISIBLE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);




            }
        });




        // Access row: shows the toggle panel and loads no data.
        rel_access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_One));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.VISIBLE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });


        // Document-number row: a plain text panel with no loading.
        rel_document_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_One));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.VISIBLE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        // Document-date row. The date labels in this panel open their pickers through onClick.
        rel_document_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_One));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.VISIBLE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });




        // Created-on row, whose panel holds the creation-date labels.
        rel_created_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_One));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.VISIBLE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        // Updated-on row, whose panel holds the updated-on date labels.
        rel_updated_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_One));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.VISIBLE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });


        // Created-by row. Besides the usual steps, it marks the pending user list as created-by
        // and requests it.
        rel_created_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                keyword_search.getText().clear();
                updated_by_search.getText().clear();
                created_by_search.getText().clear();

                // Set before the request so that onGetAllDMS_user, which reads this value when the
                // response arrives, sends the users to setUserList.
                cre_up_value="0";

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.VISIBLE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);

                // Requests all users again on every tap. The response rebuilds the created-by
                // adapter and its key maps.
                getCreatedByData();
            }
        });




        // Updated-by row, mirroring the created-by row for the second user list.
        rel_updated_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                // "1" sends the response to setUserListUpdated, as does any value other than "0".
                cre_up_value="1";

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_One));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.VISIBLE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);

                // The same request as the created-by row. Only cre_up_value, set just above,
                // differs.
                getUpdatedByData();
            }
        });





        // Shared-with row: a free-text panel whose text is sent as SharedWith.
        rel_shared_with.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_One));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.VISIBLE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        // Title row: a free-text panel sent as Title.
        rel_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_One));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.VISIBLE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        // Keywords row. Unlike the other rows it does not clear keyword_search, so partly typed
        // keyword text survives, and it loads the keyword categories.
        rel_keywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_One));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));
                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.VISIBLE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                // Uses the cached keyword map when it has entries, otherwise fetches it. Offline
                // only a toast appears.
                getKeywordData();
            }
        });



        // Content-information row: a free-text panel sent as ContentInformation.
        rel_content_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_One));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.VISIBLE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
            }
        });



        // Level row: shows the radio buttons, whose checked id decides LevelId on Apply.
        rel_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_One));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.VISIBLE);
                lin_position.setVisibility(View.GONE);
            }
        });



        // Vertical row. getVerticalData builds a fresh adapter over listVerticalData and makes it
        // the one every list search watcher filters.
        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_One));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.VISIBLE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                getVerticalData();
            }
        });



        // Region row. Loads the region list into rec_region through a new shared adapter.
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_One));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.VISIBLE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                getRegionData();
            }
        });




        // Project row. Loads the project list, deduplicated and sorted, into rec_project.
        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_One));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.VISIBLE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                getProjectData();
            }
        });




        // Function row. Loads the function list into rec_function.
        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_One));
                rel_position.setBackgroundColor(Color.parseColor(shade_Four));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.VISIBLE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.GONE);
                getFunctionData();
            }
        });




        // Position row. Loads the position list into rec_position.
        rel_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                position_search.getText().clear();
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                created_by_search.getText().clear();
                updated_by_search.getText().clear();
                keyword_search.getText().clear();

                rel_file_name.setBackgroundColor(Color.parseColor(shade_Four));
                rel_access.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_no.setBackgroundColor(Color.parseColor(shade_Four));
                rel_document_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_on.setBackgroundColor(Color.parseColor(shade_Four));
                rel_created_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_updated_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_shared_with.setBackgroundColor(Color.parseColor(shade_Four));
                rel_title.setBackgroundColor(Color.parseColor(shade_Four));
                rel_keywords.setBackgroundColor(Color.parseColor(shade_Four));
                rel_content_information.setBackgroundColor(Color.parseColor(shade_Four));
                rel_level.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_position.setBackgroundColor(Color.parseColor(shade_One));

                lin_file_name.setVisibility(View.GONE);
                lin_aceess.setVisibility(View.GONE);
                lin_document_no.setVisibility(View.GONE);
                lin_document_date.setVisibility(View.GONE);
                lin_created_on.setVisibility(View.GONE);
                lin_updated_on.setVisibility(View.GONE);
                lin_created_by.setVisibility(View.GONE);
                lin_updated_by.setVisibility(View.GONE);
                lin_shared_with.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_title.setVisibility(View.GONE);
                lin_keyword.setVisibility(View.GONE);
                lin_content_information.setVisibility(View.GONE);
                lin_level.setVisibility(View.GONE);
                lin_position.setVisibility(View.VISIBLE);
                getPositionData();
            }
        });


        // Tapping a keyword adds it as a standard tag unless it is already selected. The keyword
        // is found by header index, then by child index in that header's list. Returning false
        // leaves the list's default click handling in place.
        expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                if (isAdd) {
                    if(AllReadyPresent(listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition)))
                    {
                        // isCostume true picks the squre_box_blue background and isFromDialog true
                        // the removable layout. Clearing the search box afterwards also resets the
                        // list filter through the watcher.
                        setTag(listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition),true,true);
                        keyword_search.getText().clear();
                    }else
                    {
                        new GlobalToast().showToastMessage(DMS_Search_Main_Fragment.this, " Keyword already present. ") ;
                    }
                }
                return false;
            }
        });


        // On the Done key, the typed text becomes a tag. Text exactly equal to a known keyword is
        // added as a standard tag, and anything else as a custom tag.
        keyword_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (isAdd) {
                    if(actionId == EditorInfo.IME_ACTION_DONE){
                        String myString = v.getText().toString();
                        String keyword = "";
                        // An exact, case-sensitive match across every category. If several lists
                        // hold the text, the last match found is kept, which is the same string.
                        for (Map.Entry<String, List<String>> entry : listDataChild.entrySet()) {
                            list = entry.getValue();
                            for (String listValue : list) {
                                if (listValue.equals(myString)) {
                                    System.out.println("list of standerd key word :"+listValue);
                                    keyword = listValue;
                                }
                            }
                        }
                        // Only text containing a space is word-counted. split counts empty pieces,
                        // so "a  b" with two spaces counts as three words.
                        if (myString.contains(" ")) {
                            // Up to five pieces pass. Six words show the toast and add nothing.
                            if (myString.split(" ").length <= 5) {
                                if(keyword.length() != 0){
                                    setTag(keyword,true,true);
                                }else {
                                    // Runs of two or more spaces become one before the custom tag
                                    // is added, so "a   b" is stored as "a b".
                                    setTag(v.getText().toString().trim().replaceAll("\\s{2,}"," "),false,true);
                                }
                            }else {
                                new GlobalToast().showToastMessage(DMS_Search_Main_Fragment.this, " Allowed only 5 words");
                            }
                        }else {
                            if(keyword.length() != 0){
                                setTag(keyword,true,true);
                            }else {
                                setTag(v.getText().toString().trim(),false,true);
                            }
                        }
                        // Clears the box after Done whether or not a tag was added, which also
                        // refilters the keyword list with an empty string.
                        keyword_search.getText().clear();
                    }
                }
                return false;
            }
        });


        // Filters the keyword list while online
        keyword_search.addTextChangedListener(new TextWatcher() {
            // Counts characters only for the log line in onTextChanged.
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                total_count  =charSequence.length();
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Starts a CheckOnline task and reads its static status flag. The keyword list is
                // filtered only while that flag is true.
                new CheckOnline().execute();
                boolean status = CheckOnline.status;

                if(status){
                    if(editable!= null) {
                        try {
                            isFirst=true;
                            expandableListAdapter.getFilter().filter(editable.toString());
                        }catch (NullPointerException e){}

                    }
                }
            }

        });


        //Created By


        created_by_search.addTextChangedListener(new TextWatcher() {
            // Character count for logging only, like the keyword watcher's.
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                total_count  =charSequence.length();
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                    // Skipped while created_expandableListAdapter is still null, before the user
                    // list has loaded.
                    if (created_expandableListAdapter != null)
                        created_expandableListAdapter.getFilter().filter(editable.toString());

            }

        });



        // Updated-by filter watcher, the counterpart of the created-by one.
        updated_by_search.addTextChangedListener(new TextWatcher() {
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                total_count  =charSequence.length();
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Skipped while updatedBy_adapter is still null, before the user list has loaded.
                if (updatedBy_adapter != null)
                    updatedBy_adapter.getFilter().filter(editable.toString());


            }

        });






        // A child click picks a created-by user. Group index i selects a key from
        // mapForChildDataHeader, and child index i1 selects the user in addressMap's list for that
        // key. The user's value becomes the shown name and its key the ID sent as CreatedByUserId.
        created_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                created_by_setName.setVisibility(View.VISIBLE);
                created_by_setName.setText(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue());
                createdByUserId = addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey();

                // Clearing the search box resets the adapter filter through the created-by
                // watcher.
                created_by_search.getText().clear();

                return false;
            }
        });



        // The same for updated-by, using mapForChildDataHeader1 and addressMap1. The result is
        // sent as UpdatedByUserId.
        updated_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                updated_by_setName.setVisibility(View.VISIBLE);
                updated_by_setName.setText(addressMap1.get(mapForChildDataHeader1.get(i)).get(i1).getValue());
                updatedByUserId = addressMap1.get(mapForChildDataHeader1.get(i)).get(i1).getKey();

                updated_by_search.getText().clear();

                return false;
            }
        });





        // Filters on each keystroke in onTextChanged rather than afterTextChanged, using whichever
        // list adapter was built last.
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Region search box, filtering the shared list adapter like the vertical box.
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Project search box, filtering the shared list adapter.
        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Function search box, filtering the shared list adapter.
        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Position search box, filtering the shared list adapter.
        position_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });





        // Clear Filter restarts this screen by finishing it and starting the same intent, so every
        // field begins from its defaults. The bundle already stored on the application object is
        // not touched.
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });


        // Closes the screen without storing a new bundle or setting Constants.doc_issue_list.
        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Handles Cancel, Apply, Reset and the six date labels. Apply builds the search bundle, Reset
     * returns every filter to its default, and each label opens a DatePickerDialog on its
     * calendar's stored date with its own listener.
     */
    @Override
    public void onClick(View v) {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()) {

            case R.id.textView_Cancel:
                onBackPressed();
                break;

            case R.id.rel_apply_button:
                // Joins tag titles with commas. Titles "x" and "y" give "x,y,", and the regex
                // below drops the final comma to leave "x,y". With no tags the result is "".
                String keyword = "";
                if (!model_Keyward.isEmpty()) {
                    for (Key_Word_Model k:model_Keyward) {
                        StringBuffer sb = new StringBuffer(k.getKey_Title());
                        sb.append(",");
                        keyword+=sb.toString();

                    }
                }
                String kw = keyword.replaceAll(",$","");
                System.out.println("#@ keyword : "+kw);
                Bundle bundle = new Bundle();
                // The keys below are what the bundle's consumer reads. Date bounds are dd/MM/yyyy
                // strings or "".
                bundle.putBoolean("Access", dmsAccessToggleBtn.isChecked());

                bundle.putString("File_Name",dms_search_fileName_Edt.getText().toString());
                bundle.putString("DocumentNumber",dms_search_Doc_Num_Edt.getText().toString());
                bundle.putString("FromDocumentDate",strInspectionStartDate);
                bundle.putString("ToDocumentDate",strInspectionEndDate);
                bundle.putString("FromDocumentCreationDate",strTargetStartDate);
                bundle.putString("ToDocumentCreationDate",strTargetEndDate);

                bundle.putString("Title", dms_search_Title_Edt.getText().toString());
                bundle.putString("FromUpdatedOn",strStartDate);
                bundle.putString("ToUpdatedOn",strEndDate);
                // The displayed name, not the ID, goes under UploadedBy. The two user IDs follow
                // under their own keys.
                bundle.putString("UploadedBy", created_by_setName.getText().toString());
                bundle.putString("SharedWith", dms_search_Shared_With_Edt.getText().toString());
                bundle.putString("Keywords", kw.trim());
                bundle.putString("ContentInformation", dms_search_Content_Info_Edt.getText().toString());
                bundle.putInt("CreatedByUserId", createdByUserId);
                bundle.putInt("UpdatedByUserId", updatedByUserId);


                // pick the level id matching the checked radio button
                level_Id = 0;
                // Scans every level entry, and the last entry whose Value contains the checked
                // button's word (Corporate, Region or Project) sets level_Id. With Region checked,
                // an entry with Key "5" whose Value contains "Region" gives 5. It stays 0 if the
                // levels have not arrived or none match, and a non-numeric Key throws
                // NumberFormatException.
                for (int i = 0; i < level_List.size(); i++) {
                    if (myRadioGroup.getCheckedRadioButtonId() == R.id.radio_Corporate_one) {

                        if (level_List.get(i).getValue().contains("Corporate")) {
                            level_Id = Integer.parseInt(level_List.get(i).getKey());

                        }

                    } else if (myRadioGroup.getCheckedRadioButtonId() == R.id.radio_Region_one) {

                        if (level_List.get(i).getValue().contains("Region")) {
                            level_Id = Integer.parseInt(level_List.get(i).getKey());
                        }


                    } else {

                        if (level_List.get(i).getValue().contains("Project")) {
                            level_Id = Integer.parseInt(level_List.get(i).getKey());
                        }

                    }
                }
                System.out.println("level id :"+level_Id);
                bundle.putInt("LevelId", level_Id);
                bundle.putString("functionArray", getSelectedFunctionID);
                bundle.putString("ProjectArray", getSelectedProject);
                bundle.putString("RegionArray", getSelectedRegion);
                bundle.putString("VerticalArray", getSelectedVertical);
                bundle.putString("getPosition", getPosition);
                // The flag and the bundle on the application object are the hand-off to the screen
                // that runs the search.
                Constants.doc_issue_list = true;
                ((SPCL_Application) getApplication()).setBundle(bundle);
                System.out.println("bundle string :" + bundle.toString());

                // Closes only after the bundle is stored, so the next screen sees the new
                // criteria.
                finish();
                break;

            // Reset restores the defaults: toggle on, text fields empty, date strings and
            // selected-ID strings set to "", labels back to placeholders, and tags and user IDs
            // cleared. The calendars are replaced before resetCalender runs, so the range ends
            // return to today.
            case R.id.textView_Reset:
                dmsAccessToggleBtn.setChecked(true);
                dms_search_fileName_Edt.setText("");
                dms_search_Doc_Num_Edt.setText("");
                strInspectionStartDate = "";
                strInspectionEndDate = "";
                strTargetStartDate = "";
                strTargetEndDate = "";

                dms_search_Title_Edt.setText("");
                strStartDate = "";
                strEndDate = "";

                dms_search_Created_By_Edt.setText("");
                dms_search_Shared_With_Edt.setText("");
                dms_search_keyword_Edt.setText("");
                dms_search_Content_Info_Edt.setText("");

                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";
                getPosition = "";

                textView_dms_vertical_Name_Value.setText("Select");
                textView_dms_region_Name_Value.setText("Select");
                textView_dms_project_Name_Value.setText("Select");
                textView_dms_Function_Name_Value.setText("Select");
                textView_dms_position_Name_Value.setText("Select");

                textView_from_date_Label.setText("From Date");
                textView_to_date_Label.setText("To Date");
                textView_CreatedOn_from_date_Label.setText("From Date");
                textView_CreatedOn_to_date_Label.setText("To Date");
                textView_updatedOn_from_date_Label.setText("From Date");
                textView_updatedOn_to_date_Label.setText("To Date");


                dms_search_Created_By_Edt.setText("Created By");
                dms_search_Updated_By_Edt.setText("Updated By");
                // Tag views and the tag model are cleared together, so the ten-tag count restarts
                // at zero.
                flowLayout.removeAllViews();
                model_Keyward.clear();


                updatedByUserId = 0;
                createdByUserId = 0;
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                myCalendarStartDate = Calendar.getInstance();
                myCalendarEndDate = Calendar.getInstance();
                ProjectDetailArrayList.clear();
                VerticalDetailArrayList.clear();
                RegionDetailArrayList.clear();
                PositionDeatilsArraylist.clear();
                functionDetailArrayList.clear();
                resetCalender();
                break;

            // Each date label opens a picker on its calendar's last pick. The listener passed
            // decides how the pick is validated.
            case R.id.textView_from_date_Label:
                new DatePickerDialog(this, inspectionStartDate, inspectionStartDateCalendar
                        .get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_to_date_Label:
                new DatePickerDialog(this, inspectionEndDate, inspectionEndDateCalendar
                        .get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_CreatedOn_from_date_Label:
                new DatePickerDialog(this, targetStartDate, targetStartDateCalendar
                        .get(Calendar.YEAR), targetStartDateCalendar.get(Calendar.MONTH),
                        targetStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_CreatedOn_to_date_Label:
                new DatePickerDialog(this, targetEndDate, targetEndDateCalendar
                        .get(Calendar.YEAR), targetEndDateCalendar.get(Calendar.MONTH),
                        targetEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_updatedOn_from_date_Label:
                new DatePickerDialog(this, startDate, myCalendarStartDate
                        .get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH),
                        myCalendarStartDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_updatedOn_to_date_Label:
                new DatePickerDialog(this, endDate, myCalendarEndDate
                        .get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),
                        myCalendarEndDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

        }
    }

    /**
     * Receives multi-selection results. Request codes 1, 2, 3, 4 and 66 map to function, project,
     * region, vertical and position. Each case first empties its selection. When the result has a
     * "multiValue" extra, it reads the chosen models from the "regions" extra, turns their keys
     * into a JSON integer array and updates the panel's summary label. data must be non-null for
     * these codes, as hasExtra is called on it directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 1:
                // Starting from empty means a result without "multiValue" clears the function
                // selection to "".
                functionDetailArrayList = new ArrayList<>();
                functionArray = new JSONArray();
                getSelectedFunctionID = "";

                if (data.hasExtra("multiValue")) {
                    functionDetailArrayList.clear();
                    functionDetailArrayList = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");

                    for (int i = 0; i < functionDetailArrayList.size(); i++) {
                        // Keys "4" and "9" give the text "[4,9]". A non-numeric key throws
                        // NumberFormatException.
                        functionArray.put(Integer.parseInt(functionDetailArrayList.get(i).getKey()));
                    }
                    getSelectedFunctionID = functionArray.toString();

                    System.out.println("Selected Fuction Id is " + getSelectedFunctionID);
                    // Summary label: two or more picks show "N Selected", one pick shows its name,
                    // and none shows "Select".
                    if (functionDetailArrayList.size() > 1) {
                        textView_dms_Function_Name_Value.setText(functionDetailArrayList.size() + " Selected");
                    } else if (functionDetailArrayList.size() == 1) {
                        textView_dms_Function_Name_Value.setText(functionDetailArrayList.get(0).getValue());
                    } else {
                        textView_dms_Function_Name_Value.setText("Select");
                    }
                }
                break;
            // Project result, handled the same way as function.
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

                    System.out.println("Selected Project Id is " + getSelectedProject);
                    if (ProjectDetailArrayList.size() > 1) {
                        textView_dms_project_Name_Value.setText(ProjectDetailArrayList.size() + " Selected");
                    } else if (ProjectDetailArrayList.size() == 1) {
                        textView_dms_project_Name_Value.setText(ProjectDetailArrayList.get(0).getValue());
                    } else {
                        textView_dms_project_Name_Value.setText("Select");
                    }
                }
                break;
            // Region result, handled the same way.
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

                    System.out.println("Selected Region Id is " + getSelectedRegion);
                    if (RegionDetailArrayList.size() > 1) {
                        textView_dms_region_Name_Value.setText(RegionDetailArrayList.size() + " Selected");
                    } else if (RegionDetailArrayList.size() == 1) {
                        textView_dms_region_Name_Value.setText(RegionDetailArrayList.get(0).getValue());
                    } else {
                        textView_dms_region_Name_Value.setText("Select");
                    }
                }
                break;
            // Vertical result, handled the same way.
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

                    System.out.println("Selected Vertical Id is " + getSelectedVertical);
                    if (VerticalDetailArrayList.size() > 1) {
                        textView_dms_vertical_Name_Value.setText(VerticalDetailArrayList.size() + " Selected");
                    } else if (VerticalDetailArrayList.size() == 1) {
                        textView_dms_vertical_Name_Value.setText(VerticalDetailArrayList.get(0).getValue());
                    } else {
                        textView_dms_vertical_Name_Value.setText("Select");
                    }
                }
                break;

            case 66:    // position selection
                PositionDeatilsArraylist = new ArrayList<>();
                PositionArray = new JSONArray();
                getPosition = "";

                if (data.hasExtra("multiValue")) {
                    PositionDeatilsArraylist.clear();
                    PositionDeatilsArraylist = (ArrayList<Issue_Search_Model_Project>) data.getSerializableExtra("regions");

                    for (int i = 0; i < PositionDeatilsArraylist.size(); i++) {
                        PositionArray.put(Integer.parseInt(PositionDeatilsArraylist.get(i).getKey()));
                    }

                    getPosition = PositionArray.toString();

                    System.out.println("Selected Position Id is " + getPosition);
                    if (PositionDeatilsArraylist.size() > 1) {
                        textView_dms_position_Name_Value.setText(PositionDeatilsArraylist.size() + " Selected");
                    } else if (PositionDeatilsArraylist.size() == 1) {
                        textView_dms_position_Name_Value.setText(PositionDeatilsArraylist.get(0).getValue());
                    } else {
                        textView_dms_position_Name_Value.setText("Select");
                    }
                }
                break;
        }
    }

    /**
     * When online, requests the filter lists, passing "Mass" and this activity as the listener.
     * Offline, a toast shows and the lists stay empty, so list panels open with no entries and
     * Apply sends level 0.
     */
    private void onGetProjectDeatils() {

        if (Connectivity.isConnected(getApplicationContext())) {

            Share_With_User_List.get_Share_With_User_List(this, "Mass", this);
        } else {
            new GlobalToast().showToastMessage(DMS_Search_Main_Fragment.this, getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Returns true only when an active network exists and is Wi-Fi or mobile. No network, or any
     * other network type, gives false.
     */
    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();
        if (activeNetworkInfo != null) { // connected to the internet
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else return activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        return false;
    }


    /**
     * Appends to the four source lists rather than replacing them. Positions and levels are not
     * touched.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> listVerticalData, ArrayList<Issue_Search_Model_Project> listRegionData, ArrayList<Issue_Search_Model_Project> listProjectData, ArrayList<Issue_Search_Model_Project> listFunctionData) {

        this.listVerticalData.addAll(listVerticalData);
        this.listRegionData.addAll(listRegionData);
        this.listProjectData.addAll(listProjectData);
        this.listFunctionData.addAll(listFunctionData);
    }

    /**
     * fontTheme runs before super.onCreate so the theme applies when views inflate. After that,
     * the order is: layout, date state, list request, view binding, listeners, then colours.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(this);
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dms_filter_fragment);

        onCalenderInit();

        onGetProjectDeatils();

        new Constants();
        // Resets the shared Constants.checkForDialog flag to false for this screen.
        Constants.checkForDialog = false;


        initView();
        clickData();
        // Header background comes from the themed drawable.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(DMS_Search_Main_Fragment.this));
        colorTheme = spcl_universalFunctions.globalTheme();
        // The shades are assigned after clickData but before any tap can reach the row listeners
        // that read them.
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();

        // applyTheme paints every row with shade_Four, so no row looks selected until one is
        // tapped.
        applyTheme(colorTheme, shade_Four);


        // Re-applies the theme tint to whichever level radio button becomes checked.
        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_Corporate_one:
                        radio_Corporate_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                        break;
                    case R.id.radio_Project_one:
                        radio_Project_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                        break;
                    case R.id.radio_Region_one:
                        radio_Region_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                        break;
                }
            }
        });


    }

    /**
     * Parses the list response. On WasSuccessful it reads six arrays from Data, checks that
     * DMSDocumentShare is an object, then appends the parsed Key/Value models. Otherwise a
     * token-invalid message logs the user out. Every lookup runs before any append, so an absent
     * key throws into the catch and leaves all lists unchanged.
     */
    @Override
    public void getResponce(boolean isCheck, String responce) {
        try {

            JSONObject jsonObject = new JSONObject(responce);

            // Message is read first so the token check can use it. If Message is absent, nothing
            // else is parsed.
            String sResponce = jsonObject.getString("Message");

            if (jsonObject.getBoolean("WasSuccessful")) {

                JSONObject object = jsonObject.getJSONObject("Data");

                JSONArray arrVertical = object.getJSONArray("Verticals");

                JSONArray arrRegion = object.getJSONArray("Regions");

                JSONArray arrProject = object.getJSONArray("Projects");

                JSONArray arrFunction = object.getJSONArray("Functions");

                JSONArray arrPosition = object.getJSONArray("Positions");


                JSONArray Levellist = object.getJSONArray("LevelValueList");


                // Only checked for presence; a missing entry aborts parsing
                object.getJSONObject("DMSDocumentShare");




                // Appends rather than replaces, so these lists accumulate across responses.
                listVerticalData.addAll(Parsingdata(arrVertical));
                listRegionData.addAll(Parsingdata(arrRegion));
                listProjectData.addAll(Parsingdata(arrProject));

                listFunctionData.addAll(Parsingdata(arrFunction));
                list_PositionData.addAll(Parsingdata(arrPosition));

                level_List.addAll(Parsingdata(Levellist));


                for(Issue_Search_Model_Project clss : level_List){
                    System.out.println("Level :->" + clss.getValue());
                }


            } else if (spcl_universalFunctions.checkForTokenInvalid(sResponce)) {
                spcl_universalFunctions.logout(DMS_Search_Main_Fragment.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each array element's Key and Value strings into a model. On the first failing element
     * it stops and returns what was parsed so far. If the third object has no Value, two models
     * are returned.
     */
    private ArrayList<Issue_Search_Model_Project> Parsingdata(JSONArray jsonArray) {
        ArrayList<Issue_Search_Model_Project> list = new ArrayList<>();
        try {

            for (int i = 0; i < jsonArray.length(); i++) {
                Issue_Search_Model_Project model = new Issue_Search_Model_Project();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setKey(object.getString("Key"));
                model.setValue(object.getString("Value"));
                list.add(model);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Replaces the tag row with the given keywords using the two-argument setTag, which neither
     * touches model_Keyward nor adds remove handlers. The model list is then replaced as a whole.
     */
    @Override
    public void keyWordList(ArrayList<Key_Word_Model> list) {
        flowLayout.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            setTag(list.get(i).getKey_Title(), list.get(i).isCustome());
        }
        model_Keyward.clear();
        model_Keyward.addAll(list);
    }

    /**
     * Adds one non-removable tag to flowLayout. isCostume true uses the squre_box_blue background
     * and false uses squre_box_blue_custome.
     */
    private void setTag(String content, boolean isCostume) {

        String[] item = content.split(",");

        TextView ve = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.single_text_view, flowLayout, false);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Margins and padding are given in pixels, as LayoutParams and setPadding take them.
        params.setMargins(14, 14, 14, 14);
        if (isCostume)
            ve.setBackgroundResource(R.drawable.squre_box_blue);
        else
            ve.setBackgroundResource(R.drawable.squre_box_blue_custome);

        ve.setPadding(5, 5, 5, 5);
        ve.setText(content);
        ve.setLayoutParams(params);
        // The view is inflated either way, but empty content is never added to the layout.
        if (!TextUtils.isEmpty(content))
            flowLayout.addView(ve, params);
    }


    @Override
    public void onSelectedForUser(DMS_User_Data user, int from) {
        // 111 = "created by" picker, 222 = "updated by" picker
        if (from == 111) {
            created_by_setName.setText(user.getValue());

            createdByUserId = user.getKey();

        } else if (from == 222) {
            updated_by_setName.setText(user.getValue());
            updatedByUserId = user.getKey();
        } else {
            // Any other code clears both created-by and updated-by text views and leaves the user
            // IDs as they were.
            dms_search_Created_By_Edt.setText("");
            dms_search_Updated_By_Edt.setText("");
        }


    }


    /**
     * Builds a fresh adapter over the vertical list with type "vertical" and installs it in
     * rec_vertical. It also becomes the instance all five search watchers filter. The activity is
     * passed as the context and twice more as a callback.
     */
    public void getVerticalData() {

        genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, listVerticalData, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "vertical", true);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rec_vertical.setLayoutManager(mLayoutManager);
        rec_vertical.setAdapter(genericRegionListAdapter);
    }

    /**
     * Region counterpart of getVerticalData, over listRegionData with type "region".
     */
    public void getRegionData() {

        genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, listRegionData, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "region", true);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rec_region.setLayoutManager(mLayoutManager);
        rec_region.setAdapter(genericRegionListAdapter);
    }

    public void getProjectData() {

        // With no projects yet, the recycler gets an adapter over the empty list.
        if (listProjectData.size() > 0) {

            // Copies the projects, skipping any for which contains finds an equal entry, which
            // depends on the model's equals. The copy is then sorted by Value with
            // String.compareTo. That comparison is case-sensitive, so "Zeta" sorts before "alpha".
            // listProjectData itself stays unsorted.
            ArrayList<Issue_Search_Model_Project> filterList = new ArrayList<>();

            for (Issue_Search_Model_Project model : listProjectData) {
                if (!filterList.contains(model)) {
                    filterList.add(model);
                }
            }

            Collections.sort(filterList, new Comparator<Issue_Search_Model_Project>() {
                @Override
                public int compare(Issue_Search_Model_Project o1, Issue_Search_Model_Project o2) {
                    return o1.getValue().compareTo(o2.getValue());
                }
            });
            genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, filterList, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "project", true);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rec_project.setLayoutManager(mLayoutManager);
            rec_project.setAdapter(genericRegionListAdapter);
        } else {
            // An empty project list still gets an adapter, so the search watchers always have one
            // to filter.
            genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, listProjectData, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "project", true);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            rec_project.setLayoutManager(mLayoutManager);
            rec_project.setAdapter(genericRegionListAdapter);
        }
    }

    /**
     * Function counterpart, over listFunctionData with type "function".
     */
    public void getFunctionData() {

        genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, listFunctionData, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "function", true);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rec_function.setLayoutManager(mLayoutManager);
        rec_function.setAdapter(genericRegionListAdapter);
    }

    /**
     * Position counterpart, over list_PositionData with type "position".
     */
    public void getPositionData() {

        genericRegionListAdapter = new Generic_Serach_Issue_Eelement(DMS_Search_Main_Fragment.this, list_PositionData, DMS_Search_Main_Fragment.this, DMS_Search_Main_Fragment.this, "position", true);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rec_position.setLayoutManager(mLayoutManager);
        rec_position.setAdapter(genericRegionListAdapter);
    }

    /**
     * Fills the keyword panel when online, either from the Constants cache when it has entries or
     * by fetching, with listKeyword receiving the result. Offline it shows the no-internet toast
     * and leaves the panel as it was.
     */
    public void getKeywordData() {
        if (Connectivity.isConnected(getApplicationContext())) {
            // Whether cached data exists is judged by the child map only. Each call replaces the
            // headers, while putAll just overwrites the children.
            if (Constants.LIST_KEYWOARD_CHILD.size() > 0) {
                listDataHeader.clear();
                copy_listDataHeader.clear();
                listDataHeader.addAll(Constants.LIST_KEYWORD_HEADER);
                listDataChild.putAll(Constants.LIST_KEYWOARD_CHILD);
                copy_listDataHeader.addAll(Constants.LIST_KEYWORD_HEADER);
                copy__listDataChild.putAll(Constants.LIST_KEYWOARD_CHILD);

                for (Map.Entry<String, List<String>> entry : listDataChild.entrySet()) {
                    System.out.println("@@ listDataChild : " + entry.getKey() + " = " + entry.getValue());
                }

                for (Map.Entry<String, List<String>> entry : copy__listDataChild.entrySet()) {
                    System.out.println("@@ copy__listDataChild : " + entry.getKey() + " = " + entry.getValue());
                }


                for (String str : listDataHeader) {
                    System.out.println("@@ List of Data Header : " + str);
                }


                // A new adapter over the shared header list and child map. The keyword watcher
                // filters through this instance.
                expandableListAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
                expandede_View.setAdapter(expandableListAdapter);
            } else {
                // The fetch hands the categories back through listKeyword, which also fills the
                // Constants cache used on later taps.
                Get_Keywords_Async.GetKeywordsAsync(this, this);
            }
        } else
            new GlobalToast().showToastMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.no_internet_connection_msg));

    }

    /**
     * Requests every user. cre_up_value, set by the tapped row, decides which list the response
     * fills.
     */
    public void getCreatedByData(){

        if (Connectivity.isConnected(getApplicationContext()))
            new GetAllDMSUser().getAllDMSUserList(this,"",this);

        else
            new GlobalToast().showToastMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.no_internet_connection_msg));

    }

    /**
     * The same request as getCreatedByData. The routing comes only from cre_up_value being "1".
     */
    public void getUpdatedByData(){

        if (Connectivity.isConnected(getApplicationContext()))
            new GetAllDMSUser().getAllDMSUserList(this,"",this);

        else
            new GlobalToast().showToastMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.no_internet_connection_msg));

    }

    /**
     * Appends each category to the header lists and Constants.LIST_KEYWORD_HEADER and maps it to
     * its keywords. The same child list object goes into the Constants cache and both local maps,
     * so a change to one shows in all.
     */
    @Override
    public void listKeyword(ArrayList<Keywords> listKeywoards) {
        for (int i = 0; i < listKeywoards.size(); i++) {

            Keywords keywords = listKeywoards.get(i);
            listDataHeader.add(keywords.getCategory());
            copy_listDataHeader.add(keywords.getCategory());
            Constants.LIST_KEYWORD_HEADER.add(keywords.getCategory());
            JSONArray jsonArray = keywords.getJsonArray();
            List<String> listChildKey = new ArrayList<>();

            for (int j = 0; j < jsonArray.length(); j++) {
                try {
                    // Each element is cast to String. A non-string element throws
                    // ClassCastException, which is caught, and that element is skipped.
                    listChildKey.add((String) jsonArray.get(j));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            Constants.LIST_KEYWOARD_CHILD.put(keywords.getCategory(), listChildKey);

            listDataChild.put(keywords.getCategory(), listChildKey);
            copy__listDataChild.put(keywords.getCategory(), listChildKey);
        }


        // The adapter is built once after the loop, over all categories received.
        expandableListAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        expandede_View.setAdapter(expandableListAdapter);
    }

    /**
     * Adds keyword tags to flow_keyword and records them in model_Keyward. The add is refused with
     * a toast once ten tags exist or when an equal title is already selected.
     */
    private void setTag(String content, boolean isCostume, boolean isFromDialog) {
        // Ten entries already present means refusal, so at most ten tags can exist.
        if (model_Keyward.size() < 10) {
            if (AllReadyPresent(content.trim())) {
                String[] item = content.trim().split(",");
                for (int i = 0; i < item.length; i++) {
                    TextView ve;
                    if (isRemove || isFromDialog)
                        ve = (TextView) LayoutInflater.from(this).inflate(R.layout.key_words_cancle, flow_keyword, false);
                    else
                        ve = (TextView) LayoutInflater.from(this).inflate(R.layout.single_text_view, flow_keyword, false);


                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    params.setMargins(14, 14, 14, 14);
                    if (isCostume)
                        ve.setBackgroundResource(R.drawable.squre_box_blue);
                    else
                        ve.setBackgroundResource(R.drawable.squre_box_blue_custome);

                    ve.setPadding(5, 5, 5, 5);
                    ve.setText(content);
                    ve.setLayoutParams(params);
                    // Only non-blank text becomes a view and a model entry, which keeps the two in
                    // step.
                    if (!TextUtils.isEmpty(content) && content.trim().length() > 0) {
                        flow_keyword.addView(ve, params);
                        Key_Word_Model key_word_model = new Key_Word_Model();
                        key_word_model.setCustome(isCostume);
                        key_word_model.setKey_Title(ve.getText().toString());
                        model_Keyward.add(key_word_model);
                    }

                    // Removable tags delete their own view on click, then remove the first model
                    // entry with the same title, so Apply no longer sends that keyword.
                    if (isRemove || isFromDialog) {
                        ve.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                flow_keyword.removeView(v);
                                int position = 0;
                                for (int i = 0; i < model_Keyward.size(); i++) {
                                    if (model_Keyward.get(i).getKey_Title().equals(((TextView) v).getText().toString())) {
                                        position = i;
                                        break;
                                    }
                                }
                                model_Keyward.remove(position);
                            }
                        });
                    }

                    // Custom keywords clear the search box. Standard keywords picked from the list
                    // leave it to the caller.
                    if (!isCostume)
                        keyword_search.setText("");

                }

            } else
                new GlobalToast().showToastMessage(this," Keyword already present. ");



        }else
            new GlobalToast().showToastMessage(this," Only 10 Keywords Allowed. ");
    }

    // Returns true when the keyword is not yet in the selected list
    private boolean AllReadyPresent(String content) {
        // An exact, case-sensitive comparison, so "Report" and "report" count as different
        // keywords.
        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).getKey_Title().equals(content)) {
                return false;
            }
        }
        return true;
    }
    /**
     * Stores a selection made in a list adapter, with type choosing which ID string to rebuild.
     * Duplicates are removed through a HashSet, so the order follows hash iteration, and each ID
     * is parsed to int. ["7","3","7"] becomes an array of 3 and 7 in unspecified order. An unknown
     * type does nothing, and a non-numeric ID throws NumberFormatException.
     */
    @Override
    public void getFunction(ArrayList<String> data, String type) {
        if (type.equalsIgnoreCase("function")) {
            HashSet<String> hashSet_function = new HashSet<>(data);
            ArrayList<String> list_function = new ArrayList<String>();
            list_function.clear();
            list_function.addAll(hashSet_function);
            functionArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_function.size(); i++) {
                functionArray.put(Integer.parseInt(list_function.get(i)));
            }
            getSelectedFunctionID = functionArray.toString();
        } else if (type.equalsIgnoreCase("project")) {
            HashSet<String> hashSet_project = new HashSet<>(data);
            ArrayList<String> list_project = new ArrayList<String>();
            list_project.clear();
            list_project.addAll(hashSet_project);
            ProjectArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_project.size(); i++) {
                ProjectArray.put(Integer.parseInt(list_project.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
        } else if (type.equalsIgnoreCase("region")) {
            HashSet<String> hashSet_region = new HashSet<>(data);
            ArrayList<String> list_region = new ArrayList<String>();
            list_region.clear();
            list_region.addAll(hashSet_region);
            RegionArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_region.size(); i++) {
                RegionArray.put(Integer.parseInt(list_region.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (type.equalsIgnoreCase("vertical")) {
            HashSet<String> hashSet_vertical = new HashSet<>(data);
            ArrayList<String> list_vertical = new ArrayList<String>();
            list_vertical.clear();
            list_vertical.addAll(hashSet_vertical);
            VerticalArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_vertical.size(); i++) {
                VerticalArray.put(Integer.parseInt(list_vertical.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        } else if (type.equalsIgnoreCase("position")) {
            HashSet<String> hashSet_position = new HashSet<>(data);
            ArrayList<String> list_position = new ArrayList<String>();
            list_position.clear();
            list_position.addAll(hashSet_position);
            PositionArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_position.size(); i++) {
                PositionArray.put(Integer.parseInt(list_position.get(i)));
            }
            getPosition = PositionArray.toString();
        }
    }
    /**
     * "0" goes to the created-by list. Anything else, including "" before either user row has been
     * tapped, goes to the updated-by list.
     */
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> appuser, ArrayList<String> listdmsApplicationRoleDTOS) {
        if(cre_up_value.equalsIgnoreCase("0")){
            setUserList(appuser,listdmsApplicationRoleDTOS);
        }else{
            setUserListUpdated(appuser,listdmsApplicationRoleDTOS);
        }
    }
    /**
     * Builds the created-by expandable list. Users are split by sort sequence into Active (10),
     * Inactive (20) and Deleted (30), then within each status by the three category strings the
     * switches match. Each status-category pair present becomes a group keyed
     * "<category>@<status>" in addressMap, and mapForChildDataHeader gives the group order. Users
     * with any other sequence or category get no entry in addressMap.
     */
    public void setUserList(ArrayList<DMS_User_Data> appuser, ArrayList<String> listdmsApplicationRoleDTOS) {
        List<String> flist = new ArrayList<>();
        LinkedHashMap<String, List<DMS_User_Data>> fmap = new LinkedHashMap<>();
        List<String> flist1 = new ArrayList<>();
        LinkedHashMap<String, List<DMS_User_Data>> fmap1 = new LinkedHashMap<>();
        flist.clear();
        fmap.clear();
        flist.add("Active");
        flist.add("Inactive");
        flist.add("Deleted");
        List<DMS_User_Data> activeArraylist = new ArrayList<>();
        List<DMS_User_Data> activeOfflinelist = new ArrayList<>();
        List<DMS_User_Data> activeOfflinelistt = new ArrayList<>();

        // The sort-sequence split; a user with any other value is left out of all three status
        // lists.
        for (DMS_User_Data data : appuser) {
            switch (data.getSortSequence()) {
                case 10:
                    activeArraylist.add(data);
                    break;
                case 20:
                    activeOfflinelist.add(data);
                    break;
                case 30:
                    activeOfflinelistt.add(data);
                    break;
            }
        }
        fmap.put("Active", activeArraylist);
        fmap.put("Inactive", activeOfflinelist);
        fmap.put("Deleted", activeOfflinelistt);
        flist1.addAll(flist);
        fmap1.putAll(fmap);
        Log.e("TAG", "onGetAllDMS_user: " + flist1);
        List<String> flist2 = new ArrayList<>();
        List<String> flist3 = new ArrayList<>();
        for(DMS_User_Data data:activeArraylist){
            flist3.add(data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + flist3);

        // The HashSet removes duplicate categories, and the list refilled from it has unspecified
        // order.
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(flist3);
        flist3.clear();
        flist3.addAll(hashSet);
        ArrayList<String> flist4 = new ArrayList<>();
        for (String te : flist3) {
            flist4.add(te);
            // flist2 gets "Active@<category>" in the HashSet's order, before flist4 is sorted
            // below.
            flist2.add("Active@" + te);
        }
        // An ascending sort followed by a reverse-order sort leaves flist4 descending. "NMR" and
        // "Project Based" come out as "Project Based", "NMR".
        Collections.sort(flist4);
        Collections.sort(flist4, Collections.reverseOrder());

        List<String> flist_inactive_user_non_dup = new ArrayList<>();
        for(DMS_User_Data data:activeOfflinelist){
            flist_inactive_user_non_dup.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + flist_inactive_user_non_dup);

        HashSet<String> hashSet_inactive_user_non_dup = new HashSet<>();
        hashSet_inactive_user_non_dup.addAll(flist_inactive_user_non_dup);
        flist_inactive_user_non_dup.clear();
        flist_inactive_user_non_dup.addAll(hashSet_inactive_user_non_dup);
        ArrayList<String> flist_inactive_name = new ArrayList<>();
        // Inactive categories keep HashSet order and are not sorted.
        for (String te : flist_inactive_user_non_dup) {
            flist_inactive_name.add(te);
            flist2.add("Inactive@" + te);
        }

        List<String> flist_Deleted_user_non_dup = new ArrayList<>();
        for(DMS_User_Data data:activeOfflinelistt){
            flist_Deleted_user_non_dup.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + flist_inactive_user_non_dup);
        HashSet<String> hashSet_Deleted_user_non_dup = new HashSet<>();
        hashSet_Deleted_user_non_dup.addAll(flist_Deleted_user_non_dup);
        flist_Deleted_user_non_dup.clear();
        flist_Deleted_user_non_dup.addAll(hashSet_Deleted_user_non_dup);
        ArrayList<String> flist_Deleted_name = new ArrayList<>();
        for (String te : flist_Deleted_user_non_dup) {
            flist_Deleted_name.add(te);
            flist2.add("Deleted@" + te);
        }
        // Status-to-category map passed to the adapter alongside the per-user map.
        LinkedHashMap<String, List<String>> linkedHashMapDomainwithuser = new LinkedHashMap<>();
        linkedHashMapDomainwithuser.put("Active", flist4);
        linkedHashMapDomainwithuser.put("Inactive", flist_inactive_name);
        linkedHashMapDomainwithuser.put("Deleted",  flist_Deleted_name);
        List<String> flist5 = new ArrayList<>();
        for(DMS_User_Data data:appuser){
            flist5.add(data.getCategory());
        }
        HashSet<String> hashSet5 = new HashSet<>();
        hashSet5.addAll(flist5);
        flist5.clear();
        flist5.addAll(hashSet5);
        List<String> unavaliablelist5 = new ArrayList<>();
        for (String te : flist5) {
            unavaliablelist5.add(te);
        }
        List<String> theReturn = new ArrayList<>();
        HashMap<String, String> multinamelist = new HashMap<>();
        HashMap<String, LinkedHashMap<String, List<DMS_User_Data>>> linkedHashMapHashMap = new HashMap<>();
        HashMap<String, LinkedHashMap<String, List<DMS_User_Data>>> linkedHashMapHashMapInactive = new HashMap<>();



        List<DMS_User_Data> NMRUser=new ArrayList<>();
        List<DMS_User_Data> ProjectBasedUser=new ArrayList<>();
        List<DMS_User_Data> SPCPLUser=new ArrayList<>();

        List<DMS_User_Data> NMRInactiveProjectBasedUser=new ArrayList<>();
        List<DMS_User_Data> NMRInactiveUser=new ArrayList<>();
        List<DMS_User_Data> SPl_UserInactive=new ArrayList<>();

        List<DMS_User_Data> NMRDeletedProjectBasedUser=new ArrayList<>();
        List<DMS_User_Data> NMRDeletedUser=new ArrayList<>();
        List<DMS_User_Data> SPl_UserDeleted=new ArrayList<>();

        HashMap<String, LinkedHashMap<String, List<DMS_User_Data>>> linkedHashMapHashMapDeleted = new HashMap<>();
        HashMap<String, LinkedHashMap<String, List<DMS_User_Data>>> linkedHashMapHashMapfinalahm = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> linkedHashMapDomainwithuserextactlist = new HashMap<>();
        theReturn.clear();
        // Splits active users by category. Any category other than the three switch cases is
        // dropped here.
        for (DMS_User_Data data : activeArraylist) {
            switch (data.getCategory()) {
                case "NMR":
                    NMRUser.add(data);
                    break;
                case "Project Based":
                    ProjectBasedUser.add(data);
                    break;
                case "SPCPL User":
                    SPCPLUser.add(data);
                    break;
            }
        }
        List<String> flistchild_inactive = new ArrayList<>();
        flistchild_inactive.clear();
        for (DMS_User_Data data : activeOfflinelist) {
            switch (data.getCategory()) {
                case "NMR":
                    NMRInactiveUser.add(data);
                    break;
                case "Project Based":
                    NMRInactiveProjectBasedUser.add(data);
                    break;
                case "SPCPL User":
                    SPl_UserInactive.add(data);
                    break;
            }
        }
        List<String> flistchild_deleted = new ArrayList<>();
        flistchild_deleted.clear();
        for (DMS_User_Data data : activeOfflinelistt) {
            switch (data.getCategory()) {
                case "NMR":
                    NMRDeletedUser.add(data);
                    break;
                case "Project Based":
                    NMRDeletedProjectBasedUser.add(data);
                    break;
                case "SPCPL User":
                    SPl_UserDeleted.add(data);
                    break;
            }
        }
        // Cleared because the created-by child-click listener reads these. They are rebuilt so
        // that group indexes match the new adapter.
        addressMap.clear();
        mapForChildDataHeader.clear();
        // Walks the statuses in Active, Inactive, Deleted order. The groups come out as active
        // categories in descending order, then inactive and deleted categories in hash order.
        for (int i = 0; i < flist.size(); i++) {
            if (flist.get(i).equals("Active")) {
                for (int j = 0; j < flist4.size(); j++) {
                    if (flist4.get(j).equals("SPCPL User")) {
                        addressMap.put(flist4.get(j) + "@" + flist.get(i), SPCPLUser);
                        mapForChildDataHeader.add(flist4.get(j) + "@" + flist.get(i));
                    } else if (flist4.get(j).equals("Project Based")) {
                        addressMap.put(flist4.get(j) + "@" + flist.get(i), ProjectBasedUser);
                        mapForChildDataHeader.add(flist4.get(j) + "@" + flist.get(i));
                    } else if (flist4.get(j).equals("NMR")) {
                        addressMap.put(flist4.get(j) + "@" + flist.get(i), NMRUser);
                        mapForChildDataHeader.add(flist4.get(j) + "@" + flist.get(i));
                    }
                }
            } else if (flist.get(i).equals("Inactive")) {
                for (int j = 0; j < flist_inactive_name.size(); j++) {
                    if (flist_inactive_name.get(j).equals("SPCPL User")) {
                        addressMap.put(flist_inactive_name.get(j) + "@" + flist.get(i), SPl_UserInactive);
                        mapForChildDataHeader.add(flist_inactive_name.get(j) + "@" + flist.get(i));
                    } else if (flist_inactive_name.get(j).equals("Project Based")) {
                        addressMap.put(flist_inactive_name.get(j) + "@" + flist.get(i), NMRInactiveProjectBasedUser);
                        mapForChildDataHeader.add(flist_inactive_name.get(j) + "@" + flist.get(i));
                    } else if (flist_inactive_name.get(j).equals("NMR")) {
                        addressMap.put(flist_inactive_name.get(j) + "@" + flist.get(i), NMRInactiveUser);
                        mapForChildDataHeader.add(flist_inactive_name.get(j) + "@" + flist.get(i));
                    }
                }
            }else if (flist.get(i).equals("Deleted")) {
                for (int j = 0; j < flist_Deleted_name.size(); j++) {
                    if (flist_Deleted_name.get(j).equals("SPCPL User")) {
                        addressMap.put(flist_Deleted_name.get(j) + "@" + flist.get(i), SPl_UserDeleted);
                        mapForChildDataHeader.add(flist_Deleted_name.get(j) + "@" + flist.get(i));
                    } else if (flist_Deleted_name.get(j).equals("Project Based")) {
                        addressMap.put(flist_Deleted_name.get(j) + "@" + flist.get(i), NMRDeletedProjectBasedUser);
                        mapForChildDataHeader.add(flist_Deleted_name.get(j) + "@" + flist.get(i));
                    } else if (flist_Deleted_name.get(j).equals("NMR")) {
                        addressMap.put(flist_Deleted_name.get(j) + "@" + flist.get(i), NMRDeletedUser);
                        mapForChildDataHeader.add(flist_Deleted_name.get(j) + "@" + flist.get(i));
                    }
                }
            }
        }
        Log.e("TAG", "onGetAllDMS_user: "+mapForChildDataHeader.size() );
        Log.e("TAG", "onGetAllDMS_user: "+addressMap.size() );

        // The adapter receives every structure built above. The created-by search watcher filters
        // through this new instance.
        created_expandableListAdapter = new ExpandableActionByList(getApplicationContext(),flist,fmap,linkedHashMapDomainwithuser,addressMap, flist2,flist4,flist_inactive_name,flist_Deleted_name,mapForChildDataHeader);
        created_expandede_View.setAdapter(created_expandableListAdapter);
    }

    /**
     * Builds the updated-by list with the same grouping as setUserList, storing the keys in
     * addressMap1 and mapForChildDataHeader1 for the updated-by click listener.
     */
    public void setUserListUpdated(ArrayList<DMS_User_Data> dmsSearchUserDataList, ArrayList<String> category_list) {
        List<String> activeUserType = new ArrayList<String>();
        LinkedHashMap<String, List<DMS_User_Data>> linkedMapActive = new LinkedHashMap<>();
        List<String> userTypeCopy = new ArrayList<String>();
        LinkedHashMap<String, List<DMS_User_Data>> creatMapActiveObj = new LinkedHashMap<>();
        activeUserType.clear();
        linkedMapActive.clear();
        activeUserType.add("Active");
        activeUserType.add("Inactive");
        activeUserType.add("Deleted");

        ArrayList<DMS_User_Data> UserDataList = new ArrayList<>();
        ArrayList<DMS_User_Data> UserDataListActive = new ArrayList<>();
        ArrayList<DMS_User_Data> UserDataListDeleted = new ArrayList<>();

        // Sort sequence 10 = active, 20 = inactive, 30 = deleted
        for (DMS_User_Data list : dmsSearchUserDataList) {
            switch (list.getSortSequence()) {
                case 10:
                    UserDataList.add(list);
                    break;
                case 20:
                    UserDataListActive.add(list);
                    break;
                case 30:
                    UserDataListDeleted.add(list);
                    break;

            }
        }
        linkedMapActive.put("Active", UserDataList);
        linkedMapActive.put("Inactive", UserDataListActive);
        linkedMapActive.put("Deleted", UserDataListDeleted);

        userTypeCopy.addAll(activeUserType);
        creatMapActiveObj.putAll(linkedMapActive);
        Log.e("TAG", "onGetAllDMS_user: " + userTypeCopy);

        // This local list shadows the field of the same name. It holds "status@category" entries
        // for the adapter, while the group keys go to mapForChildDataHeader1.
        List<String> mapForChildDataHeader = new ArrayList<String>();
        List<String> userTypeList_Active = new ArrayList<String>();

        for (DMS_User_Data list : UserDataList) {
            userTypeList_Active.add(list.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + userTypeList_Active);
        // Remove duplicate categories
        HashSet<String> encountered_Active = new HashSet<>();
        encountered_Active.addAll(userTypeList_Active);
        userTypeList_Active.clear();
        userTypeList_Active.addAll(encountered_Active);
        List<String> Active_userTypeList_Active = new ArrayList<String>();
        for (String list : userTypeList_Active) {
            Active_userTypeList_Active.add(list);
            mapForChildDataHeader.add("Active@" + list);
        }
        // Ascending then reverse sort leaves the active categories in descending order, as in
        // setUserList.
        Collections.sort(Active_userTypeList_Active);
        Collections.sort(Active_userTypeList_Active, Collections.reverseOrder());

        List<String> userTypeList_Inactive = new ArrayList<String>();
        for (DMS_User_Data list : UserDataListActive) {
            userTypeList_Inactive.add(list.getCategory());
        }

        Log.e("TAG", "createListinactiveUserType: " + userTypeList_Inactive);
        HashSet<String> inactiveencountered_Active = new HashSet<>();
        inactiveencountered_Active.addAll(userTypeList_Inactive);
        userTypeList_Inactive.clear();
        userTypeList_Inactive.addAll(inactiveencountered_Active);
        List<String> inActive_userTypeList_Active = new ArrayList<String>();
        for (String list : userTypeList_Inactive) {
            inActive_userTypeList_Active.add(list);
            mapForChildDataHeader.add("Inactive@" + list);
        }

        List<String> userTypeList_deleted = new ArrayList<String>();
        for (DMS_User_Data list : UserDataListDeleted) {
            userTypeList_deleted.add(list.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + userTypeList_Inactive);
        HashSet<String> inactiveencountered_delete = new HashSet<>();
        inactiveencountered_delete.addAll(userTypeList_deleted);
        userTypeList_deleted.clear();
        userTypeList_deleted.addAll(inactiveencountered_delete);
        List<String> delete_userTypeList_delte = new ArrayList<String>();

        for (String list : userTypeList_deleted) {
            delete_userTypeList_delte.add(list);
            mapForChildDataHeader.add("Deleted@" + list);
        }
        LinkedHashMap<String, List<String>> creatMapActive = new LinkedHashMap<>();
        creatMapActive.put("Active", Active_userTypeList_Active);
        creatMapActive.put("Inactive", inActive_userTypeList_Active);
        creatMapActive.put("Deleted", delete_userTypeList_delte);

        // Every distinct category across all statuses, deduplicated through a HashSet.
        List<String> category = new ArrayList<String>();
        for (DMS_User_Data list : dmsSearchUserDataList) {
            category.add(list.getCategory());
        }
        HashSet<String> encountered_category = new HashSet<>();
        encountered_category.addAll(category);
        category.clear();
        category.addAll(encountered_category);

        List<String> category_List = new ArrayList<String>();
        for (String list : category) {
            category_List.add(list);
        }

        List<DMS_User_Data> arrayListActiveUserDataSPCPL = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataNMR = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataProjectBased = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataSPCPLInactive = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataNMRInactive = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataProjectBasedInactive = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataSPCPLDeleted = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataNMRDeleted = new ArrayList<>();
        List<DMS_User_Data> arrayListActiveUserDataProjectBasedDeleted = new ArrayList<>();

        arrayListActiveUserDataSPCPL.clear();
        for (DMS_User_Data createUserData : UserDataList) {

            switch (createUserData.getCategory()) {
                case "NMR":
                    arrayListActiveUserDataNMR.add(createUserData);
                    break;
                case "SPCPL User":
                    arrayListActiveUserDataSPCPL.add(createUserData);
                    break;

                case "Project Based":
                    arrayListActiveUserDataProjectBased.add(createUserData);
                    break;
            }

        }
        for (DMS_User_Data createUserData : UserDataListActive) {

            switch (createUserData.getCategory()) {
                case "NMR":
                    arrayListActiveUserDataNMRInactive.add(createUserData);
                    break;
                case "SPCPL User":
                    arrayListActiveUserDataSPCPLInactive.add(createUserData);
                    break;

                case "Project Based":
                    arrayListActiveUserDataProjectBasedInactive.add(createUserData);
                    break;
            }

        }
        for (DMS_User_Data createUserData : UserDataListDeleted) {

            switch (createUserData.getCategory()) {
                case "NMR":
                    arrayListActiveUserDataNMRDeleted.add(createUserData);
                    break;
                case "SPCPL User":
                    arrayListActiveUserDataSPCPLDeleted.add(createUserData);
                    break;

                case "Project Based":
                    arrayListActiveUserDataProjectBasedDeleted.add(createUserData);
                    break;
            }

        }

        // addressMap1 is cleared so only the current response's groups remain for the click
        // listener.
        addressMap1.clear();

        // Keys are "<category>@<status>"
        for (int i = 0; i < activeUserType.size(); i++) {

            if (activeUserType.get(i).equals("Active")) {

                for (int j = 0; j < Active_userTypeList_Active.size(); j++) {

                    if (Active_userTypeList_Active.get(j).equals("SPCPL User")) {

                        addressMap1.put(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataSPCPL);
                        mapForChildDataHeader1.add(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));

                    } else {

                        if (Active_userTypeList_Active.get(j).equals("Project Based")) {
                            addressMap1.put(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataProjectBased);
                            mapForChildDataHeader1.add(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));

                        } else {
                            if (Active_userTypeList_Active.get(j).equals("NMR")) {
                                addressMap1.put(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataNMR);
                                mapForChildDataHeader1.add(String.valueOf(Active_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));
                            }

                        }

                    }

                }


            } else {
                if (activeUserType.get(i).equals("Inactive")) {
                    for (int j = 0; j < inActive_userTypeList_Active.size(); j++) {

                        if (inActive_userTypeList_Active.get(j).equals("SPCPL User")) {

                            addressMap1.put(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataSPCPLInactive);
                            mapForChildDataHeader1.add(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));

                        } else {

                            if (inActive_userTypeList_Active.get(j).equals("Project Based")) {
                                addressMap1.put(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataProjectBasedInactive);
                                mapForChildDataHeader1.add(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));
                            } else {
                                if (inActive_userTypeList_Active.get(j).equals("NMR")) {
                                    addressMap1.put(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataNMRInactive);
                                    mapForChildDataHeader1.add(String.valueOf(inActive_userTypeList_Active.get(j) + "@" + activeUserType.get(i)));
                                }

                            }

                        }

                    }
                } else {
                    if (activeUserType.get(i).equals("Deleted")) {
                        for (int j = 0; j < delete_userTypeList_delte.size(); j++) {

                            if (delete_userTypeList_delte.get(j).equals("SPCPL User")) {

                                addressMap1.put(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataSPCPLDeleted);
                                mapForChildDataHeader1.add(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)));
                            } else {

                                if (delete_userTypeList_delte.get(j).equals("Project Based")) {
                                    addressMap1.put(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataProjectBasedDeleted);
                                    mapForChildDataHeader1.add(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)));
                                } else {
                                    if (delete_userTypeList_delte.get(j).equals("NMR")) {
                                        addressMap1.put(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)), arrayListActiveUserDataNMRDeleted);

                                        mapForChildDataHeader1.add(String.valueOf(delete_userTypeList_delte.get(j) + "@" + activeUserType.get(i)));
                                    }

                                }

                            }

                        }

                    }
                }
            }


        }
        Log.e("TAG", "onGetAllDMS_user: " + mapForChildDataHeader1.size());

        Log.e("TAG", "onGetAllDMS_user: " + addressMap1.size());

        // A new updated-by adapter. Its watcher filters through this instance from now on.
        updatedBy_adapter = new UpdatedBy_Adapter(getApplicationContext(), activeUserType, linkedMapActive, creatMapActive, addressMap1, mapForChildDataHeader, Active_userTypeList_Active, inActive_userTypeList_Active, delete_userTypeList_delte, mapForChildDataHeader1);
        updated_expandede_View.setAdapter(updatedBy_adapter);
    }


    /**
     * Left empty: this callback has no effect on this screen.
     */
    @Override
    public void titelEnable() {

    }

    @Override
    public void getStatus(ArrayList<String> keywordGetData) {

    }

    @Override
    public void onCheckUpdate(String update) {

    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String title) {

    }

    /**
     * Applies the theme. primaryColor goes to the toolbar, section titles, close icon, Apply
     * button, toggle, radio buttons, date-label icons and search-box icons. bordurColor goes to
     * every menu row, so afterwards no row looks selected. Color.parseColor throws
     * IllegalArgumentException for a colour string it cannot read.
     */
    public void applyTheme(String primaryColor, String bordurColor) {

        spcl_universalFunctions.toolBarBgColor(this, primaryColor);
        rel_file_name.setBackgroundColor(Color.parseColor(bordurColor));
        rel_access.setBackgroundColor(Color.parseColor(bordurColor));
        rel_document_no.setBackgroundColor(Color.parseColor(bordurColor));
        rel_document_date.setBackgroundColor(Color.parseColor(bordurColor));
        rel_created_on.setBackgroundColor(Color.parseColor(bordurColor));
        rel_updated_on.setBackgroundColor(Color.parseColor(bordurColor));
        rel_created_by.setBackgroundColor(Color.parseColor(bordurColor));
        rel_updated_by.setBackgroundColor(Color.parseColor(bordurColor));
        rel_shared_with.setBackgroundColor(Color.parseColor(bordurColor));
        rel_title.setBackgroundColor(Color.parseColor(bordurColor));
        rel_keywords.setBackgroundColor(Color.parseColor(bordurColor));
        rel_content_information.setBackgroundColor(Color.parseColor(bordurColor));
        rel_level.setBackgroundColor(Color.parseColor(bordurColor));
        rel_vertical.setBackgroundColor(Color.parseColor(bordurColor));
        rel_region.setBackgroundColor(Color.parseColor(bordurColor));
        rel_project.setBackgroundColor(Color.parseColor(bordurColor));
        rel_function.setBackgroundColor(Color.parseColor(bordurColor));
        rel_position.setBackgroundColor(Color.parseColor(bordurColor));

        // The cancel icon is wrapped so the tint applies to this drawable and then set on
        // img_clear.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawable, Color.parseColor(primaryColor));
        img_clear.setImageDrawable(drawable);
        txt_clear_filter.setTextColor(Color.parseColor(primaryColor));
        textview_title.setTextColor(Color.parseColor(primaryColor));
        textview_title_file_name.setTextColor(Color.parseColor(primaryColor));
        textview_title_access.setTextColor(Color.parseColor(primaryColor));
        textview_title_doc_no.setTextColor(Color.parseColor(primaryColor));
        textview_title_from_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_to_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_created_on_from_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_created_on_to_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_updated_on_from_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_updated_on_to_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_created_by.setTextColor(Color.parseColor(primaryColor));
        textview_title_updated_by.setTextColor(Color.parseColor(primaryColor));
        textview_title_shared_with.setTextColor(Color.parseColor(primaryColor));
        textview_title_title.setTextColor(Color.parseColor(primaryColor));
        textview_title_keyword.setTextColor(Color.parseColor(primaryColor));
        textview_title_content_information.setTextColor(Color.parseColor(primaryColor));
        textview_title_level.setTextColor(Color.parseColor(primaryColor));
        textview_title_vertical.setTextColor(Color.parseColor(primaryColor));
        textview_title_region.setTextColor(Color.parseColor(primaryColor));
        textview_title_project.setTextColor(Color.parseColor(primaryColor));
        textview_title_function.setTextColor(Color.parseColor(primaryColor));
        textview_title_position.setTextColor(Color.parseColor(primaryColor));
        // Apply button background takes the primary colour.
        rel_apply_button.setBackgroundColor(Color.parseColor(primaryColor));
        dmsAccessToggleBtn.setThumbTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        dmsAccessToggleBtn.setTrackTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radio_Corporate_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radio_Project_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radio_Region_one.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        // setCompoundDrawableTintList exists on TextView from API 23, hence the version guards
        // around the date labels.
        if (Build.VERSION.SDK_INT >= 23) {
            textView_from_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_to_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_CreatedOn_from_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_CreatedOn_to_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_updatedOn_from_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            textView_updatedOn_to_date_Label.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        Drawable img = getResources().getDrawable(R.drawable.icon_search_black);
        Drawable wrappedDrawable = DrawableCompat.wrap(img);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(primaryColor));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);

        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        position_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        keyword_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        created_by_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        updated_by_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));


    }
}
