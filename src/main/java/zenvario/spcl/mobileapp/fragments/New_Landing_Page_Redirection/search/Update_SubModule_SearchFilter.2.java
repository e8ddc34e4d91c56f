package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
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

/**
 * Dialog that gathers search filter choices. Each choice is held as a binding property name paired
 * with a data key string.
 */
public class Update_SubModule_SearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface,
        inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData, OnFilterRec_View_Clickable {


    View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;


    RelativeLayout rel_doc_prop;


    private RadioButton radioButton_Client_Meeting, radioButton_Client_Observation, radioButton_Committee_Meeting,
            radioButton_Consultant_Meeting, radioButton_Corporate_Meeting, radioButton_HSE_Training,
            radioButton_Hand_Skill_Training_Training, radioButton_IMS_Audit, radioButton_Internal_Audit,
            radioButton_Internal_Observation, radioButton_Project_Meeting, radioButton_RMC_Audit,
            radioButton_Regional_Meeting, radioButton_Vendor_Meeting, radioButton_Weekly_Walk, radioButton_External,
            radioButton_Internal;

    private RadioButton radioButton_Selection_Corporate,
            radioButton_Selection_Project,
            radioButton_Selection_Region,
            radioButton_Selection_Created,
            radioButton_Selection_Uploaded;

    private RadioGroup radioGroup_Selection_Level, radioGroup_Selection_Status;

    private Switch switchAccess;


    private RelativeLayout rlTop;
    private SPCL_Application application;
    private Create_Document create_document;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private String shade_One;
    private String shade_Four;

    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed,
            checkbox_Selection_Canceled, checkbox_Selection_Completed;


    CustomTextView text_meet_Field;

    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE;
    private RadioGroup radioGroup_Selection_MEETING_CATEGORY;
    RelativeLayout rel_meeting;
    String stringDraft, stringScheduled, stringOngoing, stringClosed, stringCanceled, stringCompleted;

    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();
    String BindingProperty_meeting = "";
    String BindingProperty_DOCUMENT_STATUS;
    String BindingProperty_DOCUMENT_LEVEL;
    String BindingPropertyCategory_meeting = "";
    String DataKeyMeeting = "";
    String DataKeyMeetingCategory = "";
    String BindingPropertyCheckBox_meeting = "";
    String DataKeyMeetingCheckbox = "";
    String DataKeyDMS_Doc_Status = "";
    String DataKeyDMS_Doc_Level = "";
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();

    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();

    private String getSelectedProject = null;

    String DataKeyDMS_Access;
    private String BindingPropertyAccess = "";

    private ArrayList<String> meetingCheckbox_selected = new ArrayList<>();

    // True when the active network is Wi-Fi or mobile data.
    private static boolean checkConnection(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.update_submodule_searchfilter, container, false);
        application = (SPCL_Application) getActivity().getApplication();
        create_document = application.getCreate_document();
        text_meet_Field = view.findViewById(R.id.text_meet_Field);


        // Runs before the project string is checked below, and that check depends on what the
        // bundle supplied.
        getDataFromBundle();

        onGetProjectDeatils();

        // Comes before the visibility calls and listener setup below, which use the view fields.
        initUI(view);


        // Both sections start hidden each time the view is created.
        rel_meeting.setVisibility(View.GONE);
        rel_doc_prop.setVisibility(View.GONE);
        selectedProjectSpecificAllLocationList.clear();




        // Uses the spcl_databaseHandler field, so that field must be assigned by this point.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();

        selectedProjectSpecificAllLocationList.clear();
        // Stays null unless a non-empty project string was supplied.
        String resultString = null;

        if (getSelectedProject != null) {

            if (!getSelectedProject.equals("")) {
                resultString = getSelectedProject.replace("[", "")
                        .replace("]", "");
            }

        }

        System.out.println("resultString:  " + resultString);

        // The brackets are stripped and the rest is split on commas, so "[12,15]" becomes "12,15"
        // and then the items "12" and "15". A null or empty project string leaves resultString
        // null, so no location lookup runs.
        if (resultString != null) {
            String[] items = resultString.split(",");
            // This local handler shadows the spcl_databaseHandler field. Only the loop below uses
            // it.
            SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
            for (String value : items) {
                System.out.println("value:::" + value);
                // The list is reassigned on each pass rather than appended to, so after the loop
                // it holds whatever the final item's lookup returned.
                selectedProjectSpecificAllLocationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(value);


            }


        }


        onClickItems();
        addTextListener();

        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();

        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        // The theme is applied with the fourth shade. shade_One is only stored.
        applyTheme(colorTheme, shade_Four);

        meetingDataFilter();

        // The binding list starts empty for each view creation. Listeners attached above only fire
        // on later user input, so nothing is lost by resetting it here.
        dataBindingAndValueArrayList = new ArrayList<>();


        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // The view has to be focusable and focused so that its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new android.view.View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Dismisses on the press, not the release, so the release has no dialog left to
                // reach.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        dismiss();

                    }

                }

                // Returns false even after dismissing, so the key event is not consumed and other
                // handlers still see it.
                return false;
            }
        });
    }

    private void meetingDataFilter() {
        // The selection list starts empty each time the listeners are attached, so statuses picked
        // before the view was rebuilt do not carry over.
        meetingCheckbox_selected.clear();
        radioGroup_Selection_MEETING_SUBTYPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // This reads the group's current checked id rather than checkedId. If nothing
                // matches, including -1 after the group is cleared, the default branch keeps the
                // previous DataKeyMeeting while the binding property is still set.
                int selected = radioGroup_Selection_MEETING_SUBTYPE.getCheckedRadioButtonId();
                BindingProperty_meeting = "MEETING_SUBTYPE";

                switch (selected) {
                    case R.id.radioButton_Client_Meeting:

                        DataKeyMeeting = "803";

                        break;
                    case R.id.radioButton_Client_Observation:
                        DataKeyMeeting = "34043";

                        break;
                    case R.id.radioButton_Committee_Meeting:
                        DataKeyMeeting = "33262";

                        break;
                    case R.id.radioButton_Consultant_Meeting:
                        DataKeyMeeting = "823";

                        break;
                    case R.id.radioButton_Corporate_Meeting:
                        DataKeyMeeting = "807";
                        break;
                    case R.id.radioButton_HSE_Training:
                        DataKeyMeeting = "11750";
                        break;
                    case R.id.radioButton_Hand_Skill_Training_Training:
                        DataKeyMeeting = "11751";
                        break;
                    case R.id.radioButton_IMS_Audit:
                        DataKeyMeeting = "11748";
                        break;
                    case R.id.radioButton_Internal_Audit:
                        DataKeyMeeting = "11747";
                        break;
                    case R.id.radioButton_Internal_Observation:
                        DataKeyMeeting = "34042";
                        break;
                    case R.id.radioButton_Project_Meeting:
                        DataKeyMeeting = "805";
                        break;
                    case R.id.radioButton_RMC_Audit:
                        DataKeyMeeting = "11749";
                        break;
                    case R.id.radioButton_Regional_Meeting:
                        DataKeyMeeting = "806";
                        break;
                    case R.id.radioButton_Vendor_Meeting:
                        DataKeyMeeting = "804";
                        break;

                    case R.id.radioButton_Weekly_Walk:
                        DataKeyMeeting = "34044";
                        break;
                    default:

                }
            }
        });

        radioGroup_Selection_MEETING_CATEGORY.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // As with the subtype group, an unmatched or cleared selection keeps the earlier
                // DataKeyMeetingCategory, while the property name is still assigned.
                int selected = radioGroup_Selection_MEETING_CATEGORY.getCheckedRadioButtonId();
                BindingPropertyCategory_meeting = "MEETING_CATEGORY";

                switch (selected) {
                    case R.id.radioButton_External:

                        DataKeyMeetingCategory = "802";

                        break;
                    case R.id.radioButton_Internal:
                        DataKeyMeetingCategory = "801";

                        break;

                    default:

                }
            }
        });


        // Each status checkbox writes the same BindingPropertyCheckBox_meeting and
        // DataKeyMeetingCheckbox fields, so those fields hold only the most recent checked box.
        // The full set is in meetingCheckbox_selected.
        checkbox_Selection_Draft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                // Only a click that leaves the box checked does anything; unchecking leaves the
                // list and stringDraft as they were. When checked, the key is added if absent and
                // removed if already present, so the list never holds a duplicate.
                if (cb.isChecked()) {

                    stringDraft = cb.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "809";


                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {

                        // The key is already a String, so this removes it by value and not by
                        // index.
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }


                }


            }
        });

        checkbox_Selection_Scheduled.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                // Same rule as the Draft box: only checked clicks toggle the key in or out of the
                // list.
                if (cb.isChecked()) {

                    stringScheduled = cb.getText().toString();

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
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                // Same rule as the Draft box: only checked clicks toggle the key in or out of the
                // list.
                if (cb.isChecked()) {

                    stringOngoing = cb.getText().toString();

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
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                // Same rule as the Draft box: only checked clicks toggle the key in or out of the
                // list.
                if (cb.isChecked()) {

                    stringClosed = cb.getText().toString();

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
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                // Same rule as the Draft box: only checked clicks toggle the key in or out of the
                // list.
                if (cb.isChecked()) {

                    stringCanceled = cb.getText().toString();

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
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                // Same rule as the Draft box: only checked clicks toggle the key in or out of the
                // list.
                if (cb.isChecked()) {

                    stringCompleted = cb.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    // This is the only status key outside the 809 to 813 run.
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

                // The property name is set even when the checked id matches no case.
                int selected = radioGroup_Selection_Level.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_LEVEL = "DOCUMENT_LEVEL";

                // The level keys do not follow the case order: Corporate is "1", Region is "2" and
                // Project is "3".
                switch (selected) {
                    case R.id.radioButton_Selection_Corporate:

                        DataKeyDMS_Doc_Level = "1";

                        break;
                    case R.id.radioButton_Selection_Project:
                        DataKeyDMS_Doc_Level = "3";

                        break;
                    case R.id.radioButton_Selection_Region:
                        DataKeyDMS_Doc_Level = "2";


                        break;
                    default:

                }
            }
        });
        radioGroup_Selection_Status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // An unmatched or cleared status selection leaves DataKeyDMS_Doc_Status unchanged.
                int selected1 = radioGroup_Selection_Status.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_STATUS = "DOCUMENT_STATUS";


                switch (selected1) {
                    case R.id.radioButton_Selection_Created:

                        DataKeyDMS_Doc_Status = "33277";

                        break;
                    case R.id.radioButton_Selection_Uploaded:
                        DataKeyDMS_Doc_Status = "33278";

                        break;

                    default:

                }
            }
        });


        // This listener fires only on later changes. Until the switch is toggled,
        // BindingPropertyAccess stays empty and DataKeyDMS_Access stays null.
        switchAccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Both branches set the property name, so after the first toggle it always reads
                // DOCUMENT_ACCESS. On gives the current Constants.USER_ID as the key, and off
                // gives an empty key.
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
