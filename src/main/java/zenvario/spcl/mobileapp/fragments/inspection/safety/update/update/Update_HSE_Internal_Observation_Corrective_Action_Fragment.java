/*
 * Lets the user view and edit the proposed corrective action of an HSE internal observation. The
 * data lives in an update model held by the application object, which the header fragment shares.
 * onCreateView registers the fragment as an observer, loads the "HSE" corrective actions from the
 * local database and looks up the views. It then seeds the model and fields from an optional
 * serialized observation argument and sets editability from the raised-by/action-by flags and the
 * closed status. Choosing an action opens a picker dialog whose result comes back through
 * onActivityResult with request code 109. The description text is written to the model when the
 * page is hidden and read back when it is shown again.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Spinner_CorrectiveActionAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.CorrectiveActionForHSE;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Update_HSE_Internal_Observation_Corrective_Action_Fragment extends Fragment implements Observer {

    //General Variable
    private View view;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    /**
     * Application-wide update model, so edits made here are visible to the other fragments of the
     * same update flow that fetch it from SPCL_Application.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    //Layout Components
    private LinearLayout rlCorrectiveActionDescription, rlOtherCorrectiveAction, rlCardMain;
    private TextView textViewCorrectiveActionLabel,txt_read_more,txt_read_more_other;
    private TextInputEditText editTextCorrectiveActionDescription, editTextOtherCorrectiveAction;
    private Spinner spinnerAction;
    private Spinner_CorrectiveActionAdapter actionAdapter;
    /**
     * Backs the spinner; the position passed to the selection listener indexes straight into this
     * list.
     */
    private ArrayList<CorrectiveActionDetail> correctiveActionDetailArrayList = new ArrayList<>();
    /**
     * selectedPosition follows the spinner; selectedActionPosition is set by the ID-matching loop
     * in onCreateView.
     */
    private int selectedPosition = 0,selectedActionPosition = 0;
    private CustomTextView probable_rootCause_lbl;
    private String colorTheme;
    /**
     * Loaded in onCreateView and searched for the corrective action ID of the observation passed
     * in the arguments.
     */
    private ArrayList<CorrectiveActionDetail> correctiveActionArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created before anything else because initializeUI uses it for the compulsory asterisk,
        // and applyTheme uses it for the theme colour.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.frsgment_edit_hse_internal_observation_corrective_action, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        // Registration must be paired with deleteObserver in onDestroyView, otherwise the
        // long-lived model keeps a reference to this fragment.
        updateQualityInternalObservationModel.addObserver(this);

        correctiveActionArrayList = (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getAllCorrectiveActions("HSE");

        // Must run before the argument handling below, which writes into the label and description
        // views that initializeUI looks up.
        initializeUI();

        Bundle argumentBundle = getArguments();
        // Only an argument under the key "object" seeds the model; without it the fields keep
        // whatever the layout and model already hold.
        if (argumentBundle != null && argumentBundle.containsKey("object")) {
            Quality_Inspection_Observation_Model quality_inspection_observation_model = (Quality_Inspection_Observation_Model) argumentBundle.getSerializable("object");
            updateQualityInternalObservationModel.setCorrectiveActionName(quality_inspection_observation_model.getCorrectiveActionName());
            updateQualityInternalObservationModel.setOtherCorrectiveAction(quality_inspection_observation_model.getOtherCorrectiveAction());
            probable_rootCause_lbl.setText(quality_inspection_observation_model.getCorrectiveActionName());
            // Keeps the last matching index: if the saved ID matches entry 2 only,
            // selectedActionPosition becomes 2; with no match it stays 0.
            for(int i=0;i<correctiveActionArrayList.size();i++) {
                if(quality_inspection_observation_model.getCorrectiveActionID().equalsIgnoreCase(correctiveActionArrayList.get(i).getCorrectiveActionID())) {
                    selectedActionPosition = i;
                }
            }
            // Both branches put the stored other-corrective-action text into the description
            // field. An empty action name instead shows a grey hint and hides the cursor until the
            // field is tapped.
            if(!quality_inspection_observation_model.getCorrectiveActionName().equals("")) {
                if (quality_inspection_observation_model.getCorrectiveActionName().equalsIgnoreCase("Other")) {
                    Log.d("msg==","test_log_else" +quality_inspection_observation_model.getOtherCorrectiveAction());
                    editTextCorrectiveActionDescription.setText(quality_inspection_observation_model.getOtherCorrectiveAction());
                } else {
                    editTextCorrectiveActionDescription.setText(quality_inspection_observation_model.getOtherCorrectiveAction());
                    Log.d("msg==","test_log_else" +quality_inspection_observation_model.getOtherCorrectiveAction());
                }
            }else {
                editTextCorrectiveActionDescription.setHint(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description);
                editTextCorrectiveActionDescription.setHintTextColor(getActivity().getResources().getColor(R.color.lightgray02));
                editTextCorrectiveActionDescription.setCursorVisible(false);
            }
        }

        // A raised-by user may open the picker and edit the description, while an action-by user
        // gets both disabled; with neither flag set the whole card is disabled further down.
        if(Constants.isRaisedBy){
            probable_rootCause_lbl.setClickable(true);
            probable_rootCause_lbl.setEnabled(true);
            editTextCorrectiveActionDescription.setClickable(true);
            editTextCorrectiveActionDescription.setEnabled(true);
            editTextCorrectiveActionDescription.setFocusableInTouchMode(true);


        }else if(Constants.isActionBy){
            probable_rootCause_lbl.setClickable(false);
            probable_rootCause_lbl.setEnabled(false);
            editTextCorrectiveActionDescription.setClickable(false);
            editTextCorrectiveActionDescription.setEnabled(false);
            editTextCorrectiveActionDescription.setFocusableInTouchMode(false);
        }

        // Must run before disableEnableControls, which re-enables these links, and before
        // applyTheme, which colours them.
        initReadMore(view);
        // A closed observation freezes every control in the card and greys the description text,
        // leaving only the read-more links usable.
        if(updateQualityInternalObservationModel.getObservationStatusName().equals("Closed")){
            disableEnableControls(false,rlCardMain);
            editTextCorrectiveActionDescription.setTextColor(getResources().getColor(R.color.lightgray02));
        }

        if(!Constants.isRaisedBy && !Constants.isActionBy){
            disableEnableControls(false,rlCardMain);
            editTextCorrectiveActionDescription.setTextColor(getResources().getColor(R.color.lightgray02));
        }

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches from the application-held model so it does not notify or retain a destroyed
        // view.
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Both links are always made visible; each opens a ReadMoreDialog with the full text of one
     * field. txt_read_more shows the other-corrective-action field and txt_read_more_other shows
     * the description field.
     */
    private void initReadMore(View view) {
        txt_read_more=(TextView)view.findViewById(R.id.txt_read_more);
        txt_read_more_other=(TextView)view.findViewById(R.id.txt_read_more_other);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more_other.setVisibility(View.VISIBLE);

        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog mAddCCDialog = new ReadMoreDialog();
                Bundle bundle=new Bundle();
                // The text is read at tap time, so the dialog shows the field's current contents,
                // including unsaved edits.
                bundle.putString("text",editTextOtherCorrectiveAction.getText().toString());
                bundle.putString("Title","Corrective Action Other");
                mAddCCDialog.setArguments(bundle);
                mAddCCDialog.setStyle(0, R.style.MyTheme);
                mAddCCDialog.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog mAddCCDialog = new ReadMoreDialog();
                Bundle bundle=new Bundle();
                bundle.putString("text",editTextCorrectiveActionDescription.getText().toString());
                bundle.putString("Title","Corrective Action Description");
                mAddCCDialog.setArguments(bundle);
                mAddCCDialog.setStyle(0, R.style.MyTheme);
                mAddCCDialog.show(getFragmentManager(), " Check");
            }
        });
    }

    /**
     * Elapsed-realtime timestamp of the last accepted tap on the picker label, used for the
     * one-second debounce below.
     */
    private long mLastClickTime = 0;
    private void initializeUI() {
        // Layout Components
        probable_rootCause_lbl=(CustomTextView) view.findViewById(R.id.proposed_action_lbl);
        probable_rootCause_lbl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                // Only accepted taps move the timestamp. With taps at 5000, 5600 and 6100 ms, the
                // second is dropped (600 < 1000) and the third is accepted (1100 since 5000).
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundle=new Bundle();
                bundle.putString("title", "Proposed Corrective Action");
                CorrectiveActionForHSE correctiveActionDialog = new CorrectiveActionForHSE();
                correctiveActionDialog.setArguments(bundle);
                // Request code 109 is the value onActivityResult checks to recognise the picker's
                // result.
                correctiveActionDialog.setTargetFragment(Update_HSE_Internal_Observation_Corrective_Action_Fragment.this, 109);
                correctiveActionDialog.setStyle(0, R.style.MyTheme);
                correctiveActionDialog.show(getFragmentManager(), getResources().getString(R.string.probable_rootCause_lbl));
            }
        });
        rlCardMain=(LinearLayout)view.findViewById(R.id.rl_CardMain);
        editTextOtherCorrectiveAction = (TextInputEditText) view.findViewById(R.id.editText_Other_Corrective_Action);
        editTextCorrectiveActionDescription = (TextInputEditText) view.findViewById(R.id.editText_Corrective_Action_Description);

        editTextCorrectiveActionDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the cursor that onCreateView hides when no action name is set.
                editTextCorrectiveActionDescription.setCursorVisible(true);
            }
        });

        textViewCorrectiveActionLabel = (CustomTextView) view.findViewById(R.id.textView_Corrective_Action_Label);
        // Appends the compulsory-field marker to the label text taken from the layout.
        textViewCorrectiveActionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCorrectiveActionLabel.getText().toString().trim()));


        // Loaded separately from correctiveActionArrayList and used only as the spinner's data.
        correctiveActionDetailArrayList = (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getAllCorrectiveActions("HSE");

        spinnerAction = (Spinner)view.findViewById(R.id.spinner_CorrecticeAction);
        actionAdapter = new Spinner_CorrectiveActionAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, correctiveActionDetailArrayList);
        spinnerAction.setAdapter(actionAdapter);
        spinnerAction.setOnItemSelectedListener(correctiveActionSelectedListener);


        rlOtherCorrectiveAction = (LinearLayout) view.findViewById(R.id.rl_Other_Corrective_Action);
        rlCorrectiveActionDescription = (LinearLayout) view.findViewById(R.id.rl_Corrective_Action_Description);


    }
    /**
     * An exact "Other" name shows the other-action row and hides the description row; any other
     * name does the reverse. The match is case-sensitive here, unlike the equalsIgnoreCase check
     * in onCreateView.
     */
    AdapterView.OnItemSelectedListener correctiveActionSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            selectedPosition = i;
            if (correctiveActionDetailArrayList.get(selectedPosition).getCorrectiveActionName().equals("Other")) {
                rlOtherCorrectiveAction.setVisibility(View.VISIBLE);
                rlCorrectiveActionDescription.setVisibility(View.GONE);
            } else {
                rlOtherCorrectiveAction.setVisibility(View.GONE);
                rlCorrectiveActionDescription.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Called as the page is hidden or shown. Hiding stores the trimmed description as the model's
     * other corrective action; showing refills the label and description from the model. The
     * spcl_application check skips calls that arrive before onCreateView has set the fields.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) { // fragment is no longer visible
            if (spcl_application != null) {
                updateQualityInternalObservationModel.setOtherCorrectiveAction(editTextCorrectiveActionDescription.getText().toString().trim());
            }
        } else {
            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                probable_rootCause_lbl.setText(updateQualityInternalObservationModel.getCorrectiveActionName());
                editTextCorrectiveActionDescription.setText(updateQualityInternalObservationModel.getOtherCorrectiveAction());
            }
        }
    }

    /**
     * Model notifications are ignored; the fields refresh only through setUserVisibleHint and
     * onActivityResult.
     */
    @Override
    public void update(Observable observable, Object o) {

    }


    /**
     * Handles the picker result. The label shows the chosen name, and the description hint carries
     * the compulsory asterisk only when "Other" was picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 109) {
            probable_rootCause_lbl.setText(data.getStringExtra("CorrectiveActionName"));
            if(data.getStringExtra("CorrectiveActionName").equals("Other")) {
                editTextCorrectiveActionDescription.setHint(spcl_universalFunctions.setCompulsoryAsterisk(getActivity().getResources().getString(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description)));
                editTextCorrectiveActionDescription.setHintTextColor(getResources().getColor(R.color.lightgray02));
            }else {
                editTextCorrectiveActionDescription.setHint(R.string.safety_inspcetion_observation_other_proposed_Corrective_Action_description);
                editTextCorrectiveActionDescription.setHintTextColor(getResources().getColor(R.color.lightgray02));
            }
            // ID and name go into the shared model, so they persist after this view is gone and
            // are what setUserVisibleHint restores.
            updateQualityInternalObservationModel.setCorrectiveActionID( data.getStringExtra("CorrectiveActionID"));
            updateQualityInternalObservationModel.setCorrectiveActionName(data.getStringExtra("CorrectiveActionName"));
            Log.d("CorrAction(MAC)",data.toString());
        }
    }

    /**
     * Walks the view tree recursively. Enabled follows value, but focusable and clickable are
     * always cleared and key listeners removed, so passing true does not restore interaction.
     * After each level, both read-more links are re-enabled so the full texts stay readable.
     */
    private void disableEnableControls(boolean value, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(value);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableEnableControls(value, (ViewGroup)child);
            }
        }
        txt_read_more_other.setEnabled(true);
        txt_read_more.setEnabled(true);
        txt_read_more_other.setClickable(true);
        txt_read_more.setClickable(true);
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as one
     * without a leading "#". The same colour tints the toolbar and both read-more links.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        txt_read_more.setTextColor(Color.parseColor(color));
        txt_read_more_other.setTextColor(Color.parseColor(color));
    }
}
