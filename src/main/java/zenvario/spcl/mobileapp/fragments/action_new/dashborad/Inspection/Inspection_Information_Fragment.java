/*
 * Shows the details of one existing inspection and lets the user change some of them before an
 * update is sent. The data lives in two application-wide models. ActionRequestDetails_Model
 * supplies the stored values and receives the user's edits, while CreateMeeting_Model collects the
 * ids and text that updateInspection checks and sends through FetchActionInspection. onCreateView
 * binds the views, loads the vertical, region, project and function lists from the local database,
 * fills the screen, and locks fields according to the inspection status. Picker dialogs return
 * their choices through onActivityResult by request code, and network replies arrive in onSuccess
 * and presidedByResponse.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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
import androidx.cardview.widget.CardView;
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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingVerticalList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.PresidedbyList;
import zenvario.spcl.mobileapp.fragments.action_new.dialog.Action_Type_DialogFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.PresidedBy_Interface;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.CreateMeeting_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers as an Observer of the shared details model, as APISuccess_Interface for the update
 * request, and as PresidedBy_Interface for the presided-by request. Both callbacks hide the loader
 * that is shown just before each request starts.
 */
public class Inspection_Information_Fragment extends Fragment implements Observer, APISuccess_Interface, PresidedBy_Interface {

    View view;
    CustomTextView textView_Type,
            txt_SubType,
            text_location,
            txt_lable_Type,
            txt_lable_Subtype,
            txt_desc,
            txt_category,
            textView_Title_add_insp,
            textView_topic, ct_textView_insp;
    com.rey.material.widget.ImageView img_Back_insp;
    com.rey.material.widget.ImageView img_Cal_start_insp;
    com.rey.material.widget.ImageView img_region;
    com.rey.material.widget.ImageView img_vertical;
    com.rey.material.widget.ImageView img_project;
    com.rey.material.widget.ImageView img_precided;
    ImageView imageViewFunctionArrow;
    com.rey.material.widget.ImageView img_Cal_end_insp;
    com.rey.material.widget.ImageView img_Done;
    RelativeLayout end_D_T_edt_insp, rl_startD_T_edt_insp, rl_cat_edt_insp, top_rl;
    RelativeLayout rl_sub_type_edt_insp;
    CustomEditText location_Edit_insp, txt_Descr_edt_insp, topic_descr_edt_insp;
    CustomTextView start_Date_Value_edt_insp,
            cat_txt_edt_insp,
            vertical_text,
            project_text,
            region_text,
            txt_topic_count_edt_insp,
            txt_read_topic_edt_insp,
            desc_count_txt_edt_insp,
            desc_read_edt_insp,
            location_count_txt_edt_insp,
            loc_read_txt_edt_insp,
            end_Date_Value, end_Date_Value_edt_insp, txt_vert_insp, txt_region, txt_Next_Inspection_info,
            txt_functionvalue_info_insp, precided_text;
    private CustomTextView txt_precided_insp;
    android.widget.RelativeLayout rl_vertical_insp, rl_region_insp, rl_project_info_insp, rl_function_edt_insp, rl_next_info, rl_precided_insp;
    FragmentManager fragmentManager;
    TextView textView_Status;
    CardView cardViewButton;
    Button btn_save_insp;

    /**
     * Filled in getData from the database. setData and the vertical picker mark entries as
     * selected, and the whole list, flags included, is passed to MeetingVerticalList.
     */
    List<VerticalDetails> verticalDetailArrayList = new ArrayList<>();
    ArrayList<ProjectDetail> list_Selected_Project = new ArrayList<>();
    /**
     * Functions offered for this inspection, narrowed in getData to HSE and Quality entries. Its
     * size also decides which message updateInspection shows when no function has been chosen.
     */
    List<AssignmentBasedUser> functionDetailArrayList = new ArrayList<>();
    /**
     * Unfiltered copy of the assigned functions. It is taken before getData narrows
     * functionDetailArrayList, so the original count and role names can still be checked.
     */
    List<AssignmentBasedUser> copyFunctionDetailArrayList = new ArrayList<>();
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    /**
     * Name picked in the presided-by dialog. It is held until the server replies, so that
     * presidedByResponse can store it in the details model.
     */
    private String PrecidedByName = "";

    SPCL_DatabaseHandler spcl_databaseHandler;
    SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Both start at the current time. The end picker measures its five-minute rule against
     * selectstartdate, and both pickers edit these calendars in place.
     */
    Calendar selectstartdate, selectEnddate;
    ImageView imageView_Category;
    /**
     * Raw text from the fragment arguments. It is handed on unchanged to the next screen opened by
     * back, next, or a successful update.
     */
    String response;
    SPCL_Application spcl_application;
    /**
     * Application-wide model holding the stored inspection. This fragment reads it, writes the
     * user's edits into it, and observes it while its view exists.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Application-wide request model that updateInspection validates and passes to
     * FetchActionInspection.createMeeting.
     */
    CreateMeeting_Model createMeeting_model;
    /**
     * Role names that, in getData, let a user with several assignments see the HSE and Quality
     * departments. Matching against these names is exact and case-sensitive.
     */
    ArrayList<String> superFunctions = new ArrayList<>();
    AddInspectionFragment addInspectionFragment;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflated without a parent; the framework attaches the returned view itself.
        view = inflater.inflate(R.layout.inspection_info_fragment, null);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models must be taken from the application before initView runs, because
        // completeMeetingStatus inside initView reads the meeting status.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        createMeeting_model = spcl_application.getCreateMeeting_model();
        // Paired with deleteObserver in onDestroyView, so the long-lived model does not keep a
        // reference to this fragment after its view is gone.
        actionRequestDetails_model.addObserver(this);

        // superFunctions must be filled before getData, which compares the user's assignments
        // against it.
        superFunctionsList();
        initView(view);
        // Watchers are attached before setData. The setText calls there therefore fire them, which
        // copies the stored topic, description and location into both models and sets the
        // character counters.
        textWatcher();
        top_rl.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        mandatoryField();
        applyTheme(spcl_universalFunctions.globalTheme());
        // getData loads the option lists first, so that setData can then mark which of them are
        // selected from the stored ids.
        getData();
        setData();
        listener();

