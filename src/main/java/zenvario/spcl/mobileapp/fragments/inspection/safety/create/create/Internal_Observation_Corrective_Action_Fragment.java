/*
 * Lets the user pick a corrective action for an internal safety observation from the "HSE" actions
 * stored in the local database, and writes the choice into the application-wide
 * CreateInternalObservationModel. onCreateView fills the spinner, seeds the model and restores an
 * earlier observation passed as the "object" argument. After that, onItemSelected keeps the
 * model's action ID and name in step with the spinner, and callToCheckCorrectiveAction switches
 * between the "Other" text field and the description field. The two free-text values reach the
 * model at creation and again whenever setUserVisibleHint reports the page hidden.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Spinner_CorrectiveActionAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Fragment for choosing the corrective action of an internal safety observation
 */
public class Internal_Observation_Corrective_Action_Fragment extends DialogFragment implements  Observer, AdapterView.OnItemSelectedListener {
    private View view;
    private FragmentManager fragmentManager;
    private String colorTheme;

    private SPCL_Application spcl_application;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private CustomTextView customTextViewCorrectiveActionLabel;

    private TextInputEditText customEditTextOtherCorrectiveAction;

    private TextInputEditText customEditTextOtherCorrectiveActionDescription;

    /**
     * Spinner rows, reloaded from the database on each onCreateView; list indexes equal spinner
     * positions, which callToCheckCorrectiveAction relies on.
     */
    private ArrayList<CorrectiveActionDetail> correctiveActionDetailArrayList = new ArrayList<>();

    /**
     * Stays 0 when no row matches the restored name, so the first action is then shown.
     */
    private int selectedCorrectiveActionPosition =  0;

    /**
     * Obtained from SPCL_Application, so values written here outlive this fragment's view.
     */
    private CreateInternalObservationModel createInternalObservationModel;
    private Bundle bundle;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Spinner_CorrectiveActionAdapter actionAdapter;

    private LinearLayout rlOtherCorrectiveAction;
    private LinearLayout rlCorrectiveActionDescription;
    private TextView txt_read_more_Proposed_Corrective_Action ,txt_read_more_Proposed_Des;

