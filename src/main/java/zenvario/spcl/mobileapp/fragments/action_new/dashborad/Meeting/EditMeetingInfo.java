/*
 * Shows an existing meeting for editing and saves the changes back to the server. On creation it
 * takes two models from the application object. The meeting's current values come from
 * ActionRequestDetails_Model, and CreateMeeting_Model is the request that createMeeting submits.
 * onCreateView runs a fixed sequence: initView, mandatoryField, applyTheme, textWatcher, listener,
 * getDatafromDB, setData. Every edit is written into both models. Dropdown rows open child
 * dialogs, which report back through onActivityResult by request code. Some rows are locked
 * depending on the meeting status or the access flags. After a successful save the fragment
 * replaces itself with Action_View_Edit_Member.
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingFunctionDepList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingProjectList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingRegionList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.MeetingVerticalList;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown.PresidedbyList;
import zenvario.spcl.mobileapp.fragments.action_new.dialog.Action_Type_DialogFragment;
import zenvario.spcl.mobileapp.interfaces.APISuccess_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.PresidedBy_Interface;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.CreateMeeting_Model;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.Serializable;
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
 * Edit screen for one meeting. It receives save results through onSuccess and onError, presided-by
 * results through presidedByResponse, and model notifications through update. update ignores those
 * notifications, so views change only in response to this fragment's own listeners and callbacks.
 */
public class EditMeetingInfo extends Fragment implements APISuccess_Interface, Observer, PresidedBy_Interface {
    ImageView imageViewFunctionArrow;
    CustomEditText category_txt_Description;
    ImageView imageView_region;
    TextView textView_Status;
    View view;
    CustomTextView loc_read_txt;
    CustomTextView location_count_txt;
    CustomEditText location_edt_txt;
    CustomTextView desc_read;
    CustomTextView desc_count_txt;
    CustomTextView ct_textView;
    CustomTextView txt_read_topic;
    RelativeLayout rlTop;
    CustomTextView txt_topic_count;
    CustomEditText topic_description;
    RelativeLayout rl_end_D_T;
    RelativeLayout rl_action_Start_D_T;
    SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    TextView end_Date_Value;
    TextView start_Date_Value;
    RelativeLayout rl_type_select_action;
    RelativeLayout rl_category_action;
    RelativeLayout rl_action_subType;
    RelativeLayout rl_vertical_action;
    RelativeLayout rl_next;
    CustomTextView textView_Type;
    CustomTextView textView_SubType;
    RelativeLayout rl_function;
    RelativeLayout rl_region;

    CustomTextView tv_catagory;
    RelativeLayout rl_project_view;
    /**
     * Every project loaded from the local database, each with its own selected flag. getDatafromDB
     * replaces this list, setData marks the meeting's current projects, and the project dialog
     * receives the whole list.
     */
    ArrayList<ProjectDetail> list_Selected_Project = new ArrayList<>();
    /**
     * Every vertical available for the user's assignment, each carrying a selected flag that
     * setData sets from the meeting's stored vertical ids. The vertical dialog receives this list
     * as its source.
     */
    List<VerticalDetails> verticalDetailArrayList = new ArrayList<>();
    /**
     * Application-wide model of the meeting being viewed. This fragment reads the initial values
     * from it and writes each edit back, so screens that share the model see the changes.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    CustomTextView txt_next;
    CustomTextView txt_vertical;
    CustomTextView txt_project;
    CustomTextView txt_region;
    ImageView imageView_vertical;
    ImageView imageView_project;
    ImageView imageView_Action_By_SubType;
    ImageView imageView_Cal_end;
    ImageView imageView_Cal_start;
    Calendar selectStartDate;
    Calendar selectEndDate;
    ImageView imageView_Category;
    CardView cardView;
    TextView textView_Title_add;
    CustomTextView txt_topic;
    CustomTextView txt_desc;
    CustomTextView txt_location;
    ImageView img_Back_add_meeting;
    CustomTextView txt_category;
    CustomTextView txt_function;
    CustomTextView txt_regionvalue;
    CustomTextView txt_lable_Type, txt_lable_Subtype;
    CustomTextView txt_lblvertical;
    /**
     * Taken from the fragment arguments in getDatafromDB and passed unchanged to whichever
     * fragment replaces this one. It stays null when no "successResponse" argument is given.
     */
    String successResponse;
    CustomTextView txt_functionvalue;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Request model that createMeeting validates and sends. setData seeds it from
     * actionRequestDetails_model, and the text watchers, pickers and dialog results then overwrite
     * single fields.
     */
    private CreateMeeting_Model createMeeting_model;
    private ArrayList<DepartmentModel> functionDetailArrayList = new ArrayList<>();
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    /**
     * Name picked in the presided-by dialog, held until the server answers. presidedByResponse
     * then copies it into actionRequestDetails_model.
     */
    private String PrecidedByName = "";
    RelativeLayout rl_precided_insp;
    CustomTextView txt_precided_insp;
    CustomTextView precided_text;
    ImageView img_Done, img_precided;
    CustomTextView txt_projectvalue;
    CustomTextView txt_Start_D_T_lbl, txt_End_D_T_lbl;
    /**
     * Guards against a double tap opening the same dialog twice. A row's click handler sets it to
     * false when it opens a dialog, and delayBottomSheet sets it back to true 500 ms later, so a
     * second tap inside that window does nothing.
     */
    boolean isBottomSheetListVisible = true;

