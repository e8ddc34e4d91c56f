/*
 * Collects the fields for a new inspection into one CreateMeeting_Model and submits it.
 * onCreateView binds the views, loads verticals, regions, projects, functions and categories from
 * SPCL_DatabaseHandler, preselects any list with exactly one entry, and fills default start and
 * end times. Picker dialogs opened with setTargetFragment report back through onActivityResult,
 * which stores ids in the model as JSON array strings and clears dependent choices (a vertical
 * pick clears region and project, a region pick clears project). createInspection validates the
 * model in a fixed order and, when the start date is today, asks through
 * MPOS_CreateMeeting_Bottomsheet whether to start or schedule. It then sends the request with
 * FetchActionInspection, and onSuccess swaps this form for PostCreate_Inspection.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection;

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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rey.material.widget.Button;
import com.rey.material.widget.RelativeLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.MPOS_CreateMeeting_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.InspectionFunctionList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingProjectList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingRegionList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingVerticalList;
import zenvario.spcl.mobileapp.fragments.action_new.dialog.Action_Type_DialogFragment;
import zenvario.spcl.mobileapp.fragments.action_new.model.CreateInspection_model;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingCreate_Interface;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.CreateMeeting_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.Serializable;
import java.text.ParseException;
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
 * Acts as the APISuccess_Interface that receives the result of the create request, and as the
 * MeetingCreate_Interface that receives the bottom sheet's start-or-schedule answer through
 * discardCreateMeeting.
 */
public class AddInspectionFragment extends Fragment implements APISuccess_Interface, MeetingCreate_Interface {

    View view;
    /**
     * Tap guard for the picker rows: a click sets it to false before opening a list, and
     * delayBottomSheet sets it back to true 500 ms later. Taps inside that window open nothing, so
     * a fast double tap cannot stack two copies of the same picker.
     */
    private boolean isBottomSheetListVisible = true;
    /**
     * Function id string passed in the "ISQUALITY_VALUE" argument, or empty when none was given.
     * Both setSingleAssinmentData and the project result handler compare it with
     * String.valueOf(key) of each function entry. A match preselects that function when the list
     * does not have exactly one entry.
     */
    private String getFUNCTION = "";
    private FragmentTransaction fragmentTransaction;
    RelativeLayout rlTop_ins, end_D_T_cal, rl_region_insp, verticle_select, rl_cat_insp, rl_subType_insp, rl_type_insp;
    android.widget.RelativeLayout rl_project_insp, rl_function_insp;
    ImageView imageViewFunctionArrow_insp, imageView_project, imageView_region, imageView_vertical, imageView_Category_insp, imageView_Action_By_SubType_insp;
    CustomEditText location_edt_insp, category_txt_Descr_insp, topic_description;
    /**
     * The request object that every handler writes to and that CreateMeeting sends. Its vertical,
     * region, project and function ids are held as JSON array strings such as "[3,7]", or null
     * when nothing is chosen. The region and project click handlers parse these strings back with
     * new JSONArray.
     */
    CreateMeeting_Model  createMeeting_model;
    CreateInspection_model createInspection_model;
    com.rey.material.widget.ImageView imageView_Cal_end, imageView_Cal_start, img_Back_add_inspection;
    ImageView img_Done;
    Button btn_create_inspection, btn_cancel_insp;
    CustomTextView ct_textView_insp;
    RelativeLayout start_D_T_cal;
    CustomTextView region_txt, project_txt, txt_location_insp, textView_Type_insp, textView_SubType_insp, category_txt_insp, desc_count_txt_insp,
            desc_read_insp, location_count_txt_insp, loc_read_txt_insp, txt_topic_count_insp,  txt_read_topic_insp,txt_functionValue_insp,txt_function,txt_project,vertical_txt;
    TextView start_Date_Value,end_Date_Value;
    FragmentManager fragmentManager;
    SPCL_UniversalFunctions spcl_universalFunctions;
    SPCL_DatabaseHandler spcl_databaseHandler;
    CustomTextView textView_Title_add_inspe, txt_lable_Type_insp, txt_lable_Subtype_insp, txt_category_insp, txt_desc, txt_topic_insp, txt_vertical_insp, txt_region, txt_Start_D_T_lbl, txt_End_D_T_lbl;
    /**
     * Backing calendars for the two pickers. initView sets both to the current time, so before the
     * user picks a start, the end picker's five-minute check compares against "now" and not
     * against the default start shown on screen.
     */
    Calendar selectStartDate, selectEndDate;

    int val;
    SPCL_Application spcl_application;
    List<VerticalDetails> verticalDetailArrayList = new ArrayList<>();
    List<RegionDetail> regionDetailArrayList = new ArrayList<>();
    List<ProjectDetail> list_Selected_Project = new ArrayList<>();
    List<AssignmentBasedUser> functionDetailArrayList = new ArrayList<>();
    /**
     * Unfiltered copy of the assigned functions as loaded from the database. getDataFromDB uses it
     * to decide whether to rebuild the function list, and it drives that rebuild loop after
     * functionDetailArrayList has been cleared.
     */
    List<AssignmentBasedUser> copyFunctionDetailArrayList = new ArrayList<>();
    ArrayList<UserGroups> userGroups = new ArrayList<>();
    String type="";
    /**
     * Function names checked by getDataFromDB when it rebuilds the function list. The comparison
     * uses equals, so it is case-sensitive. superFunctionsList fills this list and must run before
     * getDataFromDB.
     */
    ArrayList<String> superFunctions = new ArrayList<>();
/**
 * Taken from the "isHSE_add" argument. When true, the back, done and cancel controls finish the
 * host activity; otherwise they pop this fragment from the parent back stack.
 */
boolean isBackFromHSEQuality=false;
    /**
     * Null until submit. It becomes "" when the start date is not today, or "START" or "SCHEDULE"
     * from the bottom sheet's answer. addPostCreateInspectionFragment forwards it under the
     * "START_SCHEDULE" key.
     */
    String START_SCHEDULE = null;

