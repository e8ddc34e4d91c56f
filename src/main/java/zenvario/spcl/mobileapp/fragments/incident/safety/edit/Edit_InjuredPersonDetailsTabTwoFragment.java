/*
 * Shows the second tab of the injured-person details (age, cadre, fit or unfit, and hospitalized
 * yes or no) from the UpdateIncidentReportingModel shared through SPCL_Application. onCreateView
 * gets the model, registers the fragment as an observer until onDestroyView, loads the cadres from
 * the database and wires the widgets in initializeUI. Each time the tab becomes visible,
 * setUserVisibleHint pushes the model's values into the widgets through setFitPerson and
 * setHospitalizedPerson and picks the cadre label. Nothing in this class writes widget values back
 * into the model.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.CadreAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.CadreModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.update.UpdateIncidentReportingModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Edit_InjuredPersonDetailsTabTwoFragment extends Fragment implements Observer {


    private View view;

    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;

    private UpdateIncidentReportingModel updateIncidentReportingModel;

    /**
     * Colour string from globalTheme that initializeUI parses for the four radio tints; it must be
     * a value Color.parseColor accepts, or the parse throws.
     */
    private String colorTheme;

    private TextView textViewAgeLabel, textViewCadreLabel, textViewCadre;

    private TextView textViewInjuredPersonIsFitLabel, textViewIsPersonHospitalizedLabel;

    EditText textViewAge;
    RadioButton rbFit, rbUnfit, rbYes, rbNo;

    private CadreAdapter cadreAdapter;
    /**
     * Replaced in onCreateView by the list from getAllCadre; addCadres appends to whichever list
     * is current.
     */
    private ArrayList<CadreModel> cadreModelArrayList = new ArrayList<CadreModel>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_edit_incident_injured_person_details_tab_two, container, false);
        // Taken from the activity's support manager, not from the manager this fragment is
        // attached to.
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // spcl_application stays null until this line runs, which is what setUserVisibleHint tests
        // before touching any widget.
        spcl_application = (SPCL_Application) getActivity().getApplication();

        colorTheme = spcl_universalFunctions.globalTheme();

        updateIncidentReportingModel = spcl_application.getUpdateIncidentReportingModel();
        // Registered with the shared model and removed again in onDestroyView, so the model does
        // not keep the fragment after its view is gone.
        updateIncidentReportingModel.addObserver(this);

        cadreModelArrayList = (ArrayList<CadreModel>) spcl_databaseHandler.getAllCadre();

        initializeUI();

        return view;

    }

    @Override
    public void onDestroyView() {
        updateIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * The cadre label is left as inflated here because setUserVisibleHint sets it, with or without
     * the asterisk, on every visible hint.
     */
    private void initializeUI() {

        textViewAgeLabel = view.findViewById(R.id.textView_Age_Label);
        textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewAgeLabel.getText().toString().trim()));

        textViewCadreLabel = view.findViewById(R.id.textView_Cadre_Label);

        textViewInjuredPersonIsFitLabel = view.findViewById(R.id.textView_Injured_Person_Is_Fit_label);
        textViewInjuredPersonIsFitLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewInjuredPersonIsFitLabel.getText().toString().trim()));

        textViewIsPersonHospitalizedLabel = view.findViewById(R.id.textView_Is_Person_Hospitalized_label);
        textViewIsPersonHospitalizedLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewIsPersonHospitalizedLabel.getText().toString().trim()));

        textViewAge = view.findViewById(R.id.textView_Age_Value);
        textViewCadre = view.findViewById(R.id.textView_Cadre_Value);

        rbFit = view.findViewById(R.id.radioFit);
        rbUnfit = view.findViewById(R.id.radioUnfit);
        rbYes = view.findViewById(R.id.radioYes);
        rbNo = view.findViewById(R.id.radioNo);

        rbFit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rbUnfit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rbYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rbNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

    }

    /**
     * Model changes are not applied here, so widgets refresh only when the tab next becomes
     * visible.
     */
    @Override
    public void update(Observable observable, Object data) {
        // UI is refreshed from the model in setUserVisibleHint
    }



    /**
     * Appends one fixed cadre, with ID "1" and name "N001-Site QA Engineer", to the current list.
     */
    private void addCadres(){
        CadreModel cadreModel = new CadreModel();
        cadreModel.setCadreID("1");
        cadreModel.setCadreName("N001-Site QA Engineer");
        cadreModelArrayList.add(cadreModel);
    }

    /**
     * Maps the model's boolean onto the Yes/No pair: true checks Yes and false checks No. It
     * dereferences rbYes and rbNo, so initializeUI must have run first.
     */
    public void setHospitalizedPerson() {
        if (updateIncidentReportingModel.isInjuredPersonHospitalized()) {
            rbYes.setChecked(true);
        } else {
            rbNo.setChecked(true);
        }
    }

    /**
     * Maps the model's boolean onto the Fit/Unfit pair: true checks Fit and false checks Unfit.
     * Like setHospitalizedPerson, it needs the widgets from initializeUI.
     */
    public void setFitPerson() {
        if (updateIncidentReportingModel.isInjuredPersonFit()) {
            rbFit.setChecked(true);
        } else {
            rbUnfit.setChecked(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only becoming visible is handled. Hiding the tab leaves the model unchanged, and a hint
        // before onCreateView is skipped by the null checks below.
        if (isVisibleToUser){
            if (spcl_application != null) {
                if (updateIncidentReportingModel != null) {

                    setFitPerson();
                    setHospitalizedPerson();

                    //At final step : binding all data to the UI

                    textViewAge.setText(updateIncidentReportingModel.getInjuredPersonAge());
                    textViewCadre.setText(updateIncidentReportingModel.getCadreTypeName());

                    // Cadre is shown as required only for SPCPL employees. The plain label is set
                    // in the other case too, because the same view can be shown again after the
                    // employee type in the model has changed.
                    if (updateIncidentReportingModel.isSPCPLEmployee()){
                        textViewCadreLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(getResources().getString(R.string.injured_person_details_cadre_label)));
                    } else {
                        textViewCadreLabel.setText(getResources().getString(R.string.injured_person_details_cadre_label));
                    }

                }
            }
        }

    }
}
