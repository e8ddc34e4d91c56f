package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dialog holding the search filter sections; it implements the listed callback interfaces itself.
 * Filter state lives in fields and is reset together by the close icon wired in applyTheme.
 */
public class Update_SubModule_SearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData, OnFilterRec_View_Clickable {

    CustomEditText raised_by_setName;
    CustomEditText action_by_setName;
    CustomEditText editText_Action_By, editTextRaisedBy;
    EditText region_search, function_search, project_search;
    RelativeLayout rel_function, rel_project, rel_region, rel_vertical;

    RelativeLayout rel_action_by;
    RelativeLayout rec_raised_by;

    LinearLayout lin_action_by;
    LinearLayout lin_raised_by;

    LinearLayout lin_start_date,lin_end_date,lin_function,lin_region,lin_vertical,lin_project,lin_meeting,lin_doc_prop;

    RelativeLayout rel_start_date,rel_end_date,rel_meeting,rel_doc_prop;;

    ImageView img_close;
    RelativeLayout rel_status;
    RelativeLayout rel_apply_button;
    private RadioGroup radioGroup_Selection_Status, radioGroup_Selection_Level, radioGroup_Selection_MEETING_CATEGORY,radioGroup_Selection_MEETING_SUBTYPE;
    private RadioButton radioButton_Client_Meeting,radioButton_Client_Observation,radioButton_Committee_Meeting,radioButton_Consultant_Meeting;
    private RadioButton radioButton_Corporate_Meeting,radioButton_External,radioButton_HSE_Training,radioButton_Hand_Skill_Training_Training;
    private RadioButton radioButton_IMS_Audit,radioButton_Internal,radioButton_Internal_Audit,radioButton_Internal_Observation,radioButton_Project_Meeting;
    private RadioButton radioButton_RMC_Audit,radioButton_Regional_Meeting,radioButton_Vendor_Meeting ,radioButton_Weekly_Walk;
    private RadioButton radioButton_Selection_Corporate, radioButton_Selection_Region, radioButton_Selection_Project, radioButton_Selection_Created, radioButton_Selection_Uploaded;

    String selectedRadioButton;
    private TextView tv_meetingCatagery, tv_dmslevel, tv_dmsfileName, tv_dmsKeywords, tv_dmsUploadstatus, tv_dmsAccess, tv_dmsDocNo;
    private CheckBox checkbox_Selection_Draft,checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed,checkbox_Selection_Canceled,checkbox_Selection_Completed;
    private EditText editTextDMSFileName, editTextDMSDocNo;
    private Switch switchAccess;
    RelativeLayout[] relativeLayout;
    List<String> HeadingTiles;

    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    //list
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;

    /**
     * After a close these hold an empty string, not null, for nothing selected.
     */
    private String getSelectedFunctionID, getSelectedRegion, getSelectedVertical;

    /**
     * Dates are kept as dd/MM/yyyy strings; an empty string means no date chosen.
     */
    private String IssueStatusVal, strInspectionStartDate, strInspectionEndDate;
    private SimpleDateFormat simpleDateFormat;
    private Date toInspectionDate, todayDate;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;

    private TextView textview_title, textview_title_assigned_to, textview_title_action_by, textview_title_raised_by, textview_title_fun_list, textview_title_project, textview_title_region_list, textview_title_vertical_list
            , textview_title_point_obs_no, textview_title_status, textview_title_priority, textview_title_start_date, textview_title_end_date, textview_title_request;


