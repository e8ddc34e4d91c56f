package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;

/**
 * Submodule filter dialog of the landing page. meetingDataFilter wires up the click and selection
 * listeners for the meeting, document level, document status and access controls, and stores the
 * chosen binding and data keys for each.
 */
public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable, Filter_Data_OnModule_Change, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList,  LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {



    String stringDraft, stringScheduled, stringOngoing, stringClosed, stringCanceled, stringCompleted;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;

    View view;
    private RadioGroup radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_Level, radioGroup_Selection_Status;
    private RadioButton radioButton_Corporate_Meeting;
    private RadioButton radioButton_Hand_Skill_Training_Training;
    private RadioButton radioButton_HSE_Training;
    private RadioButton radioButton_IMS_Audit;
    private RadioButton radioButton_RMC_Audit;
    private RadioButton radioButton_Internal_Audit;
    private RadioButton radioButton_Regional_Meeting;
    private RadioButton radioButton_Project_Meeting;
    private RadioButton radioButton_Vendor_Meeting;
    private RadioButton radioButton_Committee_Meeting;
    private RadioButton radioButton_Client_Meeting;
    private RadioButton radioButton_Client_Observation;
    private RadioButton radioButton_Consultant_Meeting;
    private RadioButton radioButton_Internal_Observation;
    private RadioButton radioButton_Internal;
    private RadioButton radioButton_External;
    private RadioButton radioButton_Weekly_Walk;
    private RadioButton radioButton_Selection_Corporate;
    private RadioButton radioButton_Selection_Region;
    private RadioButton radioButton_Selection_Project;
    private RadioButton radioButton_Selection_Created;
    private RadioButton radioButton_Selection_Uploaded;

    private Switch switchAccess;
    private String BindingPropertyAccess;

    /**
     * Status keys of the meeting checkboxes, stored as strings. List.remove(Object) is used on it,
     * so removal matches by value, not by index.
     */
    private ArrayList<String> meetingCheckbox_selected = new ArrayList<>();

    /**
     * Each binding property name is set together with its data key in the same listener. A null
     * pair means that control has never been changed.
     */
    String BindingProperty_meeting, BindingPropertyCategory_meeting, DataKeyMeeting, DataKeyMeetingCategory;
    String BindingPropertyCheckBox_meeting, DataKeyMeetingCheckbox;

    String BindingProperty_DOCUMENT_LEVEL, BindingProperty_DOCUMENT_STATUS;
    String DataKeyDMS_Doc_Status, DataKeyDMS_Doc_Level, DataKeyDMS_Access;

    /**
     * Wires the listeners for every filter control in the dialog. All the views it touches must
     * already be bound, since each is used without a null check. The setOn... calls replace any
     * earlier listener, so calling this again does not stack handlers. No listener fires for the
     * state a control already has, so every binding and data key field stays null until the user
     * changes that control.
     */
    private void meetingDataFilter() {

        // Runs before the checkbox listeners are attached, so each time the filter is wired it
        // starts from an empty status selection.
        meetingCheckbox_selected.clear();
        radioGroup_Selection_MEETING_SUBTYPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group's current checked id replaces the callback argument. When the group is
                // cleared this is -1, which matches no case, so DataKeyMeeting keeps its previous
                // value while BindingProperty_meeting is still set.
                checkedId = radioGroup_Selection_MEETING_SUBTYPE.getCheckedRadioButtonId();
                BindingProperty_meeting = "MEETING_SUBTYPE";
                // Switching on R.id values only compiles while the ids are compile-time constants.
                // A new meeting subtype needs both a radio button in the layout and a case here,
                // or choosing it leaves the old key in place.
                switch (checkedId) {
                    case R.id.radioButton_Corporate_Meeting:
                        DataKeyMeeting = "807";
                        break;
                    case R.id.radioButton_Regional_Meeting:
                        DataKeyMeeting = "806";
                        break;
                    case R.id.radioButton_Project_Meeting:
                        DataKeyMeeting = "805";
                        break;
                    case R.id.radioButton_Vendor_Meeting:
                        DataKeyMeeting = "804";
                        break;
                    case R.id.radioButton_Consultant_Meeting:
                        DataKeyMeeting = "823";
                        break;
                    case R.id.radioButton_Client_Meeting:
                        DataKeyMeeting = "803";
                        break;
                    case R.id.radioButton_Committee_Meeting:
                        DataKeyMeeting = "33262";
                        break;
                    case R.id.radioButton_HSE_Training:
                        DataKeyMeeting = "11750";
                        break;
                    case R.id.radioButton_Hand_Skill_Training_Training:
                        DataKeyMeeting = "11751";
                        break;
                    case R.id.radioButton_Internal_Audit:
                        DataKeyMeeting = "11747";
                        break;
                    case R.id.radioButton_IMS_Audit:
                        DataKeyMeeting = "11748";
                        break;
                    case R.id.radioButton_RMC_Audit:
                        DataKeyMeeting = "11749";
                        break;
                    case R.id.radioButton_Weekly_Walk:
                        DataKeyMeeting = "34044";
                        break;
                    case R.id.radioButton_Internal_Observation:
                        DataKeyMeeting = "34042";
                        break;
                    case R.id.radioButton_Client_Observation:
                        DataKeyMeeting = "34043";
                        break;
                }
            }
        });
        radioGroup_Selection_MEETING_CATEGORY.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same rule as the subtype group: a cleared group gives -1, and the previous
                // category key is kept.
                checkedId = radioGroup_Selection_MEETING_CATEGORY.getCheckedRadioButtonId();
                BindingPropertyCategory_meeting = "MEETING_CATEGORY";
                switch (checkedId) {
                    case R.id.radioButton_Internal:
                        DataKeyMeetingCategory = "801";
                        break;
                    case R.id.radioButton_External:
                        DataKeyMeetingCategory = "802";
                        break;
                }
            }
        });
        // The six status checkboxes share one pattern and differ only in their text field and
        // status key. Keep new boxes consistent with it so the list and the last-key field stay in
        // step.
        checkbox_Selection_Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the box is unchecked, so unchecking never removes a key
                // from meetingCheckbox_selected.
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringDraft = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    // DataKeyMeetingCheckbox holds only the key of the box checked most recently.
                    // meetingCheckbox_selected is the collection that accumulates every checked
                    // status.
                    DataKeyMeetingCheckbox = "809";
                    // The presence test keeps each status key in the list at most once, so
                    // checking the same box repeatedly cannot add duplicates.
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }
                }
            }
        });

        checkbox_Selection_Scheduled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringScheduled = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "810";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }
                }
            }
        });

        checkbox_Selection_Ongoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringOngoing = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "811";

                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }
                }
            }
        });

        checkbox_Selection_Closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringClosed = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "812";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }
                }
            }
        });

        checkbox_Selection_Canceled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringCanceled = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "813";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }
                }
            }
        });
        checkbox_Selection_Completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    stringCompleted = checkBox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "11745";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }
                }
            }
        });

        // Document Level

        radioGroup_Selection_Level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-reads the checked id from the group. With no match, DataKeyDMS_Doc_Level
                // keeps its last value.
                checkedId = radioGroup_Selection_Level.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_LEVEL = "DOCUMENT_LEVEL";
                // Levels map to "1", "2" and "3" in the order corporate, region, project.
                switch (checkedId) {
                    case R.id.radioButton_Selection_Corporate:
                        DataKeyDMS_Doc_Level = "1";
                        break;
                    case R.id.radioButton_Selection_Region:
                        DataKeyDMS_Doc_Level = "2";
                        break;
                    case R.id.radioButton_Selection_Project:
                        DataKeyDMS_Doc_Level = "3";
                        break;
                }
            }
        });

        radioGroup_Selection_Status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-reads the checked id from the group. With no match, DataKeyDMS_Doc_Status
                // keeps its last value.
                checkedId = radioGroup_Selection_Status.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_STATUS = "DOCUMENT_STATUS";
                switch (checkedId) {
                    case R.id.radioButton_Selection_Created:
                        DataKeyDMS_Doc_Status = "33277";
                        break;
                    case R.id.radioButton_Selection_Uploaded:
                        DataKeyDMS_Doc_Status = "33278";
                        break;
                }
            }
        });
        switchAccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both branches set the same binding property, so any toggle marks access as
                // changed. The key is the current Constants.USER_ID when on and an empty string
                // when off, never null after the first toggle.
                if (b) {
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    // Reads Constants.USER_ID at toggle time, so a user id set after the dialog
                    // opens is still picked up.
                    DataKeyDMS_Access = Constants.USER_ID;
                } else {
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    DataKeyDMS_Access = "";
                }
            }
        });
    }

}
