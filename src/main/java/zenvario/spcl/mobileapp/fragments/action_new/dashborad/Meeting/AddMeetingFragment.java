/*
 * Builds the form for creating a meeting and sends it to the server. On view creation it reads the
 * meeting type from the arguments, loads the vertical, region, project, department and category
 * lists from the local database, and fills in any list that has a single entry. Each selection row
 * opens a list dialog, and the result comes back through onActivityResult, which writes the chosen
 * names into the form and the IDs into the shared CreateMeeting_Model. Region cannot be opened
 * until a vertical is set, and project cannot be opened until a region is set. Saving validates
 * the model, may ask through a bottom sheet whether a same-day meeting starts now or is scheduled,
 * submits through FetchActionInspection, and receives the reply in onSuccess or onError.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.MPOS_CreateMeeting_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingFunctionDepList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingProjectList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingRegionList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingVerticalList;
import zenvario.spcl.mobileapp.fragments.action_new.dialog.Action_Type_DialogFragment;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingCreate_Interface;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.CreateMeeting_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements two callbacks: APISuccess_Interface delivers the server reply to onSuccess or
 * onError, and MeetingCreate_Interface delivers the bottom sheet choice to discardCreateMeeting.
 * Every handler in the class reads and writes the one createMeeting_model, so that object holds
 * the whole state of the form between taps.
 */
public class AddMeetingFragment extends Fragment implements APISuccess_Interface, MeetingCreate_Interface {
    /**
     * Despite its name this holds every project row from getAllProjectDetails, not only the chosen
     * ones. The whole list goes to the project sheet, and a list with exactly one row is picked
     * automatically.
     */
    ArrayList<ProjectDetail> list_Selected_Project=new ArrayList<>();
    /**
     * Only resetVerticalRegionProject touches this list. The function sheet is given
     * funcDepArrayList instead.
     */
    private ArrayList<FunctionDetails> functionDetailArrayList=new ArrayList<>();
    /**
     * Department rows shown in the function sheet. A list with exactly one row is chosen
     * automatically in setSingleAssinmentData.
     */
    private ArrayList<DepartmentModel> funcDepArrayList = new ArrayList<>();
    /**
     * Region rows from the database. The whole list goes to the region sheet together with the
     * vertical IDs chosen so far.
     */
    private ArrayList<RegionDetail> regionDetailArrayList=new ArrayList<>();

    /**
     * createMeeting shows these messages one at a time, and only the first check that fails
     * produces a toast.
     */
    private final String TYPE_REQUIRED = "Type is required.";
    private final String SUBTYPE_REQUIRED = "Sub Type is required field.";
    private final String CATEGORY_REQUIRED = "Category is required field.";
    private final String TOPIC_REQUIRED = "Topic is required field.";
    private final String DESCRIPTION_REQUIRED = "Description is required field.";
    private final String LOCATION_REQUIRED = "Location is required field.";
    private final String START_DATE_REQUIRED = "Start Date & Time is a required field.";
    private final String END_DATE_REQUIRED = "End Date & Time is required field.";
    private final String REGION_REQUIRED = "Region is required field.";
    private final String VERTICAL_REQUIRED = "Vertical is required field.";
    private final String FUNCTION_REQUIRED = "Function is required field.";
    private final String PROJECT_REQUIRED = "Project is required field.";
    private final String PLEASE_CHECK_INTERNET_CONNECTION = "Please check internet connection.";
    ImageView back_btn_img, check;
    Button btn_cancel_meeting, save_btn_to_create;
    RelativeLayout rl_top_meeting;
    /**
     * Holds the picked start date and time. It starts at the moment the view is created, so the
     * pickers open on today. The end picker clones it to enforce the minimum gap.
     */
    Calendar selectStartDate;
    /**
     * Holds the picked end date and time. The end time picker writes to it before the gap check
     * runs, so a rejected pick still stays in this calendar.
     */
    Calendar selectEndDate;
    SPCL_UniversalFunctions spcl_universalFunctions;
    CustomTextView desc_read, loc_read, txt_read_topic, txt_topic_count, location_count_txt, desc_count_txt;
    RelativeLayout start_time, end_time, rl_type_select_action, rl_subtype_select_action, rl_function, rl_region,rl_vertical_action,rl_Category_select_action,rl_project;
    /**
     * A new model is created on every onCreateView. Vertical, region and project IDs are stored
     * here as JSON array text, for example "[4,9]", and null means nothing is chosen.
     */
    private CreateMeeting_Model createMeeting_model;
    TextView start_Date_Value, end_Date_Value;
    CustomTextView textViewType, textViewSubType, textViewCategory, txt_functionvalue, txt_regionvalue,txt_vertical, txt_projectvalue;
    View view;
    List<VerticalDetails> verticalDetailArrayList = new ArrayList<>();

    ImageView imageView_Action_By_SubType, imageView_Category, imageView_vertical, imageView_project, imageView_function, imageView_region;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    TextView textView_Title_add;

    CustomEditText topic_description, category_txt_Description, location_edt_txt;

    CustomTextView ct_textView;
    ImageView imageView_Cal_start, imageView_Cal_end;
    /**
     * Guard against double taps. A list sheet opens only while this is true. Opening a sheet sets
     * it to false, and delayBottomSheet sets it back to true 500 ms later. The type row does not
     * check it.
     */
    private boolean isBottomSheetListVisible = true;
    CustomTextView txt_topic, txt_desc, txt_location, txt_lable_Type, txt_lable_Subtype, txt_category, txt_function, txt_lblvertical, txt_region, txt_project, txt_Start_D_T_lbl, txt_End_D_T_lbl;

    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    /**
     * Empty for meetings on a later day. Set to "SCHEDULE" or "START" by discardCreateMeeting,
     * then passed to MeetingDraftStatus in onSuccess.
     */
    private String START_SCHEDULE = "";
    /**
     * Meeting categories from the database. The entry whose value is "Internal", ignoring case, is
     * preselected as the category.
     */
    private ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();