    private Spinner spinnerAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view =  inflater.inflate(R.layout.fragment_create_safety_internal_observation_corrective_action, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // Paired with deleteObserver in onDestroyView, so each created view adds and removes
        // exactly one registration.
        createInternalObservationModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        customEditTextOtherCorrectiveAction = (TextInputEditText) view.findViewById(R.id.editText_Other_Corrective_Action);
        customEditTextOtherCorrectiveActionDescription = (TextInputEditText) view.findViewById(R.id.editText_Other_Corrective_Action_Description);
        customTextViewCorrectiveActionLabel = view.findViewById(R.id.textView_Corrective_Action_Label);
        correctiveActionDetailArrayList =  (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getAllCorrectiveActions("HSE");
        spinnerAction = view.findViewById(R.id.spinner_CorrecticeAction);
        actionAdapter = new Spinner_CorrectiveActionAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item
                , R.id.textView_Training_Type_Value, correctiveActionDetailArrayList);
        spinnerAction.setAdapter(actionAdapter);
        // The listener is attached after the adapter; Spinner reports its initial position to
        // onItemSelected after layout, which rewrites the seeded ID and name with the same first
        // row.
        spinnerAction.setOnItemSelectedListener(this);
        rlOtherCorrectiveAction = view.findViewById(R.id.rl_Other_Corrective_Action);
        rlCorrectiveActionDescription = view.findViewById(R.id.rl_Corrective_Action_Description);
        // Runs before any user choice, relying on the spinner showing position 0 once a non-empty
        // adapter is set. With no HSE actions the position is -1 and "Other" is treated as not selected.
        callToCheckCorrectiveAction();
        // Seeds the model with the first HSE action so a value exists even if the user never
        // touches the spinner. With no HSE action in the database nothing is seeded.
        if (!correctiveActionDetailArrayList.isEmpty()) {
            createInternalObservationModel.setCorrectiveActionID(spcl_databaseHandler.getAllCorrectiveActions("HSE").get(0).getCorrectiveActionID());
            createInternalObservationModel.setCorrectiveActionName(spcl_databaseHandler.getAllCorrectiveActions("HSE").get(0).getCorrectiveActionName());
        }
        bundle = new Bundle();
        // Replaces the Bundle created on the line above; getArguments returns null when the
        // fragment was built without arguments, hence the null check below.
        bundle = this.getArguments();
        if (bundle !=null && bundle.containsKey("object")){
            Inspection_Observation_Model SafetyObservation = (Inspection_Observation_Model) bundle.getSerializable("object");
            if (SafetyObservation.getOtherCorrectiveAction() != null && !SafetyObservation.getOtherCorrectiveAction().isEmpty()){
               customEditTextOtherCorrectiveAction.setText(SafetyObservation.getOtherCorrectiveAction());
            }
            if (SafetyObservation.getOtherCorrectiveActionDescription() != null && !SafetyObservation.getOtherCorrectiveActionDescription().isEmpty()){
                customEditTextOtherCorrectiveActionDescription.setText(SafetyObservation.getOtherCorrectiveActionDescription());
            }
            // The loop does not break, so when several rows match ignoring case the last one wins:
            // rows "Other", "Repair", "other" with a saved name of "OTHER" give position 2.
            for (int i=0;i<correctiveActionDetailArrayList.size();i++){
                // Unlike the two Other fields above, the saved action name is not null-checked, so
                // the passed observation must carry one.
                if (SafetyObservation.getCorrectiveActionName().equalsIgnoreCase(correctiveActionDetailArrayList.get(i).getCorrectiveActionName())){
                    selectedCorrectiveActionPosition = i;
                }
            }
            // The change is later delivered to onItemSelected, which stores the ID and name of the
            // restored row in the model.
            spinnerAction.setSelection(selectedCorrectiveActionPosition);
        }
        // These values are captured after the bundle restore above, so restored text reaches the
        // model even if the page is never hidden.
        createInternalObservationModel.setOtherCorrectiveAction(customEditTextOtherCorrectiveAction.getText().toString().trim());
        createInternalObservationModel.setOtherCorrectiveActionDescription(customEditTextOtherCorrectiveActionDescription.getText().toString().trim());

        initReadMore(view);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        createInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * Both links open a ReadMoreDialog, passing one field's text under "text" and a fixed heading
     * under "Title".
     */
    private void initReadMore(View view) {
        txt_read_more_Proposed_Corrective_Action = view.findViewById(R.id.txt_read_more_Proposed_Corrective_Action);
        txt_read_more_Proposed_Corrective_Action.setVisibility(View.VISIBLE);
        txt_read_more_Proposed_Corrective_Action.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View view) {
            ReadMoreDialog dialog = new ReadMoreDialog();
            Bundle bundle = new Bundle();
            // Read at click time, so the dialog shows the text as currently typed rather than the
            // value last copied into the model.
            String text=  customEditTextOtherCorrectiveAction.getText().toString();
            bundle.putString("text", text);
            String tittle = "Proposed Corrective Action- Other";
            bundle.putString("Title", tittle);
            dialog.setArguments(bundle);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            dialog.show(getFragmentManager(), " Check");
        } });
        txt_read_more_Proposed_Des = view.findViewById(R.id.txt_read_more_Proposed_Des);
        txt_read_more_Proposed_Des.setVisibility(View.VISIBLE);
        txt_read_more_Proposed_Des.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            ReadMoreDialog dialog = new ReadMoreDialog();
            Bundle bundle = new Bundle();
            String text=  customEditTextOtherCorrectiveActionDescription.getText().toString();
            bundle.putString("text", text);
            String tittle = "Proposed Corrective Action- Description";
            bundle.putString("Title", tittle);
            dialog.setArguments(bundle);
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            dialog.show(getFragmentManager(), " Check");
        } });
    }
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        callToCheckCorrectiveAction();
        createInternalObservationModel.setCorrectiveActionID(spcl_databaseHandler.getAllCorrectiveActions("HSE").get(position).getCorrectiveActionID());
        createInternalObservationModel.setCorrectiveActionName(spcl_databaseHandler.getAllCorrectiveActions("HSE").get(position).getCorrectiveActionName());
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (createInternalObservationModel != null) {
                createInternalObservationModel.setOtherCorrectiveAction(customEditTextOtherCorrectiveAction.getText().toString().trim());
                createInternalObservationModel.setOtherCorrectiveActionDescription(customEditTextOtherCorrectiveActionDescription.getText().toString().trim());
            }
        }
    }

    /**
     * Shows exactly one of the two inputs and records which one in the model's Other flag. Picking
     * a row named "Other" in any case shows the Other field and clears and hides the description.
     * Any other row clears and hides the Other field and shows the description, so switching rows
     * discards text typed in the field being hidden.
     */
    private void callToCheckCorrectiveAction() {
        int position = spinnerAction.getSelectedItemPosition();
        // The position check short-circuits first, so an empty spinner reporting -1 never reaches
        // get(-1).
        if (position >= 0 && correctiveActionDetailArrayList.get(position).getCorrectiveActionName().equalsIgnoreCase("Other")) {
            customEditTextOtherCorrectiveAction.setVisibility(View.VISIBLE);
            rlOtherCorrectiveAction.setVisibility(View.VISIBLE);
            customEditTextOtherCorrectiveActionDescription.setText("");
            customEditTextOtherCorrectiveActionDescription.setVisibility(View.GONE);
            rlCorrectiveActionDescription.setVisibility(View.GONE);
            createInternalObservationModel.setOtherCorrectiveActionSelected(true);
        }
        else {
            customEditTextOtherCorrectiveAction.setVisibility(View.GONE);
            rlOtherCorrectiveAction.setVisibility(View.GONE);
            customEditTextOtherCorrectiveAction.setText("");
            customEditTextOtherCorrectiveActionDescription.setVisibility(View.VISIBLE);
            rlCorrectiveActionDescription.setVisibility(View.VISIBLE);
            createInternalObservationModel.setOtherCorrectiveActionSelected(false);
        }
    }

    /**
     * Apply Theme on UI
     *
     * @param colorTheme theme value
     */

    public void applyTheme(String colorTheme) {
        // colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB"; any other
        // string makes it throw IllegalArgumentException.
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        spinnerAction.setBackgroundColor(Color.parseColor(colorTheme));
    }





    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
