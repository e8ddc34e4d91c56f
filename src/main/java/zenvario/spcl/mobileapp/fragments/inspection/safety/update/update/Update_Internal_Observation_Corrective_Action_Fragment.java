/*
 * Lets the user choose a corrective action for an internal observation and enter the matching free
 * text, writing the choice into the application-wide CreateInternalObservationModel. onCreateView
 * fills the spinner from the "HSE" corrective actions in the local database. It then either
 * restores values from a serialized Inspection_Observation_Model in the arguments or seeds the
 * model with the first action. After that, the spinner listener and setUserVisibleHint keep the
 * model in step with the screen, and callToCheckCorrectiveAction picks which text field is shown.
 * Every control except the two read-more links is locked when the observation is closed or the
 * inspection belongs to another user.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.content.SharedPreferences;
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
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Update_Internal_Observation_Corrective_Action_Fragment extends DialogFragment implements Observer, AdapterView.OnItemSelectedListener {

    private View view;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private LinearLayout linearLayoutMain;
    private SharedPreferences sharedPreferences;

    /**
     * Positions in this list match spinner positions; onItemSelected reads the same positions from
     * a fresh database query, so both depend on the handler returning actions in the same order.
     */
    private ArrayList<CorrectiveActionDetail> correctiveActionDetailArrayList = new ArrayList<>();
    private Spinner_CorrectiveActionAdapter actionAdapter;
    private Spinner spinnerAction;
    /**
     * Shared model owned by SPCL_Application, so values written here are visible to the other
     * screens that read it.
     */
    private CreateInternalObservationModel createInternalObservationModel;
    private LinearLayout rlOtherCorrectiveAction, rlCorrectiveActionDescription;
    private TextInputEditText customEditTextOtherCorrectiveAction, customEditTextOtherCorrectiveActionDescription;
    private CustomTextView customTextViewCorrectiveActionLabel;
    private TextView txt_read_more_Proposed_Corrective_Action, txt_read_more_Proposed_Des;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SD_UpdateInspectionModel sd_updateInspectionModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_internal_observation_corrective_action, container, false);
        intiReadMore(view);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // Both observer registrations are undone in onDestroyView; update is empty, so registering
        // changes nothing on screen.
        createInternalObservationModel.addObserver(this);

        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        sd_updateInspectionModel.addObserver(this);

        fragmentManager = getActivity().getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        customEditTextOtherCorrectiveAction = (TextInputEditText) view.findViewById(R.id.editText_Other_Corrective_Action);
        customEditTextOtherCorrectiveActionDescription = (TextInputEditText) view.findViewById(R.id.editText_Other_Corrective_Action_Description);
        customTextViewCorrectiveActionLabel = (CustomTextView) view.findViewById(R.id.textView_Corrective_Action_Label);

        // The cast succeeds only if the handler returns an ArrayList instance; otherwise it throws
        // ClassCastException.
        correctiveActionDetailArrayList = (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getAllCorrectiveActions("HSE");

        rlOtherCorrectiveAction = (LinearLayout) view.findViewById(R.id.rl_Other_Corrective_Action);
        rlCorrectiveActionDescription = (LinearLayout) view.findViewById(R.id.rl_Corrective_Action_Description);

        spinnerAction = (Spinner) view.findViewById(R.id.spinner_CorrecticeAction);

        actionAdapter = new Spinner_CorrectiveActionAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value,
                correctiveActionDetailArrayList);
        spinnerAction.setAdapter(actionAdapter);

        spinnerAction.setOnItemSelectedListener(this);

        Bundle bundle = getArguments();
        // Only the presence of "isOldInspection" is checked, never its value; the restore path
        // needs both keys.
        if (bundle.containsKey("isOldInspection") && bundle.containsKey("object")) {
            Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");

            // IDs are compared as parsed integers, so "07" matches "7", and a non-numeric ID
            // throws NumberFormatException. With no match, the spinner keeps its default position
            // 0.
            for (int i = 0; i < correctiveActionDetailArrayList.size(); i++) {
                if (Integer.parseInt(correctiveActionDetailArrayList.get(i).getCorrectiveActionID()) ==
                        Integer.parseInt(inspection_observation_model.getCorrectiveActionID())) {
                    spinnerAction.setSelection(i);
                    break;
                }
            }
            customEditTextOtherCorrectiveAction.setText(inspection_observation_model.getOtherCorrectiveAction());
            customEditTextOtherCorrectiveActionDescription.setText(inspection_observation_model.getOtherCorrectiveActionDescription());

            // The model takes the saved ID and name, not the spinner's item, so a saved action
            // missing from the list is still kept in the model.
            createInternalObservationModel.setCorrectiveActionID(inspection_observation_model.getCorrectiveActionID());
            createInternalObservationModel.setCorrectiveActionName(inspection_observation_model.getCorrectiveActionName());
            createInternalObservationModel.setOtherCorrectiveAction(inspection_observation_model.getOtherCorrectiveAction());
            createInternalObservationModel.setOtherCorrectiveActionDescription(inspection_observation_model.getOtherCorrectiveActionDescription());

            // A closed observation is shown read-only; only the read-more links stay usable.
            if (Integer.parseInt(inspection_observation_model.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                disableAllControls(false, linearLayoutMain);
            }

        } else {
            // A new observation defaults to the first action; an empty action table makes get(0)
            // throw IndexOutOfBoundsException. The edit texts were just inflated, so they hold
            // only what the layout gives them.
            createInternalObservationModel.setCorrectiveActionID(spcl_databaseHandler.getAllCorrectiveActions("HSE").get(0).getCorrectiveActionID());
            createInternalObservationModel.setCorrectiveActionName(spcl_databaseHandler.getAllCorrectiveActions("HSE").get(0).getCorrectiveActionName());
            createInternalObservationModel.setOtherCorrectiveAction(customEditTextOtherCorrectiveAction.getText().toString().trim());
            createInternalObservationModel.setOtherCorrectiveActionDescription(customEditTextOtherCorrectiveActionDescription.getText().toString().trim());
        }
        // false keeps the "Other" text restored above from being cleared while the field
        // visibility is set.
        callToCheckCorrectiveAction(false);

        // The creator check ignores case; when no USERID is stored, it compares against "", so a
        // non-empty creator locks the form.
        if (sd_updateInspectionModel != null)
            if (!sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                disableAllControls(false, linearLayoutMain);
            }

        return view;

    }

    @Override
    public void onDestroyView() {
        // Removes the registrations made in onCreateView so the application-held models no longer
        // reference this fragment.
        createInternalObservationModel.deleteObserver(this);
        sd_updateInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Each link reads its field's text at click time, so the dialog shows edits made after the
     * fragment opened.
     */
    private void intiReadMore(View view) {
        txt_read_more_Proposed_Corrective_Action = view.findViewById(R.id.txt_read_more_Proposed_Corrective_Action);
        txt_read_more_Proposed_Corrective_Action.setVisibility(View.VISIBLE);

        txt_read_more_Proposed_Corrective_Action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog textDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextOtherCorrectiveAction.getText().toString());
                bundle.putString("Title", "Proposed Corrective Action- Other");
                textDialog.setArguments(bundle);
                int style = DialogFragment.STYLE_NORMAL, theme = R.style.MyTheme;
                textDialog.setStyle(style, theme);
                textDialog.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_Proposed_Des = view.findViewById(R.id.txt_read_more_Proposed_Des);
        txt_read_more_Proposed_Des.setVisibility(View.VISIBLE);

        txt_read_more_Proposed_Des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog textDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextOtherCorrectiveActionDescription.getText().toString());
                bundle.putString("Title", "Proposed Corrective Action- Description");
                textDialog.setArguments(bundle);
                int style = DialogFragment.STYLE_NORMAL, theme = R.style.MyTheme;
                textDialog.setStyle(style, theme);
                textDialog.show(getFragmentManager(), " Check");
            }
        });
    }

    /**
     * Walks the whole view tree recursively. Focusable and clickable are set to false whatever
     * isEnable is, so calling with true re-enables views but does not make them clickable again.
     */
    private void disableAllControls(boolean isEnable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(isEnable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            if (child instanceof ViewGroup) {
                disableAllControls(isEnable, (ViewGroup) child);
            }
        }
        // Runs after every level of the recursion, putting the read-more links back so locked text
        // can still be read in full.
        txt_read_more_Proposed_Corrective_Action.setEnabled(true);
        txt_read_more_Proposed_Des.setEnabled(true);

        txt_read_more_Proposed_Corrective_Action.setClickable(true);
        txt_read_more_Proposed_Des.setClickable(true);
    }

    /**
     * Observer callback with no effect; the fragment only registers and unregisters.
     */
    @Override
    public void update(Observable arg0, Object arg1) {

    }

    /**
     * Visibility is updated first with true, so moving off "Other" clears the other-action text.
     * Example: going from "Other" at position 2 to position 0 hides and empties that field, then
     * stores the ID and name of row 0.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        callToCheckCorrectiveAction(true);
        // The database is queried twice per selection, and position indexes those fresh lists, not
        // correctiveActionDetailArrayList.
        createInternalObservationModel.setCorrectiveActionID(spcl_databaseHandler.getAllCorrectiveActions("HSE").get(position).getCorrectiveActionID());
        createInternalObservationModel.setCorrectiveActionName(spcl_databaseHandler.getAllCorrectiveActions("HSE").get(position).getCorrectiveActionName());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * When the page becomes hidden, the trimmed field texts are copied into the model, since
     * typing alone never updates it. The null check skips this if the hint arrives before
     * onCreateView.
     */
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

    /*Shows the "Other" field when the selected action is "Other", otherwise shows the description field*/
    private void callToCheckCorrectiveAction(boolean isFromPosition) {
        // The name match ignores case, so "OTHER" also counts. The description text is never
        // cleared, only hidden, when "Other" is chosen.
        if (correctiveActionDetailArrayList.get(spinnerAction.getSelectedItemPosition()).getCorrectiveActionName().equalsIgnoreCase("Other")) {
            customEditTextOtherCorrectiveAction.setVisibility(View.VISIBLE);
            rlOtherCorrectiveAction.setVisibility(View.VISIBLE);
            customEditTextOtherCorrectiveActionDescription.setVisibility(View.GONE);
            rlCorrectiveActionDescription.setVisibility(View.GONE);

        } else {
            customEditTextOtherCorrectiveAction.setVisibility(View.GONE);
            rlOtherCorrectiveAction.setVisibility(View.GONE);

            // Only a user selection clears the other-action text; the initial call from
            // onCreateView passes false so restored text survives.
            if (isFromPosition) {
                customEditTextOtherCorrectiveAction.setText("");
            }

            customEditTextOtherCorrectiveActionDescription.setVisibility(View.VISIBLE);
            rlCorrectiveActionDescription.setVisibility(View.VISIBLE);
        }
    }
}
