/*
 * Shows and edits the observations recorded under one inspection that is already saved, and lets
 * the user close that inspection. The inspection lives in an SD_UpdateInspectionModel held by
 * SPCL_Application, which is shared across screens. Adding, opening or elevating an observation
 * opens Update_Create_Safety_Internal_Observation_MainFragment as a dialog with request code 102.
 * Its result comes back through onActivityResult, which rewrites the local list and sends the
 * whole inspection through Update_Inspection_Async. onUpdatedInspection then branches on
 * executeCall, which onActivityResult set beforehand. Attachments are queued in the local
 * database, and ExecuteAttachmentsService is started only on Wi-Fi.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.InspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.adapter.ObservationTypesAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.common.SendEmailAsync;
import zenvario.spcl.mobileapp.async.safety.inspection.update.CloseInspection_Async;
import zenvario.spcl.mobileapp.async.safety.inspection.update.Update_Inspection_Async;
import zenvario.spcl.mobileapp.async.safety.inspection.view.View_Observation_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_Create_Safety_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.OnSendEmailNotification;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.view.OnViewedObservation;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.SD_Internal_Observation_View_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each implemented callback is reached by passing this to a helper. The adapter calls
 * onRecyclerItemClicked, Update_Inspection_Async calls onUpdatedInspection and
 * CloseInspection_Async calls onInspectionClosed. View_Observation_Async calls OnViewedObservation
 * and SendEmailAsync calls onSendEmailNotification. The Observer registration has no effect
 * because update does nothing.
 */