    private LinearLayout lin_rightSideFilterDynamic;
    private boolean isSubModuleFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Tints titles, buttons and icons with primaryColor and fills section backgrounds with
     * bgColor, then wires the close icon. Both strings go through Color.parseColor, which throws
     * IllegalArgumentException on anything it cannot read, so a bad value stops theming partway.
     * Every view field must already be bound, and the fragment attached, before this runs.
     */
    public void applyTheme(String primaryColor, String bgColor) {

          // getActivity() returns null when the fragment is not attached.
          spcl_universalFunctions.toolBarBgColor(getActivity(), primaryColor);
        //Title TextView
        textview_title.setTextColor(Color.parseColor(primaryColor));
        txt_clear_filter.setTextColor(Color.parseColor(primaryColor));

        //All Layouts BackgroundColor/secondaryColor
        rel_action_by.setBackgroundColor(Color.parseColor(bgColor));
        rec_raised_by.setBackgroundColor(Color.parseColor(bgColor));
        rel_function.setBackgroundColor(Color.parseColor(bgColor));
        rel_project.setBackgroundColor(Color.parseColor(bgColor));
        rel_region.setBackgroundColor(Color.parseColor(bgColor));
        rel_vertical.setBackgroundColor(Color.parseColor(bgColor));

        rel_meeting.setBackgroundColor(Color.parseColor(bgColor));
        rel_doc_prop.setBackgroundColor(Color.parseColor(bgColor));

        rel_start_date.setBackgroundColor(Color.parseColor(bgColor));
        rel_end_date.setBackgroundColor(Color.parseColor(bgColor));

        rel_status.setBackgroundColor(Color.parseColor(bgColor));



        tv_meetingSubtyep.setTextColor(Color.parseColor(primaryColor));
        tv_meetingCatagery.setTextColor(Color.parseColor(primaryColor));
        tv_meetingstatus.setTextColor(Color.parseColor(primaryColor));
        tv_dmslevel.setTextColor(Color.parseColor(primaryColor));

        tv_dmsfileName.setTextColor(Color.parseColor(primaryColor));
        tv_dmsAccess.setTextColor(Color.parseColor(primaryColor));
        tv_dmsDocNo.setTextColor(Color.parseColor(primaryColor));
        tv_dmsKeywords.setTextColor(Color.parseColor(primaryColor));
        tv_dmsUploadstatus.setTextColor(Color.parseColor(primaryColor));
        //Text View Title Text Color

        textview_title_assigned_to.setTextColor(Color.parseColor(primaryColor));
        textview_title_action_by.setTextColor(Color.parseColor(primaryColor));
        textview_title_raised_by.setTextColor(Color.parseColor(primaryColor));
        textview_title_fun_list.setTextColor(Color.parseColor(primaryColor));
        textview_title_project.setTextColor(Color.parseColor(primaryColor));
        textview_title_region_list.setTextColor(Color.parseColor(primaryColor));
        textview_title_vertical_list.setTextColor(Color.parseColor(primaryColor));
        textview_title_point_obs_no.setTextColor(Color.parseColor(primaryColor));
        textview_title_status.setTextColor(Color.parseColor(primaryColor));
        textview_title_priority.setTextColor(Color.parseColor(primaryColor));
        textview_title_start_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_end_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_request.setTextColor(Color.parseColor(primaryColor));


        //AppTheme Color set on RadioButtons
        radioButton_Client_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Vendor_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Project_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Regional_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Corporate_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Consultant_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Committee_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Internal_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_IMS_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_RMC_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_HSE_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Hand_Skill_Training_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Internal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Internal_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Client_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Weekly_Walk.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Selection_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Selection_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Selection_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Selection_Created.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Selection_Uploaded.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        // Thumb and track get the same single-colour list, so the switch is tinted the same
        // whether on or off.
        switchAccess.setThumbTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        switchAccess.setTrackTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        //AppTheme Color set on check boxes
        checkbox_Selection_Draft.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Scheduled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Ongoing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Closed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Canceled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Completed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        // setCompoundDrawableTintList exists only from API 23 (M); below that the date icons keep
        // their default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(primaryColor));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER); // Use SRC_OVER to overlay the tint

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        img_close.setColorFilter(Color.parseColor(primaryColor));

        // Close means clear all and dismiss: every selection, text field, date and section goes
        // back to its default. The listener captures bgColor from this call, and each applyTheme
        // call replaces the previous listener, so closing restores the most recent background
        // colour.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter  = false;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                action_by_setName.getText().clear();
                raised_by_setName.getText().clear();

                // The IDs go back to empty, but isIssueSelfAssigned resets to true, not false, so
                // self-assigned is the state after closing.
                raisedByID = "";
                actionByID = "";
                isIssueSelfAssigned = true;
                initial_request = false;
                IssueStatusVal="";
                // Only the placeholder text changes here; the date values themselves are the two
                // strings cleared next.
                textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
                strInspectionEndDate = "";
                // All four calendars restart at the current moment.
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                // Formatting to dd/MM/yyyy and parsing back drops the time of day, so
                // toInspectionDate and todayDate both hold midnight of today; for example 14:35 on
                // a given day becomes 00:00 of that same day.
                strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
                try {
                    toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
                    todayDate = simpleDateFormat.parse(strTodayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                //Verticals
                for(int i=0;i<listVerticalData.size();i++){
                    listVerticalData.get(i).setCheck(false);
                }
                //Regions
                for(int i=0;i<listRegionData.size();i++){
                    listRegionData.get(i).setRegionSelected(false);
                }
                //projects
                for(int i=0;i<listProjectData.size();i++){
                    listProjectData.get(i).setCheck(false);
                }
                //functions
                for(int i=0;i< listFunctionData.size();i++){
                    listFunctionData.get(i).setCheck(false);
                }
                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";
                // A fresh list rather than clear(): any other reference to the old list still sees
                // its old contents.
                selectedItem = new ArrayList<>();
                selectedRadioButton = "";
                checkboxSelectedDataBinding = "";
                radioSelectDataBinding = "";
                rel_action_by.setBackgroundColor(Color.parseColor(bgColor));
                rec_raised_by.setBackgroundColor(Color.parseColor(bgColor));
                rel_function.setBackgroundColor(Color.parseColor(bgColor));
                rel_project.setBackgroundColor(Color.parseColor(bgColor));
                rel_region.setBackgroundColor(Color.parseColor(bgColor));
                rel_vertical.setBackgroundColor(Color.parseColor(bgColor));

                rel_meeting.setBackgroundColor(Color.parseColor(bgColor));
                rel_doc_prop.setBackgroundColor(Color.parseColor(bgColor));

                rel_start_date.setBackgroundColor(Color.parseColor(bgColor));
                rel_end_date.setBackgroundColor(Color.parseColor(bgColor));

                // relativeLayout is indexed by HeadingTiles position, so it needs at least
                // HeadingTiles.size() entries, and HeadingTiles must be non-null whenever
                // relativeLayout is. These tiles keep their colour when the headings contain
                // exactly "Meeting" or "Document Properties", since contains() is a case-sensitive
                // match.
                if(relativeLayout!=null){
                    if(!HeadingTiles.contains("Meeting")&& !HeadingTiles.contains("Document Properties")){
                        for(int i=0;i<HeadingTiles.size();i++){
                            relativeLayout[i].setBackgroundColor(Color.parseColor(bgColor));
                        }
                    }

                }

                // clearCheck leaves each group with no selection, so getCheckedRadioButtonId
                // returns -1 afterwards.
                radioGroup_Selection_MEETING_SUBTYPE.clearCheck();
                radioGroup_Selection_MEETING_CATEGORY.clearCheck();
                radioGroup_Selection_Level.clearCheck();
                radioGroup_Selection_Status.clearCheck();
                checkbox_Selection_Draft.setChecked(false);
                checkbox_Selection_Scheduled.setChecked(false);
                checkbox_Selection_Ongoing.setChecked(false);
                checkbox_Selection_Closed.setChecked(false);
                checkbox_Selection_Canceled.setChecked(false);
                checkbox_Selection_Completed.setChecked(false);
                radioButton_Selection_Corporate.setChecked(false);
                radioButton_Selection_Region.setChecked(false);
                radioButton_Selection_Project.setChecked(false);
                radioButton_Selection_Created.setChecked(false);
                radioButton_Selection_Uploaded.setChecked(false);
                editTextDMSFileName.setText("");
                editTextDMSDocNo.setText("");
                switchAccess.setChecked(false);

                // Every section is hidden, including the dynamic right-side filter.
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                lin_start_date.setVisibility(View.GONE);
                lin_end_date.setVisibility(View.GONE);
                lin_function.setVisibility(View.GONE);
                lin_project.setVisibility(View.GONE);
                lin_region.setVisibility(View.GONE);
                lin_vertical.setVisibility(View.GONE);
                lin_meeting.setVisibility(View.GONE);
                lin_doc_prop.setVisibility(View.GONE);
                // dismiss runs last, after all state has been reset.
                dismiss();
            }
        });

        rel_apply_button.setBackgroundColor(Color.parseColor(primaryColor));

    }

}