    /**
     * Meeting categories from getMeetingCatagory. setSingleAssinmentData scans this list to
     * preselect the entry whose value is "Internal".
     */
    private ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The calls below depend on their order. initView must come before getData, because
        // getData writes into textView_Type_insp, and before getDataFromDB, because it creates
        // spcl_databaseHandler. superFunctionsList must come before getDataFromDB, which reads
        // superFunctions. getData must come before setSingleAssinmentData, which reads
        // getFUNCTION.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.add_inspection_frag, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createMeeting_model = spcl_application.getCreateMeeting_model();
        createInspection_model = spcl_application.getCreateInspection_model();
        // The model just read from the application is replaced with a new CreateMeeting_Model.
        // Every opening of the form therefore starts from an empty request, with only the defaults
        // set below.
        createMeeting_model = new CreateMeeting_Model();
        superFunctionsList();
        initView(view);
        getData();
        rlTop_ins.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        String stringColor = spcl_universalFunctions.globalTheme();
        getDataFromDB();
        mandatoryField();
        // textWatcher clears the topic, description and location fields before attaching the
        // counters. The "Project site" default therefore has to be set afterwards, at the end of
        // this method, and its 12 characters make the location counter show "12/100".
        textWatcher();
        readMoreDialog();
        applyTheme(stringColor);
        listener();
        // Runs after getDataFromDB has filled and reset the lists, and after getData has set
        // getFUNCTION, because it reads both.
        setSingleAssinmentData();
        location_edt_insp.setText("Project site");
        return view;
    }

    /**
     * Rebuilds the fixed list of function names from scratch. The clear first means a repeated
     * call does not duplicate the names.
     */
    private void superFunctionsList() {
        superFunctions.clear();
        superFunctions.add("Project Manager");
        superFunctions.add("Project Coordinator");
        superFunctions.add("Operation Head");
        superFunctions.add("Regional Head");
        superFunctions.add("Business Head");
        superFunctions.add("Director Operations");
        superFunctions.add("SPACE Admin");


    }

    /**
     * Preselects every list that leaves the user no real choice. For vertical, region, project and
     * function, a list with exactly one entry is marked selected, its row is disabled, its name is
     * shown in black, and its id is stored as a one-element JSON array. For example, a single
     * project with id 42 becomes projectId "[42]". Lists with other sizes fall back to a grey
     * "Select" label, except for the function rules further down.
     */
    private void setSingleAssinmentData() {
        if (verticalDetailArrayList != null) {
            if (verticalDetailArrayList.size() == 1) {
                verticalDetailArrayList.get(0).setVerticalSelected(true);
                verticle_select.setEnabled(false);
                vertical_txt.setText(verticalDetailArrayList.get(0).getVerticalName());
                vertical_txt.setTextColor(getResources().getColor(R.color.black));
                // A single vertical first clears region and project. The region and project blocks
                // below can then refill them when those lists also have one entry, so their order
                // after this block matters.
                createMeeting_model.setRegionId(null);
                region_txt.setText("");
                createMeeting_model.setProjectId(null);
                project_txt.setText("");
                JSONArray jArray = new JSONArray();
                if(verticalDetailArrayList.size()>0){
                    for (int i=0;i<verticalDetailArrayList.size();i++){
                        jArray.put(verticalDetailArrayList.get(i).getVerticalID());
                    }
                    createMeeting_model.setVerticalId(String.valueOf(jArray));
                }else {
                    createMeeting_model.setVerticalId(null);
                }
                }else {
                vertical_txt.setText("Select");
                vertical_txt.setTextColor(getResources().getColor(R.color.lightgray02));
            }
        }
        // Case-insensitive scan for the "Internal" category. Its key becomes the category id and
        // its value the label. If several entries match, the last one wins; if none match, the
        // category stays empty for the user to pick.
        for (int i = 0; i < userGroupsArrayList.size(); i++) {

            if (userGroupsArrayList.get(i).getValue().equalsIgnoreCase("Internal")) {

                createMeeting_model.setSelectedRequestCategoryId(userGroupsArrayList.get(i).getKey());
                category_txt_insp.setText(userGroupsArrayList.get(i).getValue());

            }
        }
        // The outer test already requires exactly one region, so this block only runs for the
        // auto-select case. Its id is stored as a JSON array string for the project click handler
        // to parse.
        if (regionDetailArrayList != null && regionDetailArrayList.size() == 1) {
            if (regionDetailArrayList.size() == 1) {
                regionDetailArrayList.get(0).setRegionSelected(true);
                rl_region_insp.setEnabled(false);
                region_txt.setText(regionDetailArrayList.get(0).getRegionName());
                region_txt.setTextColor(getResources().getColor(R.color.black));
                JSONArray jArray = new JSONArray();
                if(regionDetailArrayList.size()>0){
                    for (int i=0;i<regionDetailArrayList.size();i++){
                        jArray.put(regionDetailArrayList.get(i).getRegionID());
                    }
                    createMeeting_model.setRegionId(String.valueOf(jArray));
                }else {
                    createMeeting_model.setRegionId(null);
                }
            }else {
                region_txt.setText("Select ");
                region_txt.setTextColor(getResources().getColor(R.color.lightgray02));
            }

        }
        if (list_Selected_Project != null) {
            if (list_Selected_Project.size() == 1) {
                list_Selected_Project.get(0).setProjectSelected(true);
                rl_project_insp.setEnabled(false);
                project_txt.setText(list_Selected_Project.get(0).getProjectName());
                project_txt.setTextColor(getResources().getColor(R.color.black));
                // This raw id is immediately replaced by the JSON array form below. The project
                // click handler feeds the stored value to new JSONArray, so the array form is the
                // one that must remain.
                createMeeting_model.setProjectId(list_Selected_Project.get(0).getProjectID());
                JSONArray jArray = new JSONArray();
                if(list_Selected_Project.size()>0){
                    for (int i=0;i<list_Selected_Project.size();i++){
                        jArray.put(list_Selected_Project.get(i).getProjectID());
                    }
                    createMeeting_model.setProjectId(String.valueOf(jArray));
                }else {
                    createMeeting_model.setProjectId(null);
                }
                }else {
                project_txt.setText("Select");
                project_txt.setTextColor(getResources().getColor(R.color.lightgray02));
            }

        }
        // Function preselection runs in three steps. With one entry, that entry is used and the
        // row is locked. With exactly two entries, the one named "HSE" is used and the row stays
        // enabled. With any other count, the getFUNCTION id from the arguments is looked up.
        if (functionDetailArrayList != null) {
            if (functionDetailArrayList.size() == 1) {
                rl_function_insp.setEnabled(false);
                functionDetailArrayList.get(0).setIsEntitySelected(true);
                txt_functionValue_insp.setText(functionDetailArrayList.get(0).getValue());
                txt_functionValue_insp.setTextColor(getResources().getColor(R.color.black));
                JSONArray jArray = new JSONArray();
                if(functionDetailArrayList.size()>0){
                    for (int i=0;i<functionDetailArrayList.size();i++){
                        jArray.put(functionDetailArrayList.get(i).getKey());
                    }
                    createMeeting_model.setFunctionId(String.valueOf(jArray));
                }else {
                    createMeeting_model.setFunctionId(null);
                }
            }
            else  if(functionDetailArrayList.size() == 2){
                JSONArray jArray = new JSONArray();
                txt_functionValue_insp.setTextColor(getResources().getColor(R.color.black));
              for (int i=0;i<functionDetailArrayList.size();i++){
                  if (functionDetailArrayList.get(i).getValue().equalsIgnoreCase("HSE")){
                      jArray.put(functionDetailArrayList.get(i).getKey());
                      txt_functionValue_insp.setText(functionDetailArrayList.get(i).getValue());
                  }
              }
                createMeeting_model.setFunctionId(String.valueOf(jArray));

            }else if (getFUNCTION!=""){
                JSONArray jArray = new JSONArray();
                for (int i=0;i<functionDetailArrayList.size();i++){
                    if (getFUNCTION.equalsIgnoreCase(String.valueOf(functionDetailArrayList.get(i).getKey()))){
                        txt_functionValue_insp.setText(functionDetailArrayList.get(i).getValue());
                        txt_functionValue_insp.setTextColor(getResources().getColor(R.color.black));
                        createMeeting_model.setFunctionId(String.valueOf(functionDetailArrayList.get(i).getKey()));
                        jArray.put(functionDetailArrayList.get(i).getKey());
                        createMeeting_model.setFunctionId(String.valueOf(jArray));


                    }
                }
            }else {
                txt_functionValue_insp.setText("Select");
                txt_functionValue_insp.setTextColor(getResources().getColor(R.color.lightgray02));
            }
        }
    }

    /**
     * Reads the launch arguments. The "meetingType" and "type" keys give the fixed inspection
     * type, "isHSE_add" controls how the form closes, and "ISQUALITY_VALUE" gives the function to
     * preselect.
     */
    private void getData() {
        Bundle bundle=getArguments();
        if (bundle!=null){
            if (bundle.containsKey("meetingType")||bundle.containsKey("type")){

                textView_Type_insp.setText(bundle.getString("meetingType"));
                // Bundle.getInt returns 0 when "type" is absent, and createInspection rejects a
                // type id of 0. The type row is disabled in initView, so these arguments are the
                // only source of the type.
                createMeeting_model.setSelectedRequestTypeId(bundle.getInt("type"));
                getFUNCTION="";
            }
            if (bundle.containsKey("isHSE_add")){
                isBackFromHSEQuality=bundle.getBoolean("isHSE_add");
            }
            if (bundle.containsKey("ISQUALITY_VALUE")){
                // Read after the type block, so a supplied ISQUALITY_VALUE survives the reset to
                // "" made there.
                getFUNCTION = bundle.getString("ISQUALITY_VALUE");
            }
        }
    }

    /**
     * Binds every view and seeds the model with the default schedule. It also creates the database
     * handler and the picker calendars that the later set-up steps rely on.
     */
    private void initView(View view) {

        txt_functionValue_insp= (CustomTextView) view.findViewById(R.id.txt_functionValue_insp);
        rl_function_insp=(android.widget.RelativeLayout)view.findViewById(R.id.rl_function_insp);
        project_txt= (CustomTextView) view.findViewById(R.id.project_txt);
        region_txt= (CustomTextView) view.findViewById(R.id.region_txt);
        vertical_txt= (CustomTextView) view.findViewById(R.id.vertical_txt);
        end_Date_Value= (TextView) view.findViewById(R.id.end_Date_Value_insp);
        start_Date_Value= (TextView) view.findViewById(R.id.start_Date_Value_insp);
        loc_read_txt_insp= (CustomTextView) view.findViewById(R.id.loc_read_txt_insp);
        desc_read_insp= (CustomTextView) view.findViewById(R.id.desc_read_insp);
        location_count_txt_insp= (CustomTextView) view.findViewById(R.id.location_count_txt_insp);
        desc_count_txt_insp= (CustomTextView) view.findViewById(R.id.desc_count_txt_insp);
        txt_topic_count_insp= (CustomTextView) view.findViewById(R.id.txt_topic_count_insp);
        txt_read_topic_insp= (CustomTextView) view.findViewById(R.id.txt_read_topic_insp);
        rl_cat_insp= (RelativeLayout) view.findViewById(R.id.rl_cat_insp);
        rl_subType_insp= (RelativeLayout) view.findViewById(R.id.rl_subType_insp);
        rl_type_insp= (RelativeLayout) view.findViewById(R.id.rl_type_insp);
        rl_project_insp= (android.widget.RelativeLayout) view.findViewById(R.id.rl_project_insp);
        rl_region_insp= (RelativeLayout) view.findViewById(R.id.rl_region_insp);
        verticle_select= (RelativeLayout) view.findViewById(R.id.verticle_select);
        end_D_T_cal= (RelativeLayout) view.findViewById(R.id.end_D_T_cal);
        start_D_T_cal= (RelativeLayout) view.findViewById(R.id.rel_start_D_T_cal);
        location_edt_insp= (CustomEditText) view.findViewById(R.id.location_edt_insp);
        category_txt_Descr_insp= (CustomEditText) view.findViewById(R.id.category_txt_Descr_insp);
        category_txt_insp= (CustomTextView) view.findViewById(R.id.category_txt_insp);
        topic_description= (CustomEditText) view.findViewById(R.id.topic_description_insp);
        textView_SubType_insp= (CustomTextView) view.findViewById(R.id.textView_SubType_insp);
        textView_Type_insp= (CustomTextView) view.findViewById(R.id.textView_Type_insp);
        rlTop_ins= (RelativeLayout) view.findViewById(R.id.rlTop_ins);
        imageView_Cal_start= (com.rey.material.widget.ImageView) view.findViewById(R.id.imageView_Cal_start);
        imageView_Cal_end= (com.rey.material.widget.ImageView) view.findViewById(R.id.imageView_Cal_end);
        btn_create_inspection= (Button) view.findViewById(R.id.btn_create_inspection);
        img_Back_add_inspection= (com.rey.material.widget.ImageView) view.findViewById(R.id.img_Back_add_inspection);
        textView_Title_add_inspe= (CustomTextView) view.findViewById(R.id.textView_Title_add_inspe);
        txt_lable_Type_insp= (CustomTextView) view.findViewById(R.id.txt_lable_Type_insp);
        txt_lable_Subtype_insp= (CustomTextView) view.findViewById(R.id.txt_lable_Subtype_insp);
        txt_category_insp= (CustomTextView) view.findViewById(R.id.txt_category_insp);
        txt_topic_insp= (CustomTextView) view.findViewById(R.id.txt_topic_insp);
        txt_desc= (CustomTextView) view.findViewById(R.id.txt_desc);
        txt_location_insp= (CustomTextView) view.findViewById(R.id.txt_location_insp);
        txt_vertical_insp= (CustomTextView) view.findViewById(R.id.txt_vertical_insp);
        txt_region= (CustomTextView) view.findViewById(R.id.txt_region);
        txt_project= (CustomTextView) view.findViewById(R.id.txt_project);
        txt_function= (CustomTextView) view.findViewById(R.id.txt_function);
        txt_Start_D_T_lbl= (CustomTextView) view.findViewById(R.id.txt_Start_D_T_lbl);
        txt_End_D_T_lbl= (CustomTextView) view.findViewById(R.id.txt_End_D_T_lbl);
        btn_cancel_insp= (Button) view.findViewById(R.id.btn_cancel_insp);
        img_Done= (ImageView) view.findViewById(R.id.img_Done);
        ct_textView_insp= (CustomTextView) view.findViewById(R.id.ct_textView_insp);
        imageView_Action_By_SubType_insp= (ImageView) view.findViewById(R.id.imageView_Action_By_SubType_insp);
        imageView_Category_insp= (ImageView) view.findViewById(R.id.imageView_Category_insp);
        imageView_vertical= (ImageView) view.findViewById(R.id.imageView_vertical);
        imageView_region= (ImageView) view.findViewById(R.id.imageView_region);
        imageView_project= (ImageView) view.findViewById(R.id.imageView_project);
        imageViewFunctionArrow_insp= (ImageView) view.findViewById(R.id.imageViewFunctionArrow_insp);
        // The default start is ten minutes from now, so the form opens with a start time that has
        // not yet passed.
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.MINUTE, 10);
        // The combined "dd/MM/yyyy HH:mm" text is shown on screen, then parsed back and
        // reformatted to give the separate date and time strings the model keeps. SimpleDateFormat
        // without a Locale uses the device default.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String dateTime = sdf.format(calendar.getTime());
        start_Date_Value.setText(dateTime);
        try {
            Date dateTime1 = sdf.parse(dateTime);

            SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
            String date = sdfDate.format(dateTime1);
            createMeeting_model.setStartDate(date);

            // Extract time
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            String time = sdfTime.format(dateTime1);
            createMeeting_model.setStartTime(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The default end is 23:59 on the same calendar day as the default start. For example, at
        // 23:55 the start rolls over to 00:05 the next day, and the end becomes 23:59 on that next
        // day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 00);

        String dateTime2 = sdf.format(calendar.getTime());
        end_Date_Value.setText(dateTime2);

        try {
            Date dateTime3 = sdf.parse(dateTime2);

            SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
            String date = sdfDate.format(dateTime3);
            createMeeting_model.setEndDate(date);

            // Extract time
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
            String time = sdfTime.format(dateTime3);
            createMeeting_model.setEndTime(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The parent manager is the one used to show the type, sub type and category dialogs.
        fragmentManager = getParentFragmentManager();

        // Both picker calendars start at the current time, independent of the default text set
        // above.
        selectStartDate = Calendar.getInstance();
        selectEndDate = Calendar.getInstance();
        spcl_databaseHandler  = new SPCL_DatabaseHandler(getContext());
         AddInspectionFragment action_meeting= new AddInspectionFragment();
         userGroups=spcl_databaseHandler.getMeetingType();

        // The type label is greyed and its row disabled, so the type can only come from the launch
        // arguments.
        textView_Type_insp.setTextColor(Color.parseColor("#C2C2C2"));
        rl_type_insp.setEnabled(false);


    }

    /**
     * Passes each required field label through setCompulsoryAsterisk. It reads the label text from
     * the layout, so it must run after initView and only once per view.
     */
    private void mandatoryField() {
        txt_lable_Type_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Type_insp.getText().toString()));
        txt_lable_Subtype_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Subtype_insp.getText().toString()));
        txt_category_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_category_insp.getText().toString()));
        txt_topic_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_topic_insp.getText().toString()));
        txt_desc.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_desc.getText().toString()));
        txt_location_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_location_insp.getText().toString()));
        txt_vertical_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_vertical_insp.getText().toString()));
        txt_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_region.getText().toString()));
        txt_project.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_project.getText().toString()));
        txt_function.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_function.getText().toString()));
        txt_Start_D_T_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_Start_D_T_lbl.getText().toString()));
        txt_End_D_T_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_End_D_T_lbl.getText().toString()));

    }

    /**
     * Tints icons, buttons and titles with the theme colour string. Color.parseColor throws
     * IllegalArgumentException if globalTheme returns text it cannot parse.
     */
    private void applyTheme(String stringColor) {
        imageView_Cal_start.setColorFilter(Color.parseColor(stringColor));
        imageView_Cal_end.setColorFilter(Color.parseColor(stringColor));
        btn_create_inspection.setBackgroundColor(Color.parseColor(stringColor));
        textView_Title_add_inspe.setTextColor(Color.parseColor(stringColor));
        ct_textView_insp.setTextColor(Color.parseColor(stringColor));
        img_Back_add_inspection.setColorFilter(Color.parseColor(stringColor));
        imageView_region.setColorFilter(Color.parseColor(stringColor));
        imageViewFunctionArrow_insp.setColorFilter(Color.parseColor(stringColor));
        imageView_project.setColorFilter(Color.parseColor(stringColor));
        imageView_vertical.setColorFilter(Color.parseColor(stringColor));
        imageView_Category_insp.setColorFilter(Color.parseColor(stringColor));
        imageView_Action_By_SubType_insp.setColorFilter(Color.parseColor(stringColor));
        btn_cancel_insp.setBackgroundColor(Color.parseColor(stringColor));
        img_Done.setColorFilter(Color.parseColor(stringColor));

    }

    /**
     * Loads all option lists from the local database and narrows the functions to HSE and Quality.
     * The lists are kept as fields so the pickers receive the same objects and their selection
     * flags.
     */
    private void getDataFromDB() {
        verticalDetailArrayList = spcl_databaseHandler.getVerticalsBasedOnAssignment();
        regionDetailArrayList = spcl_databaseHandler.getAllRegionDetails();
        list_Selected_Project = spcl_databaseHandler.getAllProjectDetails();

        functionDetailArrayList=spcl_databaseHandler.getFunctionsBasedOnAssignement();
        userGroupsArrayList = spcl_databaseHandler.getMeetingCatagory();
        // The full list is copied before filtering. The rebuild below loops over this copy after
        // functionDetailArrayList has been cleared.
        copyFunctionDetailArrayList.clear();
        copyFunctionDetailArrayList.addAll(functionDetailArrayList);
        // Keeps only assigned functions named HSE or QUALITY, ignoring case.
        List<AssignmentBasedUser> assignmentBasedUserList = new ArrayList<>();
        for (int i=0;i<functionDetailArrayList.size();i++){
            if(functionDetailArrayList.get(i).getValue().equalsIgnoreCase("HSE")||functionDetailArrayList.get(i).getValue().equalsIgnoreCase("QUALITY")){
                assignmentBasedUserList.add(functionDetailArrayList.get(i));
            }
        }
        functionDetailArrayList.clear();
        functionDetailArrayList.addAll(assignmentBasedUserList);
        // The list is rebuilt from the department table when no HSE or Quality function is
        // assigned, or when more than one function was assigned at all. A user with only an HSE
        // assignment keeps that single entry; a user with two assignments gets the rebuilt list.
        if(functionDetailArrayList.size()==0||copyFunctionDetailArrayList.size()>1){
            functionDetailArrayList.clear();
            ArrayList<DepartmentModel> model= (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();
            // For each assigned function, the inner loop reaches its else branch by the second
            // super-function name at the latest, because a value can equal only one name. Each
            // assigned function therefore appends the HSE and Quality departments once before the
            // break.
            for (int i=0;i<copyFunctionDetailArrayList.size();i++){
                for (int ii=0;ii<superFunctions.size();ii++){
                    if (copyFunctionDetailArrayList.get(i).getValue().equals(superFunctions.get(ii))){
                        continue;
                    } else {
                        for (int j = 0; j < model.size(); j++) {
                            if (model.get(j).getDepartmentName().equalsIgnoreCase("HSE")) {
                                AssignmentBasedUser uniqueModel = new AssignmentBasedUser();
                                uniqueModel.setKey(Long.valueOf(model.get(j).getDepartmentID()));
                                uniqueModel.setValue(model.get(j).getDepartmentName());
                                functionDetailArrayList.add(uniqueModel);
                            }
                            if (model.get(j).getDepartmentName().equalsIgnoreCase("Quality")) {
                                AssignmentBasedUser uniqueModel = new AssignmentBasedUser();
                                uniqueModel.setKey(Long.valueOf(model.get(j).getDepartmentID()));
                                uniqueModel.setValue(model.get(j).getDepartmentName());
                                functionDetailArrayList.add(uniqueModel);
                            }

                        }
                        break;
                    }

                }

            }
            // First pass: drops repeated entries as judged by AssignmentBasedUser.equals through
            // List.contains.
            List<AssignmentBasedUser> filteredList = new ArrayList<>();
            if(functionDetailArrayList.size()>0){
                for (int i=0;i<functionDetailArrayList.size();i++){
                    if (!filteredList.contains(functionDetailArrayList.get(i))){
                        filteredList.add(functionDetailArrayList.get(i));
                    }
                }
            }
            functionDetailArrayList.clear();
            functionDetailArrayList.addAll(filteredList);
            // Second pass: keeps the first entry for each key. For example, three assigned
            // functions with departments HSE (id 4) and Quality (id 9) produce six entries, which
            // this pass reduces to two.
            List<AssignmentBasedUser> filteredList1 = new ArrayList<>();
             List<Long> list = new ArrayList<>();
            for (AssignmentBasedUser k : functionDetailArrayList) {
                if (!list.contains(k.getKey())) {
                    list.add(k.getKey());
                    filteredList1.add(k);
                }
            }
            functionDetailArrayList.clear();
            functionDetailArrayList.addAll(filteredList1);
        }
        resetVerticalRegionProject();


    }

    /**
     * Clears the selection flags on every list loaded from the database, so the pickers open with
     * nothing checked. setSingleAssinmentData runs afterwards and marks the single-entry cases.
     */
    private void resetVerticalRegionProject() {
        for (int i = 0; i < verticalDetailArrayList.size(); i++)
            verticalDetailArrayList.get(i).setVerticalSelected(false);

        for (int i = 0; i < regionDetailArrayList.size(); i++)
            regionDetailArrayList.get(i).setRegionSelected(false);

        for (int i = 0; i < list_Selected_Project.size(); i++)
            list_Selected_Project.get(i).setProjectSelected(false);

        for (int i = 0; i < functionDetailArrayList.size(); i++)
            functionDetailArrayList.get(i).setIsEntitySelected(false);

    }

    /**
     * Re-arms the picker guard 500 ms after a list opens. A tap during that window is ignored by
     * the click handlers that check isBottomSheetListVisible.
     */
    private void delayBottomSheet() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible =true;

            }
        }, 500);
    }

    /**
     * Wires every click handler. Each list picker is opened with a request code that
     * onActivityResult later matches: 107 type, 105 sub type, 106 category, 110 vertical, 120
     * region, 113 project, 111 function.
     */
    private void listener() {
        // Cancel, done and back all close the form the same way. They finish the whole activity
        // when the form was opened from the HSE/Quality entry point, and otherwise pop this
        // fragment.
        btn_cancel_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBackFromHSEQuality){
                    getActivity().finish();
                }else{
                    getParentFragmentManager().popBackStack();
                }

            }
        });
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBackFromHSEQuality){
                    getActivity().finish();
                }else{
                    getParentFragmentManager().popBackStack();

                }
            }
        });
        img_Back_add_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBackFromHSEQuality){
                    getActivity().finish();
                }else{
                    getParentFragmentManager().popBackStack();
                }
            }
        });
        // Opens the type list under request code 107. The row is disabled in initView, so this
        // handler only runs if something enables it again.
        rl_type_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Action_Type_DialogFragment dialogFragment = new Action_Type_DialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Type");
                dialogFragment.setArguments(bundle);
                dialogFragment.setTargetFragment(AddInspectionFragment.this, 107);
                dialogFragment.show(fragmentManager, "MEETING");

            }
        });
        // The selected type id is passed as "key" so the sub type list can be limited to that
        // type. The pick returns under code 105.
        rl_subType_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible =false;
                    Action_Type_DialogFragment dialogFragment = new Action_Type_DialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Sub Type");
                    bundle.putString("key",String.valueOf(createMeeting_model.getSelectedRequestTypeId()));
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setTargetFragment(AddInspectionFragment.this,105);
                    dialogFragment.show(AddInspectionFragment.this.fragmentManager, dialogFragment.getTag());
                delayBottomSheet();
                }
            }
        });
        // The category list also receives the type id as "key". The pick returns under code 106.
        rl_cat_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible =false;
                    Action_Type_DialogFragment dialogFragment = new Action_Type_DialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Category");
                    bundle.putString("key",String.valueOf(createMeeting_model.getSelectedRequestTypeId()));
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setTargetFragment(AddInspectionFragment.this,106);
                    dialogFragment.show(AddInspectionFragment.this.fragmentManager, dialogFragment.getTag());
                    delayBottomSheet();
                }
            }
        });
        // The full vertical list is passed with its selection flags. A pick returns under code
        // 110.
        verticle_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible =false;
                    MeetingVerticalList meetingVerticalList = new MeetingVerticalList();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("VerticalList", (Serializable) verticalDetailArrayList);
                    meetingVerticalList.setArguments(b);
                    meetingVerticalList.setTargetFragment(AddInspectionFragment.this, 110);
                    meetingVerticalList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    meetingVerticalList.show(getFragmentManager(), "Vertical");
                    delayBottomSheet();
                }
            }
        });

        // Regions can only be chosen after a vertical. The current vertical ids go to the list,
        // presumably to limit the regions shown, together with the regions already chosen.
        rl_region_insp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(createMeeting_model.getVerticalId()!=null){
                    if (isBottomSheetListVisible) {
                        isBottomSheetListVisible =false;
                        // Has room for 50 ids. Slots past the JSON array's length stay null.
                        String[] arr=new String[50];    //array to collect verticalIds
                        try {
                            JSONArray ja = new JSONArray(createMeeting_model.getVerticalId());
                            for (int i = 0; i < ja.length(); i++) {
                                arr[i]=String.valueOf(ja.get(i));
                            }
                        } catch (JSONException e) {
                            // A vertical id string that is not a valid JSON array ends in a
                            // RuntimeException rather than a message to the user.
                            throw new RuntimeException(e);
                        }
                        // Stays all null when no region has been chosen yet, because the parse
                        // below is skipped for a null region id.
                        String[] arr2=new String[50];   //array to store region id
                        if(createMeeting_model.getRegionId()!=null){
                            try {
                                JSONArray ja2 = new JSONArray(createMeeting_model.getRegionId());
                                for (int i = 0; i < ja2.length(); i++) {
                                    arr2[i]=String.valueOf(ja2.get(i));
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }

                        MeetingRegionList vertical_list = new MeetingRegionList();
                        Bundle b = new Bundle();
                        b.putBoolean("doShowCheckbox", false);
                        b.putSerializable("RegionList", (Serializable) regionDetailArrayList);
                        b.putSerializable("RegionSelected",arr2);
                        b.putSerializable("verticalArray",arr);
                        vertical_list.setArguments(b);
                        vertical_list.setTargetFragment(AddInspectionFragment.this, 120);
                        vertical_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        vertical_list.show(getFragmentManager(), "Vertical");
                        delayBottomSheet();
                    }
                }else {
                    new GlobalToast().showToastMessage(requireContext(),"Please Select vertical first");
                }
            }
        });
        // Projects can only be chosen after a region. The region ids and the projects already
        // chosen are passed to the project list, and a pick returns under code 113.
        rl_project_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(createMeeting_model.getRegionId()!=null){
                    if (isBottomSheetListVisible) {
                        isBottomSheetListVisible =false;
                        String[] arr=new String[50];    //region array to collect regions
                        try {
                            JSONArray ja = new JSONArray(createMeeting_model.getRegionId());
                            for (int i = 0; i < ja.length(); i++) {
                                arr[i]=String.valueOf(ja.get(i));
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        String[] arr2=new String[50];   //project Id array
                        if(createMeeting_model.getProjectId()!=null){
                            try {
                                JSONArray ja2 = new JSONArray(createMeeting_model.getProjectId());
                                for (int i = 0; i < ja2.length(); i++) {
                                    arr2[i]=String.valueOf(ja2.get(i));
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        MeetingProjectList region_list = new MeetingProjectList();
                        Bundle b = new Bundle();
                        b.putBoolean("doShowCheckbox", false);
                        b.putSerializable("ProjectList", (Serializable) list_Selected_Project);
                        b.putSerializable("regionArray",arr);
                        b.putSerializable("projectSelected",arr2);
                        region_list.setArguments(b);
                        region_list.setTargetFragment(AddInspectionFragment.this, 113);
                        region_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        region_list.show(getFragmentManager(), "Project");
                        delayBottomSheet();
                    }
                }else {
                    new GlobalToast().showToastMessage(requireContext(),"Please Select region first");
                }

            }
        });

        // The function list opened here is the filtered HSE/Quality list built in getDataFromDB. A
        // pick returns under code 111.
        rl_function_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible =false;
                    InspectionFunctionList function_list = new InspectionFunctionList();
                    Bundle b = new Bundle();
                    b.putBoolean("doShowCheckbox", false);
                    b.putSerializable("FunctionList", (Serializable) functionDetailArrayList);
                    function_list.setArguments(b);
                    function_list.setTargetFragment(AddInspectionFragment.this, 111);
                    function_list.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    function_list.show(getFragmentManager(), "Function");
                    delayBottomSheet();
                }
            }
        });
        start_D_T_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDateTimePicker();
            }
        });
        end_D_T_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDateTimeDialog();
            }
        });
        // All checks and the choice between starting and scheduling happen in createInspection.
        btn_create_inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createInspection();
            }
        });
    }

    /**
     * Copies the three free-text fields into the model, checks each required field in a fixed
     * order, and shows only the first failure as a toast. When every check passes, it either asks
     * the user to start or schedule, or sends the request straight away.
     */
    private void createInspection() {

        createMeeting_model.setTopic(topic_description.getText().toString());
        createMeeting_model.setRequestDescription(category_txt_Descr_insp.getText().toString());
        createMeeting_model.setRequestLocation(location_edt_insp.getText().toString());

        if(createMeeting_model.getSelectedRequestTypeId()==0){
            showToast("Type is required field.");
        } else if (createMeeting_model.getSelectedRequestSubTypeId()==0&&textView_SubType_insp.getText().toString().isEmpty()) {
            showToast("Sub Type is required field.");
        } else if (createMeeting_model.getSelectedRequestCategoryId()==0&&category_txt_insp.getText().toString().isEmpty()) {
            showToast("Category is required field.");
        } else if (createMeeting_model.getTopic().equals(null)||createMeeting_model.getTopic().equals("")) {
            showToast("Topic is required field.");
        } else if (createMeeting_model.getRequestDescription()==null||createMeeting_model.getRequestDescription().isEmpty()) {
            showToast("Description is required field.");
        } else if (createMeeting_model.getRequestLocation().equals(null)||createMeeting_model.getRequestLocation().equals("")) {
            showToast("Location is required field.");
        } else if (createMeeting_model.getStartDate()==null||createMeeting_model.getStartDate().isEmpty()) {
            showToast("Start Date & Time is a required field.");
        } else if (createMeeting_model.getEndDate()==null||createMeeting_model.getEndDate().isEmpty()) {
            showToast("End Date & Time is required field.");
        } else if (createMeeting_model.getRegionId()==null||createMeeting_model.getRegionId().isEmpty()) {
            showToast("Region is required field.");
        } else if (createMeeting_model.getVerticalId()==null||createMeeting_model.getVerticalId().isEmpty()) {
            showToast("Vertical is required field.");
        } else if (createMeeting_model.getProjectId()==null||createMeeting_model.getProjectId().isEmpty()) {
            showToast("Project is required field.");
        } else if (createMeeting_model.getFunctionId() == null || createMeeting_model.getFunctionId().isEmpty()) {
            if(functionDetailArrayList.size() > 0) {
                showToast("Function is required field."); // When function list is greater than zero
            }
            else {
                showToast("Function type should be HSE/Quality"); // When function is zero
            }
    } else {
             // Today's date is formatted in the same dd/MM/yyyy shape as the stored start date, so
             // a plain string comparison detects a same-day start.
             Calendar calendar = Calendar.getInstance();
           Date date=calendar.getTime();
           SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
           String currentDate= sdf.format(date);
           if (currentDate.equals(createMeeting_model.getStartDate())){
                   // For a same-day start, the bottom sheet takes this fragment as its
                   // MeetingCreate_Interface. The request is only sent once it calls
                   // discardCreateMeeting.
                   MPOS_CreateMeeting_Bottomsheet meeting_bottomsheet = new MPOS_CreateMeeting_Bottomsheet(getContext(), this);
                   meeting_bottomsheet.show(getChildFragmentManager(), "");
           }else {
                  // A start on a later day is sent directly as a plain scheduled meeting, not
                  // marked as same-day.
                  START_SCHEDULE="";
               createMeeting_model.setSameDateMeeting(false);
               Constants.isInspectionEndMeeting=false;
               CreateMeeting();

           }
        }
    }

    /**
     * Callback from the bottom sheet. true records "SCHEDULE" and false records "START"; both mark
     * the meeting as same-day. Only the true branch resets Constants.isInspectionEndMeeting.
     */
    @Override
    public void discardCreateMeeting(boolean value) {
        
        if (value) {
            Constants.isInspectionEndMeeting=false;
            START_SCHEDULE = "SCHEDULE";
            createMeeting_model.setSameDateMeeting(true);
        } else {
            START_SCHEDULE = "START";
            createMeeting_model.setSameDateMeeting(true);
        }
        CreateMeeting();
    }

    /**
     * Shows the loader before the asynchronous call. onError, the failure path of onSuccess, and
     * addPostCreateInspectionFragment each hide it again.
     */
    private void CreateMeeting() {
        String response = createMeeting_model.generateJSONRequest().toString().replaceAll("\\\\", "");
        spcl_universalFunctions.showSpaceLoader(getContext());
        FetchActionInspection fetchActionInspection = new FetchActionInspection();
        // This fragment is passed as the APISuccess_Interface, so the server result arrives in
        // onSuccess or onError.
        fetchActionInspection.createMeeting(getContext(), createMeeting_model, this);

    }

    private void showToast(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * Applies a pick from one of the list dialogs to both the label and the model. Each case
     * expects its extras to be present, and a null Intent would fail at the first getStringExtra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode. The case values are the same numbers this fragment passes to
        // setTargetFragment for each picker.
        switch (resultCode) {
            case 107:
                // Both extras must be present before anything changes. Integer.parseInt throws
                // NumberFormatException if the key is not a whole number.
                if (data.getStringExtra("meetingKey") != null && data.getStringExtra("meetingName") != null) {
                    String key = data.getStringExtra("meetingKey");
                    String value = data.getStringExtra("meetingName");
                    System.out.println("THIS IS 107 Event" + key);
                    textView_Type_insp.setText(value);
                    createMeeting_model.setSelectedRequestTypeId(Integer.parseInt(key));

                }
                break;
            // A sub type pick also rewrites the description and topic. For example, the sub type
            // "Scaffold" gives the description "Scaffold at project site" and a topic of the form
            // "HSE - <type> / Type - Scaffold / Date - <start date>".
            case 105:
                if (data.getStringExtra("meetingKey") != null && data.getStringExtra("meetingName") != null) {
                    String key = data.getStringExtra("meetingKey");
                    String value = data.getStringExtra("meetingName");
                    textView_SubType_insp.setText(value);
                    createMeeting_model.setSelectedRequestSubTypeId(Integer.parseInt(key));
                    String topic=value+" at project site";
                    category_txt_Descr_insp.setText(topic);
                    createMeeting_model.setRequestDescription(topic);
                    String topic2=txt_functionValue_insp.getText()+" - "+textView_Type_insp.getText()+" / Type - "+value+" / Date - "+createMeeting_model.getStartDate();
                    topic_description.setText(topic2);
                }
                break;
            case 106:
                if (data.getStringExtra("meetingKey") != null && data.getStringExtra("meetingName") != null) {
                    String key = data.getStringExtra("meetingKey");
                    String value = data.getStringExtra("meetingName");
                    category_txt_insp.setText(value);
                    createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(key));
                }
                break;
            // A region pick shows either the single name or a count such as "3 Selected".
            case 120:
                if (data.getSerializableExtra("Object_ListRegion") != null) {
                    ArrayList<RegionDetail> region;
                    region = new ArrayList<>();
                    region = (ArrayList<RegionDetail>) data.getSerializableExtra("Object_ListRegion");

                    if(region.size() == 1){
                        region_txt.setText(region.get(0).getRegionName());
                        region_txt.setTextColor(getResources().getColor(R.color.black));
                    }else if(region.size() > 1){
                        region_txt.setText(region.size()+" Selected");
                        region_txt.setTextColor(getResources().getColor(R.color.black));
                    }else if(region.isEmpty()){
                        region_txt.setText("Select");
                        region_txt.setTextColor(getResources().getColor(R.color.lightgray02));
                    }
                    // A new region choice always clears the project, because the project list
                    // depends on the chosen regions. An empty pick leaves the region id null,
                    // which also blocks the project row.
                    createMeeting_model.setRegionId(null);
                    project_txt.setText("");
                    createMeeting_model.setProjectId(null);
                    JSONArray jArray = new JSONArray();
                    if(region.size()>0){
                        for (int i=0;i<region.size();i++){
                            jArray.put(region.get(i).getRegionID());
                        }
                        createMeeting_model.setRegionId(jArray.toString());
                    }else {
                        createMeeting_model.setRegionId(null);
                    }


                } else {
                    region_txt.setHint("Select");
                }
                break;
            // A vertical pick clears both region and project labels and ids, so the dependent rows
            // have to be chosen again.
            case 110:
                System.out.println("VERTICAL");
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<VerticalDetails> vertical;
                    vertical = new ArrayList<>();
                    vertical = (ArrayList<VerticalDetails>) data.getSerializableExtra("Object_List");
                    if(vertical.size() == 1){
                        vertical_txt.setText(vertical.get(0).getVerticalName());
                        vertical_txt.setTextColor(getResources().getColor(R.color.black));
                    }else if(vertical.size() > 1){
                        vertical_txt.setText(vertical.size()+" Selected");
                        vertical_txt.setTextColor(getResources().getColor(R.color.black));
                    }else if(vertical.isEmpty()){
                        vertical_txt.setText("");
                        vertical_txt.setTextColor(getResources().getColor(R.color.lightgray02));
                    }
                    createMeeting_model.setRegionId(null);
                    region_txt.setText("");
                    createMeeting_model.setProjectId(null);
                    project_txt.setText("");
                    JSONArray jArray = new JSONArray();
                    if(vertical.size()>0){
                        for (int i=0;i<vertical.size();i++){
                            jArray.put(vertical.get(i).getVerticalID());
                        }
                        createMeeting_model.setVerticalId(String.valueOf(jArray.toString()));
                    }else {
                        createMeeting_model.setVerticalId(null);
                    }

                } else {
                    vertical_txt.setHint("Select");
                }
                break;
            // A function pick stores the keys as a JSON array, or null when nothing is chosen, and
            // then rebuilds the topic line.
            case 111:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<AssignmentBasedUser> function;
                    function = new ArrayList<>();
                    function = (ArrayList<AssignmentBasedUser>) data.getSerializableExtra("Object_List");

                    if(function.size() == 1){
                        txt_functionValue_insp.setText(function.get(0).getValue());
                        txt_functionValue_insp.setTextColor(getResources().getColor(R.color.black));
                    }else if(function.size() > 1){
                        txt_functionValue_insp.setText(function.size()+" Selected");
                        txt_functionValue_insp.setTextColor(getResources().getColor(R.color.black));
                    }else {
                        txt_functionValue_insp.setText("Select");
                        txt_functionValue_insp.setTextColor(getResources().getColor(R.color.lightgray02));
                    }

                    JSONArray jArray = new JSONArray();
                    if(function.size()>0){
                        for (int i=0;i<function.size();i++){
                            jArray.put(function.get(i).getKey());
                        }

                        createMeeting_model.setFunctionId(String.valueOf(jArray.toString()));

                    }else {
                        createMeeting_model.setFunctionId(null);
                    }
                    // Rebuilds the topic from the current labels, in the same "<function> - <type>
                    // / Type - <sub type> / Date - <start date>" shape used by the sub type and
                    // start-date handlers.
                    String topic=txt_functionValue_insp.getText()+" - "+textView_Type_insp.getText()+" / Type - "+textView_SubType_insp.getText()+" / Date - "+createMeeting_model.getStartDate();
                    topic_description.setText(topic);

                } else {
                    txt_functionValue_insp.setHint("Select");
                }
                break;
            // Stores the chosen project ids, then applies the function defaults again.
            case 113:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<ProjectDetail> project;
                    project = new ArrayList<>();
                    project = (ArrayList<ProjectDetail>) data.getSerializableExtra("Object_List");
                    if(project.size() == 1){
                        project_txt.setText(project.get(0).getProjectName());
                        project_txt.setTextColor(getResources().getColor(R.color.black));
                    }else if(project.size() > 1){
                        project_txt.setText(project.size()+" Selected");
                        project_txt.setTextColor(getResources().getColor(R.color.black));
                    }else if(project.isEmpty()){
                        project_txt.setText("Select");
                        project_txt.setTextColor(getResources().getColor(R.color.lightgray02));
                    }
                    JSONArray jArray = new JSONArray();
                    if(project.size()>0){
                        for (int i=0;i<project.size();i++){
                            jArray.put(project.get(i).getProjectID());
                        }

                        createMeeting_model.setProjectId(jArray.toString());
                    }else{
                        createMeeting_model.setProjectId(null);
                    }

                } else {
                    project_txt.setHint("Select");
                }
                // With exactly one function, that function is locked in. Otherwise the getFUNCTION
                // id is matched again. With two or more functions and no ISQUALITY_VALUE, every
                // project pick clears the function choice back to "Select".
                if (functionDetailArrayList != null) {
                    if (functionDetailArrayList.size() == 1) {
                        rl_function_insp.setEnabled(false);
                        functionDetailArrayList.get(0).setIsEntitySelected(true);
                        txt_functionValue_insp.setText(functionDetailArrayList.get(0).getValue());
                        txt_functionValue_insp.setTextColor(getResources().getColor(R.color.black));
                        JSONArray jArray = new JSONArray();
                        if (functionDetailArrayList.size() > 0) {
                            for (int i = 0; i < functionDetailArrayList.size(); i++) {
                                jArray.put(functionDetailArrayList.get(i).getKey());
                            }
                            createMeeting_model.setFunctionId(String.valueOf(jArray));
                        } else {
                            createMeeting_model.setFunctionId(null);
                        }
                    } else if (getFUNCTION != "") {
                        JSONArray jArray = new JSONArray();
                        for (int i = 0; i < functionDetailArrayList.size(); i++) {
                            if (getFUNCTION.equalsIgnoreCase(String.valueOf(functionDetailArrayList.get(i).getKey()))) {
                                txt_functionValue_insp.setText(functionDetailArrayList.get(i).getValue());
                                txt_functionValue_insp.setTextColor(getResources().getColor(R.color.black));
                                createMeeting_model.setFunctionId(String.valueOf(functionDetailArrayList.get(i).getKey()));
                                jArray.put(functionDetailArrayList.get(i).getKey());
                                createMeeting_model.setFunctionId(String.valueOf(jArray));


                            }
                        }
                    } else {
                        createMeeting_model.setFunctionId(null);
                        txt_functionValue_insp.setText("Select");
                        txt_functionValue_insp.setTextColor(getResources().getColor(R.color.lightgray02));
                    }
                }
                break;
        }

    }

    /**
     * Clears each text field and attaches a live character counter. The counters change only on
     * edits made after this point.
     */
    private void textWatcher() {
        topic_description.getText().clear();
        topic_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable counts as 0. For example, a 35-character topic shows "35/100".
                int characterCount = (s != null) ? s.length() : 0;
                txt_topic_count_insp.setText(characterCount + "/100");
            }
        });

        category_txt_Descr_insp.getText().clear();
        category_txt_Descr_insp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int characterCount = (s != null) ? s.length() : 0;
                desc_count_txt_insp.setText(characterCount + "/" + "2000");
            }
        });

        location_edt_insp.getText().clear();
        location_edt_insp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int characterCount = (s != null) ? s.length() : 0;
                location_count_txt_insp.setText(characterCount + "/" + "100");
            }
        });
    }

    /**
     * Each "read more" link opens ReadMoreDialog with a title and the field's current full text,
     * so long entries can be read in full.
     */
    private void readMoreDialog() {
        txt_read_topic_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pNumber = topic_description.getText().toString();
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("title", "Topic");
                args.putString("text", pNumber);
                readMoreDialog.setArguments(args);
                readMoreDialog.show(getFragmentManager(), "tag");
            }
        });
        desc_read_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc= category_txt_Descr_insp.getText().toString();
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("title", "Description");
                args.putString("text", desc);
                readMoreDialog.setArguments(args);
                readMoreDialog.show(getFragmentManager(), "tag");
            }
        });
        loc_read_txt_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String location=location_edt_insp.getText().toString();
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("title", "Location");
                args.putString("text", location);
                readMoreDialog.setArguments(args);
                readMoreDialog.show(getFragmentManager(), "tag");
            }
        });
    }

    /**
     * A date dialog followed by a time dialog. When both are set, the start date and time go into
     * the model and onto the screen, and the topic line is rebuilt with the new date.
     */
    private void showStartDateTimePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectStartDate.set(Calendar.YEAR, year);
                selectStartDate.set(Calendar.MONTH, month);
                selectStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Show TimePickerDialog after selecting the date
                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selectStartDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectStartDate.set(Calendar.MINUTE, minute);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                        String dateTime = sdf.format(selectStartDate.getTime());

                        // The date string is built from the picker values, with the zero-based
                        // month increased by one, so month index 0 becomes "01".
                        String date = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year); // MONTH is zero-based
                        System.out.println("DATE: " + date);
                        createMeeting_model.setStartDate(date);

                        int hour = selectStartDate.get(Calendar.HOUR_OF_DAY);
                        int selectedMinute = selectStartDate.get(Calendar.MINUTE);
                        String time = String.format("%02d", hour) + ":" + String.format("%02d", selectedMinute);
                        createMeeting_model.setStartTime(time);

                        System.out.println("TIME: " + time);

                        start_Date_Value.setText(dateTime);
                        // Rebuilds the topic so its date part follows the new start date.
                        String topic=txt_functionValue_insp.getText()+" - "+textView_Type_insp.getText()+" / Type - "+textView_SubType_insp.getText()+" / Date - "+createMeeting_model.getStartDate();
                        topic_description.setText(topic);
                    }
                }, 0, 0, false);

                // The time dialog opens at 00:00 in 12-hour mode, not at the previously chosen
                // time.
                timePickerDialog.show();
            }
        }, selectStartDate.get(Calendar.YEAR), selectStartDate.get(Calendar.MONTH),selectStartDate.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be picked. The small offset keeps today itself selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        datePickerDialog.show();
    }

    /**
     * Same two-step picker as the start date. The chosen end is only kept if it is more than five
     * minutes after selectStartDate; otherwise a toast is shown and the previous end remains.
     */
    private void showEndDateTimeDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selectEndDate.set(Calendar.YEAR, year);
                selectEndDate.set(Calendar.MONTH, month);
                selectEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        selectEndDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectEndDate.set(Calendar.MINUTE, minute);

                        // A clone is used so adding the gap does not shift the stored start. For
                        // example, with a start at 10:00 the end must be later than 10:05; exactly
                        // 10:05 fails, because after is strict.
                        Calendar start_date_copy = (Calendar) selectStartDate.clone();
                        start_date_copy.add(Calendar.MINUTE, 5);// minimum 5 min gap should be there intially
                        if (selectEndDate.after(start_date_copy)) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                            System.out.println("DATESPERATED: " + sdf);
                            String dateTime = sdf.format(selectEndDate.getTime());

                            String date = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year); // MONTH is zero-based
                            System.out.println("DATE: " + date);
                            createMeeting_model.setEndDate(date);
                            int hour = selectEndDate.get(Calendar.HOUR_OF_DAY);
                            int selectedMinute = selectEndDate.get(Calendar.MINUTE);
                            String time = String.format("%02d", hour) + ":" + String.format("%02d", selectedMinute);
                            createMeeting_model.setEndTime(time);
                            System.out.println("TIME: " + time);

                            end_Date_Value.setText(dateTime);
                        } else {
                            Toast.makeText(getContext(), "At Least 5 min gap should be between Start and end date & time", Toast.LENGTH_SHORT).show();

                        }
                    }
                }, 0, 0, false);

                timePickerDialog.show();
            }
        }, selectEndDate.get(Calendar.YEAR), selectEndDate.get(Calendar.MONTH),selectEndDate.get(Calendar.DAY_OF_MONTH));
        // Gives the end picker the same lower bound as the start picker: today or later.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        datePickerDialog.show();
    }

    /**
     * Shows the server's "Message" with any "!!" removed. On success it opens the result screen,
     * which hides the loader; on failure it shows the message and hides the loader here. A
     * response without "Message" ends in a RuntimeException.
     */
    @Override
    public void onSuccess(boolean status, JSONObject SuccessMessage) {
        Constants.IS_Meeting = false;
        try {
            showToast(SuccessMessage.getString("Message").replace("!!", ""));
            if (status) {

                addPostCreateInspectionFragment(SuccessMessage);
            } else {
                showToast(SuccessMessage.getString("Message"));
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Hides the loader and shows the error text, leaving the form as filled so the user can retry.
     */
    @Override
    public void onError(boolean status, String ErrorMessage) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(ErrorMessage);

    }

    /**
     * Passes the full response, a created flag and START_SCHEDULE to PostCreate_Inspection, which
     * is added to the fl_actionInspection container under the back-stack name "ActionInspection".
     */
    private void addPostCreateInspectionFragment(JSONObject jsonObject) {

        PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
        Bundle args = new Bundle();
        args.putString("inspectionSuccessResponse",jsonObject.toString());
        args.putBoolean("isCreated",true);
        args.putString("START_SCHEDULE",START_SCHEDULE);
        postCreate_inspection.setArguments(args);
        fragmentTransaction = getParentFragmentManager().beginTransaction();
        spcl_universalFunctions.hideSpaceLoader(getContext());
        fragmentTransaction.add(R.id.fl_actionInspection, postCreate_inspection, "ActionInspection");
        fragmentTransaction.addToBackStack("ActionInspection");
        // popBackStack is queued before the transaction is committed, so the pending pop of the
        // current top entry runs before the new fragment is added.
        getParentFragmentManager().popBackStack();
        fragmentTransaction.commit();
    }
}
