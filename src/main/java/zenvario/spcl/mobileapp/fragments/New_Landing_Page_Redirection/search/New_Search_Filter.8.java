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

/*
 * Search filter dialog. Holds the filter controls, applies the colour theme
 * to them and resets every filter when the dialog is closed.
 */
public class New_Search_Filter extends DialogFragment implements
        OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner,
        get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    CustomEditText raised_by_setName, action_by_setName, editText_Action_By, editTextRaisedBy;
    EditText project_search, function_search, region_search;
    LinearLayout lin_action_by, lin_raised_by, lin_start_date, lin_end_date, lin_doc_prop, lin_vertical, lin_region, lin_function,
            lin_project, lin_meeting;
    RelativeLayout rel_action_by, rec_raised_by, rel_project, rel_vertical, rel_doc_prop,
            rel_region, rel_function, rel_start_date, rel_end_date, rel_meeting, rel_apply_button;
    ImageView img_close;
    String selectedRadioButton;
    RelativeLayout relativeLayout[];
    List<String> HeadingTiles;
    private TextView tv_meetingSubtyep, tv_meetingCatagery, tv_dmslevel, tv_dmsfileName, tv_dmsAccess,
            tv_dmsDocNo, tv_dmsKeywords, tv_dmsUploadstatus, textview_title_assigned_to, textview_title_action_by,
            textview_title_raised_by, textview_title_fun_list, textview_title_project, textview_title_region_list, textview_title_vertical_list,
            textview_title_point_obs_no, textview_title_status, textview_title_priority, textview_title_start_date,
            textview_title_end_date, textview_title_request, textview_title;
    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE;
    private RadioGroup radioGroup_Selection_MEETING_CATEGORY;
    private RadioGroup radioGroup_Selection_Level;
    private RadioGroup radioGroup_Selection_Status;
    private RadioButton radioButton_Client_Meeting, radioButton_Vendor_Meeting, radioButton_Project_Meeting,
            radioButton_Regional_Meeting, radioButton_Corporate_Meeting, radioButton_Consultant_Meeting,
            radioButton_Committee_Meeting, radioButton_Internal, radioButton_External, radioButton_Internal_Observation,
            radioButton_Client_Observation, radioButton_Weekly_Walk, radioButton_Selection_Corporate, radioButton_Selection_Region, radioButton_Selection_Project,
            radioButton_Selection_Created, radioButton_Selection_Uploaded, radioButton_Internal_Audit, radioButton_IMS_Audit, radioButton_RMC_Audit,
            radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing,
            checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;


    private Switch switchAccess;
    private EditText editTextDMSFileName, editTextDMSDocNo;
    private LinearLayout lin_rightSideFilterDynamic;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    private SimpleDateFormat simpleDateFormat;
    private Date todayDate, toInspectionDate;
    private String strInspectionStartDate, strInspectionEndDate;
    private String getSelectedFunctionID;
    private String getSelectedRegion, getSelectedVertical;
    private ArrayList<Issue_Search_Model_Project> listVerticalData, listProjectData, listFunctionData;
    private ArrayList<RegionDetail> listRegionData;
    private String IssueStatusVal;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean isSubModuleFilter;

    /**
     * Recolours the filter dialog from two colour strings and installs the close handler that
     * resets every filter. Both strings go to Color.parseColor, so each must be a form it accepts,
     * such as "#RRGGBB" or "#AARRGGBB". A bad or null value throws partway through. The views
     * coloured before that keep the new colour, and the close handler is never installed.
     */
    public void applyTheme(String shade_One, String shade_Four) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), shade_One);
        textview_title.setTextColor(Color.parseColor(shade_One));
        txt_clear_filter.setTextColor(Color.parseColor(shade_One));
        rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
        rel_function.setBackgroundColor(Color.parseColor(shade_Four));
        rel_project.setBackgroundColor(Color.parseColor(shade_Four));
        rel_region.setBackgroundColor(Color.parseColor(shade_Four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
        rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
        rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
        tv_meetingSubtyep.setTextColor(Color.parseColor(shade_One));
        tv_meetingCatagery.setTextColor(Color.parseColor(shade_One));
        tv_meetingstatus.setTextColor(Color.parseColor(shade_One));
        tv_dmslevel.setTextColor(Color.parseColor(shade_One));
        tv_dmsfileName.setTextColor(Color.parseColor(shade_One));
        tv_dmsAccess.setTextColor(Color.parseColor(shade_One));
        tv_dmsDocNo.setTextColor(Color.parseColor(shade_One));
        tv_dmsKeywords.setTextColor(Color.parseColor(shade_One));
        tv_dmsUploadstatus.setTextColor(Color.parseColor(shade_One));
        textview_title_assigned_to.setTextColor(Color.parseColor(shade_One));
        textview_title_action_by.setTextColor(Color.parseColor(shade_One));
        textview_title_raised_by.setTextColor(Color.parseColor(shade_One));
        textview_title_fun_list.setTextColor(Color.parseColor(shade_One));
        textview_title_project.setTextColor(Color.parseColor(shade_One));
        textview_title_region_list.setTextColor(Color.parseColor(shade_One));
        textview_title_vertical_list.setTextColor(Color.parseColor(shade_One));
        textview_title_point_obs_no.setTextColor(Color.parseColor(shade_One));
        textview_title_status.setTextColor(Color.parseColor(shade_One));
        textview_title_priority.setTextColor(Color.parseColor(shade_One));
        textview_title_start_date.setTextColor(Color.parseColor(shade_One));
        textview_title_end_date.setTextColor(Color.parseColor(shade_One));
        textview_title_request.setTextColor(Color.parseColor(shade_One));
        // ColorStateList.valueOf gives a single colour for every state, so checked and unchecked
        // buttons get the same shade_One tint.
        radioButton_Client_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Vendor_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Project_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Regional_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Corporate_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Consultant_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Committee_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Internal_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_IMS_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_RMC_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_HSE_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Hand_Skill_Training_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Internal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Internal_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Client_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Weekly_Walk.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Created.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        radioButton_Selection_Uploaded.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        switchAccess.setThumbTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        switchAccess.setTrackTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Draft.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Scheduled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Ongoing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Closed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Canceled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        checkbox_Selection_Completed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));


        // setCompoundDrawableTintList exists only from API 23 (M). Below that, the date fields
        // keep their default drawable tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        }
        Drawable newIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(newIcon, Color.parseColor(shade_One));
        DrawableCompat.setTintMode(newIcon, PorterDuff.Mode.SRC_OVER);
        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(shade_One)));

        img_close.setColorFilter(Color.parseColor(shade_One));

        // Closing the dialog resets every filter selection.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After this reset the dialog shows nothing as selected, and the next open starts
                // from empty filters.
                isSubModuleFilter = false;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                action_by_setName.getText().clear();
                raised_by_setName.getText().clear();
                raisedByID = "";
                actionByID = "";
                // The reset default is true, not false, unlike the other flags here.
                isIssueSelfAssigned = true;
                initial_request = false;
                IssueStatusVal = "";
                // The placeholder text goes with the empty date strings below. An empty string
                // means no date has been chosen.
                textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
                strInspectionEndDate = "";
                // The calendars are rebuilt to the current moment, so earlier date picks do not
                // carry over.
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                // strTodayDate and toInspectionDate both come from the calendar just reset to now.
                strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
                try {
                    // Formatting to "dd/MM/yyyy" and parsing back drops the time of day. For
                    // example, 14:35 becomes 00:00 of the same day, so date comparisons work on
                    // whole days. If parsing fails, the trace is printed and both dates keep their
                    // previous values.
                    toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
                    todayDate = simpleDateFormat.parse(strTodayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only the check flags are cleared; the lists keep their items. All four lists
                // must be non-null here, or this throws a NullPointerException. An empty list is
                // simply skipped.
                for (int i = 0; i < listVerticalData.size(); i++) listVerticalData.get(i).setCheck(false);
                for (int i = 0; i < listRegionData.size(); i++)
                    listRegionData.get(i).setRegionSelected(false);
                for (int i = 0; i < listProjectData.size(); i++) listProjectData.get(i).setCheck(false);
                for (int i = 0; i < listFunctionData.size(); i++) listFunctionData.get(i).setCheck(false);
                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";
                // A fresh list replaces the old one, so any other holder of the previous list
                // still sees the old selections.
                selectedItem = new ArrayList<String>();
                selectedRadioButton = "";
                checkboxSelectedDataBinding = "";
                radioSelectDataBinding = "";
                rel_action_by.setBackgroundColor(Color.parseColor(shade_Four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_Four));
                rel_function.setBackgroundColor(Color.parseColor(shade_Four));
                rel_project.setBackgroundColor(Color.parseColor(shade_Four));
                rel_region.setBackgroundColor(Color.parseColor(shade_Four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_Four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_Four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_Four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                // The tiles are recoloured only when neither "Meeting" nor "Document Properties"
                // is among the headings. relativeLayout is indexed by position in HeadingTiles, so
                // it needs at least HeadingTiles.size() entries. HeadingTiles must be non-null
                // whenever relativeLayout is set.
                if (relativeLayout != null && !HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                    for (int i = 0; i < HeadingTiles.size(); i++) {
                        relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                    }
                }

                // clearCheck leaves each group with no button checked, rather than falling back to
                // a default.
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
                // These buttons are also unchecked one by one, so they end unchecked whichever
                // group holds them.
                radioButton_Selection_Corporate.setChecked(false);
                radioButton_Selection_Region.setChecked(false);
                radioButton_Selection_Project.setChecked(false);
                radioButton_Selection_Created.setChecked(false);
                radioButton_Selection_Uploaded.setChecked(false);
                editTextDMSFileName.setText("");
                editTextDMSDocNo.setText("");
                switchAccess.setChecked(false);
                // Every section is collapsed so the next open starts with all of them hidden.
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
                // Dismiss runs last so that all fields and views are reset before the dialog goes
                // away.
                dismiss();
            }
        });
        rel_apply_button.setBackgroundColor(Color.parseColor(shade_One));
    }


}