    public AddMeetingFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.add_new_action_meeting, null);

        // The cast assumes the host activity's Application object is an SPCL_Application.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        // A fresh model means selections from a view built earlier are not carried into this one.
        createMeeting_model = new CreateMeeting_Model();

        initView(view);

        // Writes the type text and type ID from the arguments into views and the model, so it must
        // come after initView.
        getDataFromBundle();
        rl_top_meeting.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        selectStartDate = Calendar.getInstance();
        selectEndDate = Calendar.getInstance();
        // Adds the required-field asterisk to each label. It runs once per inflated layout, so
        // each label gets one asterisk.
        mandatoryField();

        getDatafromDB();

        applyTheme(spcl_universalFunctions.globalTheme());

        textWatcher();

        listener();

        // Runs last so that, for lists with a single entry, it can replace the placeholders with
        // the only valid choice.
        setSingleAssinmentData();



        return view;
    }

    /**
     * For each list that has exactly one entry, marks that entry selected, shows its name,
     * disables its row and stores its ID in the model, so the user has nothing to pick. The
     * vertical step clears region and project before the region and project steps run. As a
     * result, a single region or project filled in below is kept. For example, a single vertical
     * with ID "4" stores "[4]".
     */
    private void setSingleAssinmentData() {
        if (verticalDetailArrayList!=null){
            if (verticalDetailArrayList.size()==1){
                verticalDetailArrayList.get(0).setVerticalSelected(true);
                txt_vertical.setText(verticalDetailArrayList.get(0).getVerticalName());
                rl_vertical_action.setEnabled(false);
                createMeeting_model.setRegionId(null);
                txt_regionvalue.setText("");
                createMeeting_model.setProjectId(null);
                txt_projectvalue.setText("");

                // With one vertical the loop runs once. Each ID is parsed with Integer.parseInt,
                // so the stored text holds numbers, and a non-numeric ID throws
                // NumberFormatException.
                JSONArray jsonArray = new JSONArray();
                if (verticalDetailArrayList.size() > 0) {
                    for (int i = 0; i < verticalDetailArrayList.size(); i++) {
                        jsonArray.put(Integer.parseInt(verticalDetailArrayList.get(i).getVerticalID()));
                    }
                    createMeeting_model.setVerticalId(String.valueOf(jsonArray));

                } else {createMeeting_model.setVerticalId(null);}

            }else {
                // With zero or several verticals nothing is chosen automatically, so a grey
                // "Select" placeholder is shown.
                txt_vertical.setText("Select");
                txt_vertical.setTextColor(getResources().getColor(R.color.lightgray02));
            }
        }
        // Checks every category. If more than one value matches "Internal", the last match sets
        // the category.
        for (int i = 0; i < userGroupsArrayList.size(); i++) {
            if (userGroupsArrayList.get(i).getValue().equalsIgnoreCase("Internal")) {
                createMeeting_model.setSelectedRequestCategoryId(userGroupsArrayList.get(i).getKey());
                textViewCategory.setText(userGroupsArrayList.get(i).getValue());
            }
        }
        // This block runs only when exactly one region exists. Otherwise the region text is left
        // as the layout and the vertical step set it.
        if (regionDetailArrayList!=null&& regionDetailArrayList.size()==1){
            if (regionDetailArrayList.size()==1){
                regionDetailArrayList.get(0).setRegionSelected(true);
                txt_regionvalue.setText(regionDetailArrayList.get(0).getRegionName());
                txt_regionvalue.setTextColor(getResources().getColor(R.color.black));
                // A disabled row does not deliver clicks to its listener, so the user cannot
                // change a region chosen automatically.
                rl_region.setEnabled(false);
                JSONArray jsonArray = new JSONArray();
                if (regionDetailArrayList.size() > 0) {
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        jsonArray.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    createMeeting_model.setRegionId(String.valueOf(jsonArray));

                } else {createMeeting_model.setRegionId(null);}

            }else {
                txt_regionvalue.setText("Select ");
                txt_regionvalue.setTextColor(getResources().getColor(R.color.lightgray02));
            }
        }

        // Applies the same single-entry rule to projects, storing the parsed project ID as JSON
        // array text such as "[12]".
        if (list_Selected_Project!=null){
            if (list_Selected_Project.size()==1){
                list_Selected_Project.get(0).setProjectSelected(true);
                txt_projectvalue.setText(list_Selected_Project.get(0).getProjectName());
                txt_projectvalue.setTextColor(getResources().getColor(R.color.black));
                rl_project.setEnabled(false);
                JSONArray jsonArray = new JSONArray();
                if (list_Selected_Project.size() > 0) {
                    for (int i = 0; i < list_Selected_Project.size(); i++) {
                        jsonArray.put(Integer.parseInt(list_Selected_Project.get(i).getProjectID()));
                    }
                    createMeeting_model.setProjectId(String.valueOf(jsonArray));

                } else { createMeeting_model.setProjectId(null);}
            }else {
                txt_projectvalue.setText("Select");
                txt_projectvalue.setTextColor(getResources().getColor(R.color.lightgray02));
            }
        }
        // A single department is stored with its ID as it is, not wrapped in a JSON array. A
        // choice made in the function sheet is stored as a JSON array instead.
        if (funcDepArrayList!=null){
            if (funcDepArrayList.size()==1){
                funcDepArrayList.get(0).setDepartmentSelected(true);
                txt_functionvalue.setText(funcDepArrayList.get(0).getDepartmentName());
                txt_functionvalue.setTextColor(getResources().getColor(R.color.black));
                txt_functionvalue.setEnabled(false);
                createMeeting_model.setFunctionId(funcDepArrayList.get(0).getDepartmentID());
            }else {
                txt_functionvalue.setText("Select");
                txt_functionvalue.setTextColor(getResources().getColor(R.color.lightgray02));
            }
        }


    }

    /**
     * The caller passes the display name as "meetingType" and the ID as "type". initView disables
     * the type row, so these arguments are the usual source of the type. A missing "type" key
     * reads as 0, which createMeeting rejects with TYPE_REQUIRED.
     */
    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("meetingType") || bundle.containsKey("type")) {
                textViewType.setText(bundle.getString("meetingType"));
                createMeeting_model.setSelectedRequestTypeId(bundle.getInt("type"));

            }
        }
    }

    /**
     * Replaces every list with fresh database results. The casts to ArrayList assume the handler
     * returns that class. clear() empties the old vertical list object before it is replaced.
     */
    private void getDatafromDB() {
        verticalDetailArrayList.clear();
        verticalDetailArrayList = (ArrayList<VerticalDetails>) spcl_databaseHandler.getVerticalsBasedOnAssignment();
        list_Selected_Project = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        functionDetailArrayList= (ArrayList<FunctionDetails>) spcl_databaseHandler.getFunctionList();
        funcDepArrayList = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();
        regionDetailArrayList= (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        userGroupsArrayList = spcl_databaseHandler.getMeetingCatagory();
        // Clears the selected flags so that no sheet opens with entries already checked.
        // setSingleAssinmentData then sets the flag again on single entries.
        resetVerticalRegionProject();

    }

    /**
     * Sets the selected flag to false on every item of the vertical, project, function and region
     * lists.
     */
    private void resetVerticalRegionProject() {
        for (int i = 0; i < verticalDetailArrayList.size(); i++) {
            verticalDetailArrayList.get(i).setVerticalSelected(false);
        }
        for (int i = 0; i < list_Selected_Project.size(); i++) {
            list_Selected_Project.get(i).setProjectSelected(false);
        }
        for (int i = 0; i < functionDetailArrayList.size(); i++) {
            functionDetailArrayList.get(i).setFunctionSelected(false);
        }
        for (int i=0;i<regionDetailArrayList.size();i++){
            regionDetailArrayList.get(i).setRegionSelected(false);
        }
    }

    /**
     * Looks up every view used by the fragment. All later setup steps and click handlers depend on
     * these fields being set.
     */
    private void initView(View v) {
        rl_top_meeting = v.findViewById(R.id.rlTop);
        save_btn_to_create = v.findViewById(R.id.btn_create_meeting);
        back_btn_img = v.findViewById(R.id.img_Back_add_meeting);
        imageView_Action_By_SubType = v.findViewById(R.id.imageView_Action_By_SubType);
        imageView_Category = v.findViewById(R.id.imageView_Category);
        imageView_vertical = v.findViewById(R.id.imageView_vertical);
        imageView_project = v.findViewById(R.id.imageView_project);
        imageView_function = v.findViewById(R.id.imageViewFunctionArrow);
        imageView_region = v.findViewById(R.id.imageView_region);
        check = v.findViewById(R.id.img_Done);
        ct_textView = v.findViewById(R.id.ct_textView);
        textView_Title_add = v.findViewById(R.id.textView_Title_add);
        start_Date_Value = v.findViewById(R.id.start_Date_Value);
        end_Date_Value = v.findViewById(R.id.end_Date_Value);
        imageView_Cal_end = v.findViewById(R.id.imageView_Cal_end);
        imageView_Cal_start = v.findViewById(R.id.imageView_Cal_start);
        rl_type_select_action = v.findViewById(R.id.rl_type_select_action);
        textViewType = v.findViewById(R.id.textView_Type);
        rl_subtype_select_action = v.findViewById(R.id.rl_action_subType);
        rl_Category_select_action = v.findViewById(R.id.rl_category_action);
        start_time = v.findViewById(R.id.rl_action_Start_D_T);
        end_time = v.findViewById(R.id.rl_end_D_T);
        rl_vertical_action=v.findViewById(R.id.rl_vertical_action);
        topic_description = v.findViewById(R.id.topic_description);
        txt_topic_count = v.findViewById(R.id.txt_topic_count);
        txt_read_topic = v.findViewById(R.id.txt_read_topic);
        category_txt_Description = v.findViewById(R.id.category_txt_Description);
        desc_count_txt = v.findViewById(R.id.desc_count_txt);
        desc_read = v.findViewById(R.id.desc_read);
        location_edt_txt = v.findViewById(R.id.location_edt_txt);
        location_count_txt = v.findViewById(R.id.location_count_txt);
        loc_read = v.findViewById(R.id.loc_read_txt);
        txt_topic = v.findViewById(R.id.txt_topic);
        txt_desc = v.findViewById(R.id.txt_desc);
        txt_location = v.findViewById(R.id.txt_location);
        rl_region = v.findViewById(R.id.rl_region);
        rl_project = v.findViewById(R.id.rl_project_view);
        rl_function = v.findViewById(R.id.rl_function);
        txt_lable_Type = v.findViewById(R.id.txt_lable_Type);
        txt_lable_Subtype = v.findViewById(R.id.txt_lable_Subtype);
        txt_category = v.findViewById(R.id.txt_category);
        txt_function = v.findViewById(R.id.txt_function);
        txt_lblvertical = v.findViewById(R.id.txt_lblvertical);
         txt_vertical=v.findViewById(R.id.txt_vertical);
        txt_project = v.findViewById(R.id.txt_project);
        txt_region = v.findViewById(R.id.txt_region);
        btn_cancel_meeting = v.findViewById(R.id.btn_cancel_meeting);
        // The fragment manager stored here is the one the type, sub type and category dialogs are
        // shown on.
        fragmentManager = getFragmentManager();
        textViewSubType = v.findViewById(R.id.textView_SubType);
        textViewCategory = v.findViewById(R.id.tv_catagory);
        txt_functionvalue = v.findViewById(R.id.txt_functionvalue);
        txt_regionvalue = v.findViewById(R.id.txt_regionvalue);
        txt_projectvalue = v.findViewById(R.id.txt_projectvalue);
        txt_Start_D_T_lbl = v.findViewById(R.id.txt_Start_D_T_lbl);
        txt_End_D_T_lbl = v.findViewById(R.id.txt_End_D_T_lbl);

        // The type is shown in grey and its row is disabled because the type is normally fixed by
        // the arguments.
        textViewType.setTextColor(Color.parseColor("#C2C2C2"));
        rl_type_select_action.setEnabled(false);
        // The "Select" hint is set only when the layout text is exactly one space.
        if (txt_vertical.getText().equals(" ")){
            txt_vertical.setHint("Select");

        }
    }



    /**
     * Tints icons, titles and buttons with the theme colour. Color.parseColor throws
     * IllegalArgumentException if the theme string is not a colour it can parse.
     */
    private void applyTheme(String color) {
        back_btn_img.setColorFilter(Color.parseColor(color));
        imageView_Action_By_SubType.setColorFilter(Color.parseColor(color));
        imageView_Category.setColorFilter(Color.parseColor(color));
        imageView_vertical.setColorFilter(Color.parseColor(color));
        imageView_project.setColorFilter(Color.parseColor(color));
        textView_Title_add.setTextColor(Color.parseColor(color));
        ct_textView.setTextColor(Color.parseColor(color));
        imageView_Cal_start.setColorFilter(Color.parseColor(color));
        imageView_Cal_end.setColorFilter(Color.parseColor(color));
        save_btn_to_create.setBackgroundColor(Color.parseColor(color));
        imageView_region.setColorFilter(Color.parseColor(color));
        imageView_function.setColorFilter(Color.parseColor(color));
        btn_cancel_meeting.setBackgroundColor(Color.parseColor(color));
        check.setColorFilter(Color.parseColor(color));

    }

    /**
     * Reopens the sheet guard 500 ms after a sheet is shown, so a quick second tap cannot open a
     * second copy. The Handler posts to the main thread's looper because it is created in a click
     * handler.
     */
    private void delayBottomSheet() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }
    /**
     * Attaches every click handler. The handlers that open dialogs pass a request code, and the
     * dialog answers through onActivityResult.
     */
    private void listener() {
        btn_cancel_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel, the check icon and the back arrow all pop the parent back stack, so the
                // form is left without saving.
                getParentFragmentManager().popBackStack();
            }
        });
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        rl_type_select_action.setOnClickListener(new View.OnClickListener() {
            /*
            Opens the dialog to select the meeting type.
            The title passed to Action_Type_DialogFragment decides which list it shows.
             */
            @Override
            public void onClick(View v) {

                String type = "Type";
                Action_Type_DialogFragment dialogFragment = new Action_Type_DialogFragment();
                Bundle bundle = new Bundle();
                //set Title and it according to title set list
                bundle.putString("title", type);
                dialogFragment.setArguments(bundle);
                // The type dialog's answer arrives in onActivityResult under code 107. The row is
                // disabled in initView, so this handler runs only if the row is enabled again.
                dialogFragment.setTargetFragment(AddMeetingFragment.this, 107);
                dialogFragment.show(fragmentManager, "MEETING");

            }
        });

        rl_subtype_select_action.setOnClickListener(new View.OnClickListener() {
            /*
            Opens the dialog to select the meeting sub type for the selected type.
            The title passed to Action_Type_DialogFragment decides which list it shows.
             */
            String text = "Sub Type";
            @Override
            public void onClick(View v) {

                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    Action_Type_DialogFragment dialogFragmentSubType = new Action_Type_DialogFragment();
                    Bundle bundle = new Bundle();
                    //set Title and it according to title set list
                    bundle.putString("title", text);

                    // Passes the current type ID so the dialog can list that type's sub types. If
                    // no type is set, the key sent is "0".
                    bundle.putString("key", String.valueOf(createMeeting_model.getSelectedRequestTypeId()));
                    dialogFragmentSubType.setArguments(bundle);
                    // The chosen sub type comes back under code 105.
                    dialogFragmentSubType.setTargetFragment(AddMeetingFragment.this, 105);
                    dialogFragmentSubType.show(fragmentManager, dialogFragmentSubType.getTag());
                    delayBottomSheet();
                }

            }
        });

        rl_Category_select_action.setOnClickListener(new View.OnClickListener() {
            /*
            Opens the dialog to select the meeting category.
            The title passed to Action_Type_DialogFragment decides which list it shows.
             */
            @Override
            public void onClick(View v) {
                String text = "Category";
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    Action_Type_DialogFragment dialogFragmentSubType = new Action_Type_DialogFragment();
                    Bundle bundle = new Bundle();
                    //set Title and it according to title set list
                    bundle.putString("title", text);
                    dialogFragmentSubType.setArguments(bundle);
                    // The chosen category comes back under code 106 and replaces the "Internal"
                    // default.
                    dialogFragmentSubType.setTargetFragment(AddMeetingFragment.this, 106);
                    dialogFragmentSubType.show(fragmentManager, dialogFragmentSubType.getTag());
                    delayBottomSheet();
                }

            }
        });

        txt_read_topic.setOnClickListener(new View.OnClickListener() {
            /*
             * Opens a dialog showing the full topic text
             */
            @Override
            public void onClick(View v) {
                // The dialog title is the fixed word "Topic", not this label's text.
                String tilte = txt_topic.getText().toString();
                String topic = topic_description.getText().toString();

                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Topic");
                // Sends the full text from the topic field, since the field may show it cut short.
                bundle.putString("text", topic);
                readMoreDialog.setArguments(bundle);
                readMoreDialog.show(getFragmentManager(), "tag");

            }
        });
        desc_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * Opens a dialog showing the full description text
                 */
                String tilte = txt_desc.getText().toString();
                // Sends the whole description so the dialog can show all of it.
                String description = category_txt_Description.getText().toString();

                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Description");
                bundle.putString("text", description);
                readMoreDialog.setArguments(bundle);
                readMoreDialog.show(getFragmentManager(), "tag");

            }
        });

        loc_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * Opens a dialog showing the full location text
                 */
                String tilte = txt_location.getText().toString();
                // Sends the whole location text to the dialog.
                String location = location_edt_txt.getText().toString();

                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Location");
                bundle.putString("text", location);
                readMoreDialog.setArguments(bundle);
                readMoreDialog.show(getFragmentManager(), "tag");
            }
        });

        rl_vertical_action.setOnClickListener(new View.OnClickListener() {
            /*
            Opens the MeetingVerticalList sheet to select verticals.
            verticalDetailArrayList is passed so the sheet knows which verticals are selected.
             */
            @Override
            public void onClick(View v) {
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    MeetingVerticalList vertical_fragment = new MeetingVerticalList();
                    Bundle args = new Bundle();
                    args.putBoolean("doShowCheckbox", true);
                    // The list goes with its selected flags, so the sheet can show the current
                    // choices checked. The cast works because the field holds the ArrayList
                    // returned from the database.
                    args.putSerializable("VerticalList", (Serializable) verticalDetailArrayList);

                    vertical_fragment.setArguments(args);
                    // The chosen verticals come back under code 110.
                    vertical_fragment.setTargetFragment(AddMeetingFragment.this, 110);

                    vertical_fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    vertical_fragment.show(getFragmentManager(), "Vertical");
                    delayBottomSheet();
                }
            }
        });
        rl_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Region choices depend on the vertical, so the sheet opens only after a vertical
                // ID is stored.
                if (createMeeting_model.getVerticalId() != null) {
                    if (isBottomSheetListVisible) {
                        isBottomSheetListVisible = false;

                        // Turns the stored JSON text into a fixed array of 50 slots, with unused
                        // slots left null. For example, "[4,9]" gives "4", "9" and 48 nulls. More
                        // than 50 IDs would throw ArrayIndexOutOfBoundsException.
                        String[] verticalSelected = new String[50];
                        try {
                            // Only text longer than one character is parsed. An empty array "[]"
                            // has length 2 and yields no entries.
                            if (createMeeting_model.getVerticalId().length() > 1) {
                                JSONArray verticalArray = new JSONArray(createMeeting_model.getVerticalId());
                                for (int i = 0; i < verticalArray.length(); i++) {
                                    verticalSelected[i] = String.valueOf(verticalArray.get(i));
                                }
                            }
                        } catch (JSONException e) {
                            // Stored text that is not valid JSON array text is rethrown unchecked
                            // and stops the app.
                            throw new RuntimeException(e);
                        }
                        // Previously chosen region IDs are unpacked the same way, so the sheet can
                        // show them checked.
                        String[] regionSelected = new String[50];
                        if (createMeeting_model.getRegionId() != null) {
                            try {
                                JSONArray projectArray = new JSONArray(createMeeting_model.getRegionId());
                                for (int i = 0; i < projectArray.length(); i++) {
                                    regionSelected[i] = String.valueOf(projectArray.get(i));
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }

                        }

                        MeetingRegionList regionFragment = new MeetingRegionList();
                        Bundle args = new Bundle();
                        args.putBoolean("doShowCheckbox", true);
                        args.putSerializable("RegionList", regionDetailArrayList);
                        args.putSerializable("RegionSelected", regionSelected);
                        args.putSerializable("verticalArray", verticalSelected);
                        regionFragment.setArguments(args);

                        // The chosen regions come back under code 120.
                        regionFragment.setTargetFragment(AddMeetingFragment.this, 120);
                        regionFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        regionFragment.show(getFragmentManager(), "Vertical");
                        delayBottomSheet();

                    }
                } else {
                    GlobalToast mpos_globalToast = new GlobalToast();
                    mpos_globalToast.showToastMessage(requireContext(), "Please Select vertical first");
                }
            }
        });
        rl_project.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Project choices depend on the region, so this sheet opens only after a region ID
                // is stored.
                if (createMeeting_model.getRegionId() != null) {
                    if (isBottomSheetListVisible) {
                        isBottomSheetListVisible = false;
                        String[] regionSelected = new String[50];
                        try {
                            JSONArray regionArray = new JSONArray(createMeeting_model.getRegionId());
                            for (int i = 0; i < regionArray.length(); i++) {
                                regionSelected[i] = String.valueOf(regionArray.get(i));
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // Previously chosen project IDs, using the same 50-slot layout as the
                        // region array.
                        String[] projectSelected = new String[50];
                        if (createMeeting_model.getProjectId() != null) {
                            try {
                                JSONArray functionArray = new JSONArray(createMeeting_model.getProjectId());
                                for (int i = 0; i < functionArray.length(); i++) {
                                    projectSelected[i] = String.valueOf(functionArray.get(i));
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        MeetingProjectList meetingProjectList = new MeetingProjectList();
                        Bundle args = new Bundle();
                        args.putBoolean("doShowCheckbox", true);
                        args.putSerializable("ProjectList", list_Selected_Project);
                        args.putSerializable("regionArray", regionSelected);
                        args.putSerializable("projectSelected", projectSelected);
                        meetingProjectList.setArguments(args);
                        // The chosen projects come back under code 113.
                        meetingProjectList.setTargetFragment(AddMeetingFragment.this, 113);
                        meetingProjectList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        meetingProjectList.show(getFragmentManager(), "Project");
                        delayBottomSheet();
                    }
                } else {
                    GlobalToast mpos_globalToast = new GlobalToast();
                    mpos_globalToast.showToastMessage(requireContext(), "Please Select region first");
                }


            }
        });
        rl_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Function has no prerequisite, so it only respects the double-tap guard.
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    MeetingFunctionDepList functionFragment = new MeetingFunctionDepList();

                    Bundle args = new Bundle();
                    args.putBoolean("doShowCheckbox", true);
                    args.putSerializable("FunctionList", funcDepArrayList);
                    functionFragment.setArguments(args);

                    // The chosen departments come back under code 111.
                    functionFragment.setTargetFragment(AddMeetingFragment.this, 111);
                    functionFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    functionFragment.show(getFragmentManager(), "Function");
                    delayBottomSheet();
                }

            }
        });

        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// date time
                showStartDateTimePicker();

            }
        });

        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // end time
                showEndDateTimeDialog();
            }
        });
        save_btn_to_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation and submission happen in createMeeting. This handler only starts
                // them.
                createMeeting();

            }
        });
        back_btn_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Copies the three text fields into the model first, then checks the fields in a fixed order:
     * type, sub type, category, topic, description, location, start, end, region, vertical,
     * function, project. A zero ID counts as missing. A text field fails only when it is exactly
     * empty, so text made only of spaces passes.
     */
    private void createMeeting() {
        createMeeting_model.setRequestLocation(location_edt_txt.getText().toString());
        createMeeting_model.setTopic(topic_description.getText().toString());
        createMeeting_model.setRequestDescription(category_txt_Description.getText().toString());

        if (createMeeting_model.getSelectedRequestTypeId() == 0) {
            showToast(TYPE_REQUIRED);
        } else if (createMeeting_model.getSelectedRequestSubTypeId() == 0) {
            showToast(SUBTYPE_REQUIRED);
        } else if (createMeeting_model.getSelectedRequestCategoryId() == 0) {
            showToast(CATEGORY_REQUIRED);
        } else if (createMeeting_model.getTopic().equals(null) || createMeeting_model.getTopic().equals("") || createMeeting_model.getTopic().equals(null)) {
            showToast(TOPIC_REQUIRED);
        } else if (createMeeting_model.getRequestDescription().equals("") || createMeeting_model.getRequestDescription().equals(null)) {
            showToast(DESCRIPTION_REQUIRED);
        } else if (createMeeting_model.getRequestLocation().equals("") || createMeeting_model.getRequestLocation().equals(null)) {
            showToast(LOCATION_REQUIRED);
        } else if (createMeeting_model.getStartDate() == null || createMeeting_model.getStartDate().isEmpty()) {
            showToast(START_DATE_REQUIRED);
        } else if (createMeeting_model.getEndDate() == null || createMeeting_model.getEndDate().isEmpty()) {
            showToast(END_DATE_REQUIRED);
        } else if (createMeeting_model.getRegionId() == null || createMeeting_model.getRegionId().isEmpty()) {
            showToast(REGION_REQUIRED);
        } else if (createMeeting_model.getVerticalId() == null || createMeeting_model.getVerticalId().isEmpty()) {
            showToast(VERTICAL_REQUIRED);
        } else if (createMeeting_model.getFunctionId() == null || createMeeting_model.getFunctionId().isEmpty()) {
            showToast(FUNCTION_REQUIRED);
        } else if (createMeeting_model.getProjectId() == null || createMeeting_model.getProjectId().isEmpty()) {
            showToast(PROJECT_REQUIRED);
        } else {
            // Formats today in the same dd/MM/yyyy pattern the start picker stores, so the two
            // strings can be compared directly to find a meeting starting today.
            Date currentDate = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String formattedDate = dateFormat.format(currentDate);
            if(formattedDate.equals(createMeeting_model.getStartDate())){
                // For a same-day meeting the bottom sheet asks the user to start or schedule. The
                // answer arrives in discardCreateMeeting, which submits the meeting.
                new MPOS_CreateMeeting_Bottomsheet(getContext(), this)
                        .show(getChildFragmentManager(), "");

            }else {

                /*
                 * Meetings on a later date skip the start/schedule choice
                 */
                START_SCHEDULE = "";
                // Marks the meeting as not same-day before submitting it.
                createMeeting_model.setSameDateMeeting(false);
                CreateMeeting();

            }


        }
    }

    /**
     * Both answers mark the meeting as same-day and submit it. They differ only in the
     * START_SCHEDULE value later passed to the status screen: "SCHEDULE" for later and "START"
     * otherwise.
     */
    @Override
    public void discardCreateMeeting(boolean isLaterClicked) {
        if (isLaterClicked) {
            START_SCHEDULE = "SCHEDULE";
            createMeeting_model.setSameDateMeeting(true);
            CreateMeeting();
        } else {
            createMeeting_model.setSameDateMeeting(true);
            START_SCHEDULE = "START";
            CreateMeeting();
        }

    }

    /**
     * The JSON built here, with backslashes removed, is used only for the log line.
     * FetchActionInspection receives the model object itself.
     */
    private void CreateMeeting() {
        String json = createMeeting_model.generateJSONRequest().toString().replaceAll("\\\\", "");
        System.out.println("CREATEMEETING JSON REQUEST: " + json);
        // The loader is shown before the connection check. It is hidden in the offline branch
        // here, or later in onSuccess or onError.
        spcl_universalFunctions.showSpaceLoader(getContext());
        if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
            // Passes this fragment as the callback, so the reply comes to onSuccess or onError.
            new FetchActionInspection().createMeeting(getContext(), createMeeting_model, this);
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getContext(), PLEASE_CHECK_INTERNET_CONNECTION);
        }
    }


    /**
     * All validation and server messages go through GlobalToast here.
     */
    private void showToast(String message) {
        new GlobalToast().showToastMessage(getContext(), message);
    }


    /**
     * Keeps the character counters under the three text fields up to date as the user types.
     */
    private void textWatcher() {
        topic_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length;
                if (s != null) {
                    length = s.length();
                } else {
                    length = 0;
                }
                // The counter updates only up to 100. Past that it keeps the last value it showed,
                // for example "100/100" at 101 characters.
                if (length <= 100) {
                    txt_topic_count.setText(length + "/100");
                }
            }
        });
        category_txt_Description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length;
                if (s != null) {
                    length = s.length();
                } else {
                    length = 0;
                }
                // The description counter updates at every length against 2000, for example
                // "250/2000".
                desc_count_txt.setText(length + "/" + 2000);
            }
        });
        location_edt_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length;
                if (s != null) {
                    length = s.length();
                } else {
                    length = 0;
                }
                // Like the topic counter, this one stops changing after 100 characters.
                if (length <= 100) {
                    location_count_txt.setText(length + "/" + 100);
                }

            }
        });

    }

    /**
     * Shows a date picker and then a time picker. Only after both are confirmed are the start date
     * and time stored in the model. The date picker opens on selectStartDate.
     */
    private void showStartDateTimePicker() {
        DatePickerDialog startDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                selectStartDate.set(Calendar.YEAR, year);
                selectStartDate.set(Calendar.MONTH, month);
                selectStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // After selecting the date, show the time picker
                TimePickerDialog startTimePicker = new TimePickerDialog(getContext(),
                        new android.app.TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                selectStartDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                selectStartDate.set(Calendar.MINUTE, minute);
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                String formattedDateTime = sdf.format(selectStartDate.getTime());

                                // Built from the picker values, with the month made one-based. For
                                // example, day 7 and zero-based month 2 give "07/03/" followed by
                                // the four-digit year.
                                String formattedDate = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                                System.out.println("DATE: " + formattedDate);
                                createMeeting_model.setStartDate(formattedDate);
                                int hourOfMeeting = selectStartDate.get(Calendar.HOUR_OF_DAY);
                                int minuteOfMeeting = selectStartDate.get(Calendar.MINUTE);
                                // Stored in 24-hour HH:mm form even though the picker uses AM/PM,
                                // so 9:05 PM becomes "21:05".
                                String formattedTime = String.format("%02d", hourOfMeeting) + ":" +
                                        String.format("%02d", minuteOfMeeting);
                                createMeeting_model.setStartTime(formattedTime);
                                System.out.println("TIME: " + formattedTime);
                                // The displayed value uses SimpleDateFormat without a locale,
                                // while the model keeps the separate date and time strings.
                                start_Date_Value.setText(formattedDateTime);

                            }

                        }, 0, 0, false
                ); // 24-hour format is set to false for AM/PM
                startTimePicker.show();
            }
        }, selectStartDate.get(Calendar.YEAR), selectStartDate.get(Calendar.MONTH), selectStartDate.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be picked. Only the date is limited, so an earlier time on
        // today's date is still accepted.
        startDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        startDatePicker.show();
    }

    /**
     * Works like the start picker, but the end is stored only when it is more than five minutes
     * after selectStartDate. Changing the start afterwards does not check the stored end again.
     */
    private void showEndDateTimeDialog() {

        DatePickerDialog endDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                selectEndDate.set(Calendar.YEAR, year);
                selectEndDate.set(Calendar.MONTH, month);
                selectEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // After selecting the date, show the time picker
                TimePickerDialog endTimePicker = new TimePickerDialog(getContext(),
                        new android.app.TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                selectEndDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                selectEndDate.set(Calendar.MINUTE, minute);

                                // Check if the selected end date-time is more than 5 minutes later than selected start date-time
                                Calendar minEndDateTime = (Calendar) selectStartDate.clone();
                                minEndDateTime.add(Calendar.MINUTE, 5); // Adding 5 minutes
                                // The comparison is strict. For a 10:00 start, an end of 10:05 is
                                // rejected and 10:06 is accepted. If no start was picked, the
                                // start is the time the view was created.
                                if (selectEndDate.after(minEndDateTime)) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                    System.out.println("DATESPERATED: "+ sdf);
                                    String formattedDateTimeEnd = sdf.format(selectEndDate.getTime());

                                    String formattedDate = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                                    System.out.println("DATE: " + formattedDate);
                                    // The end date is stored in the same dd/MM/yyyy form as the
                                    // start, built from the picker values.
                                    createMeeting_model.setEndDate(formattedDate);
                                    int endHourOfMeeting = selectEndDate.get(Calendar.HOUR_OF_DAY);
                                    int endMinuteOfMeeting = selectEndDate.get(Calendar.MINUTE);
                                    String endFormattedTime = String.format("%02d", endHourOfMeeting) + ":" +
                                            String.format("%02d", endMinuteOfMeeting);
                                    createMeeting_model.setEndTime(endFormattedTime);
                                    System.out.println("TIME: " + endFormattedTime);
                                    end_Date_Value.setText(formattedDateTimeEnd);


                                } else {
                                    // When the gap is too small the model keeps its previous end
                                    // date and time, and only the toast is shown.
                                    Toast.makeText(getContext(), "At Least 5 min gap should be between Start and end date & time", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 0, 0, false
                ); // 24-hour format is set to false for AM/PM
                endTimePicker.show();
            }
        }, selectEndDate.get(Calendar.YEAR), selectEndDate.get(Calendar.MONTH), selectEndDate.get(Calendar.DAY_OF_MONTH));
        // Days before today are blocked here too. Whether the end is after the start is checked
        // only in the time callback.
        endDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        endDatePicker.show();

    }

    /**
     * Each required label gets the asterisk from setCompulsoryAsterisk, built from its current
     * layout text.
     */
    private void mandatoryField() {
        txt_lable_Type.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Type.getText().toString()));
        txt_lable_Subtype.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Subtype.getText().toString()));
        txt_category.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_category.getText().toString()));

        txt_topic.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_topic.getText().toString()));
        txt_desc.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_desc.getText().toString()));
        txt_location.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_location.getText().toString()));

        txt_lblvertical.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lblvertical.getText().toString()));
        txt_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_region.getText().toString()));

        txt_Start_D_T_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_Start_D_T_lbl.getText().toString()));
        txt_End_D_T_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_End_D_T_lbl.getText().toString()));

        txt_function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_function.getText().toString()));
        txt_project.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_project.getText().toString()));

    }
