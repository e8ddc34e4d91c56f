/*
 * Edits the proposed corrective action of an internal quality observation and keeps it in the
 * update model shared through the application object. Corrective actions of type "Quality" are
 * read from the local database, and any observation passed in the "object" argument seeds both the
 * screen and the model. The action is picked in a CorrectiveAction1 dialog that returns to
 * onActivityResult with request code 109, which stores the chosen ID and name in the model. The
 * description text is written to the model when the page is hidden and reloaded from it when
 * shown. Editing is allowed by the Constants.isRaisedBy/isActionBy flags and blocked when the
 * status is "Closed".
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Spinner_CorrectiveActionAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.CorrectiveAction1;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Update_Quality_Internal_Observation_Corrective_Action_Fragment extends Fragment implements Observer {

    private Spinner_CorrectiveActionAdapter actionAdapter;

    private Spinner spinnerAction;

    private View view;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private LinearLayout rlCardMain, rlCorrectiveActionDescription,rlOtherCorrectiveAction;

    private TextInputEditText editTextCorrectiveActionDescription,editTextOtherCorrectiveAction;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private FragmentManager fragmentManager;
    private String colorTheme;
    private CustomTextView probable_rootCause_lbl;
    private TextView txt_read_more;
    private TextView txt_read_more_other,textViewCorrectiveActionLabel;
    private ArrayList<CorrectiveActionDetail> correctiveActionDetailArrayList = new ArrayList<>();
    /**
     * Set by the spinner listener to the index of the last selected entry in
     * correctiveActionDetailArrayList.
     */
    private int selectedPosition = 0;
    /**
     * Index in correctiveActionArrayList of the action whose ID matches the observation passed in;
     * it stays 0 if nothing matches.
     */
    private int selectedActionPosition=0;

    private ArrayList<CorrectiveActionDetail> correctiveActionArrayList = new ArrayList<>();
    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last accepted tap on the action
     * label, used to ignore repeat taps.
     */
    private long mLastClickTime = 0;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.frsgment_edit_quality_internal_observation_corrective_action,
                container, false);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        updateQualityInternalObservationModel =
                spcl_application.getQualityUpdateInternalObservationModel();

        // Filled with the same "Quality" query that initializeUI runs again for the spinner; this
        // copy is used only for the ID lookup below.
        correctiveActionArrayList = (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.
                getAllCorrectiveActions("Quality");
        updateQualityInternalObservationModel.addObserver(this);

        initializeUI();


        Bundle bundle = getArguments();
        // When an observation is passed in, its action name and other text overwrite what the
        // model holds, so rebuilding the view with the same arguments replaces earlier edits kept
        // in the model.
        if (bundle != null && bundle.containsKey("object")) {
            Quality_Inspection_Observation_Model quality_inspection_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");

            updateQualityInternalObservationModel.setCorrectiveActionName(quality_inspection_observation_model.getCorrectiveActionName());
            updateQualityInternalObservationModel.setOtherCorrectiveAction(quality_inspection_observation_model.getOtherCorrectiveAction());

            probable_rootCause_lbl.setText(quality_inspection_observation_model.getCorrectiveActionName());

            // The loop does not stop at a match, so the last matching index wins. For example,
            // with IDs [A, B, C] and observation ID B, selectedActionPosition becomes 1.
            for (int i = 0; i < correctiveActionArrayList.size(); i++) {
                if (quality_inspection_observation_model.getCorrectiveActionID().equalsIgnoreCase(correctiveActionArrayList.get(i).getCorrectiveActionID())) {
                    selectedActionPosition = i;
                }
            }

            // An empty action name leaves the description blank with a light gray hint and a
            // hidden cursor; a non-empty name fills it with the stored other text.
            if (!quality_inspection_observation_model.getCorrectiveActionName().equals("")) {
                if (quality_inspection_observation_model.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                    editTextCorrectiveActionDescription.setText(quality_inspection_observation_model.getOtherCorrectiveAction());
                } else {
                    editTextCorrectiveActionDescription.setText(quality_inspection_observation_model.getOtherCorrectiveAction());

                    Log.d("msg==", "test_log_else" + quality_inspection_observation_model.getOtherCorrectiveAction());

                }

            } else {
                editTextCorrectiveActionDescription.setHint(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description);

                editTextCorrectiveActionDescription.setHintTextColor(getActivity().getResources().getColor(R.color.lightgray02));
                editTextCorrectiveActionDescription.setCursorVisible(false);
            }

        }

        // Raised-by users can change the action and description, and action-by users cannot; if
        // both flags are set, raised-by wins. When neither is set, the block further down disables
        // the whole card.
        if (Constants.isRaisedBy) {
            probable_rootCause_lbl.setClickable(true);
            probable_rootCause_lbl.setEnabled(true);
            editTextCorrectiveActionDescription.setClickable(true);
            editTextCorrectiveActionDescription.setEnabled(true);
            editTextCorrectiveActionDescription.setFocusableInTouchMode(true);
        } else if (Constants.isActionBy) {
            probable_rootCause_lbl.setClickable(false);
            probable_rootCause_lbl.setEnabled(false);
            editTextCorrectiveActionDescription.setClickable(false);
            editTextCorrectiveActionDescription.setEnabled(false);
            editTextCorrectiveActionDescription.setFocusableInTouchMode(false);
        }
        // Must run before disableEnableControls and the color calls below, because both use the
        // read-more views this method looks up.
        initReadMore(view);

        // Compared case-sensitively here; a closed observation gets its card disabled and its
        // description shown in light gray.
        if(updateQualityInternalObservationModel.getObservationStatusName().
                equals("Closed")) {
            disableEnableControls(false,rlCardMain);
            editTextCorrectiveActionDescription.setTextColor(getResources().getColor(R.color.lightgray02));
        }
        if ((!Constants.isRaisedBy) && (!Constants.isActionBy)) {
            disableEnableControls(false, rlCardMain);
            editTextCorrectiveActionDescription.setTextColor(getResources().getColor(R.color.lightgray02));
        }
        // The theme value is a color string parsed with Color.parseColor, which throws
        // IllegalArgumentException for text it cannot read.
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_read_more.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_other.setTextColor(Color.parseColor(colorTheme));


        return view;
    }

    @Override
    public void onDestroyView() {
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initReadMore(View view) {

        txt_read_more = (TextView) view.findViewById(R.id.txt_read_more);
        txt_read_more_other = (TextView) view.findViewById(R.id.txt_read_more_other);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more_other.setVisibility(View.VISIBLE);


        // Both links open a ReadMoreDialog showing the full description text under the same title.
        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreField = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextCorrectiveActionDescription.getText().toString());
                bundle.putString("Title", "Proposed Corrective Action Description");
                readMoreField.setArguments(bundle);
                readMoreField.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreField.show(getFragmentManager(), " Check");
            }
        });
        txt_read_more_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreField = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextCorrectiveActionDescription.getText().toString());
                bundle.putString("Title", "Proposed Corrective Action Description");
                readMoreField.setArguments(bundle);
                readMoreField.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreField.show(getFragmentManager(), " Check");
            }
        });

    }


    private void initializeUI(){

        probable_rootCause_lbl = view.findViewById(R.id.proposed_action_lbl);
        probable_rootCause_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Proposed Corrective Action");
                CorrectiveAction1 correctiveAction = new CorrectiveAction1();

                correctiveAction.setArguments(bundle);
                // Request code 109 is what onActivityResult checks to take the dialog's
                // CorrectiveActionID and CorrectiveActionName extras.
                correctiveAction.setTargetFragment(Update_Quality_Internal_Observation_Corrective_Action_Fragment.this, 109);
                correctiveAction.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                correctiveAction.show(getFragmentManager(), getResources().getString(R.string.probable_rootCause_lbl));
            }
        });
        rlCardMain       = view.findViewById(R.id.rl_CardMain);
        editTextCorrectiveActionDescription = view.findViewById(R.id.editText_Corrective_Action_Description);

        textViewCorrectiveActionLabel = view.findViewById(R.id.textView_Corrective_Action_Label);
        // The label text is trimmed and passed through setCompulsoryAsterisk, which marks the
        // field as required.
        textViewCorrectiveActionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(
                textViewCorrectiveActionLabel.getText().toString().trim()));

        correctiveActionDetailArrayList = (ArrayList<CorrectiveActionDetail>)
                spcl_databaseHandler.getAllCorrectiveActions("Quality");

        spinnerAction  = view.findViewById(R.id.spinner_CorrecticeAction);

        actionAdapter= new
                Spinner_CorrectiveActionAdapter(getActivity(), R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value, correctiveActionDetailArrayList);

        spinnerAction.setAdapter(actionAdapter);

        // The listener field is assigned by its initializer when the fragment is constructed, so
        // it already exists by the time onCreateView reaches this line.
        spinnerAction.setOnItemSelectedListener(correctiveActionSelectedListener);

        rlCorrectiveActionDescription = view.findViewById(R.id.rl_Corrective_Action_Description);

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // spcl_application is set only in onCreateView, so these branches do nothing before the
        // view exists. When the page is hidden, the trimmed description is saved: "  fix weld  "
        // is stored as "fix weld".
        if (!isVisibleToUser) { //user not visible
            if (spcl_application != null && updateQualityInternalObservationModel!= null) {
                updateQualityInternalObservationModel.setOtherCorrectiveAction(editTextCorrectiveActionDescription.getText().toString().trim());
            }
        }else {
            // When the page is shown again, the label and description are refreshed from the
            // model, picking up values written by onActivityResult or the argument setup.
            if (spcl_application != null && updateQualityInternalObservationModel!= null) {
                probable_rootCause_lbl.setText(updateQualityInternalObservationModel.getCorrectiveActionName());
                editTextCorrectiveActionDescription.setText(updateQualityInternalObservationModel.getOtherCorrectiveAction());
            }
        }
    }

    AdapterView.OnItemSelectedListener correctiveActionSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only the index is kept; correctiveActionDetailArrayList must cover every position
            // the spinner offers, since it is read by that index.
            selectedPosition = position;

            correctiveActionDetailArrayList.get(position).getCorrectiveActionName()
                    .equals("Other");

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 109 is handled, and resultCode is not checked. The name extra is read
        // on the assumption that the dialog always returns it.
        if (requestCode == 109) {
            probable_rootCause_lbl.setText(data.getStringExtra("CorrectiveActionName"));

            // Matched case-sensitively: "Other" gets an asterisked hint marking the description as
            // required, and any other action gets the plain hint.
            if (data.getStringExtra("CorrectiveActionName").equals("Other")){
                editTextCorrectiveActionDescription.setHint
                        (spcl_universalFunctions.setCompulsoryAsterisk(getActivity().getResources().
                                getString(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description)));

                editTextCorrectiveActionDescription.setHintTextColor(getActivity().getResources().getColor(R.color.lightgray02));
            } else {
                editTextCorrectiveActionDescription.setHint
                        (R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description);

                editTextCorrectiveActionDescription.setHintTextColor(getActivity().getResources().getColor(R.color.lightgray02));
            }
            // The model gets the ID and name after the label and hint are updated; the description
            // text itself reaches the model only in setUserVisibleHint.
            updateQualityInternalObservationModel.setCorrectiveActionID(data.getStringExtra("CorrectiveActionID"));
            updateQualityInternalObservationModel.setCorrectiveActionName(data.getStringExtra("CorrectiveActionName"));
            Log.d("CorrAction(MAC)", data.toString());

        }
    }

    /**
     * Recursively sets each child's enabled state from the flag and always strips focus,
     * clickability and key listeners. The read-more links are then re-enabled after the walk, so
     * the full description can still be opened when editing is blocked.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {

        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
        txt_read_more_other.setEnabled(true);
        txt_read_more.setEnabled(true);
        txt_read_more_other.setClickable(true);
        txt_read_more.setClickable(true);
    }



}
