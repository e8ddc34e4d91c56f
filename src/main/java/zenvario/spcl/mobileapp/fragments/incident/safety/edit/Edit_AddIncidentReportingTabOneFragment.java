/*
 * Shows the read-only header of the incident being edited: its number, region, project, location
 * and type. The values come from the UpdateIncidentReportingModel held by the application.
 * onCreateView sets the font theme and inflates the layout. It then fetches the shared model,
 * registers this fragment as its observer and loads incident types from the database before
 * initializeUI binds the views. The views are filled once at creation and again each time the
 * fragment becomes visible. The observer callback is empty, and onDestroyView unregisters the
 * fragment.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.IncidentReportingTypesAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.update.UpdateIncidentReportingModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Edit_AddIncidentReportingTabOneFragment extends Fragment implements Observer {
    private View view;
    private FragmentManager fragmentManager;
    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private TextView textViewIncidentNumber, textViewRegion, textViewProject, textViewLocation, textViewIncidentType,
                     textViewRegionLabel, textViewProjectLabel, textViewLocationLabel, textViewTypeLabel;

    /**
     * Starts empty and is replaced in onCreateView by the database result; addTypes appends to
     * whatever list this field holds at the time.
     */
    private ArrayList<IncidentReportingTypesModel> incidentReportingTypesModelArrayList = new ArrayList<IncidentReportingTypesModel>();
    private IncidentReportingTypesAdapter incidentReportingTypesAdapter;

    /**
     * Stays null until onCreateView fetches it from the application; setUserVisibleHint relies on
     * that null to skip work before the view exists.
     */
    private UpdateIncidentReportingModel updateIncidentReportingModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_incident_reporting_tab_one_screen, container, false);
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateIncidentReportingModel = spcl_application.getUpdateIncidentReportingModel();
        // Must be paired with the deleteObserver call in onDestroyView, or the model would keep a
        // reference to this fragment after its views are gone.
        updateIncidentReportingModel.addObserver(this);
        // The cast expects getAllIncidentType to return an ArrayList; any other List type would
        // throw ClassCastException here.
        incidentReportingTypesModelArrayList = (ArrayList<IncidentReportingTypesModel>) spcl_databaseHandler.getAllIncidentType();
        // Has to run after the model is assigned above, because initializeUI reads every displayed
        // value from it.
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so a later notification from the shared model
        // cannot reach this fragment.
        updateIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up every label and value view, then fills the values from the model. The region,
     * project and type labels have their current text trimmed and passed through
     * setCompulsoryAsterisk. The location label is left unchanged.
     */
    private void initializeUI(){
        textViewIncidentNumber = (TextView) view.findViewById(R.id.textView_Incident_Number_Value);
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));
        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));
        textViewLocationLabel = (TextView) view.findViewById(R.id.textView_Location_Label);
        textViewTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        textViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTypeLabel.getText().toString().trim()));
        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Name_Value);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Name_Value);
        textViewLocation = (TextView) view.findViewById(R.id.textView_Location_Value);
        textViewIncidentType = (TextView) view.findViewById(R.id.textView_Incident_Type);

        // These values are copied only once here; any later change to the model reaches the screen
        // only through setUserVisibleHint.
        textViewIncidentNumber.setText(updateIncidentReportingModel.getIncidentNumber());
        textViewRegion.setText(updateIncidentReportingModel.getRegionName());
        textViewProject.setText(updateIncidentReportingModel.getProjectName());
        textViewLocation.setText(updateIncidentReportingModel.getLocationName());
        textViewIncidentType.setText(updateIncidentReportingModel.getIncidentTypeName());
    }

    /**
     * Appends five fixed entries to incidentReportingTypesModelArrayList, after any rows already
     * loaded from the database. All five share the type ID "4" and differ only by name.
     */
    private void addTypes(){
        IncidentReportingTypesModel incidentReportingTypesModel = new IncidentReportingTypesModel();
        incidentReportingTypesModel.setTypeID("4");
        incidentReportingTypesModel.setTypeName("Reportable");
        incidentReportingTypesModelArrayList.add(incidentReportingTypesModel);

        IncidentReportingTypesModel incidentReportingTypesModel2 = new IncidentReportingTypesModel();
        incidentReportingTypesModel2.setTypeID("4");
        incidentReportingTypesModel2.setTypeName("Minor");
        incidentReportingTypesModelArrayList.add(incidentReportingTypesModel2);

        IncidentReportingTypesModel incidentReportingTypesModel3 = new IncidentReportingTypesModel();
        incidentReportingTypesModel3.setTypeID("4");
        incidentReportingTypesModel3.setTypeName("First Aid");
        incidentReportingTypesModelArrayList.add(incidentReportingTypesModel3);

        IncidentReportingTypesModel incidentReportingTypesModel4 = new IncidentReportingTypesModel();
        incidentReportingTypesModel4.setTypeID("4");
        incidentReportingTypesModel4.setTypeName("Near Miss");
        incidentReportingTypesModelArrayList.add(incidentReportingTypesModel4);

        IncidentReportingTypesModel incidentReportingTypesModel5 = new IncidentReportingTypesModel();
        incidentReportingTypesModel5.setTypeID("4");
        incidentReportingTypesModel5.setTypeName("Dangerous Occurrences");
        incidentReportingTypesModelArrayList.add(incidentReportingTypesModel5);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(spcl_application != null){
                if(updateIncidentReportingModel != null){
                    textViewIncidentNumber.setText(updateIncidentReportingModel.getIncidentNumber());
                    textViewRegion.setText(updateIncidentReportingModel.getRegionName());
                    textViewProject.setText(updateIncidentReportingModel.getProjectName());
                    textViewLocation.setText(updateIncidentReportingModel.getLocationName());
                    textViewIncidentType.setText(updateIncidentReportingModel.getIncidentTypeName());
                }
            }
        }
    }

    /**
     * Does nothing, so model notifications do not refresh this screen; only initializeUI and
     * setUserVisibleHint write to the views.
     */
    @Override
    public void update(Observable o, Object arg) {
    }
}