/**
 * Every list dialog and sheet answers here. Each case updates the form text and the matching model
 * field.
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent i) {
    super.onActivityResult(requestCode, resultCode, i);

    // the list dialogs report which list they belong to through the result code
    switch (resultCode) {
        case 105: {
            // The form changes only when both the key and the name are present. The key is parsed
            // with Integer.parseInt, so a non-numeric key throws NumberFormatException.
            if (i.getStringExtra("meetingKey") != null && i.getStringExtra("meetingName") != null) {
                String selectedKey = i.getStringExtra("meetingKey");
                String selectedName = i.getStringExtra("meetingName");
                textViewSubType.setText(selectedName);
                // The sub type ID stops being zero, so the SUBTYPE_REQUIRED check passes.
                createMeeting_model.setSelectedRequestSubTypeId(Integer.parseInt(selectedKey));
            }

        }
        break;
        case 106: {
            if (i.getStringExtra("meetingKey") != null && i.getStringExtra("meetingName") != null) {
                String selectedKey = i.getStringExtra("meetingKey");
                String selectedName = i.getStringExtra("meetingName");
                textViewCategory.setText(selectedName);
                // Replaces the "Internal" category chosen in setSingleAssinmentData.
                createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(selectedKey));
            }


        }
        break;
        case 107: {
            if (i.getStringExtra("meetingKey") != null && i.getStringExtra("meetingName") != null) {
                String selectedKey = i.getStringExtra("meetingKey");
                String selectedName = i.getStringExtra("meetingName");
                System.out.println("THIS IS 107 Event" + selectedKey);
                textViewType.setText(selectedName);
                // Replaces the type taken from the arguments. This also changes the key the sub
                // type dialog is sent next time.
                createMeeting_model.setSelectedRequestTypeId(Integer.parseInt(selectedKey));
            }

        }
        break;
        case 110: {
            System.out.println("VERTICAL");
            if (i.getSerializableExtra("Object_List") != null) {
                ArrayList<VerticalDetails> resultList = new ArrayList<>();
                resultList = (ArrayList<VerticalDetails>) i.getSerializableExtra("Object_List");
                // One vertical shows its name. Several show "N Selected" and clear the region and
                // project, because those lists depend on the vertical. An empty list shows the
                // grey placeholder.
                if (resultList.size() == 1) {
                    txt_vertical.setText(resultList.get(0).getVerticalName());
                    txt_vertical.setTextColor(getResources().getColor(R.color.black));
                } else if (resultList.size() > 1) {
                    txt_vertical.setText(resultList.size() + " Selected");
                    txt_vertical.setTextColor(getResources().getColor(R.color.black));
                    createMeeting_model.setRegionId(null);
                    txt_regionvalue.setText("");
                    createMeeting_model.setProjectId(null);
                    txt_projectvalue.setText("");
                } else {
                    txt_vertical.setText("Select");
                    txt_vertical.setTextColor(getResources().getColor(R.color.lightgray02));
                }
                // create a json array
                JSONArray jsonArray = new JSONArray();
                if (resultList.size() > 0) {
                    for (int j = 0; j < resultList.size(); j++) {
                        // IDs are added as returned by getVerticalID, so the text looks like
                        // ["4","9"]. When the region handler parses it back, each element becomes
                        // "4" or "9".
                        jsonArray.put(resultList.get(j).getVerticalID());
                    }
                    createMeeting_model.setVerticalId(String.valueOf(jsonArray));

                } else {
                    // With nothing chosen the vertical ID becomes null, so the region row shows
                    // its toast again.
                    createMeeting_model.setVerticalId(null);
                }

            }
        }
        break;
        case 111:
        {
            if (i.getSerializableExtra("Object_List") != null) {
                ArrayList<DepartmentModel> resultList = new ArrayList<>();
                resultList = (ArrayList<DepartmentModel>) i.getSerializableExtra("Object_List");
                // The label shows one name, a count such as "3 Selected", or the grey placeholder
                // when the list is empty.
                if (resultList.size() == 1) {
                    txt_functionvalue.setText(resultList.get(0).getDepartmentName());
                    txt_functionvalue.setTextColor(getResources().getColor(R.color.black));
                } else if (resultList.size() > 1) {
                    txt_functionvalue.setText(resultList.size() + " Selected");
                    txt_functionvalue.setTextColor(getResources().getColor(R.color.black));
                } else if (resultList.isEmpty()) {
                    txt_functionvalue.setText("Select");
                    txt_functionvalue.setTextColor(getResources().getColor(R.color.lightgray02));
                }
                JSONArray jsonArray = new JSONArray();
                if (resultList.size() > 0) {
                    // Loop through the list and put each ID into the JSON array
                    for (int j = 0; j < resultList.size(); j++) {
                        jsonArray.put(resultList.get(j).getDepartmentID());
                    }
                    // Stored as JSON array text, which replaces any single ID stored
                    // automatically.
                    createMeeting_model.setFunctionId(String.valueOf(jsonArray));

                } else {
                    // An empty choice sets the function to null, so createMeeting reports
                    // FUNCTION_REQUIRED.
                    createMeeting_model.setFunctionId(null);
                }

            }
        }
        break;

        // Choosing several regions clears the project and function IDs and their text.
        case 120:
        {
            // The region sheet uses the extra key "Object_ListRegion", unlike the other sheets,
            // which use "Object_List".
            if (i.getSerializableExtra("Object_ListRegion") != null) {
                ArrayList<RegionDetail> resultList = new ArrayList<>();
                resultList.clear();
                resultList = (ArrayList<RegionDetail>) i.getSerializableExtra("Object_ListRegion");
                if (resultList.size() == 1) {
                    txt_regionvalue.setText(resultList.get(0).getRegionName());
                    txt_regionvalue.setTextColor(getResources().getColor(R.color.black));
                } else if (resultList.size() > 1) {
                    txt_regionvalue.setText(resultList.size() + " Selected");
                    txt_regionvalue.setTextColor(getResources().getColor(R.color.black));
                    createMeeting_model.setProjectId(null);
                    createMeeting_model.setFunctionId(null);
                    txt_projectvalue.setText("");
                    txt_functionvalue.setText("");
                } else if (resultList.isEmpty()) {
                    txt_regionvalue.setText("Select ");
                    txt_regionvalue.setTextColor(getResources().getColor(R.color.lightgray02));
                }
                JSONArray jsonArray = new JSONArray();
                if (resultList.size() > 0) {
                    // Loop through the list and put each ID into the JSON array
                    for (int j = 0; j < resultList.size(); j++) {
                        jsonArray.put(resultList.get(j).getRegionID());
                    }
                    // Stored as JSON array text, which the project handler later parses back into
                    // the 50-slot array.
                    createMeeting_model.setRegionId(String.valueOf(jsonArray));

                } else {
                    // An empty choice sets the region to null, which blocks the project sheet
                    // until a region is chosen again.
                    createMeeting_model.setRegionId(null);
                }
            }
        }
        break;

        case 113:
        {
            if (i.getSerializableExtra("Object_List") != null) {
                ArrayList<ProjectDetail> resultList = new ArrayList<>();
                resultList.clear();
                resultList = (ArrayList<ProjectDetail>) i.getSerializableExtra("Object_List");
                // One project shows its name, several show the count, and none shows the grey
                // placeholder.
                if (resultList.size() == 1) {
                    txt_projectvalue.setText(resultList.get(0).getProjectName());
                    txt_projectvalue.setTextColor(getResources().getColor(R.color.black));
                } else if (resultList.size() > 1) {
                    txt_projectvalue.setText(resultList.size() + " Selected");
                    txt_projectvalue.setTextColor(getResources().getColor(R.color.black));
                } else if (resultList.isEmpty()) {
                    txt_projectvalue.setText("Select");
                    txt_projectvalue.setTextColor(getResources().getColor(R.color.lightgray02));
                }
                JSONArray jsonArray = new JSONArray();
                if (resultList.size() > 0) {// Loop through the list and put each ID into the JSON array
                    for (int j = 0; j < resultList.size(); j++) {
                        jsonArray.put(resultList.get(j).getProjectID());
                    }
                    createMeeting_model.setProjectId(String.valueOf(jsonArray));

                } else {
                    // An empty choice sets the project to null, so createMeeting reports
                    // PROJECT_REQUIRED.
                    createMeeting_model.setProjectId(null);
                }
            }
        }
        break;
        default:
            break;
    }
}


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only calls the parent class, so visibility changes have no effect on the form.
        super.setUserVisibleHint(isVisibleToUser);
        
    }

    /**
     * Sets the global Constants.IS_Meeting flag and shows the server message with "!!" removed.
     * When isAutoSubmitted is false, the form stays open and only the loader is hidden. A reply
     * without a "Message" key throws before that line, so the loader stays visible.
     */
    @Override
    public void onSuccess(boolean isAutoSubmitted,JSONObject jsonObject) {

        Constants.IS_Meeting = true;

        try {

            showToast(jsonObject.getString("Message").replace("!!", ""));
            // Only a submission flagged as auto-submitted moves on to the status screen, which
            // receives the raw response, isCreated and START_SCHEDULE.
            if (isAutoSubmitted) {
                MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("meetingSuccessResponse", jsonObject.toString());
                bundle.putBoolean("isCreated", true);
                bundle.putString("START_SCHEDULE", START_SCHEDULE);
                meetingDraftStatus.setArguments(bundle);
                FragmentActivity activity = getActivity();
                // Removes this form from the activity's manager and pops that back stack before
                // the status screen is added.
                FragmentManager fragmentManagers = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManagers.beginTransaction();
                // Remove the fragment
                fragmentTransaction.remove(this);
                // Commit the transaction
                fragmentTransaction.commit();
                // Pop the activity's back stack
                fragmentManagers.popBackStack();
                // Add the meeting status screen
                Fragment fragmentToReplace = meetingDraftStatus;
                // Adds the status screen into fl_actionInspection with the back stack name
                // "ActionInspection".
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, fragmentToReplace).addToBackStack("ActionInspection").commit();
                System.out.println("MeetingSuccess: " + jsonObject.getString("Data"));
            }

        } catch (JSONException e) {
            // A missing "Message" or "Data" key is rethrown unchecked.
            throw new RuntimeException(e);
        }

        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onError(boolean isAutoSubmitted,String errorMessage) {
        // The loader is hidden and the error shown, and the model keeps every value, so the user
        // can press save again to retry.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(errorMessage);
    }
}
