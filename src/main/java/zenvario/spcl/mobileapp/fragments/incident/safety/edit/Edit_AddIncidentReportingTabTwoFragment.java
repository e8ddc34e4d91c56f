/*
 * Edits the second part of an existing incident. It shows the report date, the incident date and
 * time, the description and the report-of value read-only from the application's
 * UpdateIncidentReportingModel. The cause of injury is chosen from a spinner filled with database
 * rows. onCreateView loads the theme colour, the shared model and the injury causes, registers
 * this fragment as an observer, then runs initializeUI. When the fragment becomes visible, the
 * model is copied into the views and the spinner. When it is hidden, the spinner choice is written
 * back to the model. Model notifications refresh the text views but not the spinner.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.CauseOfInjuryAdapter;
import zenvario.spcl.mobileapp.adapter.IncidentReportOfAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.update.UpdateIncidentReportingModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Edit_AddIncidentReportingTabTwoFragment extends Fragment implements Observer {

    private View view;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Context context = getActivity();
    /**
     * Colour string from globalTheme; Color.parseColor throws IllegalArgumentException if it is
     * not a format that method accepts.
     */
    private String colorTheme;

    private TextView textViewReportDateLabel, textViewReportDate, textViewReportOfLabel, textViewCauseOfInjury, textViewReportOf,
                     textViewIncidentDateTime, textViewDescription;
    private Spinner spinnerCauseOfInjury;

    /**
     * The report-of value shown on screen comes from the model's name through textViewReportOf,
     * not from this list; addReportOf is what fills it.
     */
    private ArrayList<ReportOfModel> reportOfModelArrayList = new ArrayList<ReportOfModel>();
    private IncidentReportOfAdapter reportOfAdapter;

    /**
     * Spinner positions map one-to-one onto indices of this list, which both branches of
     * setUserVisibleHint depend on when converting between an ID and a position.
     */
    private ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList = new ArrayList<CauseOfInjuryModel>();
    private CauseOfInjuryAdapter causeOfInjuryAdapter;

    private UpdateIncidentReportingModel updateIncidentReportingModel;

    /**
     * Keeps its value between calls; starts at 0, so if no cause ID matches, the spinner goes to
     * the first row or to the last position matched earlier.
     */
    private int injuryEqualPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_incident_reporting_tab_two_screen, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        colorTheme = spcl_universalFunctions.globalTheme();
        // Null until this line, which is the condition setUserVisibleHint and update test before
        // touching views.
        updateIncidentReportingModel = spcl_application.getUpdateIncidentReportingModel();
        // Paired with deleteObserver in onDestroyView so the shared model does not call update on
        // a destroyed view.
        updateIncidentReportingModel.addObserver(this);
        // The cast expects getAllInjuryCause to return an ArrayList, and the list must be loaded
        // before initializeUI hands it to the spinner adapter.
        causeOfInjuryModelArrayList = (ArrayList<CauseOfInjuryModel>) spcl_databaseHandler.getAllInjuryCause();
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer first stops notifications that would write into text views being
        // torn down.
        updateIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds the views and marks the report date, report-of and cause-of-injury labels compulsory.
     * It does this by trimming each label's text and passing it through setCompulsoryAsterisk. It
     * then builds the spinner adapter over causeOfInjuryModelArrayList, using the shared dropdown
     * row layout and its text view ID.
     */
    private void initializeUI(){
        textViewReportDateLabel = (TextView) view.findViewById(R.id.textView_Incident_Reporting_Date_Label);
        textViewReportDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewReportDateLabel.getText().toString().trim()));
        textViewReportDate = (TextView) view.findViewById(R.id.textView_Incident_Reporting_Date_Value);
        textViewReportOfLabel = (TextView) view.findViewById(R.id.textView_Report_Of_Label);
        textViewReportOfLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewReportOfLabel.getText().toString().trim()));
        textViewCauseOfInjury = (TextView) view.findViewById(R.id.textView_Cause_Of_Injury_Label);
        textViewCauseOfInjury.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCauseOfInjury.getText().toString().trim()));
        textViewIncidentDateTime = (TextView) view.findViewById(R.id.textView_Incident_Date_Time_Value);
        textViewDescription = (TextView) view.findViewById(R.id.textView_Description_Value);
        textViewReportOf = (TextView) view.findViewById(R.id.textView_Report_Of_Value);

        if (Build.VERSION.SDK_INT >= 23) {
            // Tint the date drawable with the app theme colour (API 23+)
            textViewReportDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        if (Build.VERSION.SDK_INT >= 23) {
            // Tint the date/time drawable with the app theme colour (API 23+)
            textViewIncidentDateTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        spinnerCauseOfInjury = (Spinner) view.findViewById(R.id.spinner_Cause_of_Injury);
        causeOfInjuryAdapter = new CauseOfInjuryAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, causeOfInjuryModelArrayList);
        spinnerCauseOfInjury.setAdapter(causeOfInjuryAdapter);
    }

    /**
     * Appends six fixed report-of entries to reportOfModelArrayList; every entry carries the ID
     * "1" and differs only by name.
     */
    private void addReportOf(){
        ReportOfModel reportOfModel = new ReportOfModel();
        reportOfModel.setReportOfID("1");
        reportOfModel.setReportOfName("Near Miss");
        reportOfModelArrayList.add(reportOfModel);

        ReportOfModel reportOfModel2 = new ReportOfModel();
        reportOfModel2.setReportOfID("1");
        reportOfModel2.setReportOfName("Environmental Incident");
        reportOfModelArrayList.add(reportOfModel2);

        ReportOfModel reportOfModel3 = new ReportOfModel();
        reportOfModel3.setReportOfID("1");
        reportOfModel3.setReportOfName("Death");
        reportOfModelArrayList.add(reportOfModel3);

        ReportOfModel reportOfModel4 = new ReportOfModel();
        reportOfModel4.setReportOfID("1");
        reportOfModel4.setReportOfName("Loss Time");
        reportOfModelArrayList.add(reportOfModel4);

        ReportOfModel reportOfModel5 = new ReportOfModel();
        reportOfModel5.setReportOfID("1");
        reportOfModel5.setReportOfName("Dr. Visit Only");
        reportOfModelArrayList.add(reportOfModel5);

        ReportOfModel reportOfModel6 = new ReportOfModel();
        reportOfModel6.setReportOfID("1");
        reportOfModel6.setReportOfName("First Aid Only");
        reportOfModelArrayList.add(reportOfModel6);
    }

    /**
     * Appends four fixed causes after the database rows. They all share the ID "1", so a model
     * cause ID of "1" would make setUserVisibleHint select the last of them.
     */
    private void addCauseOfInjuries(){
        CauseOfInjuryModel model = new CauseOfInjuryModel();
        model.setCauseOfInjuryID("1");
        model.setCauseOfInjuryName("Unsafe Act");
        causeOfInjuryModelArrayList.add(model);

        CauseOfInjuryModel model2 = new CauseOfInjuryModel();
        model2.setCauseOfInjuryID("1");
        model2.setCauseOfInjuryName("Failure To Use PPE");
        causeOfInjuryModelArrayList.add(model2);

        CauseOfInjuryModel model3 = new CauseOfInjuryModel();
        model3.setCauseOfInjuryID("1");
        model3.setCauseOfInjuryName("Unsafe Conditions");
        causeOfInjuryModelArrayList.add(model3);

        CauseOfInjuryModel model4 = new CauseOfInjuryModel();
        model4.setCauseOfInjuryID("1");
        model4.setCauseOfInjuryName("Failure To Observer Safety Rules");
        causeOfInjuryModelArrayList.add(model4);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(spcl_application != null){
                if(updateIncidentReportingModel != null){
                    textViewReportDate.setText(updateIncidentReportingModel.getIncidentReportDate());
                    textViewIncidentDateTime.setText(updateIncidentReportingModel.getIncidentDateTime());
                    textViewDescription.setText(updateIncidentReportingModel.getDescription());
                    textViewReportOf.setText(updateIncidentReportingModel.getReportOfName());
                    // Maps the model's cause ID to a spinner position with no break, so the last
                    // equal entry wins. Example: list IDs "3", "5", "8" and model ID "5" give
                    // position 1. The model's cause ID must be non-null, since equals is called on
                    // it.
                    for(int i = 0; i < causeOfInjuryModelArrayList.size(); i++){
                        if(updateIncidentReportingModel.getCauseOfInjuryID().equals(causeOfInjuryModelArrayList.get(i).getCauseOfInjuryID())){
                            injuryEqualPosition = i;
                        }
                    }
                    spinnerCauseOfInjury.setSelection(injuryEqualPosition);
                }
            }
        }else{
            if(spcl_application != null){
                if(updateIncidentReportingModel != null){
                    // An empty adapter makes getSelectedItemPosition return -1, so the size check
                    // keeps the get calls below from being given an invalid index.
                    if(causeOfInjuryModelArrayList != null && causeOfInjuryModelArrayList.size() > 0){
                        // Saves the spinner choice as both ID and name, so other readers of the
                        // shared model see the edit once this fragment is hidden.
                        updateIncidentReportingModel.setCauseOfInjuryID(causeOfInjuryModelArrayList.get(spinnerCauseOfInjury.getSelectedItemPosition()).getCauseOfInjuryID());
                        updateIncidentReportingModel.setCauseOfInjuryName(causeOfInjuryModelArrayList.get(spinnerCauseOfInjury.getSelectedItemPosition()).getCauseOfInjuryName());
                    }
                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if(spcl_application != null){
            if(updateIncidentReportingModel != null){
                textViewReportDate.setText(updateIncidentReportingModel.getIncidentReportDate());
                textViewIncidentDateTime.setText(updateIncidentReportingModel.getIncidentDateTime());
                textViewDescription.setText(updateIncidentReportingModel.getDescription());
                textViewReportOf.setText(updateIncidentReportingModel.getReportOfName());
            }
        }
    }
}
