package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.annotation.SuppressLint;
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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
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
 * A dialog holding the sub-module filter form. applyTheme colors its controls, and the close
 * button resets every selection before dismissing.
 */
public class Landing_Page_SubModuleFilter extends DialogFragment implements
        OnRecylerViewClickable, Filter_Data_OnModule_Change, getProjectListInterface, inSearchIssueDeatilsElements,
        check_update_listner, get_click_data,
        GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword,
        SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    //radio meeting
    String selectedRadioButton;
    private RadioGroup radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_Level, radioGroup_Selection_Status;
    private RadioButton radioButton_Client_Meeting, radioButton_Vendor_Meeting, radioButton_Project_Meeting, radioButton_Regional_Meeting, radioButton_Corporate_Meeting, radioButton_Consultant_Meeting, radioButton_Committee_Meeting,
            radioButton_Internal_Audit, radioButton_IMS_Audit, radioButton_RMC_Audit,
            radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training,
            radioButton_Internal, radioButton_External,
            radioButton_Internal_Observation, radioButton_Client_Observation, radioButton_Weekly_Walk,
            radioButton_Selection_Corporate, radioButton_Selection_Region, radioButton_Selection_Project,
            radioButton_Selection_Created, radioButton_Selection_Uploaded;
    private ArrayList<RegionDetail> listRegionData;
    private Switch switchAccess;


    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value, textview_title;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    private Date toInspectionDate, todayDate;
    private Calendar targetStartDateCalendar, targetEndDateCalendar;
    private String strInspectionStartDate, strInspectionEndDate;
    private SimpleDateFormat simpleDateFormat;
    private String IssueStatusVal;


    LinearLayout lin_meeting;
    RelativeLayout rel_meeting;
    private LinearLayout lin_rightSideFilterDynamic;

    // ----------- Start Top ToolBar -------------
    ImageView img_close;
    CustomEditText editText_Action_By;
    CustomEditText editTextRaisedBy;
    CustomEditText action_by_setName;
    CustomEditText raised_by_setName;
    RelativeLayout rel_action_by,rec_raised_by,rel_function,rel_project,rel_region,rel_vertical;
    // ----------- End Top ToolBar -------------
    EditText function_search;
    EditText project_search;
    EditText region_search;

    List<String> HeadingTiles;
    LinearLayout lin_end_date,lin_start_date,lin_action_by,lin_raised_by,lin_function,lin_project,lin_region,lin_vertical,lin_doc_prop;
    private TextView textview_title_action_by,textview_title_assigned_to,textview_title_raised_by,textview_title_fun_list,textview_title_project,textview_title_region_list,textview_title_vertical_list,textview_title_point_obs_no,textview_title_status,textview_title_priority,textview_title_start_date,textview_title_end_date,textview_title_request;
    RelativeLayout[] relativeLayout;
    RelativeLayout rel_apply_button,rel_start_date,rel_end_date,rel_doc_prop;
    private TextView tv_dmslevel,tv_dmsfileName,tv_dmsAccess,tv_dmsDocNo,tv_dmsKeywords,tv_dmsUploadstatus,tv_meetingSubtyep,tv_meetingCatagery;


    // ----------- Start DMS -------------
    private EditText editTextDMSFileName, editTextDMSDocNo;
    // ----------- End DMS -------------

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;

    private String getSelectedFunctionID, getSelectedRegion, getSelectedVertical;

    private boolean isSubModuleFilter = false;

    /**
     * Every view field and spcl_universalFunctions must be bound before this is called.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
     * arguments must be valid color strings, such as "#RRGGBB" or "#AARRGGBB".
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void applyTheme(String toolbarColor, String shade_four) {

        // The toolbar color goes through the helper with getActivity(), which is null when the
        // fragment is detached. This is one more reason to call it only while attached.
        spcl_universalFunctions.toolBarBgColor(getActivity(), toolbarColor);
        textview_title.setTextColor(Color.parseColor(toolbarColor));
        txt_clear_filter.setTextColor(Color.parseColor(toolbarColor));

        rel_action_by.setBackgroundColor(Color.parseColor(shade_four));
        rec_raised_by.setBackgroundColor(Color.parseColor(shade_four));
        rel_function.setBackgroundColor(Color.parseColor(shade_four));
        rel_project.setBackgroundColor(Color.parseColor(shade_four));
        rel_region.setBackgroundColor(Color.parseColor(shade_four));
        rel_vertical.setBackgroundColor(Color.parseColor(shade_four));
        rel_meeting.setBackgroundColor(Color.parseColor(shade_four));
        rel_doc_prop.setBackgroundColor(Color.parseColor(shade_four));
        rel_start_date.setBackgroundColor(Color.parseColor(shade_four));
        rel_end_date.setBackgroundColor(Color.parseColor(shade_four));
        tv_meetingSubtyep.setTextColor(Color.parseColor(toolbarColor));
        tv_meetingCatagery.setTextColor(Color.parseColor(toolbarColor));
        tv_meetingstatus.setTextColor(Color.parseColor(toolbarColor));
        tv_dmslevel.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsfileName.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsAccess.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsDocNo.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsKeywords.setTextColor(Color.parseColor(toolbarColor));
        tv_dmsUploadstatus.setTextColor(Color.parseColor(toolbarColor));
        textview_title_assigned_to.setTextColor(Color.parseColor(toolbarColor));
        textview_title_action_by.setTextColor(Color.parseColor(toolbarColor));
        textview_title_raised_by.setTextColor(Color.parseColor(toolbarColor));
        textview_title_fun_list.setTextColor(Color.parseColor(toolbarColor));
        textview_title_project.setTextColor(Color.parseColor(toolbarColor));
        textview_title_region_list.setTextColor(Color.parseColor(toolbarColor));
        textview_title_vertical_list.setTextColor(Color.parseColor(toolbarColor));
        textview_title_point_obs_no.setTextColor(Color.parseColor(toolbarColor));
        textview_title_status.setTextColor(Color.parseColor(toolbarColor));
        textview_title_priority.setTextColor(Color.parseColor(toolbarColor));
        textview_title_start_date.setTextColor(Color.parseColor(toolbarColor));
        textview_title_end_date.setTextColor(Color.parseColor(toolbarColor));
        textview_title_request.setTextColor(Color.parseColor(toolbarColor));
        radioButton_Client_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        radioButton_Vendor_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Project_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Regional_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Corporate_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Consultant_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Committee_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Internal_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_IMS_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_RMC_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_HSE_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Hand_Skill_Training_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Internal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Internal_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Client_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Weekly_Walk.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Created.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          radioButton_Selection_Uploaded.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));

          // Thumb and track get the same tint, so on and off differ only in thumb position.
          switchAccess.setThumbTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          switchAccess.setTrackTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));

          checkbox_Selection_Draft.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Scheduled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Ongoing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Closed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Canceled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
          checkbox_Selection_Completed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));

          // TextView.setCompoundDrawableTintList exists only from API 23 (M), so on older devices
          // the date drawables keep their default tint.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        }
        // getResources() needs the fragment to be attached to a context, so this method must run
        // between attach and detach.
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(toolbarColor));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(toolbarColor)));

        img_close.setColorFilter(Color.parseColor(toolbarColor));
        // The listener captures shade_four from this call. Closing resets every filter field and
        // widget, then dismisses. The state stays in the fragment's fields and is seen by the next
        // show.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reset together with all the selection fields below, so that after closing,
                // nothing marks the dialog as holding a sub-module filter.
                isSubModuleFilter = false;
                // Top Search
                function_search.getText().clear();
                project_search.getText().clear();
                region_search.getText().clear();
                vertical_search.getText().clear();
                action_by_setName.getText().clear();
                raised_by_setName.getText().clear();
                // Empty strings, not null, mark "no person chosen" for both ids.
                raisedByID = "";
                actionByID = "";
                // After a reset the self-assigned flag defaults to true while initial_request
                // defaults to false. A cleared filter is therefore not a fully empty one.
                isIssueSelfAssigned = true;
                initial_request = false;
                IssueStatusVal = "";
                // The literal placeholder is shown when no date is chosen. The matching strings
                // are emptied so that no stale date survives beside the placeholder.
                textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
                strInspectionEndDate = "";
                // Formatting the current time as dd/MM/yyyy and parsing it back drops the time of
                // day, so toInspectionDate and todayDate both end up at today's midnight in the
                // default time zone. The ParseException can only be logged here because the parsed
                // string comes from the same format.
                simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                inspectionStartDateCalendar = Calendar.getInstance();
                inspectionEndDateCalendar = Calendar.getInstance();
                targetStartDateCalendar = Calendar.getInstance();
                targetEndDateCalendar = Calendar.getInstance();
                strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
                try {
                    toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
                    todayDate = simpleDateFormat.parse(strTodayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Each list must be non-null before closing, or these loops throw. Unchecking the
                // items themselves is what stops the next opening from showing stale selections.
                for (int j=0;j<listVerticalData.size();j++){
                    listVerticalData.get(j).setCheck(false);
                }
                for (int j=0;j<listRegionData.size();j++){
                    listRegionData.get(j).setRegionSelected(false);
                }

                for (int j=0;j<listProjectData.size();j++){
                    listProjectData.get(j).setCheck(false);
                }

                for (int j=0;j<listFunctionData.size();j++){
                    listFunctionData.get(j).setCheck(false);
                }



                // The selection ids are emptied alongside the list flags above, so that the stored
                // ids and the item flags agree.
                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical="";
                // A new list is assigned rather than clearing the old one, so any other reference
                // to the previous list keeps its old contents.
                selectedItem = new ArrayList<>();
                // Dynamic
                selectedRadioButton = "";
                checkboxSelectedDataBinding = "";
                radioSelectDataBinding = "";
                // Restores the same section backgrounds that applyTheme set at the top of this
                // method.
                rel_action_by.setBackgroundColor(Color.parseColor(shade_four));
                rec_raised_by.setBackgroundColor(Color.parseColor(shade_four));
                rel_function.setBackgroundColor(Color.parseColor(shade_four));
                rel_project.setBackgroundColor(Color.parseColor(shade_four));
                rel_region.setBackgroundColor(Color.parseColor(shade_four));
                rel_vertical.setBackgroundColor(Color.parseColor(shade_four));
                rel_meeting.setBackgroundColor(Color.parseColor(shade_four));
                rel_doc_prop.setBackgroundColor(Color.parseColor(shade_four));
                rel_start_date.setBackgroundColor(Color.parseColor(shade_four));
                rel_end_date.setBackgroundColor(Color.parseColor(shade_four));
                // relativeLayout is indexed by HeadingTiles position, so it must have at least
                // HeadingTiles.size() entries. The short-circuit means HeadingTiles is read only
                // when relativeLayout is non-null. When the headings include "Meeting" or
                // "Document Properties", these tiles keep their current background.
                if (relativeLayout!=null  && !HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                    for (int j=0;j<HeadingTiles.size();j++){
                        relativeLayout[j].setBackgroundColor(Color.parseColor(shade_four));

                    }
                }

                // clearCheck reports -1 to any OnCheckedChangeListener set on these groups. Those
                // callbacks therefore run during the reset, before the fields below are cleared.
                radioGroup_Selection_MEETING_SUBTYPE.clearCheck();
                radioGroup_Selection_MEETING_CATEGORY.clearCheck();
                radioGroup_Selection_Level.clearCheck();
                radioGroup_Selection_Status.clearCheck();

                // setChecked(false) notifies a checkbox's listener only when the state actually
                // changes. Boxes that are already unchecked stay silent.
                checkbox_Selection_Draft.setChecked(false);
                checkbox_Selection_Scheduled.setChecked(false);
                checkbox_Selection_Ongoing.setChecked(false);
                checkbox_Selection_Closed.setChecked(false);
                checkbox_Selection_Canceled.setChecked(false);
                checkbox_Selection_Completed.setChecked(false);

                // These buttons are unchecked one by one in addition to the group clears above.
                // Any of them outside those four groups would otherwise stay selected.
                radioButton_Selection_Corporate.setChecked(false);
                radioButton_Selection_Region.setChecked(false);
                radioButton_Selection_Project.setChecked(false);
                radioButton_Selection_Created.setChecked(false);
                radioButton_Selection_Uploaded.setChecked(false);

                // DMS
                editTextDMSFileName.setText("");
                editTextDMSDocNo.setText("");
                switchAccess.setChecked(false);


                // Every section is hidden before dismissing, so the next showing starts with all
                // sections collapsed until they are made visible again.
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
                // dismiss comes last, after every field and widget has been reset.
                dismiss();
            }
        });

        // The apply button is filled with the toolbar color, while the section backgrounds use the
        // lighter shade_four.
        rel_apply_button.setBackgroundColor(Color.parseColor(toolbarColor));
       
    }
}
