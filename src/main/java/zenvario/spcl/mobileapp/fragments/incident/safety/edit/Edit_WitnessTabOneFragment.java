/*
 * Shows the names and addresses of two witnesses for an incident report being edited, taken from
 * the UpdateIncidentReportingModel held by SPCL_Application. onCreateView fetches the model,
 * registers the fragment as an observer until onDestroyView and wires the four labels and four
 * edit fields in initializeUI. Each time the tab becomes visible, setUserVisibleHint copies the
 * four witness values from the model into the fields; nothing in this class copies edits back into
 * the model.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.update.UpdateIncidentReportingModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Edit_WitnessTabOneFragment extends Fragment implements Observer {


    private View view;

    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private UpdateIncidentReportingModel updateIncidentReportingModel;

    private TextView textViewWitnessOneNameLabel, textViewWitnessTwoNameLabel,textViewWitnessOneAddressLabel, textViewWitnessTwoAddressLabel;
    EditText textViewWitnessOne, textViewWitnessTwo, textViewWitnessOneAddress, textViewWitnessTwoAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_edit_incident_reporting_witness_tab_one, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // spcl_application stays null until this line runs, and setUserVisibleHint relies on that
        // to skip binding when it is called before the view exists.
        spcl_application = (SPCL_Application) getActivity().getApplication();


        updateIncidentReportingModel = spcl_application.getUpdateIncidentReportingModel();
        // Registered with the shared model and removed in onDestroyView, so the model does not
        // keep referring to this fragment after its view is destroyed.
        updateIncidentReportingModel.addObserver(this);


        initializeUI();

        return view;

    }

    @Override
    public void onDestroyView() {
        updateIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * All four labels go through setCompulsoryAsterisk, so both witnesses' names and addresses are
     * shown as required fields; the edit fields are only looked up here and get their text in
     * setUserVisibleHint.
     */
    private void initializeUI() {

        textViewWitnessOneNameLabel = view.findViewById(R.id.textView_Witness_One_Name_Label);
        textViewWitnessOneNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewWitnessOneNameLabel.getText().toString().trim()));

        textViewWitnessTwoNameLabel = view.findViewById(R.id.textView_Witness_Two_Name_Label);
        textViewWitnessTwoNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewWitnessTwoNameLabel.getText().toString().trim()));

        textViewWitnessOneAddressLabel = view.findViewById(R.id.textView_Witness_One_Address_Label);
        textViewWitnessOneAddressLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewWitnessOneAddressLabel.getText().toString().trim()));

        textViewWitnessTwoAddressLabel = view.findViewById(R.id.textView_Witness_Two_Address_Label);
        textViewWitnessTwoAddressLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewWitnessTwoAddressLabel.getText().toString().trim()));


        textViewWitnessOne = view.findViewById(R.id.textView_Witness1_Name_Value);
        textViewWitnessOneAddress = view.findViewById(R.id.textView_Witness1_Address_Value);
        textViewWitnessTwo = view.findViewById(R.id.textView_Witness2_Name_Value);
        textViewWitnessTwoAddress = view.findViewById(R.id.textView_Witness2_Address_Value);

    }

    /**
     * Model changes are not applied here; the fields pick up new witness values only when the tab
     * next becomes visible.
     */
    @Override
    public void update(Observable observable, Object data) {
        // UI is refreshed from the model in setUserVisibleHint
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Binding happens only on becoming visible, and only after onCreateView has set
        // spcl_application and the model. Each call overwrites the four fields with the model's
        // values, so text typed here and not stored elsewhere is replaced on the next visit.
        if (isVisibleToUser){
            if (spcl_application != null) {
                if (updateIncidentReportingModel != null) {


                    //binding Witness data with UI
                    textViewWitnessOne.setText(updateIncidentReportingModel.getWitness1Name());
                    textViewWitnessOneAddress.setText(updateIncidentReportingModel.getWitness1Address());
                    textViewWitnessTwo.setText(updateIncidentReportingModel.getWitness2Name());
                    textViewWitnessTwoAddress.setText(updateIncidentReportingModel.getWitness2Address());

                }
            }

        }
    }
}
