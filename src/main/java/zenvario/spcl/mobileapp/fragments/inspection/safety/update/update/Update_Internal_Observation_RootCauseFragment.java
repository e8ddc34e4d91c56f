/*
 * Lets the user view and set an impact and a likelihood for an internal observation, using two
 * spinners and two rows of three coloured circles. onCreateView loads both lists from the local
 * database and labels the circles from the first three rows of each list. It then selects the
 * spinner entries whose IDs match either the passed observation or the application-wide shared
 * model, and writes those IDs back into that shared model. After that it colours the circles and
 * locks controls according to the observation's status, its creator and the nc_form argument.
 * Later spinner picks, circle taps (nc_form only) and hiding the page all write the chosen IDs
 * into the same shared model. That model is registered as an observable in onCreateView and must
 * be released in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Spinner_ImpactAdapter;
import zenvario.spcl.mobileapp.adapter.Spinner_LikelihoodAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.ImpactDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.LikelihoodDetail;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * A simple {@link Fragment} subclass.
 */

public class Update_Internal_Observation_RootCauseFragment extends DialogFragment implements AdapterView.OnItemSelectedListener, Observer {


    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Both fields are assigned the same application object in onCreateView; one reaches the shared
     * models, the other the safety observation observable.
     */
    private SPCL_Application safety_observation_application,spcl_application;
    // Context, System interaction
    private Context context = getActivity();

    private FragmentManager fragmentManager;
    private UpdateHSEInspectionModel sd_updateInspectionModel;
    // Widgets

    private CustomTextView customTextViewImpactLabel, customTextViewLikelyhoodLabel;
    private Spinner spinnerImpact,spinnerLikelyhood;

    // External libraries
    private SPCL_UniversalFunctions spcl_universalFunctions ;
    private Spinner_LikelihoodAdapter spinnerLikelihoodAdapter;
    private Spinner_ImpactAdapter impactAdapter;
    /**
     * The application-wide model that every spinner pick, circle tap and visibility change writes
     * the chosen impact and likelihood IDs into, so other pages read the same values.
     */
    private UpdateHSEInternalObservationModel createInternalObservationModel;
    private LinearLayout linearLayoutMain;

    //List
    private ArrayList<ImpactDetail> impactList = new ArrayList<>();
    private ArrayList<LikelihoodDetail> likelihoodDetailArrayList = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    /**
     * The likelihood circles; their labels come from likelihood rows 0, 1 and 2, and the txt_
     * views below hold those labels.
     */
    LinearLayout lin_low,lin_Medium,lin_High;
    /**
     * The impact circles, labelled from impact rows 0, 1 and 2 in the same way.
     */
    LinearLayout lin_circle_high,lin_circle_medium,lin_circle_low;
    TextView txt_low,txt_Medium,txt_High;
    TextView txt_circle_high,txt_circle_medium,txt_circle_low;
    /**
     * A separate instance created in onCreateView, not the shared one, filled with the selected
     * IDs in both argument branches.
     */
    UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    /**
     * Set only by circle taps in setOnClickAble; the IDs are also written to the shared model,
     * while the names stay in these fields.
     */
    private String impactID, impactName, likelihoodID, likelihoodName;
    /**
     * Read from the "nc_form" argument; when true, circle taps and both spinners are enabled and
     * setUserVisibleHint no longer pushes spinner values.
     */
    boolean nc_form = false;
    /**
     * Index of the list entry whose ID matched during setup; it stays 0 when nothing matches or
     * there are no arguments, and only 0, 1 or 2 change the circle colours.
     */
    private int selectedLikelihoodPosition = 0, selectedImpactPosition = 0;