public class Update_ObservationFragment extends Fragment implements View.OnClickListener, Observer,
        OnRecylerViewClickable,
        OnUpdatedInspection,OnInspectionClosed,
        OnViewedObservation,OnSendEmailNotification {

    /**
     * Root view inflated in onCreateView and returned from it; inti reads its text views from this
     * same view.
     */
    private View view;
    /**
     * Colour string from globalTheme(), applied by applyTheme. Color.parseColor must accept it,
     * for example a "#RRGGBB" value, or it throws IllegalArgumentException.
     */
    private  String colorTheme;

    private CustomTextView customTextViewObservationTypeLabel;
    private Spinner spinnerTypes;
    private ImageView imageViewAddObservation;

    /**
     * Spinner adapter built over observationDetailArrayList, so the spinner's positions match that
     * list's positions.
     */
    private ObservationTypesAdapter observation_typesAdapter;
    /**
     * Starts empty and is replaced in onCreateView by the "HSE" observation types from the
     * database. onClick indexes it by the spinner's selected position, and the elevation branch of
     * onUpdatedInspection searches it for the target type.
     */
    private ArrayList<ObservationDetail> observationDetailArrayList=new ArrayList<>();

    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Inspection state shared through SPCL_Application. This fragment reads the saved observation
     * list and the counts from it, writes the edited list back, and sends it whole to the update
     * and close APIs.
     */
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    /**
     * Holds the application's instance at first, so it can register as an observer.
     * onActivityResult then overwrites it with the deserialized dialog result and sets it to null
     * afterwards. For that reason onDestroyView goes back to the application getter to unregister.
     */
    private CreateInternalObservationModel createInternalObservationModel;
    /**
     * Request model for View_Observation_Async. testing() rebuilds it for each tapped row.
     */
    private SD_Internal_Observation_View_Model sd_internal_observation_view_model;

    private RelativeLayout relativeLayoutButton;
    /**
     * Fragment manager used to show every observation dialog this fragment opens.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private RecyclerView observationsRecyclerView;
    private InspectionSavedObservationsAdapter inspectionSavedObservationsAdapter;
    /**
     * The adapter was given this same instance, so the list must only be changed in place (clear,
     * add, set, remove) and never reassigned. The changes are shown by the notifyDataSetChanged
     * calls.
     */
    private ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList=new ArrayList<>();
    private SPCL_Application spcl_application;
    /**
     * Local database, used to read observation types and custom names and to queue attachment
     * upload requests.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Button buttonCompleteInspection;
    private RelativeLayout relativeLayoutHeader;
    private TextView textViewCurrentInspection;
    private TextView textView_Observation_Label;
    private TextView textView_closed_Observation_Value;
    private TextView textView_open_Observation_Value;

    /**
     * Type id and name of the row last tapped. The elevation branch replaces them with the target
     * type, and the fetched-observation dialog reuses the name as its title.
     */
    private String globalobservationTypeID="",globalobservationTypeName="";
    /**
     * Position of the row last tapped. onUpdatedInspection reads that row for closure checks,
     * elevation copying and the best practice email lookup.
     */
    private int globalposition;

    /**
     * Set by onActivityResult before each update call and read by onUpdatedInspection. ProcessID
     * "1" maps to "", "2" on an elevated row maps to "1", "3" maps to "2", and "4" maps to "3".
     */
    private String executeCall="";
    /**
     * Position of the row that the elevation branch appends. The "2" branch of onUpdatedInspection
     * reuses it to write the server id onto that row.
     */
    private int index;
    /**
     * Same position as globalposition when set. The "2" branch stores the new observation number
     * on this source row.
     */
    private int elevationIndex=0;

    /**
     * Inspection id copied from the shared model in onCreateView and sent with each observation
     * detail request.
     */
    private String inspectionID="";

    /**
     * The framework re-creates fragments through this constructor, so all state comes from the
     * shared application models in onCreateView, not from constructor arguments.
     */
    public Update_ObservationFragment() {
        // Required empty public constructor
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The order of setup matters. The controls must exist before disableControls runs, and inti
     * must run before applyTheme, because applyTheme colours text views that inti looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_sd_cardview_safety_walk_observation, container, false);

        //initialize FragmentManager------------------
        fragmentManager = getFragmentManager();

        //Get Application instance----------
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Both shared models come from the Application object, so they outlive this fragment. That
        // is why onDestroyView must remove the observers added here.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        sd_updateInspectionModel.addObserver(this);
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        //Recyclerview developing--------
        observationsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        // Passing this as the click listener routes row taps to onRecyclerItemClicked with the
        // row's position and type.
        inspectionSavedObservationsAdapter = new InspectionSavedObservationsAdapter(getActivity(), inspection_observation_modelArrayList,this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(layoutManager);
        observationsRecyclerView.setAdapter(inspectionSavedObservationsAdapter);

        //relative Layout Button
         relativeLayoutButton=(RelativeLayout)view.findViewById(R.id.rlButton);

        //Mapping our widgets--------------
        customTextViewObservationTypeLabel = (CustomTextView) view.findViewById(R.id.textView_Type_Label);
        // Adds the compulsory marker to the type label's existing text, trimmed first.
        customTextViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewObservationTypeLabel.getText().toString().trim()));
        imageViewAddObservation = (ImageView) view.findViewById(R.id.imageView_AddObservation);
        imageViewAddObservation.setOnClickListener(this);

        relativeLayoutHeader=(RelativeLayout)view.findViewById(R.id.rl_header);
        buttonCompleteInspection=(Button)view.findViewById(R.id.button_Complete_Inspection);
        buttonCompleteInspection.setOnClickListener(this);

        //Prefill Data------------
        observationDetailArrayList = (ArrayList<ObservationDetail>) spcl_databaseHandler.getAllObservationTypes("HSE");
        // The spinner is found before the permission checks below, because disableControls
        // disables it. With no types loaded, getSelectedItemPosition returns
        // AdapterView.INVALID_POSITION (-1), and the add click would then index the list with -1.
        spinnerTypes = (Spinner) view.findViewById(R.id.spinner_Type);
        observation_typesAdapter = new ObservationTypesAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, observationDetailArrayList);
        spinnerTypes.setAdapter(observation_typesAdapter);

        // Copies the stored list first, so the clear that follows cannot empty the source, even
        // when the stored list and the local list are the same object.
        ArrayList<Inspection_Observation_Model> storedObservations = new ArrayList<>(sd_updateInspectionModel.getInspection_observation_modelArrayList());
        inspection_observation_modelArrayList.clear();
        inspection_observation_modelArrayList.addAll(storedObservations);
        inspectionID=sd_updateInspectionModel.getInspectionID();

        // Only the creator may edit. USERID from preferences is compared with the creator
        // case-insensitively, and a mismatch disables adding and completing. The creator is also
        // locked out once the status name equals Constants.NAME_INSPECTION_CLOSED_STATUS.
        if(sd_updateInspectionModel!=null){
            if (!sd_updateInspectionModel.getInspectionCreatedBy()//Only create user can change info
                    .equalsIgnoreCase(sharedPreferences.getString("USERID", ""))){
                //disabled all controls
                disableControls();
            }else{

                // A closed inspection gets the same disabled controls as a viewer who is not the
                // creator.
                if (sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)){
                    //disabled all controls
                    disableControls();
                }
            }
        }
        // Inspections of type "Internal Observation" hide the button row.
        if (sd_updateInspectionModel.getInspectionTypeName().equalsIgnoreCase("Internal Observation")){
            relativeLayoutButton.setVisibility(View.GONE);
        }
        //Find All our views
        inti(view);

        //Theme Code---------------
        colorTheme = spcl_universalFunctions.globalTheme();
        // Runs after inti, because applyTheme colours textViewCurrentInspection and
        // textView_Observation_Label, which are null until inti assigns them.
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Unregisters from both shared models so they no longer keep this fragment after its view is
     * gone. The application getter is used because the local field may already have been replaced
     * or set to null.
     */
    @Override
    public void onDestroyView() {
        sd_updateInspectionModel.deleteObserver(this);
        spcl_application.getCreateInternalObservationModel().deleteObserver(this);
        super.onDestroyView();
    }



    /**
     * Disabling, unfocusing, removing key listeners and making each control unclickable together
     * stop both touch and keyboard activation of the spinner, the add icon and the complete
     * button.
     */
    private void disableControls() {
        spinnerTypes.setEnabled(false);
        spinnerTypes.setFocusable(false);
        spinnerTypes.setOnKeyListener(null);
        spinnerTypes.setClickable(false);

        imageViewAddObservation.setEnabled(false);
        imageViewAddObservation.setFocusable(false);
        imageViewAddObservation.setOnKeyListener(null);
        imageViewAddObservation.setClickable(false);

        buttonCompleteInspection.setEnabled(false);
        buttonCompleteInspection.setFocusable(false);
        buttonCompleteInspection.setOnKeyListener(null);
        buttonCompleteInspection.setClickable(false);
    }
    /**
     * Looks up the header text views and fills the open and closed counts from the shared model. A
     * leading space is prepended to each count, so 3 shows as " 3".
     */
    private void inti(View view) {
        textViewCurrentInspection=(TextView)view.findViewById(R.id.textViewCurrentInspection);
        textView_Observation_Label=(TextView)view.findViewById(R.id.textView_Observation_Label);
        textView_closed_Observation_Value=(TextView)view.findViewById(R.id.textView_closed_Observation_Value);
        textView_open_Observation_Value=(TextView)view.findViewById(R.id.textView_open_Observation_Value);

        textView_open_Observation_Value.setText(" "+sd_updateInspectionModel.getCurrentInspectionOpenObsCount());
        textView_closed_Observation_Value.setText(" "+sd_updateInspectionModel.getCurrentInspectionClosedObsCount());
    }



    // mLastClickTime is a Global variable
    private static long mLastClickTime = 0;
    /**
     * Both buttons share one debounce timestamp, so a tap on either within one second of an
     * accepted tap on either is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageView_AddObservation:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // A new observation is marked by observationID "0" and isNewObservation true. The
                // type id, name and display name come from the spinner's current entry.
                Bundle bundle=new Bundle();
                bundle.putString("typeID",observationDetailArrayList.get(spinnerTypes.getSelectedItemPosition()).getObservationId());
                bundle.putString("typeName",observationDetailArrayList.get(spinnerTypes.getSelectedItemPosition()).getObservationName());

                bundle.putBoolean("isFromInspection",true);
                bundle.putBoolean("isNewObservation",true);
                bundle.putString("observationID", "0");
                bundle.putString("titlename",observationDetailArrayList.get(spinnerTypes.getSelectedItemPosition()).getObservationDisplayName());

                // The dialog is non-cancelable and its target is this fragment with request code
                // 102, which is the case onActivityResult handles.
                Update_Create_Safety_Internal_Observation_MainFragment update_safety_walk_observation=new Update_Create_Safety_Internal_Observation_MainFragment();
                update_safety_walk_observation.setArguments(bundle);
                update_safety_walk_observation.setTargetFragment(this, 102);
                update_safety_walk_observation.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                update_safety_walk_observation.setCancelable(false);
                update_safety_walk_observation.show(fragmentManager, this.getResources().getString(R.string.add_observation_dialog_title));
                break;
            case R.id.button_Complete_Inspection:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Marks the inspection as an update from mobile, without attachments and not yet
                // synced. Each tap gets a fresh random mobile GUID, and the device identifier
                // comes from getDeviceMacAddress.
                sd_updateInspectionModel.setHasAttachments(false);
                sd_updateInspectionModel.setSyncSuccessfullyFromMobile(false);
                sd_updateInspectionModel.setMobileGUID(UUID.randomUUID().toString());
                sd_updateInspectionModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                sd_updateInspectionModel.setAddedFromMobile(false);
                sd_updateInspectionModel.setUpdatedFromMobile(true);
                // Closing needs a connection. When offline, only a toast is shown and nothing is
                // sent.
                if (Connectivity.isConnected(getActivity())){
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    // The loader shown above is hidden in onInspectionClosed, which this call
                    // reports back to.
                    new CloseInspection_Async().closeInspectionAPI (getActivity(),
                            sd_updateInspectionModel,
                            true,
                            this);
                }else{
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
        }
    }



    /**
     * When the page becomes visible, the header takes focus. When it is hidden, the edited local
     * list is written back to the shared model so other pages see the current rows.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (relativeLayoutHeader!=null){
                relativeLayoutHeader.requestFocus();
            }
        }else{
            if (sd_updateInspectionModel!=null){
                // Clearing the shared list to null before setting it means the model first drops
                // its old reference, whatever the setter does with it.
                sd_updateInspectionModel.setInspection_observation_modelArrayList(null);
                sd_updateInspectionModel.setInspection_observation_modelArrayList(inspection_observation_modelArrayList);
            }
        }
    }

    /**
     * Only request code 102 is handled, the code given to every dialog this fragment opens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 102:

                // Result code 1002 with a "canDiscard" extra removes the last row. This pairs with
                // the elevation branch of onUpdatedInspection, which appends a new row at the end
                // and opens the dialog with canDiscard true.
                if (resultCode == 1002){
                    if (data != null){
                        if (data.hasExtra("canDiscard")){
                            // Removes whatever row is last. It relies on no other row having been
                            // appended since the elevated row was added.
                            inspection_observation_modelArrayList.remove(inspection_observation_modelArrayList.size()-1);
                            inspectionSavedObservationsAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    // Any other result code is read as a saved observation when the "observation"
                    // extra is present; without it nothing changes.
                    if (data != null){
                        if (data.hasExtra("observation")){
                            System.out.println("========================== From Update Observation Screen ===========================");
                            ArrayList<Inspection_Observation_Model> temp_inspection_observation_modelArrayList=new ArrayList<>();

                            // The dialog returns a serialized CreateInternalObservationModel. It
                            // replaces the field that held the application's instance until this
                            // point.
                            createInternalObservationModel = (CreateInternalObservationModel)data.getSerializableExtra("observation");
                            System.out.println("Observation Id :- "+createInternalObservationModel.getObservationID());


                            // Every field of the returned model is copied into a new list row,
                            // including the four attachment lists. They are passed by reference,
                            // not copied here.
                            Inspection_Observation_Model inspection_observation_model =new Inspection_Observation_Model();
                            inspection_observation_model.setObservationID(createInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(createInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setRegionID(createInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(createInternalObservationModel.getProjectID());
                            inspection_observation_model.setObservationTypeID(createInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(createInternalObservationModel. getObservationTypeName());
                            // The database lookup maps the returned type name to a custom "HSE"
                            // name. When none is found, the original name goes into TypeObName.
                            // Otherwise the custom name overwrites ObservationTypeName, which was
                            // set just above.
                            String customName= spcl_databaseHandler.getAllObservationType ("HSE",createInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(customName)){
                                inspection_observation_model.setTypeObName(createInternalObservationModel.getObservationTypeName());
                            }else {
                                inspection_observation_model.setObservationTypeName(customName);
                            }
                            inspection_observation_model.setLocationID(createInternalObservationModel.getLocationID());
                            inspection_observation_model.setLocationName(createInternalObservationModel. getLocationName());
                            inspection_observation_model.setLocationDetails(createInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setCategoryID(createInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(createInternalObservationModel.getCategoryName());
                            inspection_observation_model.setDescription(createInternalObservationModel.getDescription());
                            inspection_observation_model.setRootCauseID(createInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(createInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(createInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setOtherRootCauseDescription(createInternalObservationModel.getOtherRootCauseDescription());
                            inspection_observation_model.setActionByID(createInternalObservationModel.getActionByID());
                            inspection_observation_model.setActionByName(createInternalObservationModel.getActionByName());
                            inspection_observation_model.setOtherEmployeeName(createInternalObservationModel.getOtherEmployeeName());
                            inspection_observation_model.setCorrectiveActionID(createInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setOtherCorrectiveAction(createInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setOtherCorrectiveActionDescription(createInternalObservationModel.getOtherCorrectiveActionDescription());
                            inspection_observation_model.setTargetDate(createInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImapctID(createInternalObservationModel.getImapctID());
                            inspection_observation_model.setLikelihoodID(createInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setObservationStatus(createInternalObservationModel.getObservationStatus());
                            inspection_observation_model.setObservationStatusID(createInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setBestPracticeLevelID(createInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(createInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(createInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeDescription(createInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedBy(createInternalObservationModel.getBestPracticeApprovedBy());
                            inspection_observation_model.setBestPracticeApprovedByName(createInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(createInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setSwnEnggSupervisorID(createInternalObservationModel.getSwnEnggSupervisorID());
                            inspection_observation_model.setSwnEnggSupervisorName(createInternalObservationModel.getSwnEnggSupervisorName());
                            inspection_observation_model.setSwnProjectManagerID(createInternalObservationModel.getSwnProjectManagerID());
                            inspection_observation_model.setSwnProjectManagerName(createInternalObservationModel.getSwnProjectManagerName());
                            inspection_observation_model.setShowCancel(createInternalObservationModel.isShowCancel());
                            inspection_observation_model.setElevatedFromObservationTypeID(createInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(createInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationNumber(createInternalObservationModel .getElevatedToObservationNumber());
                            inspection_observation_model.setClosureRemarks(createInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setElevatedDate(createInternalObservationModel.getElevatedDate());
                            System.out.println("Get Index : - "+createInternalObservationModel.getIndex());
                            // The returned index decides below whether this row is appended or
                            // replaces an existing one.
                            inspection_observation_model.setIndex(createInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(createInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(createInternalObservationModel.isElevated());
                            inspection_observation_model.setSd_best_practices_document_attachments_modelArrayList(createInternalObservationModel.getSd_best_practices_document_attachments_modelArrayList());
                            inspection_observation_model.setSd_best_practices_image_attachments_modelArrayList(createInternalObservationModel.getSd_best_practices_image_attachments_modelArrayList());
                            inspection_observation_model.setClosure_sd_best_practices_image_attachments_modelArrayList(createInternalObservationModel.getClosure_sd_best_practices_image_attachments_modelArrayList());
                            inspection_observation_model.setClosure_sd_best_practices_document_attachments_modelArrayList(createInternalObservationModel.getClosure_sd_best_practices_document_attachments_modelArrayList());

                            inspection_observation_model.setRegionName(createInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(createInternalObservationModel.getProjectName());
                            inspection_observation_model.setObservationDate(createInternalObservationModel.getObservationDate());

                            // Index -1 means a new row: it is appended, and the temp list carries
                            // only that last row. Any other index must be a valid position, or set
                            // throws.
                            if (createInternalObservationModel.getIndex()==-1){
                                inspection_observation_modelArrayList.add(inspection_observation_model);
                                temp_inspection_observation_modelArrayList.clear();
                                temp_inspection_observation_modelArrayList.add(inspection_observation_modelArrayList.get(inspection_observation_modelArrayList.size()-1));
                                sd_updateInspectionModel.setTemp_inspection_observation_modelArrayList(temp_inspection_observation_modelArrayList);
                            }
                             else{
                                //Process to replace the existing data
                                temp_inspection_observation_modelArrayList.clear();
                                // Replaces the row in place. For example, index 2 overwrites the
                                // third row, and the temp list then holds only that replaced row.
                                inspection_observation_modelArrayList.set(createInternalObservationModel.getIndex(),
                                        inspection_observation_model);
                                temp_inspection_observation_modelArrayList.add(inspection_observation_modelArrayList.get(createInternalObservationModel.getIndex()));
                                sd_updateInspectionModel.setTemp_inspection_observation_modelArrayList(temp_inspection_observation_modelArrayList);
                            }
                            // Refreshes the list before any network call, so the user sees the
                            // change even if the update fails.
                            inspectionSavedObservationsAdapter.notifyDataSetChanged();

                            // Cleared so the next result starts from a fresh deserialized model.
                            createInternalObservationModel=null;
                            // Each ProcessID branch pushes the same list, temp list and user
                            // context to the shared model. They differ only in the executeCall
                            // value, which tells onUpdatedInspection how to read the reply. A
                            // ProcessID matching no branch sends nothing. getProcessID must not
                            // return null here.
                            if (inspection_observation_model.getProcessID().equalsIgnoreCase("1")) {//ADD NEW OBSERVATION
                               sd_updateInspectionModel.setInspection_observation_modelArrayList(null);
                               sd_updateInspectionModel.setInspection_observation_modelArrayList(inspection_observation_modelArrayList);
                               sd_updateInspectionModel.setTemp_inspection_observation_modelArrayList(temp_inspection_observation_modelArrayList);
                                executeCall = "";
                                System.out.println("========================== Set Execute Call ================================");
                                // Creation date in the device's default locale as zero-padded
                                // day/month/four-digit year, separated by slashes.
                                sd_updateInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                sd_updateInspectionModel.setOfflineCreatedData(false);
                                sd_updateInspectionModel.setUserID(sharedPreferences.getString("USERID", ""));
                                sd_updateInspectionModel.setCurrentRoleName(sharedPreferences.getString("ROLENAME", ""));
                                sd_updateInspectionModel.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
                                // Sends the whole inspection, with the temp list marking the
                                // changed row. The reply arrives in onUpdatedInspection.
                                new Update_Inspection_Async().updateInspectionAPI(getActivity(),
                                        sd_updateInspectionModel, this);
                            }else if (inspection_observation_model.getProcessID().equalsIgnoreCase("2") &&
                                    inspection_observation_model.isElevated()
                                    .equalsIgnoreCase("1")) {//EDIT OBSERVATION WHICH WE ARE ELEVATING
                               sd_updateInspectionModel.setInspection_observation_modelArrayList(null);
                               sd_updateInspectionModel.setInspection_observation_modelArrayList(inspection_observation_modelArrayList);
                               sd_updateInspectionModel.setTemp_inspection_observation_modelArrayList(temp_inspection_observation_modelArrayList);
                                executeCall = "1";
                                System.out.println("========================== Set Execute Call 1 ================================");
                                sd_updateInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                sd_updateInspectionModel.setOfflineCreatedData(false);
                                sd_updateInspectionModel.setUserID(sharedPreferences.getString("USERID", ""));
                                sd_updateInspectionModel.setCurrentRoleName(sharedPreferences.getString("ROLENAME", ""));
                                sd_updateInspectionModel.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
                                new Update_Inspection_Async().updateInspectionAPI(getActivity(),
                                        sd_updateInspectionModel, this);
                            }
                            else if (inspection_observation_model.getProcessID().equalsIgnoreCase("3")) {
                               sd_updateInspectionModel.setInspection_observation_modelArrayList(null);
                               sd_updateInspectionModel.setInspection_observation_modelArrayList(inspection_observation_modelArrayList);
                               sd_updateInspectionModel.setTemp_inspection_observation_modelArrayList(temp_inspection_observation_modelArrayList);
                                executeCall = "2";
                                System.out.println("========================== Set Execute Call 2 ================================");
                                sd_updateInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                sd_updateInspectionModel.setOfflineCreatedData(false);
                                sd_updateInspectionModel.setUserID(sharedPreferences.getString("USERID", ""));
                                sd_updateInspectionModel.setCurrentRoleName(sharedPreferences.getString("ROLENAME", ""));
                                sd_updateInspectionModel.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
                                new Update_Inspection_Async().updateInspectionAPI(getActivity(),
                                        sd_updateInspectionModel, this);
                            } else if (inspection_observation_model.getProcessID().equalsIgnoreCase("4")) {//From Actionable Elevated Case
                               sd_updateInspectionModel.setInspection_observation_modelArrayList(null);
                               sd_updateInspectionModel.setInspection_observation_modelArrayList(inspection_observation_modelArrayList);
                               sd_updateInspectionModel.setTemp_inspection_observation_modelArrayList(temp_inspection_observation_modelArrayList);
                                executeCall = "3";
                                System.out.println("========================== Set Execute Call 3 ================================");
                                sd_updateInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                                sd_updateInspectionModel.setOfflineCreatedData(false);
                                sd_updateInspectionModel.setUserID(sharedPreferences.getString("USERID", ""));
                                sd_updateInspectionModel.setCurrentRoleName(sharedPreferences.getString("ROLENAME", ""));
                                sd_updateInspectionModel.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
                                new Update_Inspection_Async().updateInspectionAPI(getActivity(),
                                        sd_updateInspectionModel, this);
                            }
                        }
                    }
                }
                break;
        }
    }
    /**
     * Registered as an observer of both shared models, but notifications are ignored.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Records the tapped row for the callbacks that follow, then fetches that observation's full
     * details.
     */
    @Override
    public void onRecyclerItemClicked(int position, String observationTypeID, String observationTypeName) {
        elevationIndex=position;
        globalobservationTypeID=observationTypeID;
        globalobservationTypeName=observationTypeName;
        globalposition=position;

        testing();
    }
    /**
     * Skips the fetch on an empty list. globalposition must still be a valid position in the list,
     * or get throws.
     */
    private void testing() {
        if (inspection_observation_modelArrayList.size()>0){
            sd_internal_observation_view_model=new SD_Internal_Observation_View_Model();
            sd_internal_observation_view_model.setObservationID(inspection_observation_modelArrayList.get(globalposition).getObservationID());
            sd_internal_observation_view_model.setInspectionID(inspectionID);
            sd_internal_observation_view_model.setUserID(sharedPreferences.getString("USERID",""));
            sd_internal_observation_view_model.setRoleID(sharedPreferences.getString("ROLEID",""));
            sd_internal_observation_view_model.setDepartment("HSE");
            callToGetObservationDetails();
        }
    }
    /**
     * The loader is shown only when a request is made. OnViewedObservation hides it when the reply
     * arrives.
     */
    private void callToGetObservationDetails() {
        if (Connectivity.isConnected(getActivity())){
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Observation_Async().fetchObservationInspectionAPI(getActivity(),
                    sd_internal_observation_view_model,this);
        }
        else{
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Handles the reply to Update_Inspection_Async. Blank data, empty data or the literal text
     * "null" are ignored. Otherwise the Message is shown first, then executeCall selects the
     * follow-up for a successful reply.
     */
    @Override
    public void onUpdatedInspection(boolean result, String data) {
        if (data!=null && !data.isEmpty() && !data.equals("null")) {
            JSONObject jsonObjectMain = null;
            JSONObject jsonObjectDetails = null;
            try {
                jsonObjectMain = new JSONObject(data);
                // A reply that does not parse is only logged, and handling continues with the
                // result flag.
                new GlobalToast().showToastMessage(getActivity(), jsonObjectMain.getString("Message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On success the "" case may fall through into the "1" check, but each value matches
            // at most one of the branches that follow.
            if (result){
                if (executeCall.equalsIgnoreCase("")){
                    System.out.println("========================== Execute Call ================================");
                    // A non-empty closure remark that is not the literal "null" marks the tapped
                    // row closed locally, using the closed-status constants.
                    if (inspection_observation_modelArrayList.get(globalposition).getClosureRemarks()!=null &&
                                    !inspection_observation_modelArrayList.get(globalposition).getClosureRemarks().isEmpty() &&
                                    !inspection_observation_modelArrayList.get(globalposition).getClosureRemarks().equals("null")
                            ) {
                        System.out.println("========================== Close Observation By Closure Remark ================================");
                        inspection_observation_modelArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                        inspection_observation_modelArrayList.get(globalposition).setObservationStatus(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                    }
                    // Both closure lists must be non-null, and at least one must be non-empty. For
                    // example, two closure images and zero documents qualify. The row is then
                    // closed and its closure attachments are queued.
                    if (inspection_observation_modelArrayList.get(globalposition).getClosure_sd_best_practices_image_attachments_modelArrayList()!=null &&
                            inspection_observation_modelArrayList.get(globalposition).getClosure_sd_best_practices_document_attachments_modelArrayList()!=null &&
                            (inspection_observation_modelArrayList.get(globalposition).getClosure_sd_best_practices_image_attachments_modelArrayList().size()>0 ||
                                    inspection_observation_modelArrayList.get(globalposition).getClosure_sd_best_practices_document_attachments_modelArrayList().size()>0)
                            ) {
                        System.out.println("========================== Close Observation By Closure Attachment ================================");
                        inspection_observation_modelArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                        inspection_observation_modelArrayList.get(globalposition).setObservationStatus(Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                        callToStoreClosureAttachements(sd_updateInspectionModel.getProjectID(),
                                inspection_observation_modelArrayList.get(globalposition).getObservationID(),
                                globalposition);
                    }
                }
                // Elevation: a new open row is built from the tapped row, appended, and opened in
                // the dialog. The tapped row is closed and its closure attachments are queued.
                if (executeCall.equalsIgnoreCase("1")){
                    System.out.println("========================== Execute Call 1 ================================");
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("isFromInspection",true);
                    bundle.putBoolean("isOldInspection",true);
                    bundle.putString("observationID", "0");

                    // The new row gets observationID "0" and an empty number, so the next update
                    // creates it on the server.
                    Inspection_Observation_Model inspection_observation_model_elevated_Data=new Inspection_Observation_Model();
                    inspection_observation_model_elevated_Data.setObservationID("0");
                    inspection_observation_model_elevated_Data.setObservationNumber("");
                    inspection_observation_model_elevated_Data.setRegionID(inspection_observation_modelArrayList.get(globalposition).getRegionID());
                    inspection_observation_model_elevated_Data.setProjectID(inspection_observation_modelArrayList.get(globalposition).getProjectID());

                    inspection_observation_model_elevated_Data.setLocationID(inspection_observation_modelArrayList.get(globalposition).getLocationID());

                    // Finds the target type by comparing ids as integers, so "07" matches "7".
                    // Both values must parse, or NumberFormatException is thrown. If nothing
                    // matches, the bundle gets no typeID or typeName, and the global type fields
                    // keep their earlier values.
                    for (int i = 0; i < observationDetailArrayList.size(); i++) {
                        if (Integer.parseInt(observationDetailArrayList.get(i).getObservationId())==
                                Integer.parseInt(inspection_observation_modelArrayList.get(globalposition).getElevatedToObservationTypeID())) {
                            inspection_observation_model_elevated_Data.setObservationTypeID(observationDetailArrayList.get(i).getObservationId());
                            inspection_observation_model_elevated_Data.setObservationTypeName(observationDetailArrayList.get(i).getObservationName());
                            globalobservationTypeID=observationDetailArrayList.get(i).getObservationId();
                            globalobservationTypeName=observationDetailArrayList.get(i).getObservationName();
                            bundle.putString("typeID",globalobservationTypeID);
                            bundle.putString("typeName",globalobservationTypeName);
                            break;
                        }
                    }

                    // The elevated row always starts with the open status id and name.
                    inspection_observation_model_elevated_Data.setObservationStatus(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
                    inspection_observation_model_elevated_Data.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
                    inspection_observation_model_elevated_Data.setLocationID(inspection_observation_modelArrayList.get(globalposition).getLocationID());
                    inspection_observation_model_elevated_Data.setLocationName(inspection_observation_modelArrayList.get(globalposition).getLocationName());
                    inspection_observation_model_elevated_Data.setLocationDetails(inspection_observation_modelArrayList.get(globalposition).getLocationDetails());
                    inspection_observation_model_elevated_Data.setCategoryID(inspection_observation_modelArrayList.get(globalposition).getCategoryID());
                    inspection_observation_model_elevated_Data.setCategoryName(inspection_observation_modelArrayList.get(globalposition).getCategoryName());
                    inspection_observation_model_elevated_Data.setDescription(inspection_observation_modelArrayList.get(globalposition).getDescription());
                    inspection_observation_model_elevated_Data.setRootCauseID(inspection_observation_modelArrayList.get(globalposition).getRootCauseID());
                    inspection_observation_model_elevated_Data.setRootCauseName(inspection_observation_modelArrayList.get(globalposition).getRootCauseName());
                    inspection_observation_model_elevated_Data.setOtherRootCause(inspection_observation_modelArrayList.get(globalposition).getOtherRootCause());
                    inspection_observation_model_elevated_Data.setOtherRootCauseDescription(inspection_observation_modelArrayList.get(globalposition).getOtherRootCauseDescription());
                    inspection_observation_model_elevated_Data.setActionByID(inspection_observation_modelArrayList.get(globalposition).getActionByID());
                    inspection_observation_model_elevated_Data.setActionByName(inspection_observation_modelArrayList.get(globalposition).getActionByName());
                    inspection_observation_model_elevated_Data.setOtherEmployeeName(inspection_observation_modelArrayList.get(globalposition).getOtherEmployeeName());
                    inspection_observation_model_elevated_Data.setCorrectiveActionID(inspection_observation_modelArrayList.get(globalposition).getCorrectiveActionID());
                    inspection_observation_model_elevated_Data.setOtherCorrectiveAction(inspection_observation_modelArrayList.get(globalposition).getOtherCorrectiveAction());
                    inspection_observation_model_elevated_Data.setOtherCorrectiveActionDescription(inspection_observation_modelArrayList.get(globalposition).getOtherCorrectiveActionDescription());
                    inspection_observation_model_elevated_Data.setTargetDate(inspection_observation_modelArrayList.get(globalposition).getTargetDate());
                    inspection_observation_model_elevated_Data.setImapctID(inspection_observation_modelArrayList.get(globalposition).getImapctID());
                    inspection_observation_model_elevated_Data.setLikelihoodID(inspection_observation_modelArrayList.get(globalposition).getLikelihoodID());
                    inspection_observation_model_elevated_Data.setBestPracticeLevelID(inspection_observation_modelArrayList.get(globalposition).getBestPracticeLevelID());
                    inspection_observation_model_elevated_Data.setBestPracticeStatusId(inspection_observation_modelArrayList.get(globalposition).getBestPracticeStatusId());
                    inspection_observation_model_elevated_Data.setBestPracticeDescription(inspection_observation_modelArrayList.get(globalposition).getBestPracticeDescription());
                    inspection_observation_model_elevated_Data.setBestPracticeApprovedBy(inspection_observation_modelArrayList.get(globalposition).getBestPracticeApprovedBy());
                    inspection_observation_model_elevated_Data.setBestPracticeApprovedByName(inspection_observation_modelArrayList.get(globalposition).getBestPracticeApprovedByName());
                    inspection_observation_model_elevated_Data.setBestPracticeClosureRemark(inspection_observation_modelArrayList.get(globalposition).getBestPracticeClosureRemark());
                    inspection_observation_model_elevated_Data.setSwnEnggSupervisorID(inspection_observation_modelArrayList.get(globalposition).getSwnEnggSupervisorID());

                    // The supervisor and project manager names are copied only when non-empty and
                    // not the literal "null"; otherwise the new row's name stays unset.
                    if (inspection_observation_modelArrayList.get(globalposition).getSwnEnggSupervisorName()!=null &&
                            !inspection_observation_modelArrayList.get(globalposition).getSwnEnggSupervisorName().isEmpty() &&
                            !inspection_observation_modelArrayList.get(globalposition).getSwnEnggSupervisorName().equals("null") ){
                        inspection_observation_model_elevated_Data.setSwnEnggSupervisorName(inspection_observation_modelArrayList.get(globalposition).getSwnEnggSupervisorName());
                    }

                    inspection_observation_model_elevated_Data.setSwnProjectManagerID(inspection_observation_modelArrayList.get(globalposition).getSwnProjectManagerID());
                    if (inspection_observation_modelArrayList.get(globalposition).getSwnProjectManagerName()!=null &&
                            !inspection_observation_modelArrayList.get(globalposition).getSwnProjectManagerName().isEmpty() &&
                            !inspection_observation_modelArrayList.get(globalposition).getSwnProjectManagerName().equals("null") ){
                        inspection_observation_model_elevated_Data.setSwnProjectManagerName(inspection_observation_modelArrayList.get(globalposition).getSwnProjectManagerName());
                    }

                    inspection_observation_model_elevated_Data.setShowCancel(inspection_observation_modelArrayList.get(globalposition).isShowCancel());
                    // ElevatedFromObservationTypeID stores the source row's observation id, not a
                    // type id.
                    inspection_observation_model_elevated_Data.setElevatedFromObservationTypeID(inspection_observation_modelArrayList.get(globalposition).getObservationID());
                    inspection_observation_model_elevated_Data.setElevatedToObservationTypeID(inspection_observation_modelArrayList.get(globalposition).getElevatedToObservationTypeID());
                    inspection_observation_model_elevated_Data.setElevatedToObservationNumber(inspection_observation_modelArrayList.get(globalposition).getElevatedToObservationNumber());
                    inspection_observation_model_elevated_Data.setClosureRemarks(inspection_observation_modelArrayList.get(globalposition).getClosureRemarks());
                    inspection_observation_model_elevated_Data.setElevatedDate(inspection_observation_modelArrayList.get(globalposition).getElevatedDate());
                    inspection_observation_model_elevated_Data.setIndex(inspection_observation_modelArrayList.get(globalposition).getIndex());
                    inspection_observation_model_elevated_Data.setProcessID(inspection_observation_modelArrayList.get(globalposition).getProcessID());
                    // The elevated copy is marked not elevated and starts with four empty
                    // attachment lists. Attachments from the source are therefore not carried over
                    // to the new row.
                    inspection_observation_model_elevated_Data.setElevated("0");
                    inspection_observation_model_elevated_Data.setSd_best_practices_document_attachments_modelArrayList(new ArrayList<SD_Best_Practices_Document_Attachments_Model>());
                    inspection_observation_model_elevated_Data.setSd_best_practices_image_attachments_modelArrayList(new ArrayList<SD_Best_Practices_Image_Attachments_Model>());

                    inspection_observation_model_elevated_Data.setClosure_sd_best_practices_image_attachments_modelArrayList(new ArrayList<SD_Best_Practices_Image_Attachments_Model>());
                    inspection_observation_model_elevated_Data.setClosure_sd_best_practices_document_attachments_modelArrayList(new ArrayList<SD_Best_Practices_Document_Attachments_Model>());


                    // With four rows before the append, the new row sits at position 4. indexOf
                    // returns 4 unless an earlier row compares equal. The index is stored both in
                    // the field and on the row.
                    inspection_observation_modelArrayList.add(inspection_observation_model_elevated_Data);
                    index = inspection_observation_modelArrayList.indexOf(inspection_observation_model_elevated_Data);
                    inspection_observation_model_elevated_Data.setIndex(index);
                    System.out.println("Index :- "+index);
                    // The source row is closed only after the copy has read its fields, so the
                    // copy does not inherit the closed status.
                    inspection_observation_modelArrayList.get(globalposition).setObservationStatusID(""+Constants.OBSERVATION_CLOSED_STATUS_ID_KEY);
                    inspection_observation_modelArrayList.get(globalposition).setObservationStatus(""+Constants.OBSERVATION_CLOSED_STATUS_NAME_KEY);
                    callToStoreClosureAttachements(sd_updateInspectionModel.getProjectID(),
                            inspection_observation_modelArrayList.get(globalposition).getObservationID(),
                            globalposition);

                    // The dialog receives the appended row and its index. When saved,
                    // onActivityResult replaces that position instead of appending again.
                    bundle.putSerializable("object",inspection_observation_modelArrayList.get(index));

                    bundle.putString("titlename",globalobservationTypeName);
                    bundle.putInt("index",index);
                    bundle.putBoolean("isElvation",true);
                    Update_Create_Safety_Internal_Observation_MainFragment update_create_safety_internal_observation_mainFragment=new Update_Create_Safety_Internal_Observation_MainFragment();
                    // canDiscard lets the dialog result path remove the appended row through the
                    // 1002 branch of onActivityResult.
                    bundle.putBoolean("canDiscard",true);
                    update_create_safety_internal_observation_mainFragment.setArguments(bundle);
                    update_create_safety_internal_observation_mainFragment
                            .setTargetFragment(this, 102);
                    update_create_safety_internal_observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    update_create_safety_internal_observation_mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));

                    // Returns so that the "2" and "3" checks below are skipped for this reply.
                    return;
                }
                // Reads the new ids from the server's ObservationIdList and always uses its last
                // entry. For example, with five entries, entry 4 is read. An empty array gives -1,
                // and any missing key raises JSONException, which stops the rest of this branch.
                if (executeCall.equalsIgnoreCase("2")) {
                    System.out.println("========================== Execute Call 2 ================================");
                    try {
                        jsonObjectMain = new JSONObject(data);
                        jsonObjectDetails = jsonObjectMain.getJSONObject("Data");
                        JSONArray obs_Array= jsonObjectDetails.getJSONArray("ObservationIdList");
                        int length=obs_Array.length();
                        // The elevated row at index takes the server's new observation id, as both
                        // its id and its elevated-from value.
                        inspection_observation_modelArrayList.get(index)
                                .setObservationID(obs_Array.getJSONObject(length-1).getString("ObservationId"));
                        inspection_observation_modelArrayList.get(index)
                                .setElevatedFromObservationTypeID(obs_Array.getJSONObject(length-1).getString("ObservationId"));
                        // The observation number is written to the local row whose position is the
                        // server array's last position. This assumes the local list and the server
                        // list line up by position.
                        inspection_observation_modelArrayList.get(length-1).setObservationNumber(obs_Array.getJSONObject(length-1).getString("ObservationNumber"));
                        // The source row records the number of the observation it was elevated
                        // into.
                        inspection_observation_modelArrayList.get(elevationIndex).setElevatedToObservationNumber(obs_Array.getJSONObject(length-1).getString("ObservationNumber"));
                        inspection_observation_modelArrayList.get(index).setClosure_sd_best_practices_image_attachments_modelArrayList(new ArrayList<SD_Best_Practices_Image_Attachments_Model>());
                        inspection_observation_modelArrayList.get(index).setClosure_sd_best_practices_document_attachments_modelArrayList(new ArrayList<SD_Best_Practices_Document_Attachments_Model>());

                        // A non-empty type name other than BestPractice queues attachments and may
                        // send a best practice email. A BestPractice row queues nothing here. An
                        // empty or "null" type name takes the else path and queues attachments.
                        if (inspection_observation_modelArrayList.get(index).getObservationTypeName()!=null &&
                                !inspection_observation_modelArrayList.get(index).getObservationTypeName().isEmpty() &&
                                !inspection_observation_modelArrayList.get(index).getObservationTypeName().equals("null") ){

                            if (!inspection_observation_modelArrayList.get(index).getObservationTypeName()
                                    .equalsIgnoreCase("BestPractice")){
                                // The attachments are queued from local position length-1 and
                                // labelled with the last server entry's id and BestPracticeStatus.
                                callToStoreAttachements(sd_updateInspectionModel.getProjectID(),
                                        obs_Array.getJSONObject(length-1).getString("ObservationId"),
                                        obs_Array.getJSONObject(length-1).getString("BestPracticeStatus"),
                                        length-1);

                                // The email check reads the server entry at globalposition, not
                                // the last one, so the server list must have at least
                                // globalposition + 1 entries.
                                JSONObject observationJSONObject=obs_Array.getJSONObject(globalposition);
                                if (observationJSONObject.has("BestPracticeStatus")){
                                    if (observationJSONObject.getString("BestPracticeStatus")
                                            .equalsIgnoreCase("Approved")){
                                        //Call Send Email Api
                                        System.out.println("=========================================== Send Best Practice Mail ================================================");
                                        System.out.println("SEND TO API OBSERVATION ID :- "+observationJSONObject.getString("ObservationId"));
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        // Only the status "Approved", compared case-insensitively,
                                        // sends the notification. The loader shown here is hidden
                                        // in onSendEmailNotification.
                                        new SendEmailAsync()
                                                .sendMailNotification(getActivity(),
                                                        observationJSONObject.getString("ObservationId"),
                                                        this);
                                    }
                                }
                            }

                        }else {
                            // A row without a usable type name still queues its attachments, using
                            // the last server entry.
                            callToStoreAttachements(sd_updateInspectionModel.getProjectID(),
                                    obs_Array.getJSONObject(length-1).getString("ObservationId"),
                                    obs_Array.getJSONObject(length-1).getString("BestPracticeStatus"),
                                    length-1);
                        }



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else if (executeCall.equalsIgnoreCase("3")) {
                    System.out.println("========================== Execute Call 3 ================================");
                    try {
                        jsonObjectMain = new JSONObject(data);
                        jsonObjectDetails = jsonObjectMain.getJSONObject("Data");
                        JSONArray obs_Array= jsonObjectDetails.getJSONArray("ObservationIdList");
                        int length=obs_Array.length();
                        inspection_observation_modelArrayList.get(length-1).setObservationID(obs_Array.getJSONObject(length-1).getString("ObservationId"));
                        inspection_observation_modelArrayList.get(length-1).setClosure_sd_best_practices_image_attachments_modelArrayList(new ArrayList<SD_Best_Practices_Image_Attachments_Model>());
                        inspection_observation_modelArrayList.get(length-1).setClosure_sd_best_practices_document_attachments_modelArrayList(new ArrayList<SD_Best_Practices_Document_Attachments_Model>());

                        inspection_observation_modelArrayList.get(length-1).setObservationNumber(obs_Array.getJSONObject(length-1).getString("ObservationNumber"));

                        callToStoreAttachements(sd_updateInspectionModel.getProjectID(),
                                obs_Array.getJSONObject(length-1).getString("ObservationId"),
                                obs_Array.getJSONObject(length-1).getString("BestPracticeStatus"),
                                length-1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }catch (ArrayIndexOutOfBoundsException exception){
                        exception.printStackTrace();
                    }
                }
            }else{
                // On failure the Message is shown, and a message that checkForTokenInvalid
                // recognises logs the user out.
                try {
                    jsonObjectMain = new JSONObject(data);
                    new GlobalToast().showToastMessage(getActivity(), jsonObjectMain.getString("Message"));
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectMain.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        }
    }

    /**
     * Queues one upload request per image and per document attachment of the row at index, all
     * labelled with the given observation id and status. index must be a valid position. The null
     * check covers only a null element, and the row's type name must be non-null when attachments
     * exist.
     */
    private void callToStoreAttachements(String projectID,
                                         String observationID,
                                         String status,
                                         int index) {

        if (inspection_observation_modelArrayList.get(index)!=null) {
            if (inspection_observation_modelArrayList.get(index).getSd_best_practices_image_attachments_modelArrayList()!=null) {
                if (inspection_observation_modelArrayList.get(index).getSd_best_practices_image_attachments_modelArrayList().size()>0) {
                    for (int i = 0; i < inspection_observation_modelArrayList.get(index)
                            .getSd_best_practices_image_attachments_modelArrayList().size(); i++) {

                        // Each attachment becomes its own request. Process id and module id are
                        // both the observation id, process name is "Observation" and department is
                        // "HSE".
                        UploadImageModel uploadImageModel=new UploadImageModel();
                        uploadImageModel.setBase64String(inspection_observation_modelArrayList.get(index)
                                .getSd_best_practices_image_attachments_modelArrayList().get(i).getImageBase64());
                        uploadImageModel.setFileName(inspection_observation_modelArrayList.get(index)
                                .getSd_best_practices_image_attachments_modelArrayList().get(i).getFileName());
                        uploadImageModel.setProjectId(projectID);
                        uploadImageModel.setProcessId(observationID);
                        uploadImageModel.setProcessName("Observation");
                        uploadImageModel.setModuleId(observationID);
                        uploadImageModel.setModuleStatus(status);
                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                        uploadImageModel.setAttachmentDescription(inspection_observation_modelArrayList.get(index)
                                .getSd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("HSE");
                        // The type name picks section and module. BestPractice gives
                        // "BestPractice"/"BP", SWN gives "ObservationDetail"/"SWN", and any other
                        // type gives "ObservationDetail" with an empty module name. The comparison
                        // ignores case.
                        if (inspection_observation_modelArrayList.get(index).getObservationTypeName().equalsIgnoreCase("BestPractice")){
                            uploadImageModel.setSection("BestPractice");
                            uploadImageModel.setModuleName("BP");
                        }else if (inspection_observation_modelArrayList.get(index).getObservationTypeName().equalsIgnoreCase("SWN")){
                            uploadImageModel.setSection("ObservationDetail");
                            uploadImageModel.setModuleName("SWN");
                        }else {
                            uploadImageModel.setSection("ObservationDetail");
                            uploadImageModel.setModuleName("");
                        }
                        // The request JSON is stored with module id, name and status, so it can be
                        // processed after this screen is gone.
                        spcl_databaseHandler.addNewOfflineFileRequest(
                                uploadImageModel.generateJSONRequest().toString(),
                                uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(),
                                uploadImageModel.getModuleStatus());
                    }
                }
            }
            // Documents follow the same labelling as images, but take their data from
            // getFileBase64 and getDescription.
            if (inspection_observation_modelArrayList.get(index).getSd_best_practices_document_attachments_modelArrayList()!=null) {
                if (inspection_observation_modelArrayList.get(index).getSd_best_practices_document_attachments_modelArrayList().size()>0) {
                    for (int i = 0; i < inspection_observation_modelArrayList.get(index)
                            .getSd_best_practices_document_attachments_modelArrayList().size(); i++) {

                        UploadImageModel uploadImageModel=new UploadImageModel();
                        uploadImageModel.setBase64String(inspection_observation_modelArrayList.get(index)
                                .getSd_best_practices_document_attachments_modelArrayList().get(i).getFileBase64());
                        uploadImageModel.setFileName(inspection_observation_modelArrayList.get(index)
                                .getSd_best_practices_document_attachments_modelArrayList().get(i).getFileName());
                        uploadImageModel.setProjectId(projectID);
                        uploadImageModel.setProcessId(observationID);
                        uploadImageModel.setProcessName("Observation");
                        uploadImageModel.setModuleId(observationID);
                        uploadImageModel.setModuleStatus(status);
                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                        uploadImageModel.setAttachmentDescription(inspection_observation_modelArrayList.get(index)
                                .getSd_best_practices_document_attachments_modelArrayList().get(i).getDescription());
                        uploadImageModel.setDepartmentName("HSE");
                        if (inspection_observation_modelArrayList.get(index).getObservationTypeName()
                                .equalsIgnoreCase("BestPractice")){
                            uploadImageModel.setSection("BestPractice");
                            uploadImageModel.setModuleName("BP");
                        }else if (inspection_observation_modelArrayList.get(index).getObservationTypeName()
                                .equalsIgnoreCase("SWN")){
                            uploadImageModel.setSection("ObservationDetail");
                            uploadImageModel.setModuleName("SWN");
                        }else {
                            uploadImageModel.setSection("ObservationDetail");
                            uploadImageModel.setModuleName("");
                        }
                        spcl_databaseHandler.addNewOfflineFileRequest(
                                uploadImageModel.generateJSONRequest().toString(),
                                uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(),
                                uploadImageModel.getModuleStatus());
                    }
                }
            }
            // The upload service is started only on Wi-Fi. Off Wi-Fi, nothing in this method
            // starts it and the requests stay queued in the database.
            if (Connectivity.isConnectedWifi(getActivity())){
                Intent intent=new Intent(getActivity(), ExecuteAttachmentsService.class);
                getActivity().startService(intent);
            }
        }
    }


    /**
     * Handles the reply to CloseInspection_Async. The loader is hidden before the reply is
     * checked, so it closes even for empty data.
     */
    @Override
    public void onInspectionClosed(boolean result, String data) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (data!=null && !data.isEmpty() && !data.equals("null")) {
            JSONObject jsonObjectMain = null;

            try {
                jsonObjectMain = new JSONObject(data);
                new GlobalToast().showToastMessage(getActivity(), jsonObjectMain.getString("Message"));

                if (result){
                    // On success, Constants.checkForDialog is reset and the back stack is popped
                    // to the named inspection page. Flag 1 is
                    // FragmentManager.POP_BACK_STACK_INCLUSIVE, so that named entry is removed
                    // too.
                    Constants.checkForDialog=false;
                    getActivity().getSupportFragmentManager().popBackStackImmediate(this.getResources().
                            getString(R.string.safety_inspection_walk_fragment_page),1);
                }else{
                    // On failure, a message that checkForTokenInvalid recognises logs the user
                    // out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectMain.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same queuing as callToStoreAttachements, but for the row's closure lists. No type-based
     * mapping is done, and no status is passed in.
     */
    private void callToStoreClosureAttachements(String projectID,
                                                String observationID,
                                                int index) {

        if (inspection_observation_modelArrayList.get(index)!=null) {
            if (inspection_observation_modelArrayList.get(index).getClosure_sd_best_practices_image_attachments_modelArrayList()!=null) {
                if (inspection_observation_modelArrayList.get(index).getClosure_sd_best_practices_image_attachments_modelArrayList().size()>0) {
                    for (int i = 0; i < inspection_observation_modelArrayList.get(index)
                            .getClosure_sd_best_practices_image_attachments_modelArrayList().size(); i++) {

                        UploadImageModel uploadImageModel=new UploadImageModel();
                        uploadImageModel.setBase64String(inspection_observation_modelArrayList.get(index)
                                .getClosure_sd_best_practices_image_attachments_modelArrayList().get(i).getImageBase64());
                        uploadImageModel.setFileName(inspection_observation_modelArrayList.get(index)
                                .getClosure_sd_best_practices_image_attachments_modelArrayList().get(i).getFileName());
                        uploadImageModel.setProjectId(projectID);
                        uploadImageModel.setProcessId(observationID);
                        uploadImageModel.setProcessName("Observation");
                        uploadImageModel.setModuleId(observationID);
                        // Closure requests carry an empty module name and status, whatever the
                        // observation's type.
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                        uploadImageModel.setAttachmentDescription(inspection_observation_modelArrayList.get(index)
                                .getClosure_sd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());
                        uploadImageModel.setDepartmentName("HSE");
                        // Every closure attachment is filed under the "ClosureCommitment" section.
                        uploadImageModel.setSection("ClosureCommitment");
                        spcl_databaseHandler.addNewOfflineFileRequest(
                                uploadImageModel.generateJSONRequest().toString(),
                                uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(),
                                uploadImageModel.getModuleStatus());
                    }
                }
            }
            if (inspection_observation_modelArrayList.get(index).getClosure_sd_best_practices_document_attachments_modelArrayList()!=null) {
                if (inspection_observation_modelArrayList.get(index).getClosure_sd_best_practices_document_attachments_modelArrayList().size()>0) {
                    for (int i = 0; i < inspection_observation_modelArrayList.get(index)
                            .getClosure_sd_best_practices_document_attachments_modelArrayList().size(); i++) {

                        UploadImageModel uploadImageModel=new UploadImageModel();
                        uploadImageModel.setBase64String(inspection_observation_modelArrayList.get(index)
                                .getClosure_sd_best_practices_document_attachments_modelArrayList().get(i).getFileBase64());
                        uploadImageModel.setFileName(inspection_observation_modelArrayList.get(index)
                                .getClosure_sd_best_practices_document_attachments_modelArrayList().get(i).getFileName());
                        uploadImageModel.setProjectId(projectID);
                        uploadImageModel.setProcessId(observationID);
                        uploadImageModel.setProcessName("Observation");
                        uploadImageModel.setModuleId(observationID);
                        uploadImageModel.setModuleName("");
                        uploadImageModel.setModuleStatus("");
                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                        uploadImageModel.setAttachmentDescription(inspection_observation_modelArrayList.get(index)
                                .getClosure_sd_best_practices_document_attachments_modelArrayList().get(i).getDescription());
                        uploadImageModel.setDepartmentName("HSE");
                        uploadImageModel.setSection("ClosureCommitment");
                        spcl_databaseHandler.addNewOfflineFileRequest(
                                uploadImageModel.generateJSONRequest().toString(),
                                uploadImageModel.getModuleId(),
                                uploadImageModel.getModuleName(),
                                uploadImageModel.getModuleStatus());
                    }
                }
            }
            // As with the other attachments, the service is started only on Wi-Fi.
            if (Connectivity.isConnectedWifi(getActivity())){
                Intent intent=new Intent(getActivity(), ExecuteAttachmentsService.class);
                getActivity().startService(intent);
            }
        }
    }


    /**
     * Handles the reply to View_Observation_Async. It maps the JSON sections into one
     * Inspection_Observation_Model and opens the dialog on it with the tapped row's position. A
     * missing required key throws JSONException, which is only logged, and the dialog is not
     * opened.
     */
    @Override
    public void OnViewedObservation(boolean result, String data) {
        System.out.println("Parce data here");
        if (data!=null && !data.isEmpty() && !data.equals("null")) {
            JSONObject jsonObjectMain = null;
            JSONObject jsonObjectData = null;
            JSONObject jsonObjectObservationDetail = null;
            JSONObject jsonObjectObservationType = null;
            JSONObject jsonObjectSWN = null;
            JSONObject jsonObjectBestPractice = null;
            JSONObject jsonObjectClosureCommitment = null;
            JSONObject jsonObjectElevate = null;
            JSONObject attachmentsDetailsObject = null;

            String ObservationTypeID="";

            try {
                // The Message is toasted for both success and failure replies.
                jsonObjectMain = new JSONObject(data);
                new GlobalToast().showToastMessage(getActivity(), jsonObjectMain.getString("Message"));

                // The ObservationDetail and ObservationType objects are required. The SWN,
                // BestPractice, ClosureCommitment and Elevate sections below are each optional.
                if (result){
                    jsonObjectData=jsonObjectMain.getJSONObject("Data");

                    jsonObjectObservationDetail = jsonObjectData.getJSONObject("ObservationDetail");

                    // The type id from the server, not the tapped row's, becomes the dialog's
                    // typeID.
                    ObservationTypeID=jsonObjectObservationDetail.getString("ObservationTypeId");

                    jsonObjectObservationType = jsonObjectData.getJSONObject("ObservationType");

                    Inspection_Observation_Model inspection_observation_model=new Inspection_Observation_Model();


                    inspection_observation_model.setObservationTypeNameConstant(jsonObjectObservationDetail.getString("ObservationTypeNameConstant"));

                    inspection_observation_model.setObservationNumber(jsonObjectObservationDetail.getString("ObservationNumber"));
                    inspection_observation_model.setRegionID(jsonObjectObservationDetail.getString("RegionId"));
                    inspection_observation_model.setRegionName(jsonObjectObservationDetail.getString("RegionName"));
                    inspection_observation_model.setProjectID(jsonObjectObservationDetail.getString("ProjectId"));
                    inspection_observation_model.setProjectName(jsonObjectObservationDetail.getString("ProjectName"));
                    inspection_observation_model.setLocationID(jsonObjectObservationDetail.getString("ProjectLocationId"));
                    inspection_observation_model.setLocationName(jsonObjectObservationDetail.getString("ProjectLocationName"));
                    inspection_observation_model.setLocationDetails(jsonObjectObservationDetail.getString("LocationDetails"));
                    inspection_observation_model.setObservationDate(jsonObjectObservationDetail.getString("ObservationDate"));

                    inspection_observation_model.setObservationID(jsonObjectObservationDetail.getString("ObservationId"));
                    inspection_observation_model.setObservationTypeID(jsonObjectObservationDetail.getString("ObservationTypeId"));
                    inspection_observation_model.setObservationTypeName(jsonObjectObservationDetail.getString("ObservationTypeName"));

                    inspection_observation_model.setCategoryID(jsonObjectObservationType.getString("ObservationCategoryId"));
                    inspection_observation_model.setCategoryName(jsonObjectObservationType.getString("ObservationcategoryName"));
                    inspection_observation_model.setDescription(jsonObjectObservationType.getString("ObservationDescription"));
                    inspection_observation_model.setRootCauseID(jsonObjectObservationType.getString("RootCauseId"));
                    inspection_observation_model.setRootCauseName(jsonObjectObservationType.getString("RootcauseName"));
                    inspection_observation_model.setOtherRootCause(jsonObjectObservationType.getString("OtherRootCause"));
                    inspection_observation_model.setOtherRootCauseDescription(jsonObjectObservationType.getString("Comment"));
                    inspection_observation_model.setLikelihoodID(jsonObjectObservationType.getString("LikelihoodId"));
                    inspection_observation_model.setLikelihoodName(jsonObjectObservationType.getString("LikelihoodName"));
                    inspection_observation_model.setImapctID(jsonObjectObservationType.getString("ImpactId"));
                    inspection_observation_model.setImapctName(jsonObjectObservationType.getString("ImpactName"));
                    inspection_observation_model.setCorrectiveActionID(jsonObjectObservationType.getString("CorrectiveActionId"));
                    inspection_observation_model.setCorrectiveActionName(jsonObjectObservationType.getString("CorrectiveActionName"));
                    inspection_observation_model.setOtherCorrectiveAction(jsonObjectObservationType.getString("OtherCorrectiveAction"));
                    inspection_observation_model.setOtherCorrectiveActionDescription(jsonObjectObservationType.getString("CorrectiveActionDescription"));
                    inspection_observation_model.setTargetDate(jsonObjectObservationType.getString("TargetDate"));
                    inspection_observation_model.setActionByID(jsonObjectObservationType.getString("ActionBy"));
                    inspection_observation_model.setActionByName(jsonObjectObservationType.getString("ActionByName"));
                    inspection_observation_model.setOtherEmployeeName(jsonObjectObservationType.getString("OtherActionBy"));

                    inspection_observation_model.setObservationStatusID(jsonObjectObservationDetail.getString("ObservationStatusId"));
                    inspection_observation_model.setObservationStatus(jsonObjectObservationDetail.getString("ObservationStatusName"));
                    // IsElevated is kept as a string, the form that onActivityResult compares with
                    // "1".
                    inspection_observation_model.setElevated(jsonObjectObservationDetail.getString("IsElevated"));

                    // isNull is true both for a missing key and for JSON null, so either case
                    // skips the attachments. An empty array leaves the model's attachment lists
                    // untouched.
                    if (!jsonObjectObservationType.isNull("ObservationAttachments")) {
                        if (jsonObjectObservationType.has("ObservationAttachments")) {

                            if (jsonObjectObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model>sd_document_attachments_modelArrayList
                                        =new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachments_models
                                        =new ArrayList<>();
                                for (int i = 0; i < jsonObjectObservationType.getJSONArray("ObservationAttachments").length(); i++) {
                                    attachmentsDetailsObject = jsonObjectObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);
                                    // Attachments whose FileExtension is .png, .jpeg or .jpg,
                                    // ignoring case, become images, so ".JPG" counts as an image.
                                    // Any other extension, such as ".pdf", becomes a document.
                                    if (attachmentsDetailsObject.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            attachmentsDetailsObject.getString("FileExtension").equalsIgnoreCase(".jpeg") ||
                                            attachmentsDetailsObject.getString("FileExtension").equalsIgnoreCase(".jpg")) {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model =
                                                new SD_Best_Practices_Image_Attachments_Model();
                                        sd_best_practices_image_attachments_model.setFileName(attachmentsDetailsObject.getString("AttachmentFileName"));
                                        sd_best_practices_image_attachments_model.setImageDescription(attachmentsDetailsObject.getString("AttachmentDescription"));
                                        sd_best_practices_image_attachments_model.setImageBase64(attachmentsDetailsObject.getString("MobilAttachmentString"));
                                        image_attachments_models.add(sd_best_practices_image_attachments_model);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model =
                                                new SD_Best_Practices_Document_Attachments_Model();
                                        sd_best_practices_document_attachments_model.setFileName(attachmentsDetailsObject.getString("AttachmentFileName"));
                                        sd_best_practices_document_attachments_model.setDescription(attachmentsDetailsObject.getString("AttachmentDescription"));
                                        sd_best_practices_document_attachments_model.setFileBase64(attachmentsDetailsObject.getString("MobilAttachmentString"));
                                       sd_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                    }
                                }
                                inspection_observation_model.setSd_best_practices_document_attachments_modelArrayList(sd_document_attachments_modelArrayList);
                                inspection_observation_model.setSd_best_practices_image_attachments_modelArrayList(image_attachments_models);
                            }
                        }
                    }




                    // The SWN section fills the supervisor and project manager ids and names only
                    // when it is present and not null.
                    if (!jsonObjectData.isNull("SWN")){
                        jsonObjectSWN = jsonObjectData.getJSONObject("SWN");
                        inspection_observation_model.setSwnEnggSupervisorID(jsonObjectSWN.getString("SWNTo"));
                        inspection_observation_model.setSwnEnggSupervisorName(jsonObjectSWN.getString("SWNToName"));

                        inspection_observation_model.setSwnProjectManagerID(jsonObjectSWN.getString("SWNProjectManagerId"));
                        inspection_observation_model.setSwnProjectManagerName(jsonObjectSWN.getString("SWNProjectManagerName"));

                    }

                    // The BestPractice section, when present, fills the level, description,
                    // status, approver and closure remark fields.
                    if (!jsonObjectData.isNull("BestPractice")){
                        jsonObjectBestPractice = jsonObjectData.getJSONObject("BestPractice");
                        inspection_observation_model.setBestPracticeLevelName(jsonObjectBestPractice.getString("BestPracticeLevel"));
                        inspection_observation_model.setBestPracticeDescription(jsonObjectBestPractice.getString("BestPracticeDescription"));
                        inspection_observation_model.setBestPracticeStatusId(jsonObjectBestPractice.getString("BestPracticeStatusId"));
                        inspection_observation_model.setBestPracticesStatusName(jsonObjectBestPractice.getString("BestPractiseStatusName"));
                        inspection_observation_model.setBestPracticeApprovedByName(jsonObjectBestPractice.getString("BestPracticeApprovedByName"));


                        inspection_observation_model.setBestPracticeClosureRemark(jsonObjectBestPractice.getString("ClosureRemark"));
                        // An empty approval date or the literal "null" is stored unchanged. Any
                        // other value goes through convertDateIntoStandardFormat.
                        if (jsonObjectBestPractice.getString("BestPracticeApprovedDate")==null ||
                                jsonObjectBestPractice.getString("BestPracticeApprovedDate").isEmpty() ||
                                jsonObjectBestPractice.getString("BestPracticeApprovedDate").equals("null")){
                            inspection_observation_model.setBestPracticeApprovedOn(jsonObjectBestPractice.getString("BestPracticeApprovedDate"));
                        }else {
                            inspection_observation_model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectBestPractice
                                    .getString("BestPracticeApprovedDate")));
                        }

                        // getBoolean accepts a JSON boolean or the strings "true" and "false". Any
                        // other value throws JSONException.
                        inspection_observation_model.setBestPracticeApprover(jsonObjectBestPractice.getBoolean("isBestPracticeApprover"));

                        // A non-empty BestPracticeAttachments array replaces, rather than adds to,
                        // the image and document lists already filled from ObservationAttachments.
                        if (!jsonObjectBestPractice.isNull("BestPracticeAttachments")) {
                            if (jsonObjectBestPractice.has("BestPracticeAttachments")) {

                                if (jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model>sd_best_practices_document_attachments_modelArrayList
                                            =new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachments_models
                                            =new ArrayList<>();
                                    for (int i = 0; i < jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").length(); i++) {
                                        attachmentsDetailsObject = jsonObjectBestPractice.getJSONArray("BestPracticeAttachments").getJSONObject(i);
                                        if (attachmentsDetailsObject.getString("FileExtension").equalsIgnoreCase(".png") ||
                                                attachmentsDetailsObject.getString("FileExtension").equalsIgnoreCase(".jpeg") ||
                                                attachmentsDetailsObject.getString("FileExtension").equalsIgnoreCase(".jpg")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model =
                                                    new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(attachmentsDetailsObject.getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setImageDescription(attachmentsDetailsObject.getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(attachmentsDetailsObject.getString("MobilAttachmentString"));
                                            image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model =
                                                    new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model.setFileName(attachmentsDetailsObject.getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model.setDescription(attachmentsDetailsObject.getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model.setFileBase64(attachmentsDetailsObject.getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                        }
                                    }
                                    inspection_observation_model.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                                    inspection_observation_model.setSd_best_practices_image_attachments_modelArrayList(image_attachments_models);
                                }
                            }
                        }


                    }



                    // Closure attachments go to the separate closure lists, split by extension in
                    // the same way, with the same three image extensions.
                    if (!jsonObjectData.isNull("ClosureCommitment")){
                         jsonObjectClosureCommitment = jsonObjectData.getJSONObject("ClosureCommitment");
                        if (!jsonObjectClosureCommitment.isNull("ClosureAttachments")) {
                            if (jsonObjectClosureCommitment.getJSONArray("ClosureAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model>sd_best_practices_document_attachments_modelArrayList
                                        =new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachments_models
                                        =new ArrayList<>();
                                for (int i = 0; i < jsonObjectClosureCommitment.getJSONArray("ClosureAttachments").length(); i++) {
                                    attachmentsDetailsObject = jsonObjectClosureCommitment.getJSONArray("ClosureAttachments").getJSONObject(i);
                                    if (attachmentsDetailsObject.getString("FileExtension").equalsIgnoreCase(".png") ||
                                            attachmentsDetailsObject.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                            attachmentsDetailsObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model =
                                                new SD_Best_Practices_Image_Attachments_Model();
                                        sd_best_practices_image_attachments_model.setFileName(attachmentsDetailsObject.getString("AttachmentFileName"));
                                        sd_best_practices_image_attachments_model.setImageDescription(attachmentsDetailsObject.getString("AttachmentDescription"));
                                        sd_best_practices_image_attachments_model.setImageBase64(attachmentsDetailsObject.getString("MobilAttachmentString"));
                                        image_attachments_models.add(sd_best_practices_image_attachments_model);
                                    } else {//Document
                                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model =
                                                new SD_Best_Practices_Document_Attachments_Model();
                                        sd_best_practices_document_attachments_model.setFileName(attachmentsDetailsObject.getString("AttachmentFileName"));
                                        sd_best_practices_document_attachments_model.setDescription(attachmentsDetailsObject.getString("AttachmentDescription"));
                                        sd_best_practices_document_attachments_model.setFileBase64(attachmentsDetailsObject.getString("MobilAttachmentString"));
                                        sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                    }
                                }
                                inspection_observation_model.setClosure_sd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                                inspection_observation_model.setClosure_sd_best_practices_image_attachments_modelArrayList(image_attachments_models);
                            }
                        }
                        // ClosureRemark is read whenever the ClosureCommitment section exists,
                        // even if it has no attachments. onUpdatedInspection later uses it to
                        // close the row.
                        inspection_observation_model.setClosureRemarks(jsonObjectClosureCommitment.getString("ClosureRemark"));
                    }

                    // The Elevate section supplies the target type id, the source observation id
                    // and the target number. The type id is what the elevation branch of
                    // onUpdatedInspection later matches against the spinner types.
                    if (!jsonObjectData.isNull("Elevate")){
                        jsonObjectElevate = jsonObjectData.getJSONObject("Elevate");
                        inspection_observation_model.setElevatedToObservationTypeID(jsonObjectElevate.getString("ElevatedToObservationTypeId"));
                        inspection_observation_model.setElevatedFromObservationTypeID(jsonObjectElevate.getString("ElevatedFromObservationId"));
                        inspection_observation_model.setElevatedToObservationNumber(jsonObjectElevate.getString("ElevatedToObservationNumber"));

                        inspection_observation_model.setElevetedObConstant(jsonObjectElevate.getString("ElevateToObservationTypeNameConstant"));

                        // Same date rule as above: empty or "null" is kept as is, and anything
                        // else is converted to the standard format.
                        if (jsonObjectElevate.getString("ElevatedDate")==null ||
                                jsonObjectElevate.getString("ElevatedDate").isEmpty() ||
                                jsonObjectElevate.getString("ElevatedDate").equals("null")){
                            inspection_observation_model.setElevatedDate(jsonObjectElevate.getString("ElevatedDate"));
                        }else {
                            inspection_observation_model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectElevate .getString("ElevatedDate")));
                        }

                    }
                    // Rows opened from the server have showCancel false. Rows returned from the
                    // dialog keep whatever value the dialog sets.
                    inspection_observation_model.setShowCancel(false);

                    // typeID is the server's type id. typeName and titlename reuse the name
                    // captured when the row was tapped.
                    Bundle bundle=new Bundle();
                    bundle.putString("typeID",ObservationTypeID);
                    bundle.putString("typeName",globalobservationTypeName);
                    bundle.putBoolean("isFromInspection",true);
                    bundle.putBoolean("isOldInspection",true);


                    bundle.putBoolean("showAdditionalTabs",true);
                    bundle.putString("titlename",globalobservationTypeName);
                    // The tapped row's position is passed instead of -1. onActivityResult replaces
                    // the row at the returned model's index and appends only when that index is
                    // -1.
                    bundle.putInt("index",globalposition);
                    bundle.putBoolean("isFetch",true);
                    bundle.putSerializable("object",inspection_observation_model);
                    Update_Create_Safety_Internal_Observation_MainFragment update_safety_walk_observation=new Update_Create_Safety_Internal_Observation_MainFragment();
                    update_safety_walk_observation.setArguments(bundle);
                    update_safety_walk_observation.setTargetFragment(this, 102);
                    update_safety_walk_observation.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    update_safety_walk_observation.show(fragmentManager, this.getResources().getString(R.string.add_observation_dialog_title));



                    // Hides the loader that callToGetObservationDetails showed, after the dialog
                    // has been shown.
                    spcl_universalFunctions.hideSpaceLoader(getContext());

                }else{
                    // On failure the loader is hidden first, then a message that
                    // checkForTokenInvalid recognises logs the user out.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObjectMain.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }  catch (JSONException e) {
                e.printStackTrace();
        }

        }
        else{
            // Empty data or "null" data still hides the loader.
            spcl_universalFunctions.hideSpaceLoader(getContext());

        }
    }

    /**
     * Only dismisses the loader shown before SendEmailAsync; the reply content is not inspected.
     */
    @Override
    public void onSendEmailNotification(boolean result, String data) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (data!=null && !data.isEmpty() && !data.equals("null")) {

        }
    }

    /**
     * Colours the toolbar through toolBarBgColor, then tints the add icon and colours both header
     * texts with the same parsed colour. The views must already be assigned by onCreateView and
     * inti.
     */
    public void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        //Write Icon Color
        imageViewAddObservation.setColorFilter(Color.parseColor(colorTheme));
        textViewCurrentInspection.setTextColor(Color.parseColor(colorTheme));
        textView_Observation_Label.setTextColor(Color.parseColor(colorTheme));
    }

}
