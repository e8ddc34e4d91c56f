/*
 * First witness page of the incident-creation pager, with four text fields for two witnesses'
 * names and addresses, each label marked compulsory. onCreateView inflates the layout, registers
 * with the shared CreateIncidentReportingModel from SPCL_Application and looks up the views;
 * onDestroyView unregisters. Data flows one way only: when the page is hidden, setUserVisibleHint
 * copies the trimmed field text into the model. The fields are never refilled from the model, and
 * model notifications are ignored.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class WitnessTabOneFragment extends Fragment implements Observer{
	private Context context  = getActivity();

	private View view;
	private FragmentManager fragmentManager;
	private SPCL_DatabaseHandler spcl_databaseHandler;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private SPCL_Application spcl_application;
	
	private CreateIncidentReportingModel createIncidentReportingModel;
	private ViewPager viewPager;
	/**
	 * Overwritten in onCreateView with the pager's current item.
	 */
	private int currentPageNumber = 0;

	private CustomTextView customTextViewWitnessOneNameLabel, customTextViewWitnessTwoNameLabel, customTextViewWitnessOneAddress, customTextViewWitnessTwoAddressLabel;
	private EditText editTextWitnessOne, editTextWitnessOneAddress, editTextWitnessTwo, editTextWitnessTwoAddress;

	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();
		view = inflater.inflate(R.layout.fragment_create_incident_reporting_witness_tab_one, container, false);
		
		// The fragment must sit directly in a ViewPager, or this cast throws ClassCastException.
		viewPager = (ViewPager) container;
		currentPageNumber = viewPager.getCurrentItem();
		
		fragmentManager = getActivity().getSupportFragmentManager();
		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
		spcl_application = (SPCL_Application) getActivity().getApplication();
		createIncidentReportingModel = spcl_application.getCreateIncidentReportingModel();
		// Paired with deleteObserver in onDestroyView, so the application-scoped model does not
		// keep this fragment after its view is destroyed.
		createIncidentReportingModel.addObserver(this);
		
		// Runs after the model is set, so by the time setUserVisibleHint passes its null check,
		// the edit texts it reads are already assigned.
		initializeUI();
		
		return view;
	}

	@Override
	public void onDestroyView() {
		createIncidentReportingModel.deleteObserver(this);
		super.onDestroyView();
	}
	
	
	@Override
	public void update(Observable arg0, Object observedData) {
		
	}

	private void initializeUI(){

		// The four labels each take their layout text, trimmed, and are replaced by the output of
		// setCompulsoryAsterisk.
		customTextViewWitnessOneNameLabel = view.findViewById(R.id.textView_Witness_One_Name_Label);
		customTextViewWitnessOneNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewWitnessOneNameLabel.getText().toString().trim()));


		customTextViewWitnessTwoNameLabel = view.findViewById(R.id.textView_Witness_Two_Name_Label);
		customTextViewWitnessTwoNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewWitnessTwoNameLabel.getText().toString().trim()));

		customTextViewWitnessOneAddress = view.findViewById(R.id.textView_Witness_One_Address_Label);
		customTextViewWitnessOneAddress.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewWitnessOneAddress.getText().toString().trim()));

		customTextViewWitnessTwoAddressLabel = view.findViewById(R.id.textView_Witness_Two_Address_Label);
		customTextViewWitnessTwoAddressLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewWitnessTwoAddressLabel.getText().toString().trim()));

		// The four inputs are read only in setUserVisibleHint, not when they are looked up.
		editTextWitnessOne = view.findViewById(R.id.editText_Witness_One);
		editTextWitnessOneAddress = view.findViewById(R.id.editText_Witness_One_Address);
		editTextWitnessTwo = view.findViewById(R.id.editText_Witness_Two);
		editTextWitnessTwoAddress = view.findViewById(R.id.editText_Witness_Two_Address);

	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isVisibleToUser) {
			if (spcl_application != null && createIncidentReportingModel != null) {

				// Values are trimmed before storing: "  Gate 4  " becomes "Gate 4", and a blank
				// field stores an empty string rather than null.
				createIncidentReportingModel.setWitness1Name(editTextWitnessOne.getText().toString().trim());
				createIncidentReportingModel.setWitness1Address(editTextWitnessOneAddress.getText().toString().trim());
				createIncidentReportingModel.setWitness2Name(editTextWitnessTwo.getText().toString().trim());
				createIncidentReportingModel.setWitness2Address(editTextWitnessTwoAddress.getText().toString().trim());

				if (!editTextWitnessOne.getText().toString().trim().isEmpty() && !editTextWitnessOneAddress.getText().toString().trim().isEmpty()
						&& !editTextWitnessTwo.getText().toString().trim().isEmpty() && !editTextWitnessTwoAddress.getText().toString().trim().isEmpty()){

				}
			}
		}
	}

}