    public Update_Internal_Observation_RootCauseFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the attached context in the field that the ContextCompat drawable lookups in
     * onCreateView and in the circle click handlers read; attachment happens before onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_cardview_create_safety_internal_observation_risk_score, container,
                false);
        // Read later only for the "USERID" entry used in the creator check.
        sharedPreferences=getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME,
                getActivity().MODE_PRIVATE);

        // Application logic
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Observer registrations here and on the two observables below must be matched by
        // deleteObserver calls in onDestroyView, or this fragment stays referenced after its view
        // is gone.
        createInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        createInternalObservationModel.addObserver(this);
        sd_updateInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        updateQualityInternalObservationModel=new UpdateHSEInternalObservationModel();
        sd_updateInspectionModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();

        // SQLite
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        safety_observation_application = (SPCL_Application) getActivity().getApplication();
        safety_observation_application.getSafetyObservationObservable().addObserver(this);
        impactList=(ArrayList<ImpactDetail>) spcl_databaseHandler.getAllImpacts();
        likelihoodDetailArrayList=(ArrayList<LikelihoodDetail>) spcl_databaseHandler.getAllLikelihoods();

        // Widgets
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);

        customTextViewImpactLabel = (CustomTextView) view.findViewById(R.id.textView_Impact_Label);
        customTextViewImpactLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(customTextViewImpactLabel.getText().
                        toString().trim()));
        customTextViewLikelyhoodLabel = (CustomTextView) view.findViewById(R.id.textView_Likelihood_Label);
        customTextViewLikelyhoodLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(customTextViewLikelyhoodLabel.getText().
                        toString().trim()));

        lin_low = (LinearLayout)view.findViewById(R.id.lin_low);
        lin_Medium = (LinearLayout)view.findViewById(R.id.lin_Medium);
        lin_High = (LinearLayout)view.findViewById(R.id.lin_High);
        txt_low = (TextView)view.findViewById(R.id.txt_low);
        txt_Medium= (TextView)view.findViewById(R.id.txt_Medium);
        txt_High = (TextView)view.findViewById(R.id.txt_High);
        lin_circle_low = (LinearLayout)view.findViewById(R.id.lin_circle_low);
        lin_circle_medium = (LinearLayout)view.findViewById(R.id.lin_circle_medium);
        lin_circle_high = (LinearLayout)view.findViewById(R.id.lin_circle_high);
        txt_circle_low = (TextView)view.findViewById(R.id.txt_circle_low);
        txt_circle_medium = (TextView)view.findViewById(R.id.txt_circle_medium);
        txt_circle_high = (TextView)view.findViewById(R.id.txt_circle_high);


        spinnerImpact = (Spinner) view.findViewById(R.id.spinner_Impact);
        // Each adapter is built on the same list object that the index lookups use, so spinner
        // position k always means list entry k.
        impactAdapter = new Spinner_ImpactAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value, impactList);
        spinnerImpact.setAdapter(impactAdapter);
        spinnerImpact.setOnItemSelectedListener(this);

        spinnerLikelyhood = (Spinner) view.findViewById(R.id.spinner_Likelihood);
        spinnerLikelihoodAdapter = new Spinner_LikelihoodAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value,likelihoodDetailArrayList);
        spinnerLikelyhood.setAdapter(spinnerLikelihoodAdapter);
        spinnerLikelyhood.setOnItemSelectedListener(this);
        // These six lookups need at least three rows in each database list; fewer rows make get
        // throw IndexOutOfBoundsException before the view is returned.
        txt_low.setText(likelihoodDetailArrayList.get(0).getLikelihoodName());
        txt_Medium.setText(likelihoodDetailArrayList.get(1).getLikelihoodName());
        txt_High.setText(likelihoodDetailArrayList.get(2).getLikelihoodName());
        txt_circle_low.setText(impactList.get(0).getImpactName());
        txt_circle_medium.setText(impactList.get(1).getImpactName());
        txt_circle_high.setText(impactList.get(2).getImpactName());
        //To fill status and type selection in edit mode
        Bundle bundle=getArguments();
        if(bundle !=null){
            // Edit mode needs both keys; any other non-null arguments fall to the else branch,
            // which reads the IDs already held in the shared model.
            if (bundle.containsKey("isOldInspection") && bundle.containsKey("object")){
                Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");

                // IDs are compared as integers and the loop does not break, so the last matching
                // row wins; e.g. rows "1","2","3" and model ID "2" give k = 1, which later paints
                // the medium impact circle orange.
                for(int k=0;k<impactList.size();k++){
                    if(Integer.parseInt(impactList.get(k).getImpactID()) == Integer.parseInt(inspection_observation_model.getImapctID())){
                        spinnerImpact.setSelection(k);
                        selectedImpactPosition = k;
                        // Replacing the ID with the list's own string keeps the database spelling;
                        // a model value "02" matches row "2" numerically and becomes "2".
                        inspection_observation_model.setImapctID(impactList.get(k).getImpactID());
                    }
                }

                for(int k=0;k<likelihoodDetailArrayList.size();k++){
                    if(Integer.parseInt(likelihoodDetailArrayList.get(k).getLikelihoodID()) == Integer.parseInt(inspection_observation_model.getLikelihoodID())){
                        spinnerLikelyhood.setSelection(k);
                        selectedLikelihoodPosition = k;
                        inspection_observation_model.setLikelihoodID(likelihoodDetailArrayList.get(k).getLikelihoodID());
                    }
                }
                Log.d("#####",inspection_observation_model.getImapctID() +" : "+inspection_observation_model.getLikelihoodID() );
                // If no row matched, these copy the object's unmatched ID into the shared model
                // while the spinners and stored positions stay at their defaults.
                createInternalObservationModel.setImpactID(inspection_observation_model.getImapctID());
                createInternalObservationModel.setLikelihoodID(inspection_observation_model.getLikelihoodID());
                updateQualityInternalObservationModel.setImpactID(impactList.get(spinnerImpact.getSelectedItemPosition()).getImpactID());
                updateQualityInternalObservationModel.setLikelihoodID(likelihoodDetailArrayList.get(spinnerLikelyhood.getSelectedItemPosition()).getLikelihoodID());
                // A closed status locks every child view; only when the status is not closed does
                // a real observation number (not empty and not the text "null") lock just the two
                // spinners.
                if (Integer.parseInt(inspection_observation_model.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                    disableAllControls(false, linearLayoutMain);
                } else if (inspection_observation_model.getObservationNumber() !=null &&
                            !inspection_observation_model.getObservationNumber().isEmpty() &&
                                !inspection_observation_model.getObservationNumber().equals("null")) {
                    disableSpecificControls();
                }
            }else{
                // Here the shared model's current IDs choose the selection, so both must parse as
                // integers or parseInt throws NumberFormatException.
                for(int k=0;k<impactList.size();k++){
                    if(Integer.parseInt(impactList.get(k).getImpactID()) == Integer.parseInt(createInternalObservationModel.getImpactID())){
                        spinnerImpact.setSelection(k);
                        selectedImpactPosition = k;
                    }
                }

                for(int k=0;k<likelihoodDetailArrayList.size();k++){
                    if(Integer.parseInt(likelihoodDetailArrayList.get(k).getLikelihoodID()) == Integer.parseInt(createInternalObservationModel.getLikelihoodID())){
                        spinnerLikelyhood.setSelection(k);
                        selectedLikelihoodPosition = k;
                    }
                }
                 Log.d("#####12",impactList.get(spinnerImpact.getSelectedItemPosition()).getImpactID() +" : "
                        +likelihoodDetailArrayList.get(spinnerLikelyhood.getSelectedItemPosition()).getLikelihoodID() );
                // Writing the IDs back from the lists means the shared model holds the exact
                // strings of the selected rows, not the values it held before.
                createInternalObservationModel.setImpactID(impactList.get(spinnerImpact.getSelectedItemPosition()).getImpactID());
                createInternalObservationModel.setLikelihoodID(likelihoodDetailArrayList.get(spinnerLikelyhood.getSelectedItemPosition()).getLikelihoodID());
                updateQualityInternalObservationModel.setImpactID(impactList.get(spinnerImpact.getSelectedItemPosition()).getImpactID());
                updateQualityInternalObservationModel.setLikelihoodID(likelihoodDetailArrayList.get(spinnerLikelyhood.getSelectedItemPosition()).getLikelihoodID());
            }
        }

        // The selected position decides which likelihood circle gets the filled drawable while the
        // other two get the outlined "without" drawables; e.g. position 2 fills High red.
        if(selectedLikelihoodPosition == 0){
            lin_High.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_red));
            lin_Medium.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_orange));
            lin_low.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_green));
        }else if(selectedLikelihoodPosition == 1){
            lin_High.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_red));
            lin_Medium.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_orange));
            lin_low.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_green));
        }else if(selectedLikelihoodPosition == 2){
            lin_High.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_red));
            lin_Medium.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_orange));
            lin_low.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_green));
        }

        // The same colouring rule for the impact circles, driven by selectedImpactPosition.
        if(selectedImpactPosition == 0){
            lin_circle_high.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_red));
            lin_circle_medium.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_orange));
            lin_circle_low.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_green));
        }else if(selectedImpactPosition == 1){
            lin_circle_high.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_red));
            lin_circle_medium.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_orange));
            lin_circle_low.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_green));
        }else if(selectedImpactPosition == 2){
            lin_circle_high.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_red));
            lin_circle_medium.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_orange));
            lin_circle_low.setBackground(ContextCompat.getDrawable(context,R.drawable.background_circle_without_green));
        }


        // When no "USERID" is stored the default "" is compared, so any non-empty creator value
        // locks all controls.
        if (sd_updateInspectionModel != null &&
                !sd_updateInspectionModel.getInspectionCreatedBy().
                        equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
            disableAllControls(false, linearLayoutMain);
        }

        nc_form = bundle != null && bundle.getBoolean("nc_form");
        // The listeners are attached after any locking above, and View.setOnClickListener makes
        // each circle clickable again, so taps work in nc_form even after disableAllControls.
        if(nc_form){
            setOnClickAble();
        }
        // This runs last, so nc_form re-enables both spinners after any locking above, although
        // they stay non-focusable; nc_form takes priority over the isRaisedBy and isActionBy
        // flags.
        if(nc_form){
            spinnerLikelyhood.setEnabled(true);
            spinnerLikelyhood.setClickable(true);
            spinnerImpact.setEnabled(true);
            spinnerImpact.setClickable(true);
        }else if(Constants.isRaisedBy){
            spinnerLikelyhood.setEnabled(false);
            spinnerLikelyhood.setClickable(false);
            spinnerImpact.setEnabled(false);
            spinnerImpact.setClickable(false);

        }else if(Constants.isActionBy){
            spinnerLikelyhood.setEnabled(false);
            spinnerLikelyhood.setClickable(false);
            spinnerImpact.setEnabled(false);
            spinnerImpact.setClickable(false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Mirrors the three addObserver calls in onCreateView; removal happens before super so the
        // observables stop holding this fragment.
        createInternalObservationModel.deleteObserver(this);
        sd_updateInspectionModel.deleteObserver(this);
        safety_observation_application.getSafetyObservationObservable().deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * A tap on a circle writes the ID at a fixed index (0, 1 or 2) to the shared model, but it
     * does not move the matching spinner. A spinner selection writes the same field, so whichever
     * happens last wins. Outside nc_form, setUserVisibleHint(false) later copies the spinner
     * values back to the shared model.
     */
    private void setOnClickAble(){
        // Each likelihood circle fills itself and outlines the other two, the same drawables
        // onCreateView uses for positions 0, 1 and 2.
        lin_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));
                // Index 0 is the row whose name txt_low shows, so the tapped circle and its label
                // always refer to the same likelihood.
                likelihoodID = likelihoodDetailArrayList.get(0).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(0).getLikelihoodName();
                createInternalObservationModel.setLikelihoodID(likelihoodID);
            }
        });

        lin_Medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));
                likelihoodID = likelihoodDetailArrayList.get(1).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(1).getLikelihoodName();
                createInternalObservationModel.setLikelihoodID(likelihoodID);
            }
        });

        lin_High.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));
                likelihoodID = likelihoodDetailArrayList.get(2).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(2).getLikelihoodName();
                createInternalObservationModel.setLikelihoodID(likelihoodID);
            }
        });

        lin_circle_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));
                // The impact circles follow the same rule: index 0, 1 or 2 matches the label that
                // txt_circle_low, medium or high received in onCreateView.
                impactID = impactList.get(0).getImpactID();
                impactName = impactList.get(0).getImpactName();

                createInternalObservationModel.setImpactID(impactID);
            }
        });

        lin_circle_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));
                impactID = impactList.get(1).getImpactID();
                impactName = impactList.get(1).getImpactName();
                createInternalObservationModel.setImpactID(impactID);
            }
        });

        lin_circle_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));
                impactID = impactList.get(2).getImpactID();
                impactName = impactList.get(2).getImpactName();
                createInternalObservationModel.setImpactID(impactID);
            }
        });
    }
    /**
     * Locks only the two spinners; the circles and the rest of the layout keep their state.
     */
    private void disableSpecificControls() {
        spinnerImpact.setEnabled(false);
        spinnerImpact.setFocusable(false);
        spinnerImpact.setOnKeyListener(null);
        spinnerImpact.setClickable(false);
        spinnerLikelyhood.setEnabled(false);
        spinnerLikelyhood.setFocusable(false);
        spinnerLikelyhood.setOnKeyListener(null);
        spinnerLikelyhood.setClickable(false);
    }
    /**
     * Walks every descendant recursively, so nested layouts are covered too; the group passed in
     * is itself left unchanged, and each call here passes false.
     */
    private void disableAllControls(boolean status, ViewGroup group) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            child.setEnabled(status);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(status, (ViewGroup) child);
            }
        }
    }
    /**
     * @param position Off the option selected of the spinner
     */

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Both spinners share this listener, so the view ID picks which field of the shared model
        // is written; position indexes the list the adapter was built from.
        switch (parent.getId()) {
            case R.id.spinner_Impact:

                createInternalObservationModel.setImpactID(impactList.get(position)
                        .getImpactID());
                break;
            case R.id.spinner_Likelihood:

                createInternalObservationModel.setLikelihoodID(likelihoodDetailArrayList.get(position)
                        .getLikelihoodID());
                break;
            default:
                break;
        }
    }


    /**
     * Nothing is written here, so the shared model keeps the last ID set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * When the page becomes hidden outside nc_form, the current spinner selections are pushed
     * into the shared model. The null checks cover calls made before onCreateView has set the
     * fields up.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null checks skip calls made before onCreateView has set up the fields; spinner
        // positions index the same lists the adapters hold.
        if (!isVisibleToUser && !nc_form && spcl_application != null  && createInternalObservationModel != null ) {
            createInternalObservationModel.setLikelihoodID(likelihoodDetailArrayList.get(spinnerLikelyhood.getSelectedItemPosition()).getLikelihoodID());
            createInternalObservationModel.setImpactID(impactList.get(spinnerImpact.getSelectedItemPosition()).getImpactID());

            UpdateHSEInternalObservationModel createInternalObservationModelTemp = new UpdateHSEInternalObservationModel();
            createInternalObservationModelTemp.setLikelihoodID(likelihoodDetailArrayList.get(spinnerLikelyhood.getSelectedItemPosition()).getLikelihoodID());
            createInternalObservationModelTemp.setImpactID(impactList.get(spinnerImpact.getSelectedItemPosition()).getImpactID());
        }
    }

    /**
     * Registered on three observables in onCreateView, but notifications from any of them have no
     * effect on this view.
     */
    @Override
    public void update(Observable observable, Object data){

    }
}
