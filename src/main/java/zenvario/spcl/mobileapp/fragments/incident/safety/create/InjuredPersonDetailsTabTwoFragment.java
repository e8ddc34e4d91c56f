/*
 * Second injured-person page of the incident-creation pager, for the injured person's age, cadre,
 * fitness and whether they were hospitalized. The answers are kept in the
 * CreateIncidentReportingModel held by SPCL_Application, which the witness page also uses.
 * onCreateView inflates the layout, registers with the model, then runs initializeUI before
 * applyTheme. Data moves only through setUserVisibleHint. When the page is hidden the inputs are
 * written into the model. When it is shown, the model's employee flag decides whether cadre is
 * read-only text or an editable field. onDestroyView unregisters from the model.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.create;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class InjuredPersonDetailsTabTwoFragment extends Fragment implements Observer {
	private Context context  = getActivity();

	private View view;
	private FragmentManager fragmentManager;
	private SPCL_DatabaseHandler spcl_databaseHandler;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private String colorTheme;
	private SPCL_Application spcl_application;

	private boolean flagSet = true;
	private CreateIncidentReportingModel createIncidentReportingModel;
	private ViewPager viewPager;
	/**
	 * Starts at 3, but onCreateView overwrites it with the pager's current item.
	 */
	private int currentPageNumber = 3;

	private TextView textViewAgeLabel, textViewCadreLabel, textViewCadre, textViewInjuredPersonIsFitLabel, textViewIsPersonHospitalizedLabel;
	private EditText editTextAge, editTextCadre;
	private RelativeLayout rlCadreTextView, rlCadreEditText;
	RadioButton rbFit, rbUnfit, rbYes, rbNo;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();
		view = inflater.inflate(R.layout.fragment_create_incident_injured_person_details_tab_two, container, false);

		// The container must be the hosting ViewPager; any other parent makes this cast throw
		// ClassCastException.
		viewPager = (ViewPager) container;
		currentPageNumber = viewPager.getCurrentItem();

		fragmentManager = getActivity().getSupportFragmentManager();
		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
		spcl_application = (SPCL_Application) getActivity().getApplication();
		// The model comes from the application object, so it outlives this fragment and carries
		// answers between pager pages.
		createIncidentReportingModel = spcl_application.getCreateIncidentReportingModel();
		// Paired with deleteObserver in onDestroyView, so the long-lived model stops holding this
		// fragment once its view is gone.
		createIncidentReportingModel.addObserver(this);

		// Must run before applyTheme, which dereferences the radio buttons that initializeUI looks
		// up.
		initializeUI();
		colorTheme = spcl_universalFunctions.globalTheme();
		applyTheme(colorTheme);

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
		textViewAgeLabel = (TextView) view.findViewById(R.id.textView_Age_Label);
		// Each compulsory label takes its own layout text, trimmed, and is replaced by the output
		// of setCompulsoryAsterisk.
		String label = textViewAgeLabel.getText().toString().trim();
		textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(label));

		textViewCadreLabel = (TextView) view.findViewById(R.id.textView_Cadre_Label);
		String labelCadre = textViewCadreLabel.getText().toString().trim();
		textViewCadreLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(labelCadre));

		textViewCadre = (TextView) view.findViewById(R.id.textView_Cadre);

		textViewInjuredPersonIsFitLabel = (TextView) view.findViewById(R.id.textView_Injured_Person_Is_Fit_label);
		textViewInjuredPersonIsFitLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewInjuredPersonIsFitLabel.getText().toString().trim()));

		textViewIsPersonHospitalizedLabel = (TextView) view.findViewById(R.id.textView_Is_Person_Hospitalized_label);
		textViewIsPersonHospitalizedLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewIsPersonHospitalizedLabel.getText().toString().trim()));

		editTextAge = (EditText) view.findViewById(R.id.editText_Age);
		editTextCadre = (EditText) view.findViewById(R.id.editText_Cadre);
		rlCadreTextView = (RelativeLayout) view.findViewById(R.id.rl_Cadre_TexView);
		rlCadreEditText = (RelativeLayout) view.findViewById(R.id.rl_Cadre_EditText);
		rbFit = (RadioButton) view.findViewById(R.id.radioFit);
		rbUnfit = (RadioButton) view.findViewById(R.id.radioUnfit);
		rbYes = (RadioButton) view.findViewById(R.id.radioYes);
		rbNo = (RadioButton) view.findViewById(R.id.radioNo);

		// Fit and Yes start checked, so unless the user changes them the model receives true for
		// both fit and hospitalized.
		rbFit.setChecked(true);
		rbYes.setChecked(true);

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isVisibleToUser) {
			if (spcl_application != null && createIncidentReportingModel != null) {
				// The cadre source follows the same employee flag used when the page is shown. For
				// example, with the flag true and the read-only text "Operator", the model's cadre
				// becomes "Operator" and editTextCadre is ignored.
				if (createIncidentReportingModel.isSPCPLEmployee()){
					createIncidentReportingModel.setCadreTypeName(textViewCadre.getText().toString().trim());
				}else {
					createIncidentReportingModel.setCadreTypeName(editTextCadre.getText().toString().trim());
				}
				createIncidentReportingModel.setInjuredPersonAge(editTextAge.getText().toString().trim());
				// Each boolean comes from the first button of its pair only: Fit for fitness, Yes
				// for hospitalized.
				createIncidentReportingModel.setInjuredPersonFit(rbFit.isChecked());
				createIncidentReportingModel.setInjuredPersonHospitalized(rbYes.isChecked());

			}
		}else {
			if (spcl_application != null && createIncidentReportingModel != null) {

				if (createIncidentReportingModel.isSPCPLEmployee()){
					// Employee: the label is rebuilt from the string resource with the compulsory
					// marker, the model's cadre is shown read-only and the edit row is hidden.
					textViewCadreLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(getResources().getString(R.string.injured_person_details_cadre_label)));
					rlCadreTextView.setVisibility(View.VISIBLE);
					rlCadreEditText.setVisibility(View.GONE);
					textViewCadre.setText(createIncidentReportingModel.getCadreTypeName());
					editTextAge.setText(createIncidentReportingModel.getInjuredPersonAge());
				}else {
					// Non-employee: the label uses the plain resource string without
					// setCompulsoryAsterisk. editTextCadre is not refilled from the model, so it
					// keeps whatever text it already holds.
					textViewCadreLabel.setText(getResources().getString(R.string.injured_person_details_cadre_label));
					editTextAge.setText(createIncidentReportingModel.getInjuredPersonAge());
					rlCadreTextView.setVisibility(View.GONE);
					rlCadreEditText.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Tints the toolbar and all four radio buttons with one color string. Color.parseColor accepts
	 * forms such as "#RRGGBB" and throws IllegalArgumentException otherwise, so globalTheme must
	 * return such a string.
	 */
	public void applyTheme(String themeColor){

		spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);

		rbFit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
		rbUnfit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
		rbYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
		rbNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
	}

}
