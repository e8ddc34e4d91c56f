package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getInspectionTypeDetailsTask;
import zenvario.spcl.mobileapp.dbasync.task.getProjectDeatilsListTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*
 * Search dialog for quality internal observations: builds the filter screen, binds the layout's
 * widgets, handles the end-date picker and loads the filter data (regions, projects,
 * inspection types, observation types and statuses).
 */
public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment
        implements View.OnClickListener, OnRecylerViewClickable,get_click_data, getProjectListInterface, getInspectionListInterface, GetAllDMS_UserList,
        GetActionByUserListInterface ,getListConstrcutionActivity {

    SimpleDateFormat simpleDateFormat;
    private View view;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions universalFunctions;
    /**
     * This default is always overwritten in onCreateView according to Constants.isQualityAccess.
     */
    private String AssignmentType = "Quality";
    private RelativeLayout rlTop;
    private String colorTheme, shade_One, shade_Four;

    private Switch assignment;
    LinearLayout lin_assignment, lin_region, lin_project, lin_inspection_type, lin_observation_type,
            lin_document_no, lin_raised_by, lin_document_start_date,
            lin_document_end_date, lin_description, lin_action_by, lin_escalated_by, lin_status,lin_Construction_Activity;
    RecyclerView rec_region;
    RecyclerView rec_project;
    RecyclerView rec_inspection_type;
    RecyclerView rec_observation_type;
    ExpandableListView raised_expandede_View;
     ExpandableListView action_expandede_View;
     ExpandableListView escalated_expandede_View;

    RecyclerView rec_status;
    RecyclerView rec_Construction_Activity;
    CustomEditText region_search, project_search, inspection_search, observation_search,action_by_search, editTextRaisedBy,Construction_Activity_search, editText_escalated_By, status_search;
    ImageView img_clear;
    RelativeLayout rel_assignment;
    RelativeLayout rel_region;
    RelativeLayout rel_project;
    RelativeLayout rel_inspection_type;
    RelativeLayout rel_observation_type;
    RelativeLayout rel_number;
    RelativeLayout rel_start_date;
    RelativeLayout rel_end_date;
    RelativeLayout rel_Description;
    RelativeLayout rel_action_by;
    RelativeLayout rel_status;
    RelativeLayout rel_raised_by;
    RelativeLayout rel_escalated_to;
    RelativeLayout rel_construction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
    private ArrayList<ObservationStatusModel> statusArrayList=new ArrayList<>();
    /**
     * Static, so it is shared by all instances of this dialog, not held per screen.
     */
    static String[] str;

    private InputMethodManager inputMethodManager;
    CustomTextView txt_clear_filter;
    TextView textview_title_assigned,textview_title_region,textview_title_project,textview_title_inspection_type,textview_title_observation_type,textview_title_description,textview_title_number,textview_title_action_by,textview_title_raised_by,textview_title_escalated_to_user,textview_title_status,textview_title_doc_start_date,textview_title_doc_end_date,textview_title_target_start_date;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        universalFunctions = new SPCL_UniversalFunctions(getActivity());

        universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_quality_internal_observation_search_screen, container, false);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both calendars start at the current moment until the user picks a date.
        myCalendarStartDate = Calendar.getInstance();
        myCalendarEndDate = Calendar.getInstance();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        initializeUI();

        // The Assignment switch starts on for users with quality access and off otherwise.
        // AssignmentType follows it as "Quality" or "Other". The assignment field must already be
        // bound when this runs.
        if (Constants.isQualityAccess) {
            assignment.setChecked(true);
            AssignmentType = "Quality";
        } else {
            assignment.setChecked(false);
            AssignmentType = "Other";
        }
        getWholeData();
        initNewUI(view);
        onClickItems();
        addRegionTextListener();

        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon dismisses the dialog without resetting any filters.
                dismiss();
            }
        });

        // rlTop is bound in initNewUI, so theming has to come after that call.
        rlTop.setBackgroundDrawable(universalFunctions.globalImageTheme(getContext()));
        colorTheme = universalFunctions.globalTheme();
        shade_One = universalFunctions.shadeOne();
        shade_Four = universalFunctions.shadeFour();

        applyTheme(colorTheme, shade_Four);

        return view;
    }

    private void initNewUI(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        rel_assignment = view.findViewById(R.id.rel_assignment);
        rel_region = view.findViewById(R.id.rel_region);
        rel_project = view.findViewById(R.id.rel_project);
        rel_inspection_type = view.findViewById(R.id.rel_inspection_type);
        rel_observation_type = view.findViewById(R.id.rel_observation_type);
        rel_number = view.findViewById(R.id.rel_number);
        rel_raised_by = view.findViewById(R.id.rel_raised_by);
        rel_start_date = view.findViewById(R.id.rel_start_date);
        rel_end_date = view.findViewById(R.id.rel_end_date);
        rel_Description = view.findViewById(R.id.rel_Description);
        rel_action_by = view.findViewById(R.id.rel_action_by);
        rel_escalated_to = view.findViewById(R.id.rel_escalated_to);
        rel_status = view.findViewById(R.id.rel_status);
        rel_construction = view.findViewById(R.id.rel_construction);

        lin_assignment = view.findViewById(R.id.lin_assignment);
        lin_region = view.findViewById(R.id.lin_region);
        lin_project = view.findViewById(R.id.lin_project);
        lin_inspection_type = view.findViewById(R.id.lin_inspection_type);
        lin_observation_type = view.findViewById(R.id.lin_observation_type);
        lin_document_no = view.findViewById(R.id.lin_document_no);
        lin_raised_by = view.findViewById(R.id.lin_raised_by);
        lin_document_start_date = view.findViewById(R.id.lin_document_start_date);
        lin_document_end_date = view.findViewById(R.id.lin_document_end_date);
        lin_description = view.findViewById(R.id.lin_description);
        lin_action_by = view.findViewById(R.id.lin_action_by);
        lin_escalated_by = view.findViewById(R.id.lin_escalated_by);
        lin_status = view.findViewById(R.id.lin_status);
        lin_Construction_Activity = view.findViewById(R.id.lin_Construction_Activity);

        rec_region = view.findViewById(R.id.rec_region);
        rec_project = view.findViewById(R.id.rec_project);
        rec_inspection_type = view.findViewById(R.id.rec_inspection_type);
        rec_observation_type = view.findViewById(R.id.rec_observation_type);
        raised_expandede_View = view.findViewById(R.id.raised_expandede_View);
        action_expandede_View = view.findViewById(R.id.action_expandede_View);
        escalated_expandede_View = view.findViewById(R.id.escalated_expandede_View);
        rec_status = view.findViewById(R.id.rec_status);
        rec_Construction_Activity = view.findViewById(R.id.rec_Construction_Activity);

        region_search = view.findViewById(R.id.region_search);

        project_search = view.findViewById(R.id.project_search);
        inspection_search = view.findViewById(R.id.inspection_search);
        observation_search = view.findViewById(R.id.observation_search);
        action_by_search=view.findViewById(R.id.action_by_search);

        editTextRaisedBy = view.findViewById(R.id.raised_by_search);
        Construction_Activity_search=view.findViewById(R.id.Construction_Activity_search);
        editText_escalated_By = view.findViewById(R.id.editText_escalated_By);
        status_search = view.findViewById(R.id.status_search);

        txt_clear_filter=view.findViewById(R.id.txt_clear_filter);

        textview_title_assigned=view.findViewById(R.id.textview_title_assigned);
        textview_title_region=view.findViewById(R.id.textview_title_region);
        textview_title_project=view.findViewById(R.id.textview_title_project);
        textview_title_inspection_type=view.findViewById(R.id.textview_title_inspection_type);
        textview_title_observation_type=view.findViewById(R.id.textview_title_observation_type);
        textview_title_description=view.findViewById(R.id.textview_title_description);
        textview_title_number=view.findViewById(R.id.textview_title_number);
        textview_title_action_by=view.findViewById(R.id.textview_title_action_by);
        textview_title_raised_by=view.findViewById(R.id.textview_title_raised_by);
        textview_title_escalated_to_user=view.findViewById(R.id.textview_title_escalated_to_user);
        textview_title_status=view.findViewById(R.id.textview_title_status);
        textview_title_doc_start_date=view.findViewById(R.id.textview_title_doc_start_date);
        textview_title_doc_end_date=view.findViewById(R.id.textview_title_doc_end_date);
        textview_title_target_start_date=view.findViewById(R.id.textview_title_target_start_date);

        // initNewUI runs after getWholeData in onCreateView, so these two lines replace the
        // region-wise and per-region lists loaded there with the full region and project lists.
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

        // Clearing the filter reopens a fresh search dialog and closes this one
        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The replacement dialog is a new instance, so its onCreateView loads all filter
                // data again and every field starts empty.
                Quality_Internal_Observation_SearchScreenFragment quality_internal_observation_searchScreenFragment =new Quality_Internal_Observation_SearchScreenFragment();
                getFragmentManager().beginTransaction();
                // It gets the same CustomDialog style and is shown under the search title string
                // as its tag before this dialog is dismissed.
                quality_internal_observation_searchScreenFragment.setStyle(DialogFragment.STYLE_NORMAL,
                        R.style.CustomDialog);
                quality_internal_observation_searchScreenFragment.show(getFragmentManager(),
                        getResources().getString(R.string.sd_search_observations_title_label));
                dismiss();
            }
        });
    }


    public void getWholeData() {
        universalFunctions.showSpaceLoader(getContext());
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegion_Wise_Details();
        // One region ID string per region row, so with no regions the array is empty and
        // getProjectAsPerRegion below receives a zero-length array. The field is static, so every
        // instance of this dialog shares it and each call here replaces it.
        str = new String[regionDetailArrayList.size()];
        if (regionDetailArrayList.size() > 0) {
            for (int i = 0; i < regionDetailArrayList.size(); i++) {
                str[i] = String.valueOf(regionDetailArrayList.get(i).getRegionID());
                // One project task is started per region and given this fragment as its listener.
                // Results come back through the getProjectListInterface callback, not as a return
                // value here.
                new getProjectDeatilsListTask(true, regionDetailArrayList.get(i).getRegionID(), this, spcl_databaseHandler).execute((Void) null);
            }
        } else {
            // With no regions, a single task still runs, with false and a one-space region ID in
            // place of a real region.
            new getProjectDeatilsListTask(false, " ", this, spcl_databaseHandler).execute((Void) null);
        }
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectAsPerRegion(str);
        // Inspection types for "Quality" are loaded asynchronously. The result arrives through
        // getInspectionListInterface.
        new getInspectionTypeDetailsTask("Quality", spcl_databaseHandler, this).execute((Void) null);
        // Observation types are loaded for the "Quality" module only, whatever the assignment
        // switch shows.
        observationTypeArrayList = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("Quality");
        statusArrayList = (ArrayList<ObservationStatusModel>) spcl_databaseHandler.getObservationStatus();
        // The loader is hidden as soon as the tasks have been started, so it does not wait for
        // their callbacks.
        universalFunctions.hideSpaceLoader(getContext());

    }



    private Calendar myCalendarStartDate, myCalendarEndDate;
    private String strEndDate = "";
    private int endMonth;
    private Date fromDate, toDate, todayDate;
    private TextView textViewStartDate, textViewEndDate;


    // Validates the picked end date against today's date and the chosen start date
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based. Index 2 becomes 3 here and is padded to "03"
            // below.
            endMonth = monthOfYear + 1;
            myCalendarEndDate.set(Calendar.YEAR, year);
            myCalendarEndDate.set(Calendar.MONTH, monthOfYear);
            myCalendarEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Day and month are zero-padded to two digits so the string matches the dd/MM/yyyy
            // layout the start and end fields use. For example, day 5 with month index 2 gives
            // "05/03/" followed by the year.
            String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = (endMonth < 10) ? "0" + endMonth : "" + endMonth;

            strEndDate = day + "/" + month + "/" + year;

            try {
                toDate = simpleDateFormat.parse(strEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An end date is accepted only if it is on or before today. The "same day" case passes
            // only through equals, which compares exact instants, so todayDate must carry the same
            // time of day as a parsed date.
            if (toDate.before(todayDate) || toDate.equals(todayDate)) {
                // "DD/MM/YYYY" is the start field's placeholder for "no start date chosen". In
                // that case there is no lower bound and any end date up to today is accepted.
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY")) {
                    if (toDate.before(fromDate)) {
                        GlobalToast mGlobalToast = new GlobalToast();
                        mGlobalToast.showToastMessage(getActivity(), "End date should be greater than start date.");
                        // On rejection the end field keeps its previous text, trimmed, rather than
                        // taking the picked date.
                        textViewEndDate.setText(textViewEndDate.getText().toString().trim());
                        // Drops the rejected date from myCalendarEndDate by resetting it to the
                        // current moment.
                        myCalendarEndDate = Calendar.getInstance();
                    } else {
                        textViewEndDate.setText(day + "/" + month + "/" + year);
                    }
                } else {
                    textViewEndDate.setText(day + "/" + month + "/" + year);
                }
            } else {
                GlobalToast mGlobalToast = new GlobalToast();
                mGlobalToast.showToastMessage(getActivity(), "End date should not be greater than today's date.");
                myCalendarEndDate = Calendar.getInstance();
            }
            try {
                // Re-reads toDate from the displayed text, so after a rejection it again matches
                // the end date shown rather than the one just picked.
                toDate = simpleDateFormat.parse(textViewEndDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

}
