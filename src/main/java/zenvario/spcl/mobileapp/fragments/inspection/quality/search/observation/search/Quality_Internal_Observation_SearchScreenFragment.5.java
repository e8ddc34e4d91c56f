package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.Search_Project_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Quality_Observation_Type_List_Fragment;
import zenvario.spcl.mobileapp.fragments.Search_Region_List_Fragment;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.Observation_StatusListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.SearchInspectionTypeListFragment;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentDetail;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Dialog that collects the quality observation search filters. On apply it hands them to
 * Quality_Internal_Observations_ListFragment as Bundle arguments and dismisses itself. Each picker
 * reports back to this fragment through the request code it is opened with.
 */
public
class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment
        implements View.OnClickListener, OnRecylerViewClickable, get_click_data, getProjectListInterface
        , getInspectionListInterface, GetAllDMS_UserList, GetActionByUserListInterface
        , getListConstrcutionActivity
{
    CustomEditText     customTextViewEscalatedToUser;
    CustomEditText     customTextView_Action_By;
    CustomEditText     customTextViewRaisedBy;
    CustomEditText editText_Inspection_Number;
    private Calendar myCalendarStartDate;
    private Calendar myCalendarEndDate;
    /**
     * Selected ids as strings. After ResetAll each holds "[]", not an empty string, so the list
     * screen gets an empty array for every filter.
     */
    private String   getSelectedRegionId, getSelectedProjectId, getSelectedObservationTypeId, getSelectedInspectionTypeId, getSelectedStatusId;
    private String   getConId;
    private FragmentManager     fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private TextView textViewRegion, textViewProject, textViewStartDate, textViewEndDate;
    private CustomEditText textViewType, textViewStatus;
    private EditText editTextDescription;
    private RelativeLayout buttonSearchObservation;
    private InputMethodManager     inputMethodManager;
    private ArrayList<ObservationStatusModel>          statusArrayList          = new ArrayList<>();
    private ArrayList<QD_CC_ConstructionActivityModel> qd_cc_constructionActivityModelArrayList = new ArrayList<>();
    private JSONArray  conTypeId;
    private JSONArray  arrayRegion;
    private JSONArray  arrayProject;
    private JSONArray  observationTypeArray;
    private JSONArray  arrayStatus;
    private JSONArray  inspectionTypeArray;
    private String     strStartDate = "";
    private String     strEndDate   = "";
    private String     observationNumber = "";
    private String     description = "";
    private RadioButton rb_raisedByMe, rb_assignedToMe, rb_EscalatedToMe, rb_My_Team;
    /**
     * One timestamp shared by every button. A tap on any control blocks all the others for 1000
     * ms. For example, opening the type list at t=5000 ms means an apply tap at t=5600 ms is
     * ignored.
     */
    private long                         mLastClickTime            = 0;
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();
    private ArrayList<RegionDetail>      regionDetailArrayList     = new ArrayList<>();
    private ArrayList<ProjectDetail>     projectDetailArrayList    = new ArrayList<>();
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();
    boolean     userTitleFlag = false;
    private ArrayList<String> getConst_Ids      = new ArrayList<>();
    private String            strActionBy       = "";
    private String            strRaiseBy        = "";
    private String            strEscalatedToUser= "";
    private String            empId       = "";
    /**
     * Sent unchanged as "assignmentTo" and "AssignmentOption" on apply. ResetAll does not touch
     * them.
     */
    private String            AssignmentType = "Quality";
    private String            AssignmentOption = "AssignedToMe";
    private String escalatedToUserId ="", actionByID ="", raisedByID ="";
    private Switch assignment;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_apply_button:

                // Preventing multiple clicks, using threshold of 1 second
                if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // A field is copied only when it is non-empty. An empty field leaves the earlier
                // value in place, which starts as "".
                if (!editText_Inspection_Number.getText().toString().isEmpty())
                {
                    observationNumber = editText_Inspection_Number.getText().toString().trim();
                }

                if (!editTextDescription.getText().toString().isEmpty())
                {
                    description = editTextDescription.getText().toString().trim();
                }

                // This must be exactly the same placeholder text ResetAll writes. If they differ,
                // the placeholder itself would be sent as a date.
                if (!textViewStartDate.getText().toString().equals("DD/MM/YYYY"))
                {
                    strStartDate = textViewStartDate.getText().toString().trim();
                }

                if (!textViewEndDate.getText().toString().equals("DD/MM/YYYY"))
                {
                    strEndDate = textViewEndDate.getText().toString().trim();
                }

                if(!customTextView_Action_By.getText().toString().isEmpty())
                {
                    strActionBy = customTextView_Action_By.getText().toString().trim();
                }

                if(!customTextViewEscalatedToUser.getText().toString().isEmpty())
                {
                    strEscalatedToUser = customTextViewEscalatedToUser.getText().toString().trim();
                }

                System.out.println("AssignedTo  "+AssignmentOption);

                Bundle bundle       = new Bundle();

                // These keys are what the list fragment reads. Renaming one here silently drops
                // that filter.
                bundle.putString("regionId", getSelectedRegionId);
                bundle.putString("projectId", getSelectedProjectId);
                bundle.putString("description", description);
                bundle.putString("observationNumber", observationNumber);
                bundle.putString("typeId", getSelectedObservationTypeId);
                bundle.putString("InspectionId", getSelectedInspectionTypeId);

                bundle.putString("statusId", getSelectedStatusId);
                Log.v("statusIdBundle", getSelectedStatusId);
                bundle.putString("startDate", strStartDate);
                bundle.putString("getConId", getConId);
                bundle.putString("endDate", strEndDate);
                bundle.putString("actionBy", strActionBy);
                bundle.putString("raisedBy", strRaiseBy);
                bundle.putString("assignmentTo", AssignmentType);
                bundle.putString("AssignmentOption", AssignmentOption);
                bundle.putString("escalatedUser", strEscalatedToUser);
                // There are two escalated keys: "escalatedUser" carries the display text and
                // "escalatedToUser" carries empId.
                bundle.putString("escalatedToUser", empId);
                bundle.putString("EscalatedToUserId", escalatedToUserId);
                bundle.putString("RaisedById", raisedByID);
                bundle.putString("ActionById", actionByID);
                Log.e("TAG", "onClick:internalstrActionBy " + strActionBy);
                Log.e("TAG", "onClick:internalstrActionBy " + AssignmentType);
                Log.e("TAG", "onClick:internalstrActionBy " +AssignmentOption);

                Quality_Internal_Observations_ListFragment observationListFragment = new Quality_Internal_Observations_ListFragment();
                observationListFragment.setArguments(bundle);
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // add, not replace, keeps the screen underneath alive. The same string serves as
                // tag and back stack name, so Back pops the result list and returns to it.
                fragmentTransaction.add(R.id.quality_container, observationListFragment, getResources().getString(R.string.sd_search_observations_search_list_title_label));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_search_list_title_label));
                fragmentTransaction.commit();

                // The keyboard is hidden before dismiss(), while the button's window token still
                // belongs to a window that is attached.
                inputMethodManager.hideSoftInputFromWindow(buttonSearchObservation.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.textViewEndDate:
                // Calendar.MONTH is zero-based, and so is DatePickerDialog's month argument. They
                // are passed through without adjustment.
                new DatePickerDialog(getActivity(), endDate, myCalendarEndDate.get(Calendar.YEAR), myCalendarEndDate.get(Calendar.MONTH),myCalendarEndDate
                                             .get(
                        Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textViewStartDate:
                new DatePickerDialog(getActivity(), startDate, myCalendarStartDate.get(Calendar.YEAR), myCalendarStartDate.get(Calendar.MONTH), myCalendarStartDate
                        .get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Region_Value:
                // The region list opens 1000 ms after the tap, from a Timer thread. The click
                // guard runs when the task fires, not at tap time. Two taps 300 ms apart schedule
                // two tasks, but only the first one to fire opens the list.
                new Timer().schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {

                        // Preventing multiple clicks, using threshold of 1 second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                        {
                            return;
                        }

                        mLastClickTime = SystemClock.elapsedRealtime();

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("doShowCheckbox", true);
                        bundle.putSerializable("regions", regionDetailArrayList);


                        Search_Region_List_Fragment walkListFragment = new Search_Region_List_Fragment();
                        walkListFragment.setArguments(bundle);
                        walkListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, Constants.REGION_KEY);
                        walkListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        walkListFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                    }
                }, 1000);
                break;
            case R.id.textView_Project_Value:
                // Same delayed open and guard as the region list. The current region selection is
                // passed along with the projects.
                new Timer().schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {

                        // Preventing multiple clicks, using threshold of 1 second
                        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                        {
                            return;
                        }

                        mLastClickTime = SystemClock.elapsedRealtime();

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("doShowCheckbox", true);
                        bundle.putSerializable("regions", regionDetailArrayList);
                        bundle.putSerializable("projects", projectDetailArrayList);


                        Search_Project_List_Fragment projectListFragment = new Search_Project_List_Fragment();
                        projectListFragment.setArguments(bundle);
                        projectListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, Constants.PROJECT_KEY);
                        projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        projectListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                    }
                }, 1000);
                break;
            case R.id.textView_Type_Value:

                // Preventing multiple clicks, using threshold of 1 second
                if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle data = new Bundle();
                data.putBoolean("doShowCheckbox", true);
                data.putSerializable("types", observationTypeArrayList);
                data.putBoolean("isComplaint", false);

                Search_Quality_Observation_Type_List_Fragment observationTypeListFragment = new Search_Quality_Observation_Type_List_Fragment();
                observationTypeListFragment.setArguments(data);
                // The result comes back to this fragment under this request code. It has to match
                // the code the result handler checks.
                observationTypeListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, 901);
                observationTypeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                observationTypeListFragment.show(fragmentManager, getResources().getString(R.string.sd_observation_type_title));
                break;
            case R.id.textView_Status_Value:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle data1 = new Bundle();
                data1.putBoolean("doShowCheckbox", true);
                data1.putSerializable("types", statusArrayList);

                Observation_StatusListFragment statusListFragment = new Observation_StatusListFragment();
                statusListFragment.setArguments(data1);
                statusListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, Constants.OBSERVATION_STATUS_KEY);
                statusListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                statusListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                break;

            // Cancel goes through the activity's back handling rather than dismiss(), so any back
            // stack entry is popped as well.
            case R.id.ll_Cancel:
                getActivity().onBackPressed();
                break;

            case R.id.ll_Reset:
                ResetAll();
                break;

            case R.id.txt_inspection_type:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundl = new Bundle();
                bundl.putBoolean("doShowCheckbox", true);
                bundl.putString("is2022", "2022");
                bundl.putString("isScreen", "OB");
                bundl.putString("department", "Quality");
                bundl.putSerializable("types", inspectionTypesArrayList);

                SearchInspectionTypeListFragment InspectionsearchListFragment = new SearchInspectionTypeListFragment();
                InspectionsearchListFragment.setArguments(bundl);
                InspectionsearchListFragment.setTargetFragment(this, 2022);
                InspectionsearchListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                InspectionsearchListFragment.show(fragmentManager, getResources().getString(R.string.inspection_type_list_screen_name));
                break;


            case R.id.textView_Escalated_To_User_Value:
                if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                userTitleFlag = true;

                DepartmentDetail departmentDetail=new DepartmentDetail();
                String departmentName=departmentDetail.getDepartmentName();
                Bundle bundle1 = new Bundle();
                bundle1.putString("departmentName", "HSE");
                bundle1.putBoolean("userTitleFlag", userTitleFlag);
                bundle1.putString("userTitleFlag1", "Esc");



                // If the field shows "None", there are no users to choose from, so a toast is
                // shown instead of opening the picker.
                if(customTextViewEscalatedToUser.getText().toString().equalsIgnoreCase("None"))
                {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }

                else
                {
                    ActionByListWithOutHeaderFragment actionByListFragment = new ActionByListWithOutHeaderFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("my_flag", "");
                    bundle2.putString("title", "Escalated To");
                    bundle2.putString("hint", getString(R.string.action_by_search_hint));
                    actionByListFragment.setArguments(bundle2);
                    // The chosen user is returned to this fragment under request code 107.
                    actionByListFragment.setTargetFragment(Quality_Internal_Observation_SearchScreenFragment.this, 107);
                    actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    actionByListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                }
                break;


            default:
                break;
        }
    }

    /*method to reset all filters*/
    private void ResetAll()
    {
        // Labels are reset to "Select" before and after the state is cleared. The second pass also
        // covers the type and status labels.
        textViewRegion.setText("Select");
        textViewProject.setText("Select");

        // "Assigned to me" becomes the only checked option again.
        rb_assignedToMe.setChecked(true);
        rb_raisedByMe.setChecked(false);
        rb_EscalatedToMe.setChecked(false);
        rb_My_Team.setChecked(false);

        regionDetailArrayList            = new ArrayList<>();
        projectDetailArrayList           = new ArrayList<>();
        observationTypeArrayList       = new ArrayList<>();
        statusArrayList                = new ArrayList<>();
        inspectionTypesArrayList= new ArrayList<>();
        qd_cc_constructionActivityModelArrayList = new ArrayList<>();
        getConst_Ids = new ArrayList<>();
        conTypeId = new JSONArray(); getConId = "";

        arrayRegion = new JSONArray();
        arrayProject = new JSONArray();
        observationTypeArray       = new JSONArray();
        arrayStatus                = new JSONArray();
        inspectionTypeArray = new JSONArray();

        getSelectedRegionId = "";
        getSelectedProjectId = "";
        getSelectedStatusId = "";
        getSelectedObservationTypeId = "";

        strStartDate = "";
        strEndDate   = "";
        observationNumber                    = "";
        description                = "";
        escalatedToUserId = "";

        // These overwrite the empty strings set just above. The collections were replaced with new
        // empty ones first, so each toString() gives "[]". statusArrayList and JSONArray both
        // print an empty list that way.
        getSelectedRegionId = arrayRegion.toString();
        getSelectedProjectId = arrayProject.toString();
        getSelectedStatusId = statusArrayList.toString();
        getSelectedObservationTypeId = observationTypeArray.toString();
        getSelectedInspectionTypeId = inspectionTypeArray.toString();

        textViewType.setText("Select");
        textViewRegion.setText("Select");
        textViewProject.setText("Select");
        textViewStatus.setText("Select");
        textViewStartDate.setText("DD/MM/YYYY");
        textViewEndDate.setText("DD/MM/YYYY");
        // Both pickers reopen on today's date after a reset.
        myCalendarStartDate  = Calendar.getInstance();
        myCalendarEndDate    = Calendar.getInstance();
        editTextDescription.setText("");
        editText_Inspection_Number.setText("");
        customTextViewRaisedBy.setText("Select");
        customTextView_Action_By.setTextColor(getResources().getColor(R.color.black));
        customTextViewRaisedBy.setTextColor(getResources().getColor(R.color.gray));
        customTextViewEscalatedToUser.setText("Select");
        customTextViewEscalatedToUser.setTextColor(getResources().getColor(R.color.gray));
        // The assignment switch is turned back on as part of the reset.
        assignment.setChecked(true);

    }
}
