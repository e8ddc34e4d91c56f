/*
 * Builds the first SWN tab from three sources: the application's shared HSE observation model, an
 * optional "object" argument holding an existing observation, and two local tables (the member
 * list and the HSE SWN project managers of the model's project). The location is written into the
 * model as soon as the location picker returns. The location details, the chosen
 * engineer/supervisor and the project manager are kept in fields and copied into the model only
 * when the pager hides the tab. Both pickers are dialog fragments targeting this fragment, and
 * their results are told apart in onActivityResult by request code.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

/**
 * First tab of a new HSE SWN observation: location, location details, the engineer/supervisor the
 * SWN is issued to and the project manager (the project's first HSE SWN manager). The values
 * go into the shared CreateHSEInternalObservationModel when the tab is left.
 */
public class Create_HSE_Internal_Observation_SWN_Tab_One_Fragment extends Fragment implements View.OnClickListener {

    private CreateHSEInternalObservationModel model;
    private CustomTextView customTextViewLocation;
    private TextInputEditText customEditTextLocationDetails;
    private TextView textViewNameEngineerSupervisor, textViewProjectManager;
    /**
     * These start as "", so the model receives empty strings rather than null if the tab is left
     * before anything is picked or loaded.
     */
    private String engineerSupervisorId = "", engineerSupervisorName = "", projectManagerId = "", projectManagerName = "";
    /**
     * Time of the last accepted click, used to drop taps that come within one second of it.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_create_quality_internal_observation_swn, container, false);
        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        model = ((SPCL_Application) getActivity().getApplication()).getHSEInternalObservationModel();

        // The customer name belongs to quality customer complaints only.
        view.findViewById(R.id.rl_CustomerName).setVisibility(View.GONE);
        customTextViewLocation = view.findViewById(R.id.textView_Location);
        customEditTextLocationDetails = view.findViewById(R.id.editText_LocationDetails);
        textViewNameEngineerSupervisor = view.findViewById(R.id.textView_Engineer_Supervisor_Value);
        textViewProjectManager = view.findViewById(R.id.textView_Project_Manager_Value);
        TextView engineerLabel = view.findViewById(R.id.textView_Engineer_Supervisor_Label);
        engineerLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(engineerLabel.getText().toString().trim()));
        customTextViewLocation.setOnClickListener(this);
        textViewNameEngineerSupervisor.setOnClickListener(this);

        // An empty ActionByMemberList makes the issued-to field show "None", and onClick then
        // refuses to open the picker.
        boolean hasMembers = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM ActionByMemberList") > 0;
        // Managers are read only for the model's project and the HSE department.
        // getFirstSWNProjectManagers is called only when the count is positive; otherwise the list
        // is empty.
        String query = "SELECT  * FROM SWNProjectManager WHERE sWNProjectManager_project_ID='" + model.getProjectID() + "' AND  department='HSE'";
        ArrayList<SWNProjectManagerModel> managers = spcl_databaseHandler.GetCountFromQueryTable(query) > 0
                ? (ArrayList<SWNProjectManagerModel>) spcl_databaseHandler.getFirstSWNProjectManagers(query) : new ArrayList<SWNProjectManagerModel>();

        Quality_Inspection_Observation_Model observation = getArguments() != null && getArguments().containsKey("object")
                ? (Quality_Inspection_Observation_Model) getArguments().getSerializable("object") : null;
        if (observation != null) {
            customEditTextLocationDetails.setText(observation.getLocationDetails());
            // A missing location name resets the model to the "Select Location" prompt with
            // location ID "0".
            if (TextUtils.isEmpty(observation.getLocationName())) {
                customTextViewLocation.setText("Select Location");
                model.setLocationName("Select Location");
                model.setLocationID("0");
            } else {
                customTextViewLocation.setText(observation.getLocationName());
                model.setLocationName(observation.getLocationName());
                model.setLocationID(observation.getLocationID());
            }
            model.setLocationDetails(observation.getLocationDetails());
            model.setObservationDate(observation.getObservationDate());
        }
        if (observation != null && !model.isNewObservation()) {
            // An observation being edited keeps the people stored on it.
            engineerSupervisorId = observation.getSwnEnggSupervisorID();
            engineerSupervisorName = observation.getSwnEnggSupervisorName();
            projectManagerId = observation.getSwnProjectManagerID();
            projectManagerName = observation.getSwnProjectManagerName();
            textViewNameEngineerSupervisor.setText(engineerSupervisorName);
            textViewProjectManager.setText(projectManagerName == null ? "" : projectManagerName.trim());
        } else {
            // A new observation, or one with no argument, starts from defaults. The issued-to
            // field shows "None" when there are no members, and the project manager is the
            // project's first HSE manager, or "None" if there is none.
            if (!hasMembers)
                textViewNameEngineerSupervisor.setText("None");
            if (!managers.isEmpty()) {
                projectManagerId = managers.get(0).getSwnProjectManagerID();
                projectManagerName = managers.get(0).getSwnProjectManagerName();
                textViewProjectManager.setText(projectManagerName.trim());
            } else {
                textViewProjectManager.setText("None");
            }
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Taps within 1000 ms of the last accepted one are ignored, so a double tap cannot open
        // two pickers.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Bundle bundle = new Bundle();
        bundle.putString("projectID", model.getProjectID());
        bundle.putString("department", "HSE");
        // The switch picks the dialog, request code and tag; any other view returns before a
        // picker is shown.
        DialogFragment picker;
        int requestCode;
        String tag;
        switch (view.getId()) {
            case R.id.textView_Engineer_Supervisor_Value:
                if (textViewNameEngineerSupervisor.getText().toString().equalsIgnoreCase("None")) {
                    new GlobalToast().showToastMessage(getActivity(), "No record found");
                    return;
                }
                bundle.putString("hint", "Search");
                bundle.putString("title", "Issued To");
                picker = new ActionByListWithOutHeaderFragment();
                requestCode = Constants.ENGINEER_SUPERVISOR_KEY;
                tag = getResources().getString(R.string.action_by_list_screen_name);
                break;
            case R.id.textView_Location:
                if (customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                    return;
                }
                bundle.putString("title", "Location");
                bundle.putBoolean("selecteLocationfalg", true);
                picker = new LocationListFragment();
                // 103 is the location request code that onActivityResult checks for; the engineer
                // picker uses Constants.ENGINEER_SUPERVISOR_KEY instead.
                requestCode = 103;
                tag = "Select Location";
                break;
            default:
                return;
        }
        picker.setArguments(bundle);
        // Setting this fragment as target with its own request code is how onActivityResult below
        // tells the two pickers apart.
        picker.setTargetFragment(this, requestCode);
        picker.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        picker.show(getFragmentManager(), tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent carries nothing, so the fields and the model keep their values.
        if (data == null) {
            return;
        }
        // Location results are read from "locationName" and "locationID", engineer results from
        // "employeeName" and "employeeID". An empty name falls back to the "Select Location" or
        // "Select" prompt.
        String name = requestCode == 103 ? data.getStringExtra("locationName") : data.getStringExtra("employeeName");
        if (requestCode == 103) {
            customTextViewLocation.setText(TextUtils.isEmpty(name) ? "Select Location" : name);
            model.setLocationID(data.getStringExtra("locationID"));
            // The model takes the shown text, so an empty result stores the prompt "Select
            // Location" as the name, together with whatever ID came back.
            model.setLocationName(customTextViewLocation.getText().toString());
        } else if (requestCode == Constants.ENGINEER_SUPERVISOR_KEY) {
            textViewNameEngineerSupervisor.setText(TextUtils.isEmpty(name) ? "Select" : name);
            engineerSupervisorId = data.getStringExtra("employeeID");
            // The engineer choice stays in the fields until setUserVisibleHint copies it into the
            // model.
            engineerSupervisorName = name;
        }
    }

    /** The entered values go into the model when the pager leaves this tab. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks skip calls made before onCreateView, since the pager can change the hint
        // before the view exists.
        if (!isVisibleToUser && model != null && customEditTextLocationDetails != null) {
            model.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
            model.setSwnEnggSupervisorID(engineerSupervisorId);
            model.setSwnEnggSupervisorName(engineerSupervisorName);
            model.setSwnProjectManagerID(projectManagerId);
            model.setSwnProjectManagerName(projectManagerName);
        }
    }
}
