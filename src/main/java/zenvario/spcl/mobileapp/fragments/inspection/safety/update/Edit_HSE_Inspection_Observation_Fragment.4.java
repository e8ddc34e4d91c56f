package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.ObservationTypesAdapter;
import zenvario.spcl.mobileapp.adapter.QualityInspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import java.util.UUID;

/**
 * Screen for viewing and editing the observations of an HSE inspection. It offers only the
 * observation types allowed for the inspection type and enables the type spinner and add icon
 * according to who created the inspection, its status and Constants.isInsRaisedBy.
 */
public class Edit_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener,
        OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection, OnInspectionClosed,
        OnSendEmailNotification, Closure_Remark_Interface {
    /**
     * Static, so the value is shared by all instances of this fragment and survives the fragment's
     * view.
     */
    public static boolean isClick = false;
    private String GUID = "";
    private FragmentManager fragmentManager;
    private View view;
    private RelativeLayout relativeLayoutHeader, rlButton;
    private RecyclerView observationsRecyclerView;
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
    private Button buttonCompleteInspection;
    private Spinner spinnerObservationTypes;
    private ObservationTypesAdapter observation_typesAdapter;
    private ImageView imageViewAddObservation;
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private CreateHSEInspectionModel createQualityInspectionModel;
    private SPCL_Application spcl_application;
    private String colorTheme;
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private TextView textViewObservation, textViewObservationTypeLabel;
    private boolean isAddClick = false;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    private LinearLayout rlCardMain;
    private SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_observation, container, false);
        rlCardMain = view.findViewById(R.id.rl_CardMain);

        // A new random GUID is generated each time the view is created, so it differs between two
        // openings of this screen.
        GUID = UUID.randomUUID().toString();
        fragmentManager = getFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, getActivity().MODE_PRIVATE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Getting inspection details from application
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // These models come from the application object and are shared across screens. Registering
        // as an observer means update() on this fragment is called whenever any of them notifies,
        // including changes made from other screens.
        createQualityInternalObservationModel.addObserver(this);

        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();
        createQualityInspectionModel.addObserver(this);

        updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        updateQualityInspectionModel.addObserver(this);

        rlButton = view.findViewById(R.id.ll_Button);

        // The device MAC address is set on both the create and update models before either is used
        // from this screen.
        createQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        updateQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));

        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);

        observationsRecyclerView = view.findViewById(R.id.recyclerView_Observations);

        qualityInspectionSavedObservationsAdapter = new QualityInspectionSavedObservationsAdapter(getActivity(),
                inspectionObservationsArrayList, this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(mLayoutManager);
        observationsRecyclerView.setAdapter(qualityInspectionSavedObservationsAdapter);

        imageViewAddObservation = view.findViewById(R.id.imageView_AddObservation);

        textViewObservationTypeLabel = view.findViewById(R.id.textView_Type_Label);
        // The compulsory marker is built from the label's current layout text, trimmed, so the
        // label text in the layout must not already carry the asterisk.
        textViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewObservationTypeLabel.getText().toString().trim()));

        buttonCompleteInspection = view.findViewById(R.id.button_Complete_Inspection);
        buttonCompleteInspection.setOnClickListener(this);

        imageViewAddObservation.setOnClickListener(this);

        relativeLayoutHeader = view.findViewById(R.id.rl_header);
        textViewObservation = view.findViewById(R.id.textView_Observation_Label);

        originalObservationTypeArrayList.clear();

        // The database list is fetched with the "Quality" category. The branches below copy only
        // the types allowed for this inspection type into observationTypeArrayList, keeping the
        // database order.
        originalObservationTypeArrayList = (ArrayList<ObservationDetail>) spcl_databaseHandler.getAllObservationTypes("Quality");
        System.out.println("Inspection Type Name :- " + updateQualityInspectionModel.getInspectionTypeName());
        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

            // Each of the four inspection-type branches hides the button row.
            rlButton.setVisibility(View.GONE);

            System.out.println("=================================== Internal Observation =====================================");

            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                // Internal observation compares SOSR, NC, SWN and BP with exact case and SOSRAnd
                // ignoring case. A database name differing only in case is kept for SOSRAnd but
                // dropped for the others.
                if (originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SWN)
                        || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }

        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

            rlButton.setVisibility(View.GONE);

            System.out.println("=================================== Customer Complaint =====================================");

            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Obs ervation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                // Customer complaint accepts the same five types as internal observation, but all
                // compared ignoring case.
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
                    System.out.println("========================== Matches ==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }

        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {

            rlButton.setVisibility(View.GONE);

            System.out.println("=================================== Walk With Client =====================================");
            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                // Walk with client offers the literal name "Complaint" in place of SOSR and has no
                // SOSRAnd entry. All comparisons here are exact case.
                if (originalObservationTypeArrayList.get(i).getObservationName().equals("Complaint") || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }

        } else {
            rlButton.setVisibility(View.GONE);
            System.out.println("=================================== User Defined =====================================");
            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                // Any other inspection type is treated as user defined and accepts the same five
                // types as customer complaint, ignoring case.
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        }

        spinnerObservationTypes = view.findViewById(R.id.spinner_ObservationType);
        // The spinner is bound to the filtered list. Positions passed to setSelection must
        // therefore be indexes in observationTypeArrayList, not in
        // originalObservationTypeArrayList.
        observation_typesAdapter = new ObservationTypesAdapter(getActivity(), R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value, observationTypeArrayList);
        spinnerObservationTypes.setAdapter(observation_typesAdapter);

        if (updateQualityInspectionModel != null) {
            if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME) || updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

                System.out.println("============================ Internal Observation / Customer Complaint =================================");

                for (int i = 0; i < observationTypeArrayList.size(); i++) {

                    // Constants.isObservationType is a static value shared with other screens. A
                    // full title is rewritten in place to its short name, for example "Non
                    // Conformity (NC)" becomes "NCR", so the shortened value stays in effect after
                    // this screen. Once shortened, no title branch matches again on later
                    // iterations.
                    if (Constants.isObservationType != null) {
                        // Map full observation type titles to their short names
                        if (Constants.isObservationType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                            Constants.isObservationType = "SOSR";
                        } else if (Constants.isObservationType.equalsIgnoreCase("Non Conformity (NC)")) {
                            Constants.isObservationType = "NCR";
                        } else if (Constants.isObservationType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
                            Constants.isObservationType = "SWN";
                        } else if (Constants.isObservationType.equalsIgnoreCase("Best Practice (BP)")) {
                            Constants.isObservationType = "BestPractice";
                        }

                        // The match against the filtered list is case-insensitive, and index i is
                        // a position in observationTypeArrayList, the spinner's own list. If no
                        // name matches, no selection is set here.
                        if (Constants.isObservationType.equalsIgnoreCase(observationTypeArrayList.get(i).getObservationName())) {
                            spinnerObservationTypes.setSelection(i);
                            break;
                        }
                    }
                }

                // Internal observation and customer complaint inspections start with the type
                // spinner and add icon locked. The creator and status checks below decide whether
                // they are unlocked again.
                spinnerObservationTypes.setEnabled(false);
                spinnerObservationTypes.setFocusable(false);
                spinnerObservationTypes.setOnKeyListener(null);
                spinnerObservationTypes.setClickable(false);

                imageViewAddObservation.setEnabled(false);
                imageViewAddObservation.setFocusable(false);
                imageViewAddObservation.setOnKeyListener(null);
                // Removing the click listener as well as setting clickable false stops taps from
                // reaching onClick while locked. Unlocking must set the listener back, as the
                // branches below do.
                imageViewAddObservation.setOnClickListener(null);
                imageViewAddObservation.setClickable(false);


                // <Internal Observation Screen Views Visibilities>

                if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {

                    // For a user who did not create the inspection, editing is unlocked only when
                    // Constants.isInsRaisedBy is set and the status is not the closed status.
                    // Otherwise the controls are locked again.
                    if (Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                        spinnerObservationTypes.setEnabled(true);
                        spinnerObservationTypes.setFocusable(true);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(true);

                        imageViewAddObservation.setEnabled(true);
                        imageViewAddObservation.setFocusable(true);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(Edit_HSE_Inspection_Observation_Fragment.this);
                        imageViewAddObservation.setClickable(true);

                    } else {
                        spinnerObservationTypes.setEnabled(false);
                        spinnerObservationTypes.setFocusable(false);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(false);

                        imageViewAddObservation.setEnabled(false);
                        imageViewAddObservation.setFocusable(false);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(null);
                        imageViewAddObservation.setClickable(false);
                    }

                } else if (updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                    // The creator may edit until the inspection is closed. A closed inspection
                    // keeps the spinner and the add icon locked.
                    if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {

                        spinnerObservationTypes.setEnabled(false);
                        spinnerObservationTypes.setFocusable(false);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(false);

                        imageViewAddObservation.setEnabled(false);
                        imageViewAddObservation.setFocusable(false);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(null);
                        imageViewAddObservation.setClickable(false);
                    } else {
                        spinnerObservationTypes.setEnabled(true);
                        spinnerObservationTypes.setFocusable(true);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(true);

                        imageViewAddObservation.setEnabled(true);
                        imageViewAddObservation.setFocusable(true);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(this);
                        imageViewAddObservation.setClickable(true);
                    }

                } else {
                    if (updateQualityInspectionModel.getInspectionStatusName().equals(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {
                        buttonCompleteInspection.setEnabled(false);
                        buttonCompleteInspection.setFocusable(false);
                        buttonCompleteInspection.setOnKeyListener(null);
                        buttonCompleteInspection.setClickable(false);
                    }
                }

            } else {

                // Walk with client and user defined inspections do not preselect a type from
                // Constants.isObservationType. The spinner keeps its default position.
                System.out.println("============================ Walk With Client / User Defined =================================");
                System.out.println("Observation List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().size());
                // The size check keeps get(0) from being called on an empty observation list.
                if (updateQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {
                    System.out.println("Observation Type Id :- " + ((Quality_Inspection_Observation_Model) updateQualityInspectionModel.getInspectionObservationsArrayList().get(0)).getObservationTypeID());
                    System.out.println("Observation Type Name :- " + ((Quality_Inspection_Observation_Model) updateQualityInspectionModel.getInspectionObservationsArrayList().get(0)).getObservationTypeName());
                }

                // Another user may edit only when Constants.isInsRaisedBy is set and the
                // inspection is not closed. Otherwise the controls are disabled.
                if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                    if (Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                        spinnerObservationTypes.setEnabled(true);
                        spinnerObservationTypes.setFocusable(true);
                        spinnerObservationTypes.setOnKeyListener(null);
                        spinnerObservationTypes.setClickable(true);

                        imageViewAddObservation.setEnabled(true);
                        imageViewAddObservation.setFocusable(true);
                        imageViewAddObservation.setOnKeyListener(null);
                        imageViewAddObservation.setOnClickListener(Edit_HSE_Inspection_Observation_Fragment.this);
                        imageViewAddObservation.setClickable(true);

                    } else {
                        disableControls();
                    }
                } else {

                    // For the creator, controls are disabled only when the status equals
                    // INSPECTION_CLOSED_STATUS_NAME_KEY. In every other status they keep their
                    // enabled state.
                    if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {
                        disableControls();
                    }
                }
            }
        }

        // Both click flags are cleared on every view creation so a tap from an earlier view does
        // not carry over. isClick is static, so this also clears it for any other instance.
        isAddClick = false;
        isClick = false;

        init(view);

        // The theme is applied last, after init, to the views whose states were set above.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }
}
