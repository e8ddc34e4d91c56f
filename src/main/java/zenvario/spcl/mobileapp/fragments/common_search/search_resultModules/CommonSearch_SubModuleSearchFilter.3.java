package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;

/**
 * Filter dialog that records the user's choices as pairs of a binding property name and a string
 * data key in its fields. Listeners only write these fields; they do not run a search themselves.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements
        OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner,
        get_click_data, GetAllDMS_UserList,
        LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    /**
     * These three start as null, not "", until their listener first fires, so readers must handle
     * null as well as empty.
     */
    String DataKeyDMS_Access,
            BindingProperty_DOCUMENT_STATUS, BindingProperty_DOCUMENT_LEVEL;
    String stringOngoing,
            stringScheduled, stringDraft, stringCompleted, stringClosed, stringCanceled;
    View view;

    private RadioGroup radioGroup_Selection_Status, radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_Level,
            radioGroup_Selection_MEETING_CATEGORY;
    private RadioButton radioButton_Selection_Uploaded, radioButton_Selection_Created, radioButton_Selection_Project,
            radioButton_Selection_Region, radioButton_Selection_Corporate,
            radioButton_Client_Meeting, radioButton_Client_Observation, radioButton_Internal_Audit,
            radioButton_RMC_Audit, radioButton_IMS_Audit, radioButton_Internal_Observation, radioButton_Vendor_Meeting,
            radioButton_Weekly_Walk, radioButton_Consultant_Meeting, radioButton_Corporate_Meeting,
            radioButton_Regional_Meeting, radioButton_Project_Meeting, radioButton_Committee_Meeting,
            radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training,
            radioButton_Internal, radioButton_External;
    /**
     * Every field here starts as "", which stands for "nothing chosen yet".
     */
    String BindingProperty_meeting = "", BindingPropertyCategory_meeting = "",
            DataKeyMeeting = "", DataKeyMeetingCategory = "",
            BindingPropertyCheckBox_meeting = "", DataKeyMeetingCheckbox = "",
            DataKeyDMS_Doc_Status = "", DataKeyDMS_Doc_Level = "";
    // Meeting status checkboxes
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing,
            checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;
    private Switch switchAccess;
    private String BindingPropertyAccess = "";
    /**
     * Holds each ticked meeting status code at most once, in the order the boxes were ticked.
     */
    private ArrayList<String> meetingCheckbox_selected;

    /**
     * Attaches listeners to every meeting and document filter control. All views and
     * meetingCheckbox_selected must already be assigned, or the first dereference throws
     * NullPointerException.
     */
    private void meetingDataFilter() {
        // Empties the collected status codes each time listeners are wired. If this runs again
        // after the user has ticked boxes, the list is empty while the boxes still show as
        // checked.
        meetingCheckbox_selected.clear();
        radioGroup_Selection_MEETING_SUBTYPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current checked id rather than the checkedId argument. After
                // clearCheck() this is -1, which falls to default and leaves the previous
                // DataKeyMeeting in place.
                int ID = radioGroup_Selection_MEETING_SUBTYPE.getCheckedRadioButtonId();
                // Set on every change, even when the id matches no case, so the property can be
                // non-empty while DataKeyMeeting is still "".
                BindingProperty_meeting = "MEETING_SUBTYPE";
                switch (ID) {
                    case R.id.radioButton_Client_Meeting: {
                        DataKeyMeeting = "803";
                        break;
                    }
                    case R.id.radioButton_Client_Observation: {
                        DataKeyMeeting = "34043";
                        break;
                    }
                    case R.id.radioButton_Internal_Audit: {
                        DataKeyMeeting = "11747";
                        break;
                    }
                    case R.id.radioButton_RMC_Audit: {
                        DataKeyMeeting = "11749";
                        break;
                    }
                    case R.id.radioButton_IMS_Audit: {
                        DataKeyMeeting = "11748";
                        break;
                    }
                    case R.id.radioButton_Internal_Observation: {
                        DataKeyMeeting = "34042";
                        break;
                    }
                    case R.id.radioButton_Vendor_Meeting: {
                        DataKeyMeeting = "804";
                        break;
                    }
                    case R.id.radioButton_Weekly_Walk: {
                        DataKeyMeeting = "34044";
                        break;
                    }
                    case R.id.radioButton_Consultant_Meeting: {
                        DataKeyMeeting = "823";
                        break;
                    }
                    case R.id.radioButton_Corporate_Meeting: {
                        DataKeyMeeting = "807";
                        break;
                    }
                    case R.id.radioButton_Regional_Meeting: {
                        DataKeyMeeting = "806";
                        break;
                    }
                    case R.id.radioButton_Project_Meeting: {
                        DataKeyMeeting = "805";
                        break;
                    }
                    case R.id.radioButton_Committee_Meeting: {
                        DataKeyMeeting = "33262";
                        break;
                    }
                    case R.id.radioButton_HSE_Training: {
                        DataKeyMeeting = "11750";
                        break;
                    }
                    case R.id.radioButton_Hand_Skill_Training_Training: {
                        DataKeyMeeting = "11751";
                        break;
                    }
                    default:
                        break;
                }


            }
        });
        radioGroup_Selection_MEETING_CATEGORY.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same pattern as the subtype group. An id outside the two cases keeps the last
                // category key.
                int ID = radioGroup_Selection_MEETING_CATEGORY.getCheckedRadioButtonId();
                BindingPropertyCategory_meeting = "MEETING_CATEGORY";
                switch (ID) {
                    case R.id.radioButton_Internal: {
                        DataKeyMeetingCategory = "801";
                        break;
                    }
                    case R.id.radioButton_External: {
                        DataKeyMeetingCategory = "802";
                        break;
                    }
                    default:
                        break;
                }


            }
        });

        checkbox_Selection_Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                // Only a click that leaves the box checked is handled. A click that unchecks it
                // changes neither the list nor any field.
                if (chkbox.isChecked()) {
                    // Keeps the box's visible label, so the value follows the layout text and any
                    // translation.
                    stringDraft = chkbox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    // Holds only the most recently ticked status. The full selection is in
                    // meetingCheckbox_selected.
                    DataKeyMeetingCheckbox = "809";
                    // Prevents duplicates, since ticking the same box twice would otherwise add
                    // its code twice.
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        // String.valueOf returns the same text for a String, so this removes the
                        // first entry equal to the code.
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }

                }
            }
        });
        checkbox_Selection_Scheduled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringScheduled = chkbox.getText().toString();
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
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    // The five status handlers below repeat the Draft logic. Only the stored label
                    // field and the code differ.
                    stringOngoing = chkbox.getText().toString();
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
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringClosed = chkbox.getText().toString();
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
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringCanceled = chkbox.getText().toString();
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
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringCompleted = chkbox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    // This code is longer than the other status codes, so do not assume a fixed
                    // width when parsing them.
                    DataKeyMeetingCheckbox = "11745";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }
                }
            }
        });
        radioGroup_Selection_Level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int ID = radioGroup_Selection_Level.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_LEVEL = "DOCUMENT_LEVEL";
                // No default case. An unmatched id, including -1 after clearing, keeps the
                // previous level key.
                switch (ID) {
                    case R.id.radioButton_Selection_Project: {
                        // Project, Region and Corporate map to "3", "2" and "1". Changing them
                        // changes what is sent as the level key.
                        DataKeyDMS_Doc_Level = "3";
                        break;
                    }
                    case R.id.radioButton_Selection_Region: {
                        DataKeyDMS_Doc_Level = "2";
                        break;
                    }
                    case R.id.radioButton_Selection_Corporate: {
                        DataKeyDMS_Doc_Level = "1";
                        break;
                    }

                }
            }
        });
        radioGroup_Selection_Status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int ID = radioGroup_Selection_Status.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_STATUS = "DOCUMENT_STATUS";
                // Also no default. Only Created and Uploaded produce a key.
                switch (ID) {
                    case R.id.radioButton_Selection_Created: {
                        DataKeyDMS_Doc_Status = "33277";
                        break;
                    }
                    case R.id.radioButton_Selection_Uploaded: {
                        DataKeyDMS_Doc_Status = "33278";
                        break;
                    }

                }
            }
        });

        // Fires on every toggle, including programmatic setChecked calls, which also change the
        // fields.
        switchAccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    // Copies Constants.USER_ID when the switch turns on. A later change to that
                    // constant does not reach this field until the switch is toggled again.
                    DataKeyDMS_Access = Constants.USER_ID;
                } else {
                    // The property stays set when the switch is off, so readers must check for an
                    // empty DataKeyDMS_Access rather than an empty property.
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    DataKeyDMS_Access = "";
                }
            }
        });

    }

}