    public EditMeetingInfo() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.view_acion_edit_meeting, null);

        // The model is needed before initView, because initView ends by reading the meeting status
        // and access flags from it.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registration is paired with deleteObserver in onDestroyView, so the application-held
        // model does not keep a reference to this fragment after its view is gone.
        actionRequestDetails_model.addObserver(this);


        spcl_application = (SPCL_Application) getActivity().getApplication();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        // The same request model instance is shared through the application, so values left in it
        // from another screen remain until setData overwrites them.
        createMeeting_model = spcl_application.getCreateMeeting_model();
        createMeeting_model.addObserver(this);
        // Every later step touches views, so the lookups must come first. initView may already
        // lock rows according to status and access.
        initView(view);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // Reads each label's layout text and rewrites it with the required marker. It has to
        // follow initView, which resolves those labels.
        mandatoryField();
        // Both calendars start at the current time. They serve as the pickers' initial dates and
        // as the reference for the five-minute gap check in showEndDateTimeDialog, even when the
        // meeting already has a stored start.
        selectStartDate = Calendar.getInstance();
        selectEndDate = Calendar.getInstance();
        applyTheme(spcl_universalFunctions.globalTheme());
        // The watchers are attached before setData fills the fields. Filling the fields therefore
        // already fires them, which sets the character counters and writes the same text back into
        // both models.
        textWatcher();
        listener();
        // Must run before setData. getDatafromDB replaces the lists and clears their selected
        // flags, so running it afterwards would wipe the selections that setData marks.
        getDatafromDB();
        setData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from both shared models, matching the addObserver calls in onCreateView.
        actionRequestDetails_model.deleteObserver(this);
        createMeeting_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Copies the stored meeting into the views and into createMeeting_model. It then marks the
     * stored vertical, region, project and function ids as selected in the loaded lists and locks
     * rows according to the meeting status. It only disables rows and never re-enables them, so
     * locks already applied in initView stay in place.
     */
    private void setData() {


        // The status line joins the meeting number and status as plain text with no null handling.
        // Missing values appear as the word null.
        textView_Status.setText("Meeting Id:" + actionRequestDetails_model.getMeetingNumber() + " " + "Status:" + actionRequestDetails_model.getMeetingStatus());
        textView_Type.setTextColor(Color.parseColor("#C2C2C2"));
        textView_Type.setText(actionRequestDetails_model.getTypeName());
        String selected_key = actionRequestDetails_model.getSelectedRequestTypeId();
        // Integer.parseInt throws NumberFormatException if the stored type id is null or not
        // numeric, which would stop setData before the remaining fields are filled.
        createMeeting_model.setSelectedRequestTypeId(Integer.parseInt(selected_key));


        textView_SubType.setTextColor(Color.parseColor("#C2C2C2"));
        // addSpaces splits a camel-case sub type name for display, for example "SiteVisit" becomes
        // "Site Visit". Only the displayed text changes, and the numeric id below is what is
        // saved.
        textView_SubType.setText(addSpaces(actionRequestDetails_model.getSubTypeName()));
        String keyId = actionRequestDetails_model.getSelectedRequestSubTypeId();
        createMeeting_model.setSelectedRequestSubTypeId(Integer.parseInt(keyId));


        // The category name comes from the local category table, matched by numeric key. If no key
        // matches, tv_catagory keeps its layout text. If several match, the last one wins.
        ArrayList<UserGroups> list_catagory_data = spcl_databaseHandler.getMeetingCatagory();

        for (UserGroups groups : list_catagory_data) {
            if (groups.getKey() == Integer.parseInt(actionRequestDetails_model.getSelectedRequestCategoryId())) {
                tv_catagory.setText(groups.getValue());
                actionRequestDetails_model.setCategoryName(groups.getValue());
            }
        }


        topic_description.setText(actionRequestDetails_model.getTopic());
        category_txt_Description.setText(actionRequestDetails_model.getRequestDescription());
        location_edt_txt.setText(actionRequestDetails_model.getRequestLocation());
        start_Date_Value.setText(actionRequestDetails_model.getScheduleStartDateTime());
        end_Date_Value.setText(actionRequestDetails_model.getScheduleEndDateTime());


        // The stored value is compared against the literal text "null" in any case, so the getter
        // must return a non-null string. When no presider is set, the only option is shown, but
        // only if the list holds exactly one entry; otherwise the label is left as it is.
        if (!actionRequestDetails_model.getPresidedBy().equalsIgnoreCase("null")) {
            precided_text.setText(checkNotNullValue(actionRequestDetails_model.getPresidedBy()));
        } else {
            if (actionRequestDetails_model.getPresidedArrayList().size() == 1) {
                precided_text.setText(((Presided) actionRequestDetails_model.getPresidedArrayList().get(0)).getValue());
            }
        }


        createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(actionRequestDetails_model.getSelectedRequestCategoryId()));
        createMeeting_model.setTopic(actionRequestDetails_model.getTopic());
        createMeeting_model.setRequestDescription(actionRequestDetails_model.getRequestDescription());
        createMeeting_model.setRequestLocation(actionRequestDetails_model.getRequestLocation());
        // The rest of the meeting as it stands, so that saving updates this meeting.
        createMeeting_model.setActionRequestId(Integer.parseInt(actionRequestDetails_model.getActionRequestId()));
        createMeeting_model.setMeetingReschedule(false);
        createMeeting_model.setStartDate(actionRequestDetails_model.getStartDate());
        createMeeting_model.setStartTime(actionRequestDetails_model.getStartTime());
        createMeeting_model.setEndDate(actionRequestDetails_model.getEndDate());
        createMeeting_model.setEndTime(actionRequestDetails_model.getEndTime());
        createMeeting_model.setRegionId(actionRequestDetails_model.getRegionId());
        createMeeting_model.setProjectId(actionRequestDetails_model.getProjectId());
        createMeeting_model.setVerticalId(actionRequestDetails_model.getVerticalId());
        createMeeting_model.setFunctionId(actionRequestDetails_model.getFunctionId());


        // For scheduled and draft meetings the presided-by row is hidden, and vertical, region and
        // project are locked. Category, text fields, dates and function remain editable unless
        // other checks lock them.
        if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Scheduled") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Draft")) {
            txt_precided_insp.setVisibility(View.GONE);
            rl_precided_insp.setVisibility(View.GONE);
            rl_vertical_action.setEnabled(false);
            txt_vertical.setTextColor(Color.parseColor("#C2C2C2"));
            imageView_vertical.setVisibility(View.GONE);

            rl_region.setEnabled(false);
            txt_regionvalue.setTextColor(Color.parseColor("#C2C2C2"));
            imageView_region.setVisibility(View.GONE);
            rl_project_view.setEnabled(false);
            txt_projectvalue.setTextColor(Color.parseColor("#C2C2C2"));
            imageView_project.setVisibility(View.GONE);

        }


        // Accepts both JSON array text and a bare comma list. For example '["3","7"]' becomes
        // "3,7" and then the entries "3" and "7". Each entry is compared with equals against every
        // getVerticalID, and matching verticals are flagged as selected.
        if (actionRequestDetails_model.getVerticalId() != null) {
            ArrayList<String> selectedIds = null;
            selectedIds = new ArrayList<String>();
            String input = actionRequestDetails_model.getVerticalId();
            String cleanString = input.replaceAll("[\\[\\]\\s]", "").replace("\"", "");
            String[] stringArray = cleanString.split(",");
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stringArray) {
                arrayList.add(str);
            }
            for (int s = 0; s < arrayList.size(); s++) {
                for (int iIndx = 0; iIndx < verticalDetailArrayList.size(); iIndx++) {
                    if (arrayList.get(s).equals(verticalDetailArrayList.get(iIndx).getVerticalID())) {
                        verticalDetailArrayList.get(iIndx).setVerticalSelected(true);
                        selectedIds.add(verticalDetailArrayList.get(iIndx).getVerticalName());
                    }
                }
            }

            // One entry shows the stored vertical name. Otherwise the label shows how many
            // verticals actually matched, so an id not present in the local list is not counted.
            // "[]" cleans to "", which splits into one empty entry and therefore takes the
            // single-name branch.
            if (arrayList.size() == 1) {
                txt_vertical.setText(actionRequestDetails_model.getVerticalName());
            } else {
                txt_vertical.setText(selectedIds.size() + " " + "Selected");
            }
        }


        // Same parsing and marking as for verticals, applied to regions. The label shows the
        // stored region name for one entry, or else the count of matched regions.
        if (actionRequestDetails_model.getRegionId() != null) {
            ArrayList<String> selectedIds = null;
            selectedIds = new ArrayList<String>();
            String input = actionRequestDetails_model.getRegionId();
            // Brackets, whitespace and quotes are removed, so both ["4","9"] and [4,9] become
            // entries that match getRegionID.
            String cleanString = input.replaceAll("[\\[\\]\\s]", "").replace("\"", "");
            String[] stringArray = cleanString.split(",");
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stringArray) {
                arrayList.add(str);
            }
            for (int s = 0; s < arrayList.size(); s++) {
                for (int iIndx = 0; iIndx < regionDetailArrayList.size(); iIndx++) {
                    if (arrayList.get(s).equals(regionDetailArrayList.get(iIndx).getRegionID())) {
                        regionDetailArrayList.get(iIndx).setRegionSelected(true);
                        selectedIds.add(regionDetailArrayList.get(iIndx).getRegionName());
                    }
                }
            }

            // The count shown comes from selectedIds, so for ids "4" and "9" of which only "4"
            // exists locally, the label reads "1 Selected".
            if (arrayList.size() == 1) {
                txt_regionvalue.setText(actionRequestDetails_model.getRegionName());
            } else {
                txt_regionvalue.setText(selectedIds.size() + " " + "Selected");
            }
        }


        // Same pattern for projects. Matching uses list_Selected_Project, so the project dialog
        // later opens with these entries already flagged.
        if (actionRequestDetails_model.getProjectId() != null) {
            ArrayList<String> selectedIds = null;
            selectedIds = new ArrayList<String>();
            String input = actionRequestDetails_model.getProjectId();

            String cleanString = input.replaceAll("[\\[\\]\\s]", "").replace("\"", "");
            String[] stringArray = cleanString.split(",");
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stringArray) {
                arrayList.add(str);
            }
            for (int s = 0; s < arrayList.size(); s++) {
                for (int iIndx = 0; iIndx < list_Selected_Project.size(); iIndx++) {
                    if (arrayList.get(s).equals(list_Selected_Project.get(iIndx).getProjectID())) {
                        list_Selected_Project.get(iIndx).setProjectSelected(true);
                        selectedIds.add(list_Selected_Project.get(iIndx).getProjectName());
                    }
                }
            }

            if (arrayList.size() == 1) {
                txt_projectvalue.setText(actionRequestDetails_model.getProjectName());
            } else {
                txt_projectvalue.setText(selectedIds.size() + " " + "Selected");
            }
        }


        // Same pattern for functions, except that selectedIds collects department ids rather than
        // names. Only its size is used.
        if (actionRequestDetails_model.getFunctionId() != null) {
            ArrayList<String> selectedIds = null;
            selectedIds = new ArrayList<String>();
            String input = actionRequestDetails_model.getFunctionId();

            String cleanString = input.replaceAll("[\\[\\]\\s]", "").replace("\"", "");

            String[] stringArray = cleanString.split(",");
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : stringArray) {
                arrayList.add(str);
            }

            for (int s = 0; s < arrayList.size(); s++) {
                for (int iIndx = 0; iIndx < functionDetailArrayList.size(); iIndx++) {
                    if (arrayList.get(s).equals(functionDetailArrayList.get(iIndx).getDepartmentID())) {
                        functionDetailArrayList.get(iIndx).setDepartmentSelected(true);
                        selectedIds.add(functionDetailArrayList.get(iIndx).getDepartmentID());
                    }
                }
            }
            // For a single function the stored function name is shown first, then replaced by the
            // local department name when the id matches one.
            if (arrayList.size() == 1) {
                txt_functionvalue.setText(actionRequestDetails_model.getFunctionName());
                for (int s = 0; s < arrayList.size(); s++) {
                    for (int iIndx = 0; iIndx < functionDetailArrayList.size(); iIndx++) {
                        if (arrayList.get(s).equals(functionDetailArrayList.get(iIndx).getDepartmentID())) {
                            txt_functionvalue.setText(functionDetailArrayList.get(iIndx).getDepartmentName());
                        }
                    }
                }
            } else {
                txt_functionvalue.setText(selectedIds.size() + " " + "Selected");
            }
        }

        // Only the exact status "Ongoing" (case-sensitive here) locks category, topic,
        // description, location, both dates and all four dropdowns. The presided-by row is left as
        // it is.
        if(actionRequestDetails_model.getMeetingStatus().equals("Ongoing")){
            imageView_Category.setVisibility(View.GONE);
            rl_category_action.setEnabled(false);
            tv_catagory.setTextColor(Color.parseColor("#C2C2C2"));
            topic_description.setEnabled(false);
            topic_description.setTextColor(Color.parseColor("#C2C2C2"));
            category_txt_Description.setEnabled(false);
            category_txt_Description.setTextColor(Color.parseColor("#C2C2C2"));
            location_edt_txt.setEnabled(false);
            location_edt_txt.setTextColor(Color.parseColor("#C2C2C2"));

            rl_action_Start_D_T.setEnabled(false);
            start_Date_Value.setTextColor(Color.parseColor("#C2C2C2"));

            rl_end_D_T.setEnabled(false);
            end_Date_Value.setTextColor(Color.parseColor("#C2C2C2"));


            rl_vertical_action.setEnabled(false);
            txt_vertical.setTextColor(Color.parseColor("#C2C2C2"));
            imageView_vertical.setVisibility(View.GONE);

            rl_region.setEnabled(false);
            txt_regionvalue.setTextColor(Color.parseColor("#C2C2C2"));
            imageView_region.setVisibility(View.GONE);

            rl_project_view.setEnabled(false);
            txt_projectvalue.setTextColor(Color.parseColor("#C2C2C2"));
            imageView_project.setVisibility(View.GONE);

            rl_function.setEnabled(false);
            txt_functionvalue.setTextColor(Color.parseColor("#C2C2C2"));
            imageViewFunctionArrow.setVisibility(View.GONE);




        }


    }


    /**
     * Returns the value unchanged unless it is null, empty, whitespace only, or exactly "null";
     * all of those give "". For example "  " returns "" and "Ann" returns "Ann".
     */
    private String checkNotNullValue(String presidedBy) {
        if (presidedBy != null && !presidedBy.isEmpty() && presidedBy.trim().length() > 0 && !presidedBy.equals("null")) {
            return presidedBy;
        } else
            return "";
    }

    /**
     * Re-arms isBottomSheetListVisible after 500 ms on the Handler of the calling thread's looper,
     * which here is the main thread. A tap on any dialog row in between is ignored.
     */
    private void delayBottomSheet() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * Reads the passed response string, then loads the four option lists from the local database.
     * The database results are cast to ArrayList, so the handler must return that type. The method
     * ends by clearing every selected flag, leaving setData to mark only this meeting's ids.
     */
    private void getDatafromDB() {

        verticalDetailArrayList.clear();
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            if (mArgs.containsKey("successResponse")) {
                successResponse = mArgs.getString("successResponse");
            }
        }

        verticalDetailArrayList = (ArrayList<VerticalDetails>) spcl_databaseHandler.getVerticalsBasedOnAssignment();
        // A list with exactly one entry disables its row. Zero entries or several leave the row
        // enabled.
        if (verticalDetailArrayList.size() == 1) {
            rl_vertical_action.setEnabled(false);
        }
        list_Selected_Project = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
        if (list_Selected_Project.size() == 1) {
            rl_project_view.setEnabled(false);
        }


        functionDetailArrayList = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();
        if (functionDetailArrayList.size() == 1) {
            rl_function.setEnabled(false);
        }
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        if (regionDetailArrayList.size() == 1) {
            rl_region.setEnabled(false);
        }
        resetVerticalRegionProject();
    }

    /**
     * Resets the selected flag on every entry of the four lists. Flags left over from an earlier
     * use of these objects would otherwise show up as selections in the dialogs.
     */
    private void resetVerticalRegionProject() {
        for (int i = 0; i < verticalDetailArrayList.size(); i++) {
            verticalDetailArrayList.get(i).setVerticalSelected(false);
        }

        for (int q = 0; q < list_Selected_Project.size(); q++) {
            list_Selected_Project.get(q).setProjectSelected(false);
        }

        for (int i = 0; i < functionDetailArrayList.size(); i++) {
            functionDetailArrayList.get(i).setDepartmentSelected(false);
        }



        for (int i = 0; i < regionDetailArrayList.size(); i++) {
            regionDetailArrayList.get(i).setRegionSelected(false);
        }

    }

    /**
     * Resolves all views, keeps the fragment manager for the dialog rows, then applies status and
     * access locking. Any lock applied here persists, because listener() only attaches click
     * handlers and a disabled row does not deliver clicks.
     */
    private void initView(View view) {

        ct_textView = view.findViewById(R.id.ct_textView);
        rlTop = view.findViewById(R.id.rlTop);

        img_Back_add_meeting = view.findViewById(R.id.img_Back_add_meeting);

        imageView_Action_By_SubType = view.findViewById(R.id.imageView_Action_By_SubType);
        imageView_Category = view.findViewById(R.id.imageView_Category);
        imageView_vertical = view.findViewById(R.id.imageView_vertical);
        imageView_project = view.findViewById(R.id.imageView_project);
        imageView_region = view.findViewById(R.id.imageView_region);
        imageViewFunctionArrow = view.findViewById(R.id.imageViewFunctionArrow);
        cardView = view.findViewById(R.id.cardView);
        textView_Title_add = view.findViewById(R.id.textView_Title_add);
        start_Date_Value = view.findViewById(R.id.start_Date_Value);
        end_Date_Value = view.findViewById(R.id.end_Date_Value);
        imageView_Cal_end = view.findViewById(R.id.imageView_Cal_end);
        imageView_Cal_start = view.findViewById(R.id.imageView_Cal_start);


        rl_type_select_action = view.findViewById(R.id.rl_type_select_action);
        textView_Type = view.findViewById(R.id.textView_Type);

        rl_action_subType = view.findViewById(R.id.rl_action_subType);
        rl_category_action = view.findViewById(R.id.rl_category_action);
        rl_action_Start_D_T = view.findViewById(R.id.rl_action_Start_D_T);
        rl_end_D_T = view.findViewById(R.id.rl_end_D_T);
        rl_vertical_action = view.findViewById(R.id.rl_vertical_action);

        topic_description = view.findViewById(R.id.topic_description);
        txt_topic_count = view.findViewById(R.id.txt_topic_count);
        txt_read_topic = view.findViewById(R.id.txt_read_topic);

        category_txt_Description = view.findViewById(R.id.category_txt_Description);
        desc_count_txt = view.findViewById(R.id.desc_count_txt);
        desc_read = view.findViewById(R.id.desc_read);


        location_edt_txt = view.findViewById(R.id.location_edt_txt);
        location_count_txt = view.findViewById(R.id.location_count_txt);
        loc_read_txt = view.findViewById(R.id.loc_read_txt);


        txt_topic = view.findViewById(R.id.txt_topic);
        txt_desc = view.findViewById(R.id.txt_desc);
        txt_location = view.findViewById(R.id.txt_location);
        rl_region = view.findViewById(R.id.rl_region);
        rl_project_view = view.findViewById(R.id.rl_project_view);
        rl_function = view.findViewById(R.id.rl_function);
        txt_lable_Type = view.findViewById(R.id.txt_lable_Type);
        txt_lable_Subtype = view.findViewById(R.id.txt_lable_Subtype);
        txt_category = view.findViewById(R.id.txt_category);
        txt_function = view.findViewById(R.id.txt_function);
        txt_lblvertical = view.findViewById(R.id.txt_lblvertical);
        txt_vertical = view.findViewById(R.id.txt_vertical);
        txt_project = view.findViewById(R.id.txt_project);
        txt_region = view.findViewById(R.id.txt_region);
        rl_next = view.findViewById(R.id.rl_next);
        txt_next = view.findViewById(R.id.txt_next);
        imageViewFunctionArrow = view.findViewById(R.id.imageViewFunctionArrow);
        imageView_region = view.findViewById(R.id.imageView_region);
        textView_Status = view.findViewById(R.id.textView_Status);

        // Kept in a field because the category and presided-by dialogs are shown through it.
        fragmentManager = getFragmentManager();
        textView_SubType = view.findViewById(R.id.textView_SubType);

        tv_catagory = view.findViewById(R.id.tv_catagory);
        txt_functionvalue = view.findViewById(R.id.txt_functionvalue);
        txt_regionvalue = view.findViewById(R.id.txt_regionvalue);
        txt_projectvalue = view.findViewById(R.id.txt_projectvalue);
        txt_Start_D_T_lbl = view.findViewById(R.id.txt_Start_D_T_lbl);
        txt_End_D_T_lbl = view.findViewById(R.id.txt_End_D_T_lbl);


        rl_precided_insp = view.findViewById(R.id.rl_precided_insp);
        txt_precided_insp = view.findViewById(R.id.txt_precided_insp);
        precided_text = view.findViewById(R.id.precided_text);
        img_precided = view.findViewById(R.id.img_precided);
        img_Done = view.findViewById(R.id.img_Done);

        completeMeetingStatus();

        // Editing remains possible only when both access flags are true. If either is false, every
        // editable row is locked.
        if(actionRequestDetails_model.isEditAccessAvailable_UnderData() && actionRequestDetails_model.isAccessAvailable_UnderData()) {
            /*Do Nothing*/
        }else{
            /*Disable access*/
            DisableAccess();
        }

    }

    /**
     * Greys out and disables category, topic, description, location, both dates, vertical, region,
     * project, function and presided-by. The Next, back and done controls are not touched and
     * remain active.
     */
    private void DisableAccess(){
        imageView_Category.setVisibility(View.GONE);
        rl_category_action.setEnabled(false);
        tv_catagory.setTextColor(Color.parseColor("#C2C2C2"));
        topic_description.setEnabled(false);
        topic_description.setTextColor(Color.parseColor("#C2C2C2"));
        category_txt_Description.setEnabled(false);
        category_txt_Description.setTextColor(Color.parseColor("#C2C2C2"));
        location_edt_txt.setEnabled(false);
        location_edt_txt.setTextColor(Color.parseColor("#C2C2C2"));

        rl_action_Start_D_T.setEnabled(false);
        start_Date_Value.setTextColor(Color.parseColor("#C2C2C2"));

        rl_end_D_T.setEnabled(false);
        end_Date_Value.setTextColor(Color.parseColor("#C2C2C2"));


        rl_vertical_action.setEnabled(false);
        txt_vertical.setTextColor(Color.parseColor("#C2C2C2"));
        imageView_vertical.setVisibility(View.GONE);

        rl_region.setEnabled(false);
        txt_regionvalue.setTextColor(Color.parseColor("#C2C2C2"));
        imageView_region.setVisibility(View.GONE);

        rl_project_view.setEnabled(false);
        txt_projectvalue.setTextColor(Color.parseColor("#C2C2C2"));
        imageView_project.setVisibility(View.GONE);

        rl_function.setEnabled(false);
        txt_functionvalue.setTextColor(Color.parseColor("#C2C2C2"));
        imageViewFunctionArrow.setVisibility(View.GONE);

        precided_text.setTextColor(Color.parseColor("#C2C2C2"));
        img_precided.setVisibility(View.GONE);
        rl_precided_insp.setEnabled(false);

    }
    /**
     * Locks the form for Completed, Cancelled and Closed, matched case-sensitively. Any other
     * status leaves the form editable. A null status would throw NullPointerException, because a
     * switch on a null String does so.
     */
    private void  completeMeetingStatus(){
        String meetingStatus = actionRequestDetails_model.getMeetingStatus();

        switch (meetingStatus){
            case "Completed":
                DisableAccess();
                break;
            case "Cancelled":
                DisableAccess();
                break;
            case "Closed":
                DisableAccess();
                break;
            default:
                break;


        }
    }

    /**
     * theme_code must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
     * throws IllegalArgumentException. The same color tints the icons and colors the title, status
     * and Next texts.
     */
    private void applyTheme(String theme_code) {
        img_Back_add_meeting.setColorFilter(Color.parseColor(theme_code));
        imageView_Category.setColorFilter(Color.parseColor(theme_code));

        imageView_vertical.setColorFilter(Color.parseColor(theme_code));
        imageView_project.setColorFilter(Color.parseColor(theme_code));
        imageViewFunctionArrow.setColorFilter(Color.parseColor(theme_code));
        imageView_region.setColorFilter(Color.parseColor(theme_code));

        textView_Title_add.setTextColor(Color.parseColor(theme_code));
        txt_next.setTextColor(Color.parseColor(theme_code));
        imageView_Cal_start.setColorFilter(Color.parseColor(theme_code));
        imageView_Cal_end.setColorFilter(Color.parseColor(theme_code));
        textView_Status.setTextColor(Color.parseColor(theme_code));
        img_precided.setColorFilter(Color.parseColor(theme_code));

        img_Done.setColorFilter(Color.parseColor(theme_code));
        ct_textView.setTextColor(Color.parseColor(theme_code));
    }

    /**
     * Wires every row to its action. Each dropdown row opens its dialog with a request code, and
     * the dialog's result arrives in onActivityResult under that same code.
     */
    private void listener() {

        rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the edited details; onSuccess then moves on to the members page.
                createMeeting();
            }
        });

        // Request code 106. The dialog returns "meetingKey" and "meetingName", which
        // onActivityResult applies to the category.
        rl_category_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;

                    Action_Type_DialogFragment CustomBuilder = new Action_Type_DialogFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Category");

                    CustomBuilder.setArguments(bundle);

                    CustomBuilder.setTargetFragment(EditMeetingInfo.this, 106);
                    CustomBuilder.show(fragmentManager, CustomBuilder.getTag());

                    delayBottomSheet();
                }


            }
        });

        // Each read-more handler opens ReadMoreDialog with the full current text of its field. The
        // label text read into the first local variable is never passed on.
        txt_read_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mtopic = txt_topic.getText().toString();
                String desc = topic_description.getText().toString();
                ReadMoreDialog mdailog = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("title", "Topic");
                args.putString("text", desc);
                mdailog.setArguments(args);
                mdailog.show(getFragmentManager(), "tag");

            }
        });


        desc_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc = txt_desc.getText().toString();
                String dec = category_txt_Description.getText().toString();
                ReadMoreDialog mdailog = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("title", "Description");
                args.putString("text", dec);
                mdailog.setArguments(args);
                mdailog.show(getFragmentManager(), "tag");


            }
        });


        loc_read_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc = txt_location.getText().toString();
                String loc = location_edt_txt.getText().toString();
                ReadMoreDialog mdailog = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("title", "Location");
                args.putString("text", loc);
                mdailog.setArguments(args);
                mdailog.show(getFragmentManager(), "tag");

            }
        });


        // Passes the whole vertical list with its current selected flags and asks for checkboxes.
        // The selection comes back under request code 110.
        rl_vertical_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    //Bottom Sheet Dialog
                    MeetingVerticalList bottomSheetFragment = new MeetingVerticalList();
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("doShowCheckbox", true);
                    bundle1.putSerializable("VerticalList", (Serializable) verticalDetailArrayList);
                    bottomSheetFragment.setArguments(bundle1);
                    bottomSheetFragment.setTargetFragment(EditMeetingInfo.this, 110);
                    bottomSheetFragment.setStyle(0, R.style.MyTheme);
                    bottomSheetFragment.show(getFragmentManager(), "Vertical");

                    delayBottomSheet();
                }

            }
        });

        // Before opening the region dialog, the stored vertical ids are turned into a 50-slot
        // array. The slots after the last id stay null, and more than 50 ids would throw
        // ArrayIndexOutOfBoundsException. Parsing runs on every tap, even when the guard later
        // blocks the dialog.
        rl_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String[] verticalArray = new String[50];
                try {
                    // The text must be JSON array text here, unlike the bare lists setData also
                    // accepts. "[4,9]" gives "4" and "9" through String.valueOf. A value of length
                    // one or less is skipped, and malformed JSON ends in a RuntimeException.
                    if (actionRequestDetails_model.getVerticalId().length() > 1) {
                        JSONArray verticalArr = new JSONArray(actionRequestDetails_model.getVerticalId());
                        for (int i = 0, count = verticalArr.length(); i < count; i++) {
                            try {
                                verticalArray[i] = String.valueOf(verticalArr.get(i));

                            } catch (JSONException e) {

                                throw new RuntimeException(e);
                            }
                        }

                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The stored region ids are sent the same way, so the dialog can show the current
                // selection. They stay all-null when no region id is stored.
                String[] regionSelected = new String[50];
                if (actionRequestDetails_model.getRegionId() != null) {
                    try {
                        JSONArray regionAray = new JSONArray(actionRequestDetails_model.getRegionId());
                        for (int i = 0, count = regionAray.length(); i < count; i++) {
                            try {
                                regionSelected[i] = String.valueOf(regionAray.get(i));

                            } catch (JSONException e) {

                                throw new RuntimeException(e);
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    //Bottom Sheet Dialog
                    MeetingRegionList bottomSheetFragment = new MeetingRegionList();
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("doShowCheckbox", true);
                    bundle1.putSerializable("RegionList", (Serializable) regionDetailArrayList);
                    bundle1.putSerializable("RegionSelected", (Serializable) regionSelected);
                    bundle1.putSerializable("verticalArray", (Serializable) verticalArray);
                    bottomSheetFragment.setArguments(bundle1);
                    // The region dialog returns its selection under request code 120, in the
                    // "Object_ListRegion" extra.
                    bottomSheetFragment.setTargetFragment(EditMeetingInfo.this, 120);
                    bottomSheetFragment.setStyle(0, R.style.MyTheme);
                    bottomSheetFragment.show(getFragmentManager(), "Vertical");

                    delayBottomSheet();
                }
            }
        });

        rl_project_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A null region id is parsed as "[]", which leaves all 50 slots null. The project
                // dialog receives these ids along with the full project list.
                String[] regionArray = new String[50];
                try {
                    JSONArray regionAray = new JSONArray(actionRequestDetails_model.getRegionId() != null ? actionRequestDetails_model.getRegionId() : "[]");
                    for (int i = 0, count = regionAray.length(); i < count; i++) {
                        try {
                            regionArray[i] = String.valueOf(regionAray.get(i));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // The current project ids are sent the same way, with the same 50-entry limit and
                // the same RuntimeException on malformed JSON.
                String[] projectSelected = new String[50];
                if (actionRequestDetails_model.getProjectId() != null) {
                    try {
                        JSONArray regionAray = new JSONArray(actionRequestDetails_model.getProjectId());
                        for (int i = 0, count = regionAray.length(); i < count; i++) {
                            try {
                                projectSelected[i] = String.valueOf(regionAray.get(i));
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    //Bottom Sheet Dialog
                    MeetingProjectList bottomSheetFragment = new MeetingProjectList();
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("doShowCheckbox", true);
                    bundle1.putSerializable("ProjectList", (Serializable) list_Selected_Project);
                    bundle1.putSerializable("regionArray", (Serializable) regionArray);
                    bundle1.putSerializable("projectSelected", (Serializable) projectSelected);

                    bottomSheetFragment.setArguments(bundle1);
                    // The project selection comes back under request code 113.
                    bottomSheetFragment.setTargetFragment(EditMeetingInfo.this, 113);
                    bottomSheetFragment.setStyle(0, R.style.MyTheme);
                    bottomSheetFragment.show(getFragmentManager(), "Project");

                    delayBottomSheet();

                }
            }
        });

        rl_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    //Bottom Sheet Dialog
                    MeetingFunctionDepList bottomSheetFragment = new MeetingFunctionDepList();
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("doShowCheckbox", true);
                    bundle1.putSerializable("FunctionList", (Serializable) functionDetailArrayList);
                    bottomSheetFragment.setArguments(bundle1);
                    // The function selection comes back under request code 111.
                    bottomSheetFragment.setTargetFragment(EditMeetingInfo.this, 111);
                    bottomSheetFragment.setStyle(0, R.style.MyTheme);
                    bottomSheetFragment.show(getFragmentManager(), "Function");

                    delayBottomSheet();
                }
            }
        });


        // Request code 121. The chosen presider is sent to the server straight away from
        // onActivityResult, not when the meeting is saved.
        rl_precided_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBottomSheetListVisible) {
                    isBottomSheetListVisible = false;
                    PresidedbyList CustomBuilder = new PresidedbyList();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Presided By");

                    CustomBuilder.setArguments(bundle);

                    CustomBuilder.setTargetFragment(EditMeetingInfo.this, 121);
                    CustomBuilder.show(fragmentManager, CustomBuilder.getTag());

                    delayBottomSheet();

                }


            }
        });

        // Both date rows open a date picker followed by a time picker. Rows locked by status or
        // access do not receive these clicks.
        rl_action_Start_D_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDateTimePicker();
            }
        });
        rl_end_D_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDateTimeDialog();
            }
        });

        // Goes back to MeetingDraftStatus with the same response string. This fragment is removed
        // and the top back-stack entry popped, both asynchronously, and then the status screen is
        // added into fl_actionInspection under the back-stack name "back". Unsaved edits remain in
        // the shared models.
        img_Back_add_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MeetingDraftStatus meetingDraftStatus = new MeetingDraftStatus();
                Bundle mBundle = new Bundle();
                mBundle.putString("successResponse", successResponse);
                meetingDraftStatus.setArguments(mBundle);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransactions = fragmentManager.beginTransaction();
                fragmentTransactions.remove(EditMeetingInfo.this);

                fragmentTransactions.commit();
                fragmentManager.popBackStack();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, meetingDraftStatus, null).addToBackStack("back")
                        .commit();
            }
        });

        // Leaves the screen by popping the parent manager's back stack, without calling
        // createMeeting.
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getParentFragmentManager().popBackStack();

            }
        });

    }


    /**
     * Copies the three text fields into the request first, so the topic is sent even past the 100
     * characters at which its watcher stops updating. Checks then run in a fixed order, and the
     * first failure shows its toast and stops. Project and function are not checked here.
     */
    private void createMeeting() {

        createMeeting_model.setRequestLocation(location_edt_txt.getText().toString());
        createMeeting_model.setTopic(topic_description.getText().toString());
        createMeeting_model.setRequestDescription(category_txt_Description.getText().toString());


        // Id fields use 0 to mean not chosen. Region and vertical hold JSON array text, so an
        // emptied selection stored as "[]" is not empty text and passes its check.
        if (createMeeting_model.getSelectedRequestTypeId() == 0) {
            showToast("Type is required.");
        } else if (createMeeting_model.getSelectedRequestSubTypeId() == 0) {
            showToast("Sub Type is required field.");
        } else if (createMeeting_model.getSelectedRequestCategoryId() == 0) {
            showToast("Category is required field.");
        } else if (createMeeting_model.getTopic().equals(null) || createMeeting_model.getTopic().equals("") || createMeeting_model.getTopic().equals(null)) {
            showToast("Topic is required field.");
        } else if (createMeeting_model.getRequestDescription().equals("") || createMeeting_model.getRequestDescription().equals(null)) {
            showToast("Description is required field.");
        } else if (createMeeting_model.getRequestLocation().equals("") || createMeeting_model.getRequestLocation().equals(null)) {
            showToast("Location is required field.");
        } else if (createMeeting_model.getStartDate() == null || createMeeting_model.getStartDate().isEmpty()) {
            showToast("Start Date & Time is a required field.");
        } else if (createMeeting_model.getEndDate() == null || createMeeting_model.getEndDate().isEmpty()) {
            showToast("End Date & Time is required field.");
        } else if (createMeeting_model.getRegionId() == null || createMeeting_model.getRegionId().isEmpty()) {
            showToast("Region is required field.");
        } else if (createMeeting_model.getVerticalId() == null || createMeeting_model.getVerticalId().isEmpty()) {
            showToast("Vertical is required field.");
        } else {


            // The request text is only printed, with backslashes stripped. FetchActionInspection
            // receives the model itself, not this string.
            String jsonrequest = createMeeting_model.generateJSONRequest().toString();
            jsonrequest = jsonrequest.replaceAll("\\\\", "");
            System.out.println("CREATEMEETING JSON REQUEST: " + jsonrequest);

            // The loader stays up until onSuccess or onError hides it.
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchActionInspection().createMeeting(getContext(), createMeeting_model, this);

        }
    }

    private void showToast(String message) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), message);
    }

    /**
     * Topic text reaches both models and its counter only while it is 100 characters or fewer; at
     * 101 characters the counter and models keep the last value. Description and location always
     * update, with counters against 2000 and 200 that nothing here enforces. For example a
     * 42-character topic shows "42/100".
     */
    private void textWatcher() {
        topic_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {



            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = 0;
                if (s != null) {
                    length = s.length();

                }
                if (length <= 100) {
                    txt_topic_count.setText(length + "/100");

                    actionRequestDetails_model.setTopic(s.toString());
                    createMeeting_model.setTopic(s.toString());
                }
            }
        });


        category_txt_Description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = 0;
                if (s != null) {
                    length = s.length();

                }
                desc_count_txt.setText(length + "/2000");


                actionRequestDetails_model.setRequestDescription(s.toString());
                createMeeting_model.setRequestDescription(s.toString());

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
                int length = 0;
                if (s != null) {
                    length = s.length();
                }
                location_count_txt.setText(length + "/200");


                actionRequestDetails_model.setRequestLocation(s.toString());
                createMeeting_model.setRequestLocation(s.toString());

            }
        });
    }

    /**
     * The date picker blocks days before today, starting from selectStartDate. Choosing a date
     * then opens a 12-hour time picker starting at 0:00. Only once a time is set are the date,
     * time and displayed value stored.
     */
    private void showStartDateTimePicker() {
        // Create a DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Handle date selection
                selectStartDate.set(Calendar.YEAR, year);
                selectStartDate.set(Calendar.MONTH, month);
                selectStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Now, prompt the user to select the start time
                TimePickerDialog timePickerDialog = new TimePickerDialog(
                        getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Handle start time selection
                        selectStartDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectStartDate.set(Calendar.MINUTE, minute);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                        final String selectStartDateString = sdf.format(selectStartDate.getTime());

                        // The date is stored in day/month/year order with zero padding. Month is
                        // zero-based in the picker, hence the +1: day 5 with month index 2 becomes
                        // "05/03/" followed by the four-digit year.
                        String selectedDate = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                        System.out.println("DATE: " + selectedDate);
                        createMeeting_model.setStartDate(selectedDate);
                        actionRequestDetails_model.setStartDate(selectedDate);


                        // The first time string is read from selectEndDate, but it is overwritten
                        // a few steps later by the picked hour and minute. The picked time is the
                        // value both models finally keep.
                        int hour = selectEndDate.get(Calendar.HOUR_OF_DAY);
                        int minutes = selectEndDate.get(Calendar.MINUTE);

                        String timeString = String.format("%02d", hour) + ":" + String.format("%02d", minutes);
                        createMeeting_model.setStartTime(timeString);
                        actionRequestDetails_model.setStartTime(timeString);
                        System.out.println("TIME: " + timeString);


                        start_Date_Value.setText(selectStartDateString);
                        String time = String.format("%02d:%02d", hourOfDay, minute);
                        createMeeting_model.setStartTime(time);
                        actionRequestDetails_model.setStartTime(time);
                        start_Date_Value.setText(selectStartDateString);
                        actionRequestDetails_model.setScheduleStartDateTime(selectStartDateString);
                    }
                }, 0, 0, false);
                timePickerDialog.show();
            }
        }, selectStartDate.get(Calendar.YEAR), selectStartDate.get(Calendar.MONTH), selectStartDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();


    }

    /**
     * Same date-then-time flow for the end, with one extra check. The new end is accepted only if
     * it falls strictly after the start plus five minutes.
     */
    private void showEndDateTimeDialog() {
        // Create DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // Handle date selection
                selectEndDate.set(Calendar.YEAR, year);
                selectEndDate.set(Calendar.MONTH, month);
                selectEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Now, prompt the user to select the end time
                TimePickerDialog timePickerDialog = new TimePickerDialog(
                        getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Handle end time selection
                        selectEndDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        selectEndDate.set(Calendar.MINUTE, minute);

                        Calendar minEndTime = (Calendar) selectStartDate.clone();
                        minEndTime.add(Calendar.MINUTE, 5);

                        // With a start of 10:00, an end of 10:05 is rejected and 10:06 accepted.
                        // The start used is selectStartDate, which is the screen's open time
                        // unless a start was picked in this session. On rejection selectEndDate
                        // already holds the refused value, but the models and label are left
                        // unchanged.
                        if (selectEndDate.after(minEndTime)) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                            System.out.println("DATESPERATED: " + sdf);
                            final String selectEndDateString = sdf.format(selectEndDate.getTime());

                            String selectedDate = String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year);
                            System.out.println("DATE: " + selectedDate);
                            createMeeting_model.setEndDate(selectedDate);
                            actionRequestDetails_model.setEndDate(selectedDate);
                            int hour = selectEndDate.get(Calendar.HOUR_OF_DAY);
                            int minutes = selectEndDate.get(Calendar.MINUTE);

                            String timeString = String.format("%02d", hour) + ":" + String.format("%02d", minutes);
                            createMeeting_model.setEndTime(timeString);
                            actionRequestDetails_model.setEndTime(timeString);
                            System.out.println("TIME: " + timeString);


                            end_Date_Value.setText(selectEndDateString);
                            actionRequestDetails_model.setScheduleEndDateTime(selectEndDateString);
                        } else {
                            Toast.makeText(getContext(), "At Least 5 min gap should be between Start and end date & time", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 0, 0, false);
                timePickerDialog.show();
            }
        }, selectEndDate.get(Calendar.YEAR), selectEndDate.get(Calendar.MONTH), selectEndDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Passes each required label's layout text through setCompulsoryAsterisk. Project, function
     * and presided-by labels are left as they are. Calling it a second time would feed
     * already-marked text back in.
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


    }

    /**
     * Applies dialog results by request code. Each handled code reads from data without a null
     * check, so the dialogs must always send an Intent. Codes 107 to 109 do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 106: {
                // Both extras must be present. The key is parsed to an int for the request model,
                // which throws NumberFormatException if it is not numeric, and kept as text in the
                // meeting model.
                if (data.getStringExtra("meetingKey") != null && data.getStringExtra("meetingName") != null) {
                    String key = data.getStringExtra("meetingKey");
                    String name = data.getStringExtra("meetingName");
                    tv_catagory.setText(name);
                    createMeeting_model.setSelectedRequestCategoryId(Integer.parseInt(key));


                    actionRequestDetails_model.setSelectedRequestCategoryId(key);

                }

                break;
            }
            case 107:

                break;

            case 108:


                break;
            case 109:


                break;
            // Object_List holds only the selected verticals. The label shows one name for one, "N
            // Selected" for several and "Select" for none, and the ids are rebuilt into JSON array
            // text. Both models get the new ids, but verticalDetailArrayList is not replaced here.
            // A missing extra only re-enables the label.
            case 110:
                System.out.println("VERTICAL");
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<VerticalDetails> verticalList = new ArrayList<>();
                    verticalList.clear();
                    verticalList = (ArrayList<VerticalDetails>) data.getSerializableExtra("Object_List");

                    if (verticalList.size() == 1) {
                        txt_vertical.setText(verticalList.get(0).getVerticalName());
                        txt_vertical.setTextColor(getResources().getColor(R.color.black));
                    } else if (verticalList.size() > 1) {
                        txt_vertical.setText(verticalList.size() + " " + "Selected");
                        txt_vertical.setTextColor(getResources().getColor(R.color.black));
                    } else if (verticalList.isEmpty()) {
                        txt_vertical.setText("Select");
                        txt_vertical.setTextColor(getResources().getColor(R.color.lightgray02));
                    }

                    JSONArray jsonArray = new JSONArray();
                    if (verticalList.size() > 0) {
                        for (int j = 0; j < verticalList.size(); j++) {
                            jsonArray.put(verticalList.get(j).getVerticalID());
                        }
                    }
                    actionRequestDetails_model.setVerticalId(String.valueOf(jsonArray));


                    createMeeting_model.setVerticalId(String.valueOf(jsonArray));

                } else {
                    txt_vertical.setEnabled(true);
                }

                break;
            // Same handling for functions. The department ids of the returned selection become
            // JSON array text in both models, and an empty selection gives "[]".
            case 111:

                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();
                    departmentModelArrayList.clear();
                    departmentModelArrayList = (ArrayList<DepartmentModel>) data.getSerializableExtra("Object_List");

                    if (departmentModelArrayList.size() == 1) {
                        txt_functionvalue.setText(departmentModelArrayList.get(0).getDepartmentName());
                        txt_functionvalue.setTextColor(getResources().getColor(R.color.black));
                    } else if (departmentModelArrayList.size() > 1) {
                        txt_functionvalue.setText(departmentModelArrayList.size() + " " + "Selected");
                        txt_functionvalue.setTextColor(getResources().getColor(R.color.black));
                    } else if (departmentModelArrayList.isEmpty()) {
                        txt_functionvalue.setText("Select");
                        txt_functionvalue.setTextColor(getResources().getColor(R.color.lightgray02));
                    }
                    JSONArray jsonArray = new JSONArray();
                    if (departmentModelArrayList.size() > 0) {
                        for (int j = 0; j < departmentModelArrayList.size(); j++) {
                            jsonArray.put(departmentModelArrayList.get(j).getDepartmentID());
                        }
                    }
                    actionRequestDetails_model.setFunctionId(String.valueOf(jsonArray));
                    createMeeting_model.setFunctionId(String.valueOf(jsonArray));
                } else {
                    txt_functionvalue.setEnabled(true);
                }
                break;


            // Same handling for projects. An empty selection shows "Select " with a trailing space
            // and stores "[]".
            case 113:

                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("Object_List");

                    if (projectDetailArrayList.size() == 1) {
                        txt_projectvalue.setText(projectDetailArrayList.get(0).getProjectName());
                        txt_projectvalue.setTextColor(getResources().getColor(R.color.black));
                    } else if (projectDetailArrayList.size() > 1) {
                        txt_projectvalue.setText(projectDetailArrayList.size() + " " + "Selected");
                        txt_projectvalue.setTextColor(getResources().getColor(R.color.black));
                    } else if (projectDetailArrayList.isEmpty()) {
                        txt_projectvalue.setText("Select ");
                        txt_projectvalue.setTextColor(getResources().getColor(R.color.lightgray02));
                    }

                    JSONArray jsonArray = new JSONArray();
                    if (projectDetailArrayList.size() > 0) {
                        for (int j = 0; j < projectDetailArrayList.size(); j++) {
                            jsonArray.put(projectDetailArrayList.get(j).getProjectID());
                        }
                    }


                    createMeeting_model.setProjectId(jsonArray.toString());
                    actionRequestDetails_model.setProjectId(String.valueOf(jsonArray));
                } else {
                    txt_projectvalue.setEnabled(true);
                }


                break;
            // Reads the "Object_ListRegion" extra, not Object_List. The local list shadows the
            // regionDetailArrayList field, so the loaded region list and its flags stay unchanged.
            // An empty selection shows a single space and stores "[]".
            case 120:

                if (data.getSerializableExtra("Object_ListRegion") != null) {
                    ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("Object_ListRegion");
                    if (regionDetailArrayList.size() == 1) {
                        txt_regionvalue.setText(regionDetailArrayList.get(0).getRegionName());
                        txt_regionvalue.setTextColor(getResources().getColor(R.color.black));

                    } else if (regionDetailArrayList.size() > 1) {
                        txt_regionvalue.setText(regionDetailArrayList.size() + " " + "Selected");
                        txt_regionvalue.setTextColor(getResources().getColor(R.color.black));
                    } else if (regionDetailArrayList.isEmpty()) {
                        txt_regionvalue.setText(" ");
                        txt_regionvalue.setTextColor(getResources().getColor(R.color.lightgray02));
                    }

                    JSONArray jsonArray = new JSONArray();
                    if (regionDetailArrayList.size() > 0) {
                        for (int j = 0; j < regionDetailArrayList.size(); j++) {
                            jsonArray.put(regionDetailArrayList.get(j).getRegionID());
                        }
                    }
                    createMeeting_model.setRegionId(String.valueOf(jsonArray));
                    actionRequestDetails_model.setRegionId(String.valueOf(jsonArray));


                } else {
                    txt_regionvalue.setEnabled(true);
                }

                break;

            // The label and request model change at once, and the server is told immediately, with
            // the meeting id and the parsed key. The name reaches actionRequestDetails_model only
            // in presidedByResponse.
            case 121:
                if (data.getStringExtra("meetingKey") != null && data.getStringExtra("meetingName") != null) {
                    String key = data.getStringExtra("meetingKey");
                    String PrecidedBy = data.getStringExtra("meetingName");
                    precided_text.setText(PrecidedBy);
                    createMeeting_model.setPresidedBy(key);
                    PrecidedByName = PrecidedBy;
                    spcl_universalFunctions.showSpaceLoader(requireContext());
                    new FetchActionInspection().sendPresidedBy(getContext(), Integer.parseInt(actionRequestDetails_model.getActionRequestId()), Integer.parseInt(key), this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    /**
     * Hides the loader, then shows the server's "Message". A response without that key throws
     * JSONException, which is rethrown as RuntimeException before any navigation.
     */
    @Override
    public void onSuccess(boolean isSuccess, JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            showToast(jsonObject.getString("Message"));
            // Only a successful save moves on to the member screen, using the same removal
            // sequence as fieldValidation.
            if (isSuccess == true) {

                // The transaction kept in the fragmentTransaction field is never committed. The
                // committed one is the local of the same name, created on the activity's manager.
                Action_View_Edit_Member action_view_edit_member = new Action_View_Edit_Member();
                fragmentTransaction = getParentFragmentManager().beginTransaction();
                Bundle mBundle = new Bundle();
                mBundle.putString("successResponse", successResponse);
                action_view_edit_member.setArguments(mBundle);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(EditMeetingInfo.this);

                fragmentTransaction.commit();
                fragmentManager.popBackStack();

                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_view_edit_member, null).addToBackStack("back")
                        .commit();


            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Inserts a space before each uppercase letter except the first character. For example "ABCd"
     * becomes "A B Cd". A null input throws NullPointerException.
     */
    public static String addSpaces(String inputString) {
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < inputString.length(); i++) {
            char currentChar = inputString.charAt(i);

            if (i > 0 && Character.isUpperCase(currentChar)) {
                result.append(' ');
            }

            result.append(currentChar);
        }

        return result.toString();
    }

    /**
     * Hides the loader and shows the error text. The form keeps all its values, so the user can
     * retry with Next.
     */
    @Override
    public void onError(boolean isSuccess, String errorMessage) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        showToast(errorMessage);
    }

    /**
     * Notifications from both observed models arrive here and are ignored.
     */
    @Override
    public void update(Observable observable, Object o) {


    }

    /**
     * The chosen name is copied into the meeting model whenever the response parses as JSON with a
     * "Message" key, whatever isSuccess holds. If parsing fails, the exception text is shown as a
     * toast and the model is left unchanged.
     */
    @Override
    public void presidedByResponse(boolean isSuccess, String serverResponse) {
        spcl_universalFunctions.hideSpaceLoader(requireContext());
        try {
            JSONObject jsonObject = new JSONObject(serverResponse);
            String resultmessage = jsonObject.getString("Message");
            new GlobalToast().showToastMessage(requireContext(), resultmessage);


            actionRequestDetails_model.setPresidedBy(PrecidedByName);
        } catch (JSONException e) {
            new GlobalToast().showToastMessage(requireContext(), e.toString());
        }
    }

    /**
     * Validates the displayed texts rather than the model, and unlike createMeeting it also
     * requires a project label. If every check passes, it moves to the member screen using the
     * same navigation as onSuccess, without sending anything to the server.
     */
    private void fieldValidation() {
        createMeeting_model.setRequestLocation(location_edt_txt.getText().toString());
        createMeeting_model.setTopic(topic_description.getText().toString());
        createMeeting_model.setRequestDescription(category_txt_Description.getText().toString());


        // These are length checks only. A placeholder such as "Select" or a single space counts as
        // filled, so an emptied region or project still passes.
        if (tv_catagory.getText().length() == 0) {
            showToast("Category is required field.");
        } else if (topic_description.getText().length() == 0) {
            showToast("Topic is required field.");
        } else if (category_txt_Description.getText().length() == 0) {
            showToast("Description is required field");
        } else if (location_edt_txt.getText().length() == 0) {
            showToast("Location is required field");
        } else if (start_Date_Value.getText().length() == 0) {
            showToast("Start date is required field");
        } else if (end_Date_Value.getText().length() == 0) {
            showToast("End date is required field");
        } else if (txt_vertical.getText().length() == 0) {
            showToast("Vertical is required field");
        } else if (txt_regionvalue.getText().length() == 0) {
            showToast("Region is required field");
        } else if (txt_projectvalue.getText().length() == 0) {
            showToast("Project is required field");
        } else {
            Action_View_Edit_Member action_view_edit_member = new Action_View_Edit_Member();
            fragmentTransaction = getParentFragmentManager().beginTransaction();
            Bundle mBundle = new Bundle();
            mBundle.putString("successResponse", successResponse);
            action_view_edit_member.setArguments(mBundle);

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(EditMeetingInfo.this);

            fragmentTransaction.commit();
            fragmentManager.popBackStack();

            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_view_edit_member, null).addToBackStack("back")
                    .commit();

        }
    }
}
