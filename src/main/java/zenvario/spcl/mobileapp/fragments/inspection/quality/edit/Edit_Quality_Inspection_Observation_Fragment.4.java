package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;
import android.content.Context;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;
import java.util.UUID;

/**
 * Edit screen for the observations of an existing quality inspection. Which observation types are
 * offered, and whether the user may add observations, depends on the inspection type, its creator,
 * its status and Constants.isInsRaisedBy.
 */
public class Edit_Quality_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener,
		OnRecylerViewClickable, Observer, OnCreatedInspection, OnUpdatedInspection , OnInspectionClosed , OnSendEmailNotification ,Closure_Remark_Interface {
	/**
	 * Static, so the flag is shared by every instance and survives the fragment itself. It is
	 * reset to false on each view creation.
	 */
	public static boolean isClick = false;
	private View view;
	private TextView textViewObservationTypeLabel, textViewObservation;
	private Spinner spinnerObservationTypes;
	private FragmentManager fragmentManager;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private SharedPreferences sharedPreferences;
	private String colorTheme;
	private RelativeLayout relativeLayoutHeader,rlButton;
	private LinearLayout rlCardMain;
	private ObservationTypesAdapter observation_typesAdapter;
	private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<ObservationDetail>();
	private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<ObservationDetail>();

	private RecyclerView observationsRecyclerView;
	private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
	private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<Quality_Inspection_Observation_Model>();

	private ImageView imageViewAddObservation;
	private SPCL_Application spcl_application;
	private CreateQualityInspectionModel createQualityInspectionModel;
	private UpdateQualityInspectionModel updateQualityInspectionModel;
	private SPCL_DatabaseHandler spcl_databaseHandler;

	private String GUID = "";
	private CreateQualityInternalObservationModel createQualityInternalObservationModel;


	private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
	private boolean isAddClick = false;
	private Button buttonCompleteInspection;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();
		view = inflater.inflate(R.layout.fragment_edit_quality_inspection_observation, container, false);

		rlCardMain = (LinearLayout) view.findViewById(R.id.rl_CardMain);

		// A new random identifier is generated each time the view is created, so a recreated view
		// never reuses the previous one.
		UUID uuid = UUID.randomUUID();
		GUID = uuid.toString();

		fragmentManager = getFragmentManager();

		if (Constants.fromHSE.equals("YES")) {

		}

		sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

		spcl_application = (SPCL_Application) getActivity().getApplication();

		// These models come from the application object, so their state is shared beyond this
		// fragment. Registering as an Observer makes them call update on this fragment whenever
		// they notify.
		createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();
		createQualityInternalObservationModel.addObserver(this);

		createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
		createQualityInspectionModel.addObserver(this);

		updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
		updateQualityInspectionModel.addObserver(this);
		rlButton=(RelativeLayout) view.findViewById(R.id.ll_Button);

		// Both create and update models carry the device MAC address, so it must be set before
		// either one is submitted.
		createQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
		updateQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));

		updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
		updateQualityInternalObservationModel.addObserver(this);

		observationsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);

		// The adapter holds the same list object as inspectionObservationsArrayList. Changes to
		// that list appear only after the adapter is notified.
		qualityInspectionSavedObservationsAdapter = new QualityInspectionSavedObservationsAdapter(getActivity(), inspectionObservationsArrayList, this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		observationsRecyclerView.setLayoutManager(linearLayoutManager);
		observationsRecyclerView.setAdapter(qualityInspectionSavedObservationsAdapter);

		imageViewAddObservation = (ImageView) view.findViewById(R.id.imageView_AddObservation);

		textViewObservationTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
		// The label's own text is trimmed and then passed through setCompulsoryAsterisk, so the
		// layout text decides the base label.
		textViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewObservationTypeLabel.getText().toString().trim()));
		buttonCompleteInspection = (Button) view.findViewById(R.id.button_Complete_Inspection);
		buttonCompleteInspection.setOnClickListener(this);

		imageViewAddObservation.setOnClickListener(this);
		relativeLayoutHeader = (RelativeLayout) view.findViewById(R.id.rl_header);
		textViewObservation = (TextView) view.findViewById(R.id.textView_Observation_Label);

		// This clear only empties the previous list object, because the field is then replaced
		// with the database result for the "Quality" category.
		originalObservationTypeArrayList.clear();
		originalObservationTypeArrayList = (ArrayList<ObservationDetail>) spcl_databaseHandler.getAllObservationTypes("Quality");

		System.out.println("Inspection Type Name :- " + updateQualityInspectionModel.getInspectionTypeName());
		// Each inspection type offers a different subset of the stored observation types. Internal
		// Observation matches four names exactly and SOSRAnd ignoring case. Customer Complaint and
		// User Defined ignore case for all five. Walk With Client uses the literal "Complaint" in
		// place of SOSR and has no SOSRAnd.
		if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {

			// Every branch hides the button row, so it is gone whatever the inspection type. The
			// complete button's listener set above only matters if the row is shown elsewhere.
			rlButton.setVisibility(View.GONE);
			System.out.println("=================================== Internal Observation =====================================");

			for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

				System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

				if (originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SOSR)
						|| originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equals(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
					System.out.println("==========================Matches==============================");
					observationTypeArrayList.add(originalObservationTypeArrayList.get(i));

				}

			}

		} else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

			rlButton.setVisibility(View.GONE);
			System.out.println("=================================== Customer Complaint =====================================");

			for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

				System.out.println("Obs ervation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

				if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {

					System.out.println("========================== Matches ==============================");

					observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
				}

			}

		} else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
			rlButton.setVisibility(View.GONE);
			System.out.println("=================================== Walk With Client =====================================");

			for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {

				System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());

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

				if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR)
						|| originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN)
						|| originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSRAnd)) {
					System.out.println("==========================Matches==============================");
					observationTypeArrayList.add(originalObservationTypeArrayList.get(i));

				}

			}

		}

		spinnerObservationTypes = (Spinner) view.findViewById(R.id.spinner_ObservationType);
		// The adapter is built after filtering, so the spinner lists only the types chosen for
		// this inspection type. Position i here matches index i in observationTypeArrayList.
		observation_typesAdapter = new ObservationTypesAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, observationTypeArrayList);
		spinnerObservationTypes.setAdapter(observation_typesAdapter);

		if (updateQualityInspectionModel != null)

		{

			// Internal Observation / Customer Complaint add disable case
			if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME) || updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

				System.out.println("============================ Internal Observation / Customer Complaint =================================");

				for (int i = 0; i < observationTypeArrayList.size(); i++) {

					// Constants.isObservationType is shared static state and is rewritten in place
					// from the long display name to the short key (for example "Non Conformity
					// (NC)" becomes "NCR"). The rewrite is idempotent, since a short key never
					// matches a long name, so repeating it on later iterations changes nothing. If
					// the filtered list is empty, the loop never runs and the value is left as it
					// was.
					if (Constants.isObservationType != null) {
						if (Constants.isObservationType.equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
							Constants.isObservationType = "SOSR";
						} else if (Constants.isObservationType.equalsIgnoreCase("Non Conformity (NC)")) {
							Constants.isObservationType = "NCR";
						} else if (Constants.isObservationType.equalsIgnoreCase("Stop Work Notification (SWN)")) {
							Constants.isObservationType = "SWN";
						} else if (Constants.isObservationType.equalsIgnoreCase("Best Practice (BP)")) {
							Constants.isObservationType = "BestPractice";
						}
						// The key is matched case-insensitively against the observation name, and
						// the first match wins. If nothing matches, the spinner keeps its default
						// selection.
						if (Constants.isObservationType.equalsIgnoreCase(observationTypeArrayList.get(i).getObservationName())) {
							spinnerObservationTypes.setSelection(i);
							break;
						}
					}

				}
				// Controls are locked first, and the checks below unlock them only where allowed.
				// Reordering these steps would leave add access open when no condition applies.
				spinnerObservationTypes.setEnabled(false);
				spinnerObservationTypes.setFocusable(false);
				spinnerObservationTypes.setOnKeyListener(null);
				spinnerObservationTypes.setClickable(false);
				imageViewAddObservation.setEnabled(false);
				imageViewAddObservation.setFocusable(false);
				imageViewAddObservation.setOnKeyListener(null);
				imageViewAddObservation.setOnClickListener(null);
				imageViewAddObservation.setClickable(false);

				// A non-creator may add observations only when Constants.isInsRaisedBy is set and
				// the status is not NAME_INSPECTION_CLOSED_STATUS. The creator may add them
				// whenever that status does not apply.
				if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
					if (Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
						spinnerObservationTypes.setEnabled(true);
						spinnerObservationTypes.setFocusable(true);
						spinnerObservationTypes.setOnKeyListener(null);
						spinnerObservationTypes.setClickable(true);
						imageViewAddObservation.setEnabled(true);
						imageViewAddObservation.setFocusable(true);
						imageViewAddObservation.setOnKeyListener(null);
						// The click listener is reattached because it was set to null while
						// locking. Setting enabled alone would not restore taps.
						imageViewAddObservation.setOnClickListener(this);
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

				}

				else if (updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
					if (!updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
						spinnerObservationTypes.setEnabled(true);
						spinnerObservationTypes.setFocusable(true);
						spinnerObservationTypes.setOnKeyListener(null);
						spinnerObservationTypes.setClickable(true);
						imageViewAddObservation.setEnabled(true);
						imageViewAddObservation.setFocusable(true);
						imageViewAddObservation.setOnKeyListener(null);
						imageViewAddObservation.setOnClickListener(this);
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

				} else if (updateQualityInspectionModel.getInspectionStatusName().equals(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {
					buttonCompleteInspection.setEnabled(false);
					buttonCompleteInspection.setFocusable(false);
					buttonCompleteInspection.setOnKeyListener(null);
					buttonCompleteInspection.setClickable(false);

				}

			} else {

				// Walk With Client / User Defined

				System.out.println("============================ Walk With Client / User Defined =================================");

				System.out.println("Observation List Size :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().size());
				if (updateQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {
					System.out.println("Observation Type Id :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(0).getObservationTypeID());
					System.out.println("Observation Type Name :- " + updateQualityInspectionModel.getInspectionObservationsArrayList().get(0).getObservationTypeName());

				}

				// For these types nothing is locked up front. A creator keeps the enabled spinner
				// and the listener set during setup, and loses them only when the status matches
				// INSPECTION_CLOSED_STATUS_NAME_KEY. That constant differs from the one used for
				// the other types.
				if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
					if (Constants.isInsRaisedBy && !updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
						spinnerObservationTypes.setEnabled(true);
						spinnerObservationTypes.setFocusable(true);
						spinnerObservationTypes.setOnKeyListener(null);
						spinnerObservationTypes.setClickable(true);
						imageViewAddObservation.setEnabled(true);
						imageViewAddObservation.setFocusable(true);
						imageViewAddObservation.setOnKeyListener(null);
						imageViewAddObservation.setOnClickListener(this);
						imageViewAddObservation.setClickable(true);
					} else {
						disableControls();
					}
				}

				else if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {

					disableControls();

				}

			}

		}

		// Click flags are cleared on each view creation so that a tap state left over from a
		// previous view does not carry into this one.
		isAddClick = false;
		isClick = false;

		// init and the theme run last, after every view above has been looked up and configured.
		init(view);

		colorTheme = spcl_universalFunctions.globalTheme();

		applyTheme(colorTheme);

		return view;
	}


}