        //Read More
        readMoreDialog();
        return view;
    }

    @Override
    public void onDestroyView() {
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Cleared before filling, so creating the view again does not duplicate the names.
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

    private void initView(View view) {

        ct_textView_insp = view.findViewById(R.id.ct_textView_insp);
        start_Date_Value_edt_insp = view.findViewById(R.id.start_Date_Value_edt_insp);
        end_Date_Value = view.findViewById(R.id.end_Date_Value_edt_insp);
        end_D_T_edt_insp = view.findViewById(R.id.end_D_T_edt_insp);
        rl_startD_T_edt_insp = view.findViewById(R.id.rl_startD_T_edt_insp);
        location_Edit_insp = view.findViewById(R.id.location_Edit_insp);
        txt_Descr_edt_insp = view.findViewById(R.id.txt_Descr_edt_insp);
        topic_descr_edt_insp = view.findViewById(R.id.topic_descr_edt_insp);
        rl_sub_type_edt_insp = view.findViewById(R.id.rl_sub_type_edt_insp);
        cat_txt_edt_insp = view.findViewById(R.id.cat_txt_edt_insp);
        rl_cat_edt_insp = view.findViewById(R.id.rl_cat_edt_insp);
        txt_SubType = view.findViewById(R.id.txt_SubType);
        textView_Type = view.findViewById(R.id.textView_Type);
        top_rl = view.findViewById(R.id.top_rl);

        img_Back_insp = view.findViewById(R.id.img_Back_insp);
        img_Cal_start_insp = view.findViewById(R.id.img_Cal_start_insp);
        img_Cal_end_insp = view.findViewById(R.id.img_Cal_end_insp);
        textView_Title_add_insp = view.findViewById(R.id.textView_Title_add_insp);
        txt_lable_Type = view.findViewById(R.id.txt_lable_Type);

        textView_topic = view.findViewById(R.id.txt_topic_edt_insp);
        txt_lable_Subtype = view.findViewById(R.id.txt_lable_Subtype);
        txt_category = view.findViewById(R.id.txt_category);
        txt_desc = view.findViewById(R.id.txt_desc_edt_insp);
        text_location = view.findViewById(R.id.txt_location_edt_insp);
        txt_vert_insp = view.findViewById(R.id.txt_vert_insp);
        txt_region = view.findViewById(R.id.txt_region);
        txt_Next_Inspection_info = view.findViewById(R.id.txt_Next_Inspection_info);

        // Binds the same view id as end_Date_Value above, so both fields refer to one text view.
        // DisableAccess greys it through one name, and setData fills it through the other.
        end_Date_Value_edt_insp = view.findViewById(R.id.end_Date_Value_edt_insp);
        vertical_text = view.findViewById(R.id.vertical_text);
        region_text = view.findViewById(R.id.region_text);
        project_text = view.findViewById(R.id.project_text);

        rl_vertical_insp = view.findViewById(R.id.rl_vertical_insp);
        rl_region_insp = view.findViewById(R.id.rl_region_insp);
        rl_project_info_insp = view.findViewById(R.id.rl_project_info_insp);
        rl_function_edt_insp = view.findViewById(R.id.rl_function_edt_insp);

        txt_topic_count_edt_insp = view.findViewById(R.id.txt_topic_count_edt_insp);
        txt_read_topic_edt_insp = view.findViewById(R.id.txt_read_topic_edt_insp);

        desc_count_txt_edt_insp = view.findViewById(R.id.desc_count_txt_edt_insp);
        desc_read_edt_insp = view.findViewById(R.id.desc_read_edt_insp);

        location_count_txt_edt_insp = view.findViewById(R.id.location_count_txt_edt_insp);
        loc_read_txt_edt_insp = view.findViewById(R.id.loc_read_txt_edt_insp);

        txt_functionvalue_info_insp = view.findViewById(R.id.txt_functionvalue_info_insp);

        rl_next_info = view.findViewById(R.id.rl_next_info);
        textView_Status = view.findViewById(R.id.textView_Status);
        precided_text = view.findViewById(R.id.precided_text);

        img_project = view.findViewById(R.id.img_project);
        img_vertical = view.findViewById(R.id.img_vertical);
        imageView_Category = view.findViewById(R.id.imageView_Category);
        img_region = view.findViewById(R.id.img_region);
        imageViewFunctionArrow = view.findViewById(R.id.imageViewFunctionArrow);

        rl_precided_insp = view.findViewById(R.id.rl_precided_insp);
        img_precided = view.findViewById(R.id.img_precided);
        txt_precided_insp = view.findViewById(R.id.txt_precided_insp);
        cardViewButton = view.findViewById(R.id.cardViewButton);
        img_Done = view.findViewById(R.id.img_Done);
        fragmentManager = getFragmentManager();

        // Defaults to now. setData later replaces the start with the stored schedule when that
        // text parses.
        selectstartdate = Calendar.getInstance();
        selectEnddate = Calendar.getInstance();

        // Runs at the end of binding because it touches views bound above. A finished inspection
        // gets its fields locked before setData fills them.
        completeMeetingStatus();


    }

    private void completeMeetingStatus() {
        // The status must not be null, because a switch on a null String throws
        // NullPointerException. Other statuses leave the fields editable here; setData applies the
        // Scheduled, Draft and Ongoing rules.
        String meetingStatus = actionRequestDetails_model.getMeetingStatus();

        switch (meetingStatus) {
            case "Completed":
            case "Cancelled":
            case "Closed":
                DisableAccess();
                break;
        }
    }

    /**
     * Greys and disables category, topic, description, location, both dates, vertical, region,
     * project and function. It also hides their arrow icons so the rows no longer look tappable.
     * The values stay on screen because the views are disabled rather than hidden.
     */
    public void DisableAccess() {
        imageView_Category.setVisibility(View.GONE);
        rl_cat_edt_insp.setEnabled(false);
        cat_txt_edt_insp.setTextColor(Color.parseColor("#C2C2C2"));
        topic_descr_edt_insp.setEnabled(false);
        topic_descr_edt_insp.setTextColor(Color.parseColor("#C2C2C2"));
        txt_Descr_edt_insp.setEnabled(false);
        txt_Descr_edt_insp.setTextColor(Color.parseColor("#C2C2C2"));
        location_Edit_insp.setEnabled(false);
        location_Edit_insp.setTextColor(Color.parseColor("#C2C2C2"));
        rl_startD_T_edt_insp.setEnabled(false);
        start_Date_Value_edt_insp.setTextColor(Color.parseColor("#C2C2C2"));
        end_D_T_edt_insp.setEnabled(false);
        end_Date_Value.setTextColor(Color.parseColor("#C2C2C2"));
        rl_vertical_insp.setEnabled(false);
        vertical_text.setTextColor(Color.parseColor("#C2C2C2"));
        img_vertical.setVisibility(View.GONE);
        rl_region_insp.setEnabled(false);
        region_text.setTextColor(Color.parseColor("#C2C2C2"));
        img_region.setVisibility(View.GONE);
        rl_project_info_insp.setEnabled(false);
        project_text.setTextColor(Color.parseColor("#C2C2C2"));
        img_project.setVisibility(View.GONE);
        rl_function_edt_insp.setEnabled(false);
        txt_functionvalue_info_insp.setTextColor(Color.parseColor("#C2C2C2"));
        imageViewFunctionArrow.setVisibility(View.GONE);
        // The presided-by row stays editable only for an Ongoing inspection. When called from
        // completeMeetingStatus, the status is Completed, Cancelled or Closed, so the first branch
        // runs.
        if (!actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
            precided_text.setTextColor(Color.parseColor("#C2C2C2"));
            img_precided.setVisibility(View.GONE);
            rl_precided_insp.setEnabled(false);
        } else {
            precided_text.setTextColor(Color.parseColor("#000000"));
        }
    }


    private void getData() {
        // Expects the fragment to have been created with arguments, since getArguments returning
        // null would throw here. Without a "response" key, the field stays null and is forwarded
        // as null.
        Bundle arguments = getArguments();
        if (arguments.containsKey("response")) {
            response = arguments.getString("response");
        }

        verticalDetailArrayList = spcl_databaseHandler.getVerticalsBasedOnAssignment();
        // With only one vertical there is nothing to choose, so the row is disabled. The same rule
        // applies to projects, regions and functions below.
        if (verticalDetailArrayList.size() == 1) {
            rl_vertical_insp.setEnabled(false);
        }
        // The database lists are cast to ArrayList, so a different List type returned by the
        // handler would throw ClassCastException here.
        list_Selected_Project = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        if (list_Selected_Project.size() == 1) {
            rl_project_info_insp.setEnabled(false);
        }
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        if (regionDetailArrayList.size() == 1) {
            rl_region_insp.setEnabled(false);
        }
        functionDetailArrayList = spcl_databaseHandler.getFunctionsBasedOnAssignement();
        if (functionDetailArrayList.size() == 1) {
            rl_function_edt_insp.setEnabled(false);
        }

        // Function choice is limited to HSE and Quality, matched case-insensitively. For example,
        // assignments [HSE, Stores] filter to [HSE]. With only [HSE] assigned, the filtered list
        // is kept as it is.
        copyFunctionDetailArrayList.clear();
        copyFunctionDetailArrayList.addAll(functionDetailArrayList);
        List<AssignmentBasedUser> functionBasedOnType = new ArrayList<>();
        for (int i = 0; i < functionDetailArrayList.size(); i++) {
            if (functionDetailArrayList.get(i).getValue().equalsIgnoreCase("HSE")) {
                functionBasedOnType.add(functionDetailArrayList.get(i));
            } else if (functionDetailArrayList.get(i).getValue().equalsIgnoreCase("QUALITY")) {
                functionBasedOnType.add(functionDetailArrayList.get(i));
            }
        }
        functionDetailArrayList.clear();
        functionDetailArrayList.addAll(functionBasedOnType);
        // Rebuilt from departments when no assignment is HSE or Quality, or when the user has more
        // than one assignment. Each assignment equal to a superFunctions name adds every
        // department named HSE or Quality. For example, [HSE, Project Manager] has two entries, so
        // the list is cleared. HSE is not a super function, but Project Manager is, so the HSE and
        // Quality departments are added. If none of several assignments is a super function, the
        // list ends up empty.
        if (functionDetailArrayList.size() == 0 || copyFunctionDetailArrayList.size() > 1) {
            functionDetailArrayList.clear();
            ArrayList<DepartmentModel> all_department = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();
            for (int t = 0; t < copyFunctionDetailArrayList.size(); t++) {
                for (int f = 0; f < superFunctions.size(); f++) {
                    if (copyFunctionDetailArrayList.get(t).getValue().equals(superFunctions.get(f))) {
                        for (int a = 0; a < all_department.size(); a++) {
                            if (all_department.get(a).getDepartmentName().equalsIgnoreCase("HSE")) {
                                AssignmentBasedUser assignmentBasedUser = new AssignmentBasedUser();
                                // Department ids are stored as text and must be numeric; otherwise
                                // Long.parseLong throws NumberFormatException.
                                assignmentBasedUser.setKey(Long.parseLong(all_department.get(a).getDepartmentID()));
                                assignmentBasedUser.setValue(all_department.get(a).getDepartmentName());
                                functionDetailArrayList.add(assignmentBasedUser);
                            }
                            if (all_department.get(a).getDepartmentName().equalsIgnoreCase("Quality")) {
                                AssignmentBasedUser assignmentBasedUser = new AssignmentBasedUser();
                                assignmentBasedUser.setKey(Long.parseLong(all_department.get(a).getDepartmentID()));
                                assignmentBasedUser.setValue(all_department.get(a).getDepartmentName());
                                functionDetailArrayList.add(assignmentBasedUser);
                            }
                        }
                        // Stops at the first matching role, so one assignment adds the departments
                        // only once. Several matching assignments still add them again, and the
                        // passes below remove those repeats.
                        break;
                    }

                }
            }
            // The first pass drops entries that are equal by AssignmentBasedUser.equals. The
            // second keeps only the first entry for each key, so two separately built objects with
            // the same department id collapse to one.
            List<AssignmentBasedUser> removeDuplicate = new ArrayList<AssignmentBasedUser>();
            if (functionDetailArrayList.size() > 0) {
                for (int o = 0; o < functionDetailArrayList.size(); o++) {
                    if (!removeDuplicate.contains(functionDetailArrayList.get(o))) {
                        removeDuplicate.add(functionDetailArrayList.get(o));
                    }
                }
            }
            functionDetailArrayList.clear();
            functionDetailArrayList.addAll(removeDuplicate);
            List<AssignmentBasedUser> removeDuplicate2 = new ArrayList<>();
            List<Long> keys = new ArrayList<>();

            for (AssignmentBasedUser assignmentBasedUserModels : functionDetailArrayList) {
                if (!keys.contains(assignmentBasedUserModels.getKey())) {
                    keys.add(assignmentBasedUserModels.getKey());
                    removeDuplicate2.add(assignmentBasedUserModels);
                }
            }
            functionDetailArrayList.clear();
            functionDetailArrayList.addAll(removeDuplicate2);
        }
        // Runs while the text views still hold their layout text, before setData writes the stored
        // names into them.
        regionVerticalProject();
    }

    /**
     * Resets the selection flags of the vertical, project, function and region lists. setData then
     * sets them again from the stored id lists.
     */
    private void regionVerticalProject() {
        for (int v = 0; v < verticalDetailArrayList.size(); v++) {
            verticalDetailArrayList.get(v).setVerticalSelected(false);
        }

        // Each project is flagged from a comparison of the shown project text with the stored
        // project name, and any project that does not pass is unflagged. Functions and regions
        // below follow the same pattern.
        for (int p = 0; p < list_Selected_Project.size(); p++) {
            if (!project_text.getText().toString().isEmpty()
                    && project_text.getText().toString() == actionRequestDetails_model.getProjectName()) {
                list_Selected_Project.get(p).setProjectSelected(true);
            } else {
                list_Selected_Project.get(p).setProjectSelected(false);
            }

        }

        for (int f = 0; f < functionDetailArrayList.size(); f++) {
            if (!txt_functionvalue_info_insp.getText().toString().isEmpty()
                    && txt_functionvalue_info_insp.getText().toString() == actionRequestDetails_model.getFunctionName()) {
                functionDetailArrayList.get(f).setIsEntitySelected(true);
            } else {
                functionDetailArrayList.get(f).setIsEntitySelected(false);
            }

        }

        for (int r = 0; r < regionDetailArrayList.size(); r++) {
            if (!region_text.getText().toString().isEmpty()
                    && region_text.getText().toString() == actionRequestDetails_model.getRegionName()) {
                regionDetailArrayList.get(r).setRegionSelected(true);
            } else {
                regionDetailArrayList.get(r).setRegionSelected(false);
            }
        }
    }


    private void setData() {
        // For example, number 42 with status Scheduled shows "Inspection Id: 42 Status:
        // Scheduled".
        textView_Status.setText("Inspection Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());
        textView_Type.setTextColor(Color.parseColor("#C2C2C2"));
        textView_Type.setText(actionRequestDetails_model.getTypeName());
        String requestTypeId = actionRequestDetails_model.getSelectedRequestTypeId();
        // Type, sub type and category ids arrive as text and are parsed into the request model. A
        // null or non-numeric id throws NumberFormatException here.
        createMeeting_model.setSelectedRequestTypeId(Integer.parseInt(requestTypeId));
        txt_SubType.setTextColor(Color.parseColor("#C2C2C2"));
        // For example, a stored sub type "SiteVisit" is shown as "Site Visit".
        String subTyprName = addSpaces(actionRequestDetails_model.getSubTypeName());
        txt_SubType.setText(subTyprName);
        String selectedRequestSubTypeId = actionRequestDetails_model.getSelectedRequestSubTypeId();
        createMeeting_model.setSelectedRequestSubTypeId(Integer.parseInt(selectedRequestSubTypeId));
        cat_txt_edt_insp.setText(actionRequestDetails_model.getCategoryName());

        // Replaces the stored category name with the local database's name for the stored category
        // id, and writes that name back to the model. If several keys match, the last one wins; if
        // none matches, the stored name stays.
        List<UserGroups> meetingCatagory = spcl_databaseHandler.getMeetingCatagory();
        for (UserGroups category : meetingCatagory) {
            if (category.getKey() == Integer.parseInt(actionRequestDetails_model.getSelectedRequestCategoryId())) {
                cat_txt_edt_insp.setText(category.getValue());
                actionRequestDetails_model.setCategoryName(category.getValue());
            }
        }

        String categoryId = actionRequestDetails_model.getSelectedRequestCategoryId();
        createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(categoryId));
        topic_descr_edt_insp.setText(actionRequestDetails_model.getTopic());
        txt_Descr_edt_insp.setText(actionRequestDetails_model.getRequestDescription());
        location_Edit_insp.setText(actionRequestDetails_model.getRequestLocation());
        start_Date_Value_edt_insp.setText(actionRequestDetails_model.getScheduleStartDateTime());
        String storedStart = actionRequestDetails_model.getScheduleStartDateTime();
        if (storedStart != null) {
            // Parsed with the same dd/MM/yyyy HH:mm pattern the pickers display, so the end
            // picker's five-minute rule measures from the stored start rather than from now.
            try {
                selectstartdate.setTime(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(storedStart));
            } catch (ParseException e) {
                // Text in another form leaves the start at the current time.
            }
        }
        end_Date_Value_edt_insp.setText(actionRequestDetails_model.getScheduleEndDateTime());
        // getPresidedBy must not be null, since equalsIgnoreCase is called on it. The literal text
        // "null" marks a missing value.
        if (!actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {
            if (!actionRequestDetails_model.getPresidedBy().equalsIgnoreCase("null")) {
                precided_text.setText(checkNotNullValue(actionRequestDetails_model.getPresidedBy()));
            } else {
                actionRequestDetails_model.getPresidedArrayList().size();
            }
        } else {
            if (!actionRequestDetails_model.getPresidedBy().equalsIgnoreCase("null")) {
                precided_text.setText(checkNotNullValue(actionRequestDetails_model.getPresidedBy()));
            } else {
                // Only an Ongoing inspection without a presided-by value prompts for one, which
                // matches the row being left enabled in that state.
                precided_text.setHint("Select Presided by");
                precided_text.setTextColor(Color.parseColor("#000000"));
            }
        }

        // Scheduled and Draft inspections hide the presided-by label and row, and lock vertical,
        // region, project and function. The text fields and the dates stay editable.
        if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Scheduled") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Draft")) {
            txt_precided_insp.setVisibility(View.GONE);
            rl_precided_insp.setVisibility(View.GONE);
            rl_vertical_insp.setEnabled(false);
            vertical_text.setTextColor(Color.parseColor("#C2C2C2"));
            img_vertical.setVisibility(View.GONE);

            rl_region_insp.setEnabled(false);
            region_text.setTextColor(Color.parseColor("#C2C2C2"));
            img_region.setVisibility(View.GONE);

            rl_project_info_insp.setEnabled(false);
            project_text.setTextColor(Color.parseColor("#C2C2C2"));
            img_project.setVisibility(View.GONE);

            rl_function_edt_insp.setEnabled(false);
            txt_functionvalue_info_insp.setTextColor(Color.parseColor("#C2C2C2"));
            imageViewFunctionArrow.setVisibility(View.GONE);

        }

        if (actionRequestDetails_model.getVerticalId() != null) {
            String verticalString = actionRequestDetails_model.getVerticalId();
            // Ids are stored as list text, so brackets and whitespace are removed before splitting
            // on commas. For example, "[3, 7]" becomes "3,7" and then ids "3" and "7". Both
            // matching verticals are flagged, and the row reads "2 Selected".
            String cleanString = verticalString.replaceAll("[\\[\\]\\s]", "");
            String[] terms = cleanString.split(",");
            ArrayList<String> verticalIds = new ArrayList<String>();
            for (String value : terms) {
                verticalIds.add(value);
            }
            for (int i = 0; i < verticalIds.size(); i++) {
                for (int k = 0; k < verticalDetailArrayList.size(); k++) {
                    if (verticalIds.get(i).equals(verticalDetailArrayList.get(k).getVerticalID())) {
                        verticalDetailArrayList.get(k).setVerticalSelected(true);
                    }
                }
            }
            // With a single id, the stored vertical name is shown, or "Unknown" when that name is
            // null or empty.
            if (verticalIds.size() == 1) {
                if (!TextUtils.isEmpty(actionRequestDetails_model.getVerticalName())) {
                    vertical_text.setText(actionRequestDetails_model.getVerticalName());
                } else {
                    vertical_text.setText("Unknown");
                }
            } else {
                vertical_text.setText(verticalIds.size() + " Selected");
            }

        }
        // Regions use the same id parsing. A single id shows the stored region name, and several
        // show a count such as "3 selected".
        if (actionRequestDetails_model.getRegionId() != null) {
            String regionString = actionRequestDetails_model.getRegionId();
            String cleanString = regionString.replaceAll("[\\[\\]\\s]", "");
            String[] terms = cleanString.split(",");
            ArrayList<String> regionIds = new ArrayList<String>();
            for (String value : terms) {
                regionIds.add(value);
            }
            for (int i = 0; i < regionIds.size(); i++) {
                for (int k = 0; k < regionDetailArrayList.size(); k++) {
                    if (regionIds.get(i).equals(regionDetailArrayList.get(k).getRegionID())) {
                        regionDetailArrayList.get(k).setRegionSelected(true);
                    }
                }
            }
            if (regionIds.size() == 1) {
                region_text.setText(actionRequestDetails_model.getRegionName());
            } else {
                region_text.setText(regionIds.size() + " selected");
            }

        }

        // Projects follow the same parsing and display rule as regions.
        if (actionRequestDetails_model.getProjectId() != null) {
            String projectString = actionRequestDetails_model.getProjectId();
            String cleanString = projectString.replaceAll("[\\[\\]\\s]", "");
            String[] terms = cleanString.split(",");
            ArrayList<String> projectIds = new ArrayList<String>();
            for (String value : terms) {
                projectIds.add(value);
            }
            for (int i = 0; i < projectIds.size(); i++) {
                for (int k = 0; k < list_Selected_Project.size(); k++) {
                    if (projectIds.get(i).equals(list_Selected_Project.get(k).getProjectID())) {
                        list_Selected_Project.get(k).setProjectSelected(true);
                    }
                }
            }
            if (projectIds.size() == 1) {
                project_text.setText(actionRequestDetails_model.getProjectName());
            } else {
                project_text.setText(projectIds.size() + " selected");
            }

        }

        // Function ids are compared with the text form of each entry's numeric key; for example,
        // key 12 matches id "12".
        if (actionRequestDetails_model.getFunctionId() != null) {
            String functionString = actionRequestDetails_model.getFunctionId();
            String cleanString = functionString.replaceAll("[\\[\\]\\s]", "");
            String[] terms = cleanString.split(",");
            ArrayList<String> functionIds = new ArrayList<String>();
            for (String value : terms) {
                functionIds.add(value);
            }
            for (int i = 0; i < functionIds.size(); i++) {
                for (int k = 0; k < functionDetailArrayList.size(); k++) {
                    if (functionIds.get(i).equals(String.valueOf(functionDetailArrayList.get(k).getKey()))) {
                        functionDetailArrayList.get(k).setIsEntitySelected(true);
                    }
                }
            }
            if (functionIds.size() == 1) {
                txt_functionvalue_info_insp.setText(actionRequestDetails_model.getFunctionName());
            } else {
                txt_functionvalue_info_insp.setText(functionIds.size() + " selected");
            }

        }

        // An Ongoing inspection locks every field except presided by, which stays editable. The
        // status match here is exact and case-sensitive.
        if (actionRequestDetails_model.getMeetingStatus().equals("Ongoing")) {
            imageView_Category.setVisibility(View.GONE);
            rl_cat_edt_insp.setEnabled(false);
            cat_txt_edt_insp.setTextColor(Color.parseColor("#C2C2C2"));
            topic_descr_edt_insp.setEnabled(false);
            topic_descr_edt_insp.setTextColor(Color.parseColor("#C2C2C2"));
            txt_Descr_edt_insp.setEnabled(false);
            txt_Descr_edt_insp.setTextColor(Color.parseColor("#C2C2C2"));
            location_Edit_insp.setEnabled(false);
            location_Edit_insp.setTextColor(Color.parseColor("#C2C2C2"));
            rl_startD_T_edt_insp.setEnabled(false);
            start_Date_Value_edt_insp.setTextColor(Color.parseColor("#C2C2C2"));
            end_D_T_edt_insp.setEnabled(false);
            end_Date_Value.setTextColor(Color.parseColor("#C2C2C2"));
            rl_vertical_insp.setEnabled(false);
            vertical_text.setTextColor(Color.parseColor("#C2C2C2"));
            img_vertical.setVisibility(View.GONE);
            rl_region_insp.setEnabled(false);
            region_text.setTextColor(Color.parseColor("#C2C2C2"));
            img_region.setVisibility(View.GONE);
            rl_project_info_insp.setEnabled(false);
            project_text.setTextColor(Color.parseColor("#C2C2C2"));
            img_project.setVisibility(View.GONE);
            rl_function_edt_insp.setEnabled(false);
            txt_functionvalue_info_insp.setTextColor(Color.parseColor("#C2C2C2"));
            imageViewFunctionArrow.setVisibility(View.GONE);
        }


    }

    /**
     * Returns s unchanged unless it is null, empty, only whitespace, or the literal "null"; in
     * those cases it returns an empty string.
     */
    private String checkNotNullValue(String s) {
        String pre = "";
        if (s != null && !s.isEmpty() && s.trim().length() > 0 && !s.equals("null")) {
            pre = s;
            return pre;
        } else {
            return pre;
        }
    }


    /**
     * Passes each mandatory label's current layout text through setCompulsoryAsterisk. The
     * project, function and presided-by labels are not passed.
     */
    private void mandatoryField() {
        txt_lable_Type.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Type.getText().toString()));
        txt_lable_Subtype.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_lable_Subtype.getText().toString()));
        txt_category.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_category.getText().toString()));
        textView_topic.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_topic.getText().toString()));
        txt_desc.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_desc.getText().toString()));
        text_location.setText(spcl_universalFunctions.setCompulsoryAsterisk(text_location.getText().toString()));
        txt_vert_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_vert_insp.getText().toString()));
        txt_region.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_region.getText().toString()));


    }


    /**
     * Tints the icons and colours the titles with the theme colour. selectedTheme must be a colour
     * string that Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws
     * IllegalArgumentException.
     */
    private void applyTheme(String selectedTheme) {
        img_Back_insp.setColorFilter(Color.parseColor(selectedTheme));
        txt_Next_Inspection_info.setTextColor(Color.parseColor(selectedTheme));
        textView_Title_add_insp.setTextColor(Color.parseColor(selectedTheme));
        img_Cal_end_insp.setColorFilter(Color.parseColor(selectedTheme));
        img_Cal_start_insp.setColorFilter(Color.parseColor(selectedTheme));
        textView_Status.setTextColor(Color.parseColor(selectedTheme));
        img_region.setColorFilter(Color.parseColor(selectedTheme));
        imageView_Category.setColorFilter(Color.parseColor(selectedTheme));
        imageViewFunctionArrow.setColorFilter(Color.parseColor(selectedTheme));
        img_vertical.setColorFilter(Color.parseColor(selectedTheme));
        img_project.setColorFilter(Color.parseColor(selectedTheme));
        img_precided.setColorFilter(Color.parseColor(selectedTheme));
        img_Done.setColorFilter(Color.parseColor(selectedTheme));
        ct_textView_insp.setTextColor(Color.parseColor(selectedTheme));


    }

    /**
     * Copies the three text fields into the request model, then checks the required values in
     * order and shows a toast for the first missing one. Type, sub type and category stop the
     * method at once. The chain from description onward shows one message and sends nothing. Only
     * when every check in that chain passes is the loader shown and the request sent, with this
     * fragment receiving the reply in onSuccess.
     */
    private void updateInspection() {

        createMeeting_model.setTopic(topic_descr_edt_insp.getText().toString());
        createMeeting_model.setRequestDescription(txt_Descr_edt_insp.getText().toString());
        createMeeting_model.setRequestLocation(location_Edit_insp.getText().toString());

        // An id of 0 means nothing is selected. setData and the category picker set these ids from
        // stored or picked keys.
        if (createMeeting_model.getSelectedRequestTypeId() == 0) {
            showToast("Type is required field.");
            return;
        }
        if (createMeeting_model.getSelectedRequestSubTypeId() == 0) {
            showToast("Sub Type is required field.");
            return;
        }
        if (createMeeting_model.getSelectedRequestCategoryId() == 0) {
            showToast("Category is required field.");
            return;
        }
        // The topic check only warns; validation goes on afterwards
        if (createMeeting_model.getTopic().equals(null) || createMeeting_model.getTopic().equals("")) {
            showToast("Topic is required field.");
        }
        if (createMeeting_model.getRequestDescription().equals(null) || createMeeting_model.getRequestDescription().equals(" ")) {
            showToast("Description is required field.");
        } else if (createMeeting_model.getRequestLocation().equals(null) || createMeeting_model.getRequestLocation().equals("")) {
            showToast("Location is required field.");
        } else if (createMeeting_model.getStartDate() == null || createMeeting_model.getStartDate().isEmpty()) {
            showToast("Start Date & Time is a required field.");
        } else if (createMeeting_model.getEndDate() == null || createMeeting_model.getEndDate().isEmpty()) {
            showToast("End Date & Time is required field.");
        } else if (createMeeting_model.getRegionId() == null || createMeeting_model.getRegionId().isEmpty()) {
            showToast("Region is required field.");
        } else if (createMeeting_model.getVerticalId() == null || createMeeting_model.getVerticalId().isEmpty()) {
            showToast("Vertical is required field.");
        } else if (createMeeting_model.getProjectId() == null || createMeeting_model.getProjectId().isEmpty()) {
            showToast("Project is required field.");
        } else if (createMeeting_model.getFunctionId() == null || createMeeting_model.getFunctionId().isEmpty()) {
            // When getData found no HSE or Quality function at all, the message explains the
            // allowed function types instead of asking for a choice.
            if (functionDetailArrayList.size() > 0) {
                showToast("Function is required field.");
            } else {
                showToast("Function type should be HSE/Quality");
            }
        } else {
            // Backslashes are removed only from this logged copy; createMeeting receives the model
            // itself.
            String s = createMeeting_model.generateJSONRequest().toString().replaceAll("\\\\", "");
            System.out.println("Create JSon Request" + s);
            // The loader stays up until onSuccess hides it.
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchActionInspection().createMeeting(getContext(), createMeeting_model, this);
        }
    }

    /**
     * Each of the three read-more links opens ReadMoreDialog with a title and the field's current
     * text. The text is read at tap time, so later edits are shown.
     */
    private void readMoreDialog() {
        txt_read_topic_edt_insp.setOnClickListener(v -> {
            //Created object of DialogFragment class
            ReadMoreDialog dialog = new ReadMoreDialog();
            Bundle bundle = new Bundle();
            //Put data in bundle using putString method
            bundle.putString("title", "Topic");
            bundle.putString("text", topic_descr_edt_insp.getText().toString());
            //Call setArguments to attach data to the dialog
            dialog.setArguments(bundle);
            //Display the dialog
            dialog.show(fragmentManager, "");
        });

        desc_read_edt_insp.setOnClickListener(v -> {
            //Created object of DialogFragment class
            ReadMoreDialog dialog = new ReadMoreDialog();
            Bundle bundle = new Bundle();
            //Put data in bundle using putString method
            bundle.putString("title", "Description");
            bundle.putString("text", txt_Descr_edt_insp.getText().toString());
            //Call setArguments to attach data to the dialog
            dialog.setArguments(bundle);
            //Display the dialog
            dialog.show(fragmentManager, "");
        });

        loc_read_txt_edt_insp.setOnClickListener(v -> {
            //Created object of DialogFragment class
            ReadMoreDialog dialog = new ReadMoreDialog();
            Bundle bundle = new Bundle();
            //Put data in bundle using putString method
            bundle.putString("title", "Location");
            bundle.putString("text", location_Edit_insp.getText().toString());
            //Call setArguments to attach data to the dialog
            dialog.setArguments(bundle);
            //Display the dialog
            dialog.show(fragmentManager, "");
        });


    }

    private void listener() {
        // Swaps this screen for PostCreate_Inspection. This fragment is removed, the back stack is
        // popped once, and the new fragment is added into fl_actionInspection on a back stack
        // entry named "back". The saved response is forwarded unchanged.
        img_Back_insp.setOnClickListener(v -> {
            PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
            Bundle bundle = new Bundle();
            bundle.putString("response", response);
            postCreate_inspection.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            fragmentManager.popBackStack();
            FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
            transaction1.add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
        });

        rl_cat_edt_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isBottomSheetListVisible stops a second dialog from opening while one was opened
                // less than 500 ms ago; delayBottomSheet resets it.
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    Action_Type_DialogFragment action_type_dialogFragment = new Action_Type_DialogFragment();
                    Bundle bundle = new Bundle();
                    //Put data in bundle using putString method
                    bundle.putString("title", "Category");

                    //Call setArguments to attach data to the dialog
                    action_type_dialogFragment.setArguments(bundle);

                    // Request code 106 routes the picked category back to onActivityResult.
                    action_type_dialogFragment.setTargetFragment(Inspection_Information_Fragment.this, 106);

                    //Display the dialog
                    action_type_dialogFragment.show(fragmentManager, action_type_dialogFragment.getTag());
                    delayBottomSheet();
                }
            }
        });

        rl_startD_T_edt_insp.setOnClickListener(v -> {
            showStartDatePicker();
        });

        end_D_T_edt_insp.setOnClickListener(v -> {
            showEndDatePicker();
        });

        rl_vertical_insp.setOnClickListener(v -> {
            if (isBottomSheetListVisible) {
                isBottomSheetListVisible = false;
                MeetingVerticalList verticalList = new MeetingVerticalList();
                Bundle bundle = new Bundle();
                // The full vertical list, including the flags set by setData, is handed to the
                // picker, whose selection returns under request code 110.
                bundle.putBoolean("doShowCheckbox", false);
                bundle.putSerializable("VerticalList", (Serializable) verticalDetailArrayList);
                verticalList.setArguments(bundle);
                verticalList.setTargetFragment(Inspection_Information_Fragment.this, 110);
                verticalList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                verticalList.show(getFragmentManager(), "Vertical");
                delayBottomSheet();
            }


        });

        rl_precided_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    PresidedbyList presidedbyList = new PresidedbyList();
                    Bundle bundle = new Bundle();
                    //Put data in bundle using putString method
                    bundle.putString("title", "Presided By");

                    //Call setArguments to attach data to the dialog
                    presidedbyList.setArguments(bundle);

                    // Request code 121 sends the chosen person to onActivityResult, which also
                    // posts the choice to the server.
                    presidedbyList.setTargetFragment(Inspection_Information_Fragment.this, 121);
                    presidedbyList.show(fragmentManager, presidedbyList.getTag());
                    delayBottomSheet();
                }
            }
        });


        rl_region_insp.setOnClickListener(v -> {

        });

        rl_project_info_insp.setOnClickListener(v -> {

        });

        rl_function_edt_insp.setOnClickListener(v -> {
        });



        // Moves on to Inspection_Edit_Member the same way the back button moves to
        // PostCreate_Inspection, forwarding the same response.
        rl_next_info.setOnClickListener(v -> {
            Inspection_Edit_Member edit_member = new Inspection_Edit_Member();
            Bundle bundle = new Bundle();
            bundle.putString("response", response);
            edit_member.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
            fragmentManager.popBackStack();
            FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
            transaction1.add(R.id.fl_actionInspection, edit_member).addToBackStack("back").commit();
        });



        // Closes this screen by popping the parent manager's back stack, without sending the
        // edits.
        img_Done.setOnClickListener(v -> {
            getParentFragmentManager().popBackStack();
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each case expects a non-null intent from its dialog. A choice is written both to the
        // shown text and to both models, so updateInspection and later screens see the same value.
        switch (requestCode) {
            case 106:
                if (intent.getStringExtra("meetingKey") != null && intent.getStringExtra("meetingName") != null) {
                    String meetingKey = intent.getStringExtra("meetingKey");
                    String meetingName = intent.getStringExtra("meetingName");

                    cat_txt_edt_insp.setText(meetingName);

                    // The key must be numeric, because Integer.parseInt throws otherwise.
                    createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(meetingKey));
                    actionRequestDetails_model.setSelectedRequestCategoryId(meetingKey);
                }
                break;
            case 110:
                System.out.println("VERTICAL");
                if (intent.getSerializableExtra("Object_List") != null) {
                    List<VerticalDetails> verticalDetails = new ArrayList<>();
                    verticalDetails = (ArrayList<VerticalDetails>) intent.getSerializableExtra("Object_List");
                    String verticalText = vertical_text.getText().toString();
                    // One vertical shows its name, and more show a count such as "2 selected". The
                    // chosen ids are then gathered into a JSON array, whose text is stored in both
                    // models.
                    if (verticalDetails.size() == 1) {
                        vertical_text.setText(verticalDetails.get(0).getVerticalName());
                    } else {
                        vertical_text.setText(verticalDetails.size() + " selected");
                    }
                    JSONArray jsonArray = new JSONArray();
                    if (verticalDetails.size() > 0) {
                        for (int v = 0; v < verticalDetails.size(); v++) {
                            jsonArray.put(verticalDetails.get(v).getVerticalID());
                        }
                    }
                    String k = String.valueOf(jsonArray.toString());
                    createMeeting_model.setVerticalId(k);
                    actionRequestDetails_model.setVerticalId(String.valueOf(jsonArray));

                }
                break;


            // Project and region choices follow the vertical pattern under request codes 113 and
            // 120. When no list is returned, the text view is enabled again.
            case 113:
                if (intent.getSerializableExtra("Object_List") != null) {
                    ArrayList<ProjectDetail> list_Selected_Proj = new ArrayList<>();
                    list_Selected_Proj.clear();
                    list_Selected_Proj = (ArrayList<ProjectDetail>) intent.getSerializableExtra("Object_List");
                    if (list_Selected_Proj.size() == 1) {
                        project_text.setText(list_Selected_Proj.get(0).getProjectName());
                    } else {
                        project_text.setText(list_Selected_Proj.size() + " Selected");
                    }
                    JSONArray jsonArray = new JSONArray();
                    if (list_Selected_Proj.size() > 0) {
                        for (int v = 0; v < list_Selected_Proj.size(); v++) {
                            jsonArray.put(list_Selected_Proj.get(v).getProjectID());
                        }
                    }
                    String k = String.valueOf(jsonArray.toString());
                    createMeeting_model.setProjectId(k);
                    actionRequestDetails_model.setProjectId(String.valueOf(jsonArray));
                } else {
                    project_text.setEnabled(true);
                }
                break;
            case 120:
                if (intent.getSerializableExtra("Object_ListRegion") != null) {
                    ArrayList<RegionDetail> list_Selected_Region = new ArrayList<>();
                    list_Selected_Region.clear();
                    list_Selected_Region = (ArrayList<RegionDetail>) intent.getSerializableExtra("Object_ListRegion");
                    if (list_Selected_Region.size() == 1) {
                        region_text.setText(list_Selected_Region.get(0).getRegionName());
                    } else {
                        region_text.setText(list_Selected_Region.size() + " Selected");
                    }
                    JSONArray jsonArray = new JSONArray();
                    if (list_Selected_Region.size() > 0) {
                        for (int v = 0; v < list_Selected_Region.size(); v++) {
                            jsonArray.put(list_Selected_Region.get(v).getRegionID());
                        }
                    }
                    String k = String.valueOf(jsonArray.toString());
                    createMeeting_model.setRegionId(k);
                    actionRequestDetails_model.setRegionId(String.valueOf(jsonArray));
                } else {
                    region_text.setEnabled(true);
                }
                break;

            // The choice is shown at once and its key stored in the request model. The name
            // reaches the details model only in presidedByResponse, after the server replies. Both
            // the request id and the key must be numeric for the parsing below.
            case 121:
                if (intent.getStringExtra("meetingKey") != null && intent.getStringExtra("meetingName") != null) {
                    String meetingKey = intent.getStringExtra("meetingKey");
                    String meetingName = intent.getStringExtra("meetingName");
                    precided_text.setText(meetingName);
                    createMeeting_model.setPresidedBy(meetingKey);
                    PrecidedByName = meetingName;
                    spcl_universalFunctions.showSpaceLoader(requireContext());
                    new FetchActionInspection().sendPresidedBy(getContext(),
                            Integer.parseInt(actionRequestDetails_model.getActionRequestId()),
                            Integer.parseInt(meetingKey),
                            this);
                }
                break;
        }
    }

    private void showStartDatePicker() {
        // Asks for the date first and then the time, editing selectstartdate in place. The date
        // alone changes the calendar even if the time picker is then cancelled.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                selectstartdate.set(Calendar.YEAR, year);
                selectstartdate.set(Calendar.MONTH, month);
                selectstartdate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The time picker opens at 00:00 in 12-hour mode, not at the previously chosen
                // time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        selectstartdate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectstartdate.set(Calendar.MINUTE, minutes);

                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                        String selectedTime = format.format(selectstartdate.getTime());

                        // Calendar months are zero-based, hence month + 1. For example, day 5 of
                        // month index 2 gives "05/03/" followed by the four-digit year.
                        String formattedDate = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                        System.out.println("DATE: " + formattedDate);
                        createMeeting_model.setStartDate(formattedDate);
                        actionRequestDetails_model.setStartDate(formattedDate);
                        int hour = selectEnddate.get(Calendar.HOUR_OF_DAY);
                        int minute = selectEnddate.get(Calendar.MINUTE);
                        String selectedTime1 = String.format("%02d", hour) + ":" +
                                String.format("%02d", minute);
                        createMeeting_model.setStartTime(selectedTime1);
                        actionRequestDetails_model.setStartTime(selectedTime1);
                        System.out.println("TIME: " + selectedTime1);
                        start_Date_Value_edt_insp.setText(selectedTime);


                        // The picked hour and minute are formatted again (9 and 5 give "09:05"),
                        // and this value replaces the start time written just above in both
                        // models.
                        String date1 = String.format("%02d:%02d", hourOfDay, minutes);
                        createMeeting_model.setStartTime(date1);
                        actionRequestDetails_model.setStartTime(date1);
                        start_Date_Value_edt_insp.setText(selectedTime);
                        actionRequestDetails_model.setScheduleStartDateTime(selectedTime);

                    }
                }, 0, 0, false);
                timePickerDialog.show();
            }
        }, selectstartdate.get(Calendar.YEAR), selectstartdate.get(Calendar.MONTH), selectstartdate.get(Calendar.DAY_OF_MONTH));

        // setMinDate takes the current time in milliseconds, so today is the earliest day that can
        // be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void showEndDatePicker() {
        // Uses the same date-then-time flow as the start picker, but the result is stored only
        // when the end is more than five minutes after selectstartdate.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                selectEnddate.set(Calendar.YEAR, year);
                selectEnddate.set(Calendar.MONTH, month);
                selectEnddate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        selectEnddate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectEnddate.set(Calendar.MINUTE, minutes);

                        // Cloned so that adding five minutes does not move the stored start. For
                        // example, a start of 10:00 gives a limit of 10:05. An end of 10:05 is
                        // rejected because after() is strict, while 10:06 is accepted. A rejected
                        // choice still remains in selectEnddate.
                        Calendar minSelectionTime = (Calendar) selectstartdate.clone();
                        minSelectionTime.add(Calendar.MINUTE, 5);
                        if (selectEnddate.after(minSelectionTime)) {

                            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                            System.out.println("DATESPERATED: " + format);
                            String selectedTime = format.format(selectEnddate.getTime());
                            String formattedDate = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                            System.out.println("DATE: " + formattedDate);
                            createMeeting_model.setEndDate(formattedDate);
                            actionRequestDetails_model.setEndDate(formattedDate);

                            int hour = selectEnddate.get(Calendar.HOUR_OF_DAY);
                            int minute = selectEnddate.get(Calendar.MINUTE);
                            String selectedTime1;
                            selectedTime1 = String.format("%02d", hour) + ":" +
                                    String.format("%02d", minute);

                            createMeeting_model.setEndTime(selectedTime1);
                            actionRequestDetails_model.setEndTime(selectedTime1);
                            System.out.println("TIME: " + selectedTime1);

                            end_Date_Value_edt_insp.setText(selectedTime);
                            actionRequestDetails_model.setScheduleEndDateTime(selectedTime);
                        } else {
                            Toast.makeText(getContext(), "At Least 5 min gap should be between Start and end date & time", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 0, 0, false);
                timePickerDialog.show();
            }
        }, selectEnddate.get(Calendar.YEAR), selectEnddate.get(Calendar.MONTH), selectEnddate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Each watcher updates a length counter and copies the text into both models on every change.
     * For example, 37 characters in the topic show "37/100"; the description and location counters
     * use 2000 and 200.
     */
    private void textWatcher() {
        topic_descr_edt_insp.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                int num = s != null ? s.length() : 0;
                txt_topic_count_edt_insp.setText(num + "/100");
                actionRequestDetails_model.setTopic(s.toString());
                createMeeting_model.setTopic(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        txt_Descr_edt_insp.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                int numb = s != null ? s.length() : 0;
                desc_count_txt_edt_insp.setText(numb + "/2000");

                actionRequestDetails_model.setRequestDescription(s.toString());
                createMeeting_model.setRequestDescription(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        location_Edit_insp.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                int numbe = s != null ? s.length() : 0;
                location_count_txt_edt_insp.setText(numbe + "/200");
                actionRequestDetails_model.setRequestLocation(s.toString());
                createMeeting_model.setRequestLocation(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }


    @Override
    public void onSuccess(boolean isSuccess, JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            System.out.println(jsonObject.getString("Message"));
            if (isSuccess) {
                Inspection_Edit_Member edit_member = new Inspection_Edit_Member();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                edit_member.setArguments(bundle);
                FragmentTransaction fragmentTransaction =
                        getParentFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_actionInspection, edit_member, "ActionInspection");
                fragmentTransaction.addToBackStack("ActionInspection");
                fragmentTransaction.commit();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onError(boolean isSuccess, String response) {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Puts a space before every uppercase letter except the first character. For example,
     * "SiteVisit" gives "Site Visit", while consecutive capitals are split one by one, so
     * "HSEAudit" gives "H S E Audit". The input must not be null.
     */
    public static String addSpaces(String input) {
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);

            if (i > 0 && Character.isUpperCase(currentChar)) {
                result.append(' ');
            }

            result.append(currentChar);
        }

        return result.toString();
    }

    /**
     * Messages go through GlobalToast with the current context.
     */
    private void showToast(String toast) {
        new GlobalToast().showToastMessage(getContext(), toast);
    }

    @Override
    public void presidedByResponse(boolean aboolean, String response) {
        spcl_universalFunctions.hideSpaceLoader(requireContext());
        try {
            JSONObject jsonObject = new JSONObject(response);
            String message = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(requireContext(), message);
            actionRequestDetails_model.setPresidedBy(PrecidedByName);
        } catch (JSONException e) {
            new GlobalToast().showToastMessage(requireContext(), e.toString());
        }
    }


    /**
     * Starts true, so the first tap on a picker row opens its dialog. Each opening sets it false
     * until delayBottomSheet runs.
     */
    boolean isBottomSheetListVisible = true;

    /**
     * Allows a picker to open again 500 ms later. The Handler binds to the calling thread's
     * looper, which is the main thread because this is called from click listeners.
     */
    private void delayBottomSheet() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;

            }
        }, 500);
    }
}
