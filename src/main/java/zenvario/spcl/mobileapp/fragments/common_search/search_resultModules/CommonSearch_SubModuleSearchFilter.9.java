package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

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
 * Filter dialog for common search inside a submodule. It receives picked users, projects, regions,
 * keywords and left-side filter events through the implemented callbacks.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    RelativeLayout rel_meeting, rel_doc_prop, rel_start_date, rel_end_date;
    ImageView img_close;
    private TextView textview_title, tv_meetingSubtyep, tv_meetingCatagery, tv_dmslevel, tv_dmsfileName, tv_dmsAccess, tv_dmsDocNo, tv_dmsKeywords, tv_dmsUploadstatus,
            textview_title_assigned_to, textview_title_action_by,
            textview_title_raised_by, textview_title_fun_list, textview_title_vertical_list,
            textview_title_region_list, textview_title_project, textview_title_point_obs_no,
            textview_title_status, textview_title_priority;
    LinearLayout lin_project, lin_region, lin_vertical;
    private LinearLayout lin_rightSideFilterDynamic;
    CustomEditText editTextRaisedBy, editText_Action_By;
    private EditText editTextDMSFileName, editTextDMSDocNo;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;
    private RadioButton radioButton_Internal_Observation, radioButton_Client_Observation, radioButton_Weekly_Walk,
            radioButton_Selection_Corporate,
            radioButton_Selection_Region, radioButton_Selection_Project, radioButton_Selection_Created, radioButton_Selection_Uploaded,
            radioButton_Project_Meeting, radioButton_Regional_Meeting, radioButton_Corporate_Meeting, radioButton_Consultant_Meeting, radioButton_Committee_Meeting, radioButton_Client_Meeting, radioButton_Vendor_Meeting,
            radioButton_Internal_Audit, radioButton_IMS_Audit, radioButton_RMC_Audit, radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training, radioButton_Internal, radioButton_External;
    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_Level, radioGroup_Selection_Status;
    private Switch switchAccess;
    RelativeLayout rel_action_by;
    RelativeLayout rec_raised_by;
    RelativeLayout rel_function;
    RelativeLayout rel_project;
    RelativeLayout rel_vertical;
    RelativeLayout rel_region;
    EditText function_search;
    EditText project_search;
    CustomEditText action_by_setName, raised_by_setName;
    EditText region_search;
    RelativeLayout rel_apply_button;
    LinearLayout lin_action_by, lin_raised_by, lin_start_date, lin_end_date;

    LinearLayout lin_function, lin_meeting, lin_doc_prop;
    /**
     * Left empty when no start or end date is chosen; close resets both to "".
     */
    private String strInspectionStartDate, strInspectionEndDate;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value, textview_title_start_date, textview_title_end_date, textview_title_request;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SimpleDateFormat simpleDateFormat;
    private Date toInspectionDate;
    private Date todayDate;
    /**
     * Set to "" when the dialog is closed.
     */
    String selectedRadioButton;
    private String IssueStatusVal;
    /**
     * Header rows built for the current headings, positioned in parallel with HeadingTiles.
     */
    RelativeLayout[] relativeLayout;
    private boolean isSubModuleFilter;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<RegionDetail> listRegionData;
    private String getSelectedRegion, getSelectedVertical, getSelectedFunctionID;
    List<String> HeadingTiles;

    /**
     * Colors every label, radio button, checkbox, switch and search field with s, and every
     * section header row with shade_Four. Both strings go through Color.parseColor, so they must
     * be in a form it accepts, such as "#RRGGBB" or "#AARRGGBB". A malformed value throws
     * IllegalArgumentException partway through and leaves the theme half applied. All the views
     * must already be bound before this runs.
     */
    public void applyTheme(String s, String shade_Four) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), s);
        textview_title.setTextColor(Color.parseColor(s));
        txt_clear_filter.setTextColor(Color.parseColor(s));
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

        tv_meetingSubtyep.setTextColor(Color.parseColor(s));
        tv_meetingCatagery.setTextColor(Color.parseColor(s));
        tv_meetingstatus.setTextColor(Color.parseColor(s));
        tv_dmslevel.setTextColor(Color.parseColor(s));
        tv_dmsfileName.setTextColor(Color.parseColor(s));
        tv_dmsAccess.setTextColor(Color.parseColor(s));
        tv_dmsDocNo.setTextColor(Color.parseColor(s));
        tv_dmsKeywords.setTextColor(Color.parseColor(s));
        tv_dmsUploadstatus.setTextColor(Color.parseColor(s));

        textview_title_assigned_to.setTextColor(Color.parseColor(s));
        textview_title_action_by.setTextColor(Color.parseColor(s));
        textview_title_raised_by.setTextColor(Color.parseColor(s));
        textview_title_fun_list.setTextColor(Color.parseColor(s));
        textview_title_project.setTextColor(Color.parseColor(s));
        textview_title_region_list.setTextColor(Color.parseColor(s));
        textview_title_vertical_list.setTextColor(Color.parseColor(s));
        textview_title_point_obs_no.setTextColor(Color.parseColor(s));
        textview_title_status.setTextColor(Color.parseColor(s));
        textview_title_priority.setTextColor(Color.parseColor(s));
        textview_title_start_date.setTextColor(Color.parseColor(s));
        textview_title_end_date.setTextColor(Color.parseColor(s));
        textview_title_request.setTextColor(Color.parseColor(s));
        radioButton_Client_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Vendor_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Project_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Regional_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Corporate_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Consultant_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Committee_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Internal_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_IMS_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_RMC_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_HSE_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Hand_Skill_Training_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Internal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Internal_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Client_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Weekly_Walk.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Selection_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Selection_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Selection_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));

        radioButton_Selection_Created.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Selection_Uploaded.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        // Thumb and track get the same color, so the switch does not change color between on and
        // off through this tint.
        switchAccess.setThumbTintList(ColorStateList.valueOf(Color.parseColor(s)));
        switchAccess.setTrackTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Draft.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));

        checkbox_Selection_Scheduled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Ongoing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Closed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Canceled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Completed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));

        // setCompoundDrawableTintList exists only from API 23 (M). On older devices the date
        // fields keep their default drawable tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        }

        Drawable tintIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(tintIcon, Color.parseColor(s));
        DrawableCompat.setTintMode(tintIcon, PorterDuff.Mode.SRC_OVER);

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        img_close.setColorFilter(Color.parseColor(s));

        // Closing the dialog discards every pending filter choice rather than applying it. Text,
        // IDs, dates, list selections, radio groups, checkboxes and section visibility all return
        // to their starting state before dismiss() runs.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSubModuleFilter = false;
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                action_by_setName.getText().clear();
                raised_by_setName.getText().clear();
                // An empty string marks that no person is selected for either field.
                raisedByID = "";
                actionByID = "";
                // The reset default is true, not false, unlike the other flags cleared here.
                isIssueSelfAssigned = true;
                initial_request = false;
                IssueStatusVal = "";
                // The placeholder text mirrors the dd/MM/yyyy pattern set just below. It is shown
                // while both date strings are empty.
                textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
                strInspectionEndDate = "";
                // The date format and all four calendars are recreated, so every one of them
                // points at the current moment again.
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
                // Formatting and then parsing with the day-only pattern drops the time of day. For
                // example, 14:35 on a given day comes back as 00:00 of that same day. This makes
                // toInspectionDate and todayDate comparable by date alone. The catch exists only
                // because parse declares the checked ParseException.
                try {
                    toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
                    todayDate = simpleDateFormat.parse(strTodayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // These loops clear the selection flags on the shared list items. All four lists
                // must be non-null by the time close is tapped, or the loop throws
                // NullPointerException before the dialog is dismissed.
                for (int temp = 0; temp < listVerticalData.size(); temp++) {
                    listVerticalData.get(temp).setCheck(false);
                }
                for (int temp = 0; temp < listRegionData.size(); temp++) {
                    listRegionData.get(temp).setRegionSelected(false);
                }
                for (int temp = 0; temp < listProjectData.size(); temp++) {
                    listProjectData.get(temp).setCheck(false);
                }
                for (int temp = 0; temp < listFunctionData.size(); temp++) {
                    listFunctionData.get(temp).setCheck(false);
                }
                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";
                // A fresh list is assigned instead of clearing the old one. Any other holder of
                // the previous list keeps its old contents.
                selectedItem = new ArrayList<String>();
                selectedRadioButton = "";
                checkboxSelectedDataBinding = "";
                radioSelectDataBinding = "";
                // Returns each header row to the shade_Four background passed to applyTheme. This
                // listener captures that value, so a later applyTheme call with new colors also
                // replaces the listener.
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
                // relativeLayout is indexed by each heading's position in HeadingTiles, so it
                // needs at least HeadingTiles.size() entries. HeadingTiles must also be non-null
                // whenever relativeLayout is non-null.
                if (relativeLayout != null) {
                    // These dynamic rows are only recolored when neither "Meeting" nor "Document
                    // Properties" is among the headings. Those two sections were already reset
                    // through rel_meeting and rel_doc_prop above.
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int temp = 0; temp < HeadingTiles.size(); temp++) {
                            relativeLayout[temp].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                // Clearing the groups and then unchecking the individual buttons leaves no option
                // selected, whichever group each button belongs to.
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
                // Every section is hidden, so the next time the dialog opens it starts with all
                // sections collapsed.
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
                // This runs last, so all state is reset before the fragment is dismissed.
                dismiss();
            }
        });
        // The apply button takes the main color s, not the header shade.
        rel_apply_button.setBackgroundColor(Color.parseColor(s));
    }
}
