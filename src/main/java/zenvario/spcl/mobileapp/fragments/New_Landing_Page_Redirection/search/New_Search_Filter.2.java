package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

/*
 * Search filter dialog. This code covers the view creation, the activity
 * setup, and the listeners that collect meeting, document level, document
 * status and access choices.
 */
public class New_Search_Filter extends DialogFragment implements OnRecylerViewClickable,
        getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {
    View view;
    RelativeLayout rel_meeting;
    RelativeLayout rel_doc_prop;
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout rlTop;
    private SPCL_Application application;
    private String colorTheme;
    private String shade_One;
    private String shade_Four;


    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();

    private RadioGroup radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_Status, radioGroup_Selection_Level;
    private RadioButton radioButton_Client_Meeting, radioButton_Vendor_Meeting, radioButton_Consultant_Meeting, radioButton_Corporate_Meeting, radioButton_Regional_Meeting, radioButton_Project_Meeting, radioButton_External, radioButton_Internal, radioButton_Client_Observation, radioButton_Internal_Observation, radioButton_Weekly_Walk,
            radioButton_Committee_Meeting, radioButton_Internal_Audit, radioButton_IMS_Audit, radioButton_RMC_Audit, radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training;

    private RadioButton radioButton_Selection_Corporate, radioButton_Selection_Region, radioButton_Selection_Project, radioButton_Selection_Created, radioButton_Selection_Uploaded;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;
    private Create_Document create_document;
    private String getSelectedProject = null;
    String stringDraft, stringScheduled, stringOngoing, stringClosed, stringCanceled, stringCompleted;
    private Switch switchAccess;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    CustomTextView text_meet_Field;
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_commonsearch_submodule_search_filter, container, false);
        application = (SPCL_Application) getActivity().getApplication();
        create_document = application.getCreate_document();

        text_meet_Field = view.findViewById(R.id.text_meet_Field);

        // The bundle is read before the project string is parsed below, and the UI is initialised
        // before the panels and listeners that use its views.
        getDataFromBundle();
        onGetProjectDeatils();
        initUI(view);

        // Both the meeting and document property panels start hidden whenever the view is created.
        rel_meeting.setVisibility(View.GONE);
        rel_doc_prop.setVisibility(View.GONE);
        selectedProjectSpecificAllLocationList.clear();
        // Status entries are loaded from the local database on every view creation and replace any
        // earlier list.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();

        selectedProjectSpecificAllLocationList.clear();
        String resultString = null;
        // A null or empty selection leaves resultString null, so no location lookup runs and the
        // location list stays empty after the clear above.
        if (getSelectedProject != null) {
            if (!getSelectedProject.equals(""))
                resultString = getSelectedProject.replace("[", "").replace("]", "");
        }
        System.out.println("resultString:  " + resultString);
        if (resultString != null) {
            // The brackets are stripped and the rest is split on commas with no trimming. For
            // example "[12, 15]" becomes "12, 15", then "12" and " 15", and the second value keeps
            // its leading space when passed to getAllLocationDetails.
            String[] separated = resultString.split(",");
            // This local handler shadows the field of the same name. The field is the one used for
            // getList_StatusIssue above.
            SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

            for (String s : separated) {
                System.out.println("value:::" + s);
                // Each pass replaces the list rather than adding to it, so after the loop it holds
                // only the locations returned for the last entry in separated.
                selectedProjectSpecificAllLocationList = (ArrayList) spcl_databaseHandler.getAllLocationDetails(s);
            }
        }


        // Listeners are attached before the theme is applied. meetingDataFilter then wires the
        // meeting, document and access controls.
        onClickItems();
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();

        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);
        meetingDataFilter();
        // The binding list is replaced with a new empty list, so no earlier bindings carry into
        // this view.
        dataBindingAndValueArrayList = new ArrayList<>();


        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //to handle back button click of Search Filter Dialog
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Dismissing only on ACTION_DOWN keeps the matching ACTION_UP from calling dismiss
                // a second time.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                    }
                }
                // Returning false even after dismissing leaves the key event unconsumed, so other
                // handlers still receive it.
                return false;
            }
        });
    }


    /**
     * Holds the status keys of the meeting checkboxes currently counted as selected, as Strings
     * such as "809".
     */
    private ArrayList<String> meetingCheckbox_selected;


    /**
     * Each filter is kept as a pair: a binding property name and a data key. The property names
     * stay null or empty until the matching control is first used.
     */
    String BindingProperty_DOCUMENT_LEVEL, BindingProperty_DOCUMENT_STATUS;
    String BindingProperty_meeting = "";
    String BindingPropertyCategory_meeting = "";
    String DataKeyMeeting = "";
    String DataKeyMeetingCategory = "";
    String BindingPropertyCheckBox_meeting = "";
    String DataKeyMeetingCheckbox = "";
    String DataKeyDMS_Doc_Status = "";
    String DataKeyDMS_Doc_Level = "";
    /**
     * Set to "DOCUMENT_ACCESS" by the access switch in either state.
     */
    private String BindingPropertyAccess = "";
    String DataKeyDMS_Access;


    /**
     * Registers the listeners that turn radio, checkbox and switch choices into binding property
     * names and data keys. It needs the views from initUI and a non-null meetingCheckbox_selected.
     */
    private void meetingDataFilter() {

        // Each view creation starts with no meeting status keys selected, even if the fragment
        // instance is reused.
        meetingCheckbox_selected.clear();

        radioGroup_Selection_MEETING_SUBTYPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is read from the group rather than from checkedId. After a
                // clearCheck it is -1, which falls to default. That leaves DataKeyMeeting at its
                // previous value while BindingProperty_meeting is still set.
                int selectedId = radioGroup_Selection_MEETING_SUBTYPE.getCheckedRadioButtonId();
                BindingProperty_meeting = "MEETING_SUBTYPE";
                // Switching on R.id values compiles only while those ids are final constants, as
                // they are in an application module.
                switch (selectedId) {
                    case R.id.radioButton_Client_Meeting:
                        // Each button maps to one fixed key, kept as a String. Only the last
                        // checked button's key is held, because a RadioGroup allows a single
                        // choice.
                        DataKeyMeeting = "803";
                        break;
                    case R.id.radioButton_Vendor_Meeting:
                        DataKeyMeeting = "804";
                        break;
                    case R.id.radioButton_Consultant_Meeting:
                        DataKeyMeeting = "823";
                        break;
                    case R.id.radioButton_Corporate_Meeting:
                        DataKeyMeeting = "807";
                        break;
                    case R.id.radioButton_Regional_Meeting:
                        DataKeyMeeting = "806";
                        break;
                    case R.id.radioButton_Project_Meeting:
                        DataKeyMeeting = "805";
                        break;
                    case R.id.radioButton_Internal_Observation:
                        DataKeyMeeting = "34042";
                        break;
                    case R.id.radioButton_Client_Observation:
                        DataKeyMeeting = "34043";
                        break;
                    case R.id.radioButton_Weekly_Walk:
                        DataKeyMeeting = "34044";
                        break;
                    case R.id.radioButton_Committee_Meeting:
                        DataKeyMeeting = "33262";
                        break;
                    case R.id.radioButton_Internal_Audit:
                        DataKeyMeeting = "11747";
                        break;
                    case R.id.radioButton_HSE_Training:
                        DataKeyMeeting = "11750";
                        break;
                    case R.id.radioButton_Hand_Skill_Training_Training:
                        DataKeyMeeting = "11751";
                        break;
                    case R.id.radioButton_RMC_Audit:
                        DataKeyMeeting = "11749";
                        break;
                    case R.id.radioButton_IMS_Audit:
                        DataKeyMeeting = "11748";
                        break;

                    default:
                        break;
                }
            }
        });


        radioGroup_Selection_MEETING_CATEGORY.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // As with the subtype group, a cleared group gives -1 and leaves
                // DataKeyMeetingCategory unchanged.
                int selectedId = radioGroup_Selection_MEETING_CATEGORY.getCheckedRadioButtonId();
                BindingPropertyCategory_meeting = "MEETING_CATEGORY";
                switch (selectedId) {
                    case R.id.radioButton_Internal:
                        DataKeyMeetingCategory = "801";
                        break;
                    case R.id.radioButton_External:
                        DataKeyMeetingCategory = "802";
                        break;

                    default:
                        break;
                }

            }
        });
        // The six status checkboxes share one pattern and differ only in their key.
        // BindingPropertyCheckBox_meeting and DataKeyMeetingCheckbox hold the last box clicked,
        // while meetingCheckbox_selected holds the whole set.
        checkbox_Selection_Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox1 = (CheckBox) v;
                if (checkBox1.isChecked()) {
                    // The box label is stored so the chosen status text is kept alongside its key.
                    stringDraft = checkBox1.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "809";

                    // Only a click that leaves the box checked reaches this block. The key is
                    // added if absent and removed if present, so the list never holds the same
                    // status key twice.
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
            public void onClick(View v) {
                CheckBox checkBox2 = (CheckBox) v;
                if (checkBox2.isChecked()) {
                    stringScheduled = checkBox2.getText().toString();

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
                CheckBox checkBox3 = (CheckBox) v;
                if (checkBox3.isChecked()) {
                    stringOngoing = checkBox3.getText().toString();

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
                CheckBox checkBox4 = (CheckBox) v;
                if (checkBox4.isChecked()) {
                    stringClosed = checkBox4.getText().toString();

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
                CheckBox checkBox5 = (CheckBox) v;
                if (checkBox5.isChecked()) {
                    stringCanceled = checkBox5.getText().toString();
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
                CheckBox checkBox6 = (CheckBox) v;
                if (checkBox6.isChecked()) {
                    stringCompleted = checkBox6.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    // This key has a different width from the other status keys. It is still
                    // compared as a plain String, so duplicate checks work the same way.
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
                // BindingProperty_DOCUMENT_LEVEL has no initial value and stays null until this
                // listener first fires. DataKeyDMS_Doc_Level starts as an empty string.
                int selectedId = radioGroup_Selection_Level.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_LEVEL = "DOCUMENT_LEVEL";
                switch (selectedId) {
                    case R.id.radioButton_Selection_Corporate:
                        DataKeyDMS_Doc_Level = "1";
                        break;
                    case R.id.radioButton_Selection_Region:
                        DataKeyDMS_Doc_Level = "2";
                        break;
                    case R.id.radioButton_Selection_Project:
                        DataKeyDMS_Doc_Level = "3";
                        break;
                    default:
                        break;
                }

            }
        });


        radioGroup_Selection_Status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // BindingProperty_DOCUMENT_STATUS stays null until a status button changes.
                // DataKeyDMS_Doc_Status starts as an empty string.
                int selectedId = radioGroup_Selection_Status.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_STATUS = "DOCUMENT_STATUS";
                switch (selectedId) {
                    case R.id.radioButton_Selection_Created:

                        // The two document statuses are mutually exclusive, so only one key is
                        // ever held.
                        DataKeyDMS_Doc_Status = "33277";
                        break;
                    case R.id.radioButton_Selection_Uploaded:
                        DataKeyDMS_Doc_Status = "33278";
                        break;

                    default:
                        break;
                }
            }
        });

        switchAccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The property name is set in both branches, so after any toggle it is
                // "DOCUMENT_ACCESS". When checked, the key is the current user id; when unchecked,
                // it is an empty string. Before the first toggle, DataKeyDMS_Access is null, not
                // empty.
                if (isChecked) {
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    DataKeyDMS_Access = Constants.USER_ID;
                } else {
                    BindingPropertyAccess = "DOCUMENT_ACCESS";
                    DataKeyDMS_Access = "";
                }
            }
        });

    }

}
