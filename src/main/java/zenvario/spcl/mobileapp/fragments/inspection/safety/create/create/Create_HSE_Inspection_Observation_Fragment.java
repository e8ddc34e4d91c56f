/*
 * Drives the observation step of creating an HSE inspection. It loads the HSE observation types
 * from the local database, filters them by the inspection type name into a spinner, and opens
 * Create_Safety_Internal_Observation_MainFragment as a dialog to add a new observation or edit a
 * tapped row. The dialog's result comes back through onActivityResult with request code 101, where
 * a CreateHSEInternalObservationModel is copied into a Quality_Inspection_Observation_Model row.
 * The row list is shared with the static CreateHSEInspectionModel. callToSaveObservation either
 * calls the create API, whose reply reaches onCreatedInspection, or queues the request and
 * attachment rows in SPCL_DatabaseHandler for later sync. The static flag
 * Constants.CALL_TO_OBSEVARTION_SCREEN is cleared when a dialog opens and set again by
 * onActivityResult, so the add button only works after each dialog has reported back.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.ObservationTypesAdapter;
import zenvario.spcl.mobileapp.adapter.QualityInspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Create_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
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
 * The interfaces tie this fragment to its collaborators. OnClickListener handles the add icon, and
 * Observer lets it register with both shared models, though update ignores every notification.
 * OnCreatedInspection receives the create-API reply. OnRecylerViewClickable receives row taps from
 * the saved-observations adapter, and clickToClosed receives that adapter's close-button callback.
 */
public class Create_HSE_Inspection_Observation_Fragment extends Fragment implements View.OnClickListener, Observer,
        OnCreatedInspection, OnRecylerViewClickable, QualityInspectionSavedObservationsAdapter.clickToClosed{

    private Context context = getActivity();
    /**
     * Set in onAttach and used only to start ExecuteAttachmentsService, so the attachment upload
     * paths need the fragment to be attached.
     */
    private AppCompatActivity activity;
    private String inspectionTypeId;
    /**
     * Starts as the application-held model this fragment observes, but onActivityResult replaces
     * it with the copy deserialized from the dialog's result intent. For that reason onDestroyView
     * detaches the observer through the application getter rather than through this field.
     */
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    /**
     * Public and static, so a single reference is shared by every instance of this class and can
     * be read from other classes. It is reassigned from the application in each onCreateView, and
     * it holds the inspection header (region, project, location, type) that every dialog bundle
     * and save request is built from.
     */
    public static CreateHSEInspectionModel createQualityInspectionModel;
    private SPCL_UniversalFunctions universalFunctions;
    private SPCL_Application application;
    private SharedPreferences preferences;
    private SharedPreferences.Editor edit;
    private String colorTheme;

    private Spinner spinnerObservationTypes;
    private TextView textViewObservationTypeLabel;
    /**
     * Filtered subset of originalObservationTypeArrayList that backs the spinner. A spinner
     * position indexes straight into this list when callToNextScreen reads the chosen type's id,
     * name and display name.
     */
    private ArrayList<ObservationDetail> observationTypeArrayList = new ArrayList<>();
    /**
     * Holds every HSE observation type the database returns. It is only the input to the filtering
     * in onCreateView.
     */
    private ArrayList<ObservationDetail> originalObservationTypeArrayList = new ArrayList<>();
    private View v;
    private RecyclerView observationsRecyclerView;
    private QualityInspectionSavedObservationsAdapter qualityInspectionSavedObservationsAdapter;
    /**
     * Rows shown in the RecyclerView. The adapter holds this same list object, so in-place add and
     * set calls followed by notifyDataSetChanged refresh the screen. The list is also handed to
     * the inspection model, whose JSON request is built from it.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Rows are only ever appended here, never replaced on edit. The list drives the
     * open-observation count label in onActivityResult after best-practice rows are removed from
     * it.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsCountArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ObservationTypesAdapter observation_typesAdapter;
    /**
     * Time of the last accepted add-button tap in elapsedRealtime milliseconds, used for the 1000
     * ms debounce in onClick. elapsedRealtime keeps counting through sleep and ignores wall-clock
     * changes.
     */
    private long mLastClickTime = 0;
    /**
     * Random per view creation and passed as the guid of every attachment row this fragment
     * queues, in both the online and offline paths. All files saved from one screen instance
     * therefore share it.
     */
    private String GUID = "";
    private TextView textView_open_Observation_Value;
    private RelativeLayout relativeLayoutHeader;
    /**
     * Index of the row being edited, written by onRecyclerItemClicked. When a dialog returns an
     * observation that is not new, onActivityResult replaces the element at this index.
     */
    private int globalPosition = 0;
    private boolean isNewObservation = true;
    private ImageView imageViewAddObservation;
    private TextView textViewObservation, textView_Observation_Label,Current_inspection_lbl;
    /**
     * Display name handed to the edit dialog. Only four type names change it, so an unmatched name
     * reuses whatever an earlier tap left here, or "" on the first tap.
     */
    private String observetionTypeName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first because fontTheme, globalTheme and setCompulsoryAsterisk below all depend
        // on it.
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        v = inflater.inflate(R.layout.fragment_create_quality_inspection_observation, container, false);
        colorTheme = universalFunctions.globalTheme();
        preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        edit = preferences.edit();
        // A new random id per onCreateView. Attachments queued after a view is recreated get a
        // different guid from those queued before.
        GUID = UUID.randomUUID().toString();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getFragmentManager();
        application = (SPCL_Application) getActivity().getApplication();
        // Both models are fetched from the application object, so other screens share the same
        // instances. Each addObserver here must be matched by a deleteObserver in onDestroyView,
        // or the models keep a reference to this fragment after its view is gone.
        createQualityInternalObservationModel = application.getHSEInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);
        createQualityInspectionModel = application.getCreateHSEInspectionModel();
        createQualityInspectionModel.addObserver(this);
        observationsRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView_Observations);
        // The fragment is passed as the row-click listener, and ClosedButton registers it again
        // for the close callback. The adapter shares inspectionObservationsArrayList by reference
        // rather than holding its own copy.
        qualityInspectionSavedObservationsAdapter = new QualityInspectionSavedObservationsAdapter(getActivity(), inspectionObservationsArrayList,this);
        qualityInspectionSavedObservationsAdapter.ClosedButton(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(linearLayoutManager);
        observationsRecyclerView.setAdapter(qualityInspectionSavedObservationsAdapter);
        textViewObservationTypeLabel = (TextView) v.findViewById(R.id.textView_Type_Label);
        // Appends the compulsory marker to the label's current layout text, trimmed first.
        textViewObservationTypeLabel.setText(universalFunctions.setCompulsoryAsterisk(textViewObservationTypeLabel.getText().toString().trim()));
        imageViewAddObservation = (ImageView) v.findViewById(R.id.imageView_AddObservation);
        imageViewAddObservation.setOnClickListener(this);
        relativeLayoutHeader = (RelativeLayout) v.findViewById(R.id.rl_header);
        textViewObservation = (TextView) v.findViewById(R.id.textView_Observation_Label);
        Current_inspection_lbl = (TextView) v.findViewById(R.id.Current_inspection_lbl);
        // Clearing matters because onCreateView can run again on the same fragment instance when
        // its view is recreated. Without the clear, the filtered list would collect duplicate
        // types on each pass.
        originalObservationTypeArrayList.clear();
        observationTypeArrayList.clear();
        // Only "HSE" types are loaded. The cast assumes the handler returns an ArrayList.
        originalObservationTypeArrayList = (ArrayList<ObservationDetail>) spcl_databaseHandler.getAllObservationTypes("HSE");
        // The filter is chosen by the inspection type name, compared with equals, so that name
        // must not be null. The internal-observation, customer-complaint and user-defined branches
        // keep the SOSR, NC, SWN and BP constants, matched case-insensitively. Walk With Client
        // keeps the literal "Complaint" in place of SOSR. For example, database types [SOSR, NC,
        // Complaint] become [NC, Complaint] for Walk With Client and [SOSR, NC] for the others, in
        // the database order.
        if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
            System.out.println("=================================== Internal Observation =====================================");
            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            System.out.println("=================================== Customer Complaint =====================================");
            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
            System.out.println("===================================Walk With Client=====================================");
            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase("Complaint") || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        } else {
            System.out.println("=================================== User Defined =====================================");
            for (int i = 0; i < originalObservationTypeArrayList.size(); i++) {
                System.out.println("Observation Type Name :- " + originalObservationTypeArrayList.get(i).getObservationName());
                if (originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SOSR) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_NC)
                        || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_SWN) || originalObservationTypeArrayList.get(i).getObservationName().equalsIgnoreCase(Constants.Key_Observation_Type_BP)) {
                    System.out.println("==========================Matches==============================");
                    observationTypeArrayList.add(originalObservationTypeArrayList.get(i));
                }
            }
        }
        spinnerObservationTypes = (Spinner) v.findViewById(R.id.spinner_ObservationType);
        // The spinner rows are drawn by ObservationTypesAdapter from the filtered list. If no type
        // matched, the spinner is empty and onClick refuses to open the dialog.
        observation_typesAdapter = new ObservationTypesAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value
                , observationTypeArrayList);
        spinnerObservationTypes.setAdapter(observation_typesAdapter);
        // Sets the open-count label to the current row count. That is 0 on first creation, or the
        // surviving list size if this instance's list outlived an earlier view.
        init(v);

        // colorTheme must be a string that Color.parseColor accepts, such as "#RRGGBB", or these
        // calls throw IllegalArgumentException.
        imageViewAddObservation.setColorFilter(Color.parseColor(colorTheme));
        Current_inspection_lbl.setTextColor(Color.parseColor(colorTheme));
        textViewObservation.setTextColor(Color.parseColor(colorTheme));
        return v;
    }

    @Override
    public void onDestroyView() {
        // Detaches through the application getter because the field may by now point to the
        // deserialized copy from onActivityResult. Deleting from that copy would leave this
        // fragment registered on the instance it actually observed.
        application.getHSEInternalObservationModel().deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Notifications from either model are ignored, so the UI never refreshes because of a model
     * change. It changes only through dialog results and adapter callbacks.
     */
    @Override
    public void update(Observable o, Object arg) {
    }

    private void init(View v) {
        textView_open_Observation_Value = (TextView) v.findViewById(R.id.textView_open_Observation_Value);
        // Uses the displayed list size, best-practice rows included.
        textView_open_Observation_Value.setText("" + inspectionObservationsArrayList.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_AddObservation:
                // The dialog opens only when no other dialog is outstanding (the static flag is
                // true) and the spinner has a selection. An empty spinner reports position -1,
                // which fails the >= 0 test. The flag is cleared before anything else and is set
                // back to true only in onActivityResult.
                if(Constants.CALL_TO_OBSEVARTION_SCREEN && spinnerObservationTypes.getSelectedItemPosition() >= 0)
                {
                    Constants.CALL_TO_OBSEVARTION_SCREEN = false;
                    isNewObservation = true;
                    // Debounce: a tap less than 1000 ms after the last accepted one is dropped.
                    // For example, with the last accepted tap at 5000 and this one at 5600, the
                    // gap is 600 and the method returns. With this one at 6200, the gap is 1200,
                    // the tap is accepted and 6200 is stored.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Captured from the shared model at tap time, so the value logged is the one
                    // the model holds when the dialog opens.
                    inspectionTypeId = createQualityInspectionModel.getInspectionTypeId();
                    System.out.println("Inspection Type Id :- " + inspectionTypeId);
                    callToNextScreen();
                }
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String typeID, String typeName) {
        // Unknown type names keep the previously shown display name
        switch (typeName){
            case "NCR":
                // The typeName values compared here ("NCR", "SWN", "SOSR", "BestPractice") are the
                // raw names stored on saved rows. The display strings are built here rather than
                // read from the database as in callToNextScreen.
                observetionTypeName="Non Conformity(NC)";
                break;
            case "SWN":
                observetionTypeName="Stop Work Notification(SWN)";
                break;
            case "SOSR":
                observetionTypeName="Site Observation and Surveillance Report(SOSR)";
                break;
            case "BestPractice":
                observetionTypeName="Best Practice(BP)";
                break;
        }
        Log.e("FROM_SCREEN", "CREATE_HSE_INSP_OBS");

        // Remembered so the edited result can replace this exact row. It is read back as
        // globalPosition in onActivityResult when the returned observation is not new.
        globalPosition = position;
        isNewObservation = false;
        // Edit mode opens the same dialog class as adding does, but passes newObservation=false
        // and the tapped row serialized under "object". The row must therefore be Serializable,
        // and the dialog receives a copy rather than the list element itself.
        Create_Safety_Internal_Observation_MainFragment create_checklist_observation_mainFragment = new Create_Safety_Internal_Observation_MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        bundle.putString("regionId", createQualityInspectionModel.getRegionID());
        bundle.putString("projectId", createQualityInspectionModel.getProjectID());
        bundle.putString("locationId", createQualityInspectionModel.getLocationID());
        bundle.putString("regionName", createQualityInspectionModel.getRegionName());
        bundle.putString("projectName", createQualityInspectionModel.getProjectName());
        bundle.putString("locationName", createQualityInspectionModel.getLocationName());
        bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
        bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());
        bundle.putString("typeID", typeID);
        bundle.putString("typeName", typeName);
        // Rows edited from this screen are never elevated from another observation, so the source
        // id is sent empty.
        bundle.putString("elevatedFromObservationID", "");
        bundle.putBoolean("showCancel", true);
        bundle.putBoolean("newObservation", false);
        bundle.putSerializable("object", inspectionObservationsArrayList.get(position));
        bundle.putString("DisplayName", observetionTypeName);
        create_checklist_observation_mainFragment.setArguments(bundle);
        // Request code 101 is the value onActivityResult checks, so any result the dialog delivers
        // to its target lands there. Unlike onClick, this path does not clear the static dialog
        // flag.
        create_checklist_observation_mainFragment.setTargetFragment(this, 101);
        create_checklist_observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // Shown with the manager captured in onCreateView, tagged with the add-observation title
        // string.
        create_checklist_observation_mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    private void callToNextScreen() {
        // All four branches build the same bundle from the shared inspection model and the
        // spinner's selected type. They differ only in dialog setup: the internal-observation
        // branch leaves the dialog cancelable and shows it through getFragmentManager(), while the
        // other three call setCancelable(false) and use the stored fragmentManager.
        if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
            System.out.println("========================= Go to Internal Observation ================================");
            Create_Safety_Internal_Observation_MainFragment create_checklist_observation_mainFragment = new Create_Safety_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", createQualityInspectionModel.getRegionID());
            bundle.putString("projectId", createQualityInspectionModel.getProjectID());
            bundle.putString("locationId", createQualityInspectionModel.getLocationID());
            bundle.putString("regionName", createQualityInspectionModel.getRegionName());
            bundle.putString("projectName", createQualityInspectionModel.getProjectName());
            bundle.putString("locationName", createQualityInspectionModel.getLocationName());
            bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());
            // The selected position is at least 0 because onClick checked it. For example,
            // position 1 reads the second entry of the filtered observationTypeArrayList, not of
            // the unfiltered list.
            bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
            bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());
            bundle.putBoolean("showCancel", true);
            // Marks the dialog as creating a new observation. The returned model's
            // isNewObservation then decides between appending and replacing in onActivityResult.
            bundle.putBoolean("newObservation", true);
            bundle.putString("DisplayName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationDisplayName());
            create_checklist_observation_mainFragment.setArguments(bundle);
            create_checklist_observation_mainFragment.setTargetFragment(this, 101);
            create_checklist_observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            create_checklist_observation_mainFragment.show(getFragmentManager(), getResources().getString(R.string.add_observation_dialog_title));
        } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            System.out.println("========================= Go to customer Complaint ================================");
            Create_Safety_Internal_Observation_MainFragment create_checklist_observation_mainFragment = new Create_Safety_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", createQualityInspectionModel.getRegionID());
            bundle.putString("projectId", createQualityInspectionModel.getProjectID());
            bundle.putString("locationId", createQualityInspectionModel.getLocationID());
            bundle.putString("regionName", createQualityInspectionModel.getRegionName());
            bundle.putString("projectName", createQualityInspectionModel.getProjectName());
            bundle.putString("locationName", createQualityInspectionModel.getLocationName());
            bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
            bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());
            bundle.putBoolean("showCancel", true);
            bundle.putBoolean("newObservation", true);
            bundle.putString("DisplayName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationDisplayName());
            create_checklist_observation_mainFragment.setArguments(bundle);
            create_checklist_observation_mainFragment.setTargetFragment(this, 101);
            // A non-cancelable dialog cannot be dismissed by back or an outside touch, which keeps
            // the flow inside the dialog until it returns a result itself.
            create_checklist_observation_mainFragment.setCancelable(false);
            create_checklist_observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            create_checklist_observation_mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
            System.out.println("========================= Go to Walk With Client Observation ================================");
            Create_Safety_Internal_Observation_MainFragment create_checklist_observation_mainFragment = new Create_Safety_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", createQualityInspectionModel.getRegionID());
            bundle.putString("projectId", createQualityInspectionModel.getProjectID());
            bundle.putString("locationId", createQualityInspectionModel.getLocationID());
            bundle.putString("regionName", createQualityInspectionModel.getRegionName());
            bundle.putString("projectName", createQualityInspectionModel.getProjectName());
            bundle.putString("locationName", createQualityInspectionModel.getLocationName());
            bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
            bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());
            bundle.putBoolean("showCancel", true);
            bundle.putBoolean("newObservation", true);
            bundle.putString("DisplayName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationDisplayName());
            create_checklist_observation_mainFragment.setArguments(bundle);
            create_checklist_observation_mainFragment.setTargetFragment(this, 101);
            create_checklist_observation_mainFragment.setCancelable(false);
            create_checklist_observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            create_checklist_observation_mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        } else {
            System.out.println("========================= Go to User Defined ================================");
            Create_Safety_Internal_Observation_MainFragment create_checklist_observation_mainFragment = new Create_Safety_Internal_Observation_MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
            bundle.putString("regionId", createQualityInspectionModel.getRegionID());
            bundle.putString("projectId", createQualityInspectionModel.getProjectID());
            bundle.putString("locationId", createQualityInspectionModel.getLocationID());
            bundle.putString("regionName", createQualityInspectionModel.getRegionName());
            bundle.putString("projectName", createQualityInspectionModel.getProjectName());
            bundle.putString("locationName", createQualityInspectionModel.getLocationName());
            bundle.putString("inspectionTypeID", createQualityInspectionModel.getInspectionTypeId());
            bundle.putString("inspectionTypeName", createQualityInspectionModel.getInspectionTypeName());
            bundle.putString("typeID", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationId());
            bundle.putString("typeName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationName());
            bundle.putBoolean("showCancel", true);
            bundle.putBoolean("newObservation", true);
            bundle.putString("DisplayName", observationTypeArrayList.get(spinnerObservationTypes.getSelectedItemPosition()).getObservationDisplayName());
            create_checklist_observation_mainFragment.setArguments(bundle);
            create_checklist_observation_mainFragment.setTargetFragment(this, 101);
            create_checklist_observation_mainFragment.setCancelable(false);
            create_checklist_observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
            create_checklist_observation_mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset before any checks, so the add button works again after whatever result arrives,
        // including other request codes, a null intent or no "observation" extra.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
        // 101 is the request code passed to setTargetFragment when the dialog was opened. Results
        // with other codes only reach the count refresh at the end.
        if (requestCode == 101) {
            if (data != null) {
                if (data.hasExtra("observation")) {
                    // The three branches differ in what happens after the row is built. Customer
                    // Complaint always appends and at once saves the whole inspection through
                    // callToSaveObservation. Walk With Client appends a new row or replaces the
                    // edited one and refreshes the list. The last branch, for internal-observation
                    // and user-defined types, does the same, but fills subActivity from the
                    // other-category description.
                    if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                        System.out.println("=============================== Get Data from Customer Complaint =====================================");
                        // The extra must be a CreateHSEInternalObservationModel, or the cast
                        // throws ClassCastException. The field now points to this copy rather than
                        // to the application-held model.
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        // Each row is a new object filled field by field from the dialog's model.
                        // Changes the dialog makes later to its own model do not reach rows
                        // already in the list.
                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        quality_inspection_observation_model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());
                        quality_inspection_observation_model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setRegionID(createQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(createQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        // The display name is looked up among the "HSE" observation types. If
                        // the lookup returns null or empty, the raw type name is used instead.
                        String ob = spcl_databaseHandler.getAllObservationType("HSE", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(ob)) {
                            quality_inspection_observation_model.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(ob);
                        }
                        quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        // Every row built on this screen is marked not elevated with the string
                        // "0".
                        quality_inspection_observation_model.setIsElevated("0");
                        quality_inspection_observation_model.setCustomerName(createQualityInternalObservationModel.getCustomerName());
                        quality_inspection_observation_model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        quality_inspection_observation_model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                        quality_inspection_observation_model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                        quality_inspection_observation_model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                        quality_inspection_observation_model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());
                        quality_inspection_observation_model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        System.out.println("Get Best Practice Status ID :- " + createQualityInternalObservationModel.getBestPracticeStatusId());
                        System.out.println("Get Best Practice Status Name :- " + createQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        quality_inspection_observation_model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setShowCancel(createQualityInternalObservationModel.isShowCancel());
                        quality_inspection_observation_model.setNewObservation(createQualityInternalObservationModel.isNewObservation());
                        quality_inspection_observation_model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        quality_inspection_observation_model.setImpactName(createQualityInternalObservationModel.getImapctName());
                        quality_inspection_observation_model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setLikelihoodName(createQualityInternalObservationModel.getLikelihoodName());
                        // Best-practice observations keep their files in separate best-practice
                        // lists, and these are copied into the row's generic attachment lists.
                        // Other types copy their observation lists. When both source lists are
                        // empty, the row's lists are left unset, which is why the attachment loops
                        // later check for null. The inspection-level hasAttachments is overwritten
                        // by this observation's result each time.
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                createQualityInspectionModel.setHasAttachments(true);
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                createQualityInspectionModel.setHasAttachments(true);
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                             } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }
                        // Customer Complaint rows are always appended, even when the dialog
                        // returned an edit, and are added to the count list too.
                        inspectionObservationsArrayList.add(quality_inspection_observation_model);
                        inspectionObservationsCountArrayList.add(quality_inspection_observation_model);

                        // The model is given the list before saving, so
                        // generateJSONRequestWithObservation includes the row just added.
                        createQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                        // Saves the inspection as soon as one customer-complaint observation is
                        // added. No adapter refresh happens in this branch, because the save
                        // leaves the screen in both the offline path and the online success path.
                        callToSaveObservation();
                    } else if (createQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                        System.out.println("================================ Get Data from Walk With Client ===============================");
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        quality_inspection_observation_model.setSubActivity(createQualityInternalObservationModel.getSubActivity());
                        quality_inspection_observation_model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        quality_inspection_observation_model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());
                        quality_inspection_observation_model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setRegionID(createQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(createQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        String ob = spcl_databaseHandler.getAllObservationType("HSE", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(ob)) {
                            quality_inspection_observation_model.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(ob);
                        }
                        quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setIsElevated("0");
                        quality_inspection_observation_model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        quality_inspection_observation_model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                        quality_inspection_observation_model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                        quality_inspection_observation_model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                        quality_inspection_observation_model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());
                        quality_inspection_observation_model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        quality_inspection_observation_model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setShowCancel(createQualityInternalObservationModel.isShowCancel());
                        quality_inspection_observation_model.setNewObservation(createQualityInternalObservationModel.isNewObservation());
                        quality_inspection_observation_model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        quality_inspection_observation_model.setImpactName(createQualityInternalObservationModel.getImapctName());
                        quality_inspection_observation_model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setLikelihoodName(createQualityInternalObservationModel.getLikelihoodName());
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                System.out.println("Get Best Practice Image Array List Size :- " + createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size());
                                System.out.println("Get Best Practice Document Array List Size :- " + createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size());
                                createQualityInspectionModel.setHasAttachments(true);
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                System.out.println("Set Best Practice Image Array List Size :- " + quality_inspection_observation_model.getObservationImageAttachmentsArrayList().size());
                                System.out.println("Set Best Practice Document Array List Size :- " + quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList().size());
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                createQualityInspectionModel.setHasAttachments(true);
                                System.out.println("Get Image Array List Size :- " + createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size());
                                System.out.println("Get Document Array List Size :- " + createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size());
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }
                        // A new observation is appended to both lists. An edit replaces the
                        // element at globalPosition in the displayed list only, so the count list
                        // keeps the entry it had. For example, editing the third row calls set(2,
                        // row), and the list size stays the same.
                        if (quality_inspection_observation_model.isNewObservation()) {
                            inspectionObservationsArrayList.add(quality_inspection_observation_model);
                            inspectionObservationsCountArrayList.add(quality_inspection_observation_model);
                        } else {
                            inspectionObservationsArrayList.set(globalPosition, quality_inspection_observation_model);
                        }
                        // The list is handed back to the model after each change, so a later save
                        // sees edits as well as additions.
                        createQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                    } else {
                        System.out.println("================================ Get Data from User Defined ===============================");
                        createQualityInternalObservationModel = (CreateHSEInternalObservationModel) data.getSerializableExtra("observation");
                        System.out.println("Observation Description :- " + createQualityInternalObservationModel.getObservationDescription());
                        Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                        // In this branch subActivity is taken from the other-category activity
                        // description rather than from the sub-activity field used in the two
                        // branches above.
                        quality_inspection_observation_model.setSubActivity(createQualityInternalObservationModel.getOtherCategoryActivityDescription());
                        quality_inspection_observation_model.setQualityDefectName(createQualityInternalObservationModel.getDefectName());
                        quality_inspection_observation_model.setQualityDefectID(createQualityInternalObservationModel.getDefectID());
                        quality_inspection_observation_model.setQualityDefectDescription(createQualityInternalObservationModel.getDefectDescription());
                        quality_inspection_observation_model.setObservationID(createQualityInternalObservationModel.getObservationID());
                        quality_inspection_observation_model.setRegionID(createQualityInternalObservationModel.getRegionID());
                        quality_inspection_observation_model.setProjectID(createQualityInternalObservationModel.getProjectID());
                        quality_inspection_observation_model.setLocationID(createQualityInternalObservationModel.getLocationID());
                        quality_inspection_observation_model.setLocationName(createQualityInternalObservationModel.getLocationName());
                        quality_inspection_observation_model.setLocationDetails(createQualityInternalObservationModel.getLocationDetails());
                        quality_inspection_observation_model.setObservationTypeID(createQualityInternalObservationModel.getObservationTypeID());
                        quality_inspection_observation_model.setObservationTypeName(createQualityInternalObservationModel.getObservationTypeName());
                        String ob = spcl_databaseHandler.getAllObservationType("HSE", createQualityInternalObservationModel.getObservationTypeName());
                        if (TextUtils.isEmpty(ob)) {
                            quality_inspection_observation_model.setObName(createQualityInternalObservationModel.getObservationTypeName());
                        } else {
                            quality_inspection_observation_model.setObName(ob);
                        }
                        quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setIsElevated("0");
                        quality_inspection_observation_model.setConstructionActivityID(createQualityInternalObservationModel.getConstructionActivityID());
                        quality_inspection_observation_model.setConstructionActivityName(createQualityInternalObservationModel.getConstructionActivityName());
                        quality_inspection_observation_model.setDescription(createQualityInternalObservationModel.getObservationDescription());
                        quality_inspection_observation_model.setRootCauseID(createQualityInternalObservationModel.getRootCauseID());
                        quality_inspection_observation_model.setRootCauseName(createQualityInternalObservationModel.getRootCauseName());
                        quality_inspection_observation_model.setOtherRootCause(createQualityInternalObservationModel.getOtherRootCause());
                        quality_inspection_observation_model.setRootCauseDescription(createQualityInternalObservationModel.getRootCauseDescription());
                        quality_inspection_observation_model.setCorrectiveActionID(createQualityInternalObservationModel.getCorrectiveActionID());
                        quality_inspection_observation_model.setCorrectiveActionName(createQualityInternalObservationModel.getCorrectiveActionName());
                        quality_inspection_observation_model.setOtherCorrectiveAction(createQualityInternalObservationModel.getOtherCorrectiveAction());
                        quality_inspection_observation_model.setCorrectiveActionDescription(createQualityInternalObservationModel.getCorrectiveActionDescription());
                        quality_inspection_observation_model.setSwnEnggSupervisorID(createQualityInternalObservationModel.getSwnEnggSupervisorID());
                        quality_inspection_observation_model.setSwnEnggSupervisorName(createQualityInternalObservationModel.getSwnEnggSupervisorName());
                        quality_inspection_observation_model.setSwnProjectManagerID(createQualityInternalObservationModel.getSwnProjectManagerID());
                        quality_inspection_observation_model.setSwnProjectManagerName(createQualityInternalObservationModel.getSwnProjectManagerName());
                        quality_inspection_observation_model.setBestPracticeLevelID(createQualityInternalObservationModel.getBestPracticeLevelID());
                        quality_inspection_observation_model.setBestPracticeLevelName(createQualityInternalObservationModel.getBestPracticeLevelName());
                        quality_inspection_observation_model.setBestPracticeStatusId(createQualityInternalObservationModel.getBestPracticeStatusId());
                        quality_inspection_observation_model.setBestPracticeStatusName(createQualityInternalObservationModel.getBestPracticeStatusName());
                        quality_inspection_observation_model.setBestPracticeDescription(createQualityInternalObservationModel.getBestPracticeDescription());
                        quality_inspection_observation_model.setActionByID(createQualityInternalObservationModel.getActionByID());
                        quality_inspection_observation_model.setActionByName(createQualityInternalObservationModel.getActionByName());
                        quality_inspection_observation_model.setOtherActionBy(createQualityInternalObservationModel.getOtherActionBy());
                        quality_inspection_observation_model.setObservationStatusID(createQualityInternalObservationModel.getObservationStatusID());
                        quality_inspection_observation_model.setObservationStatusName(createQualityInternalObservationModel.getObservationStatusName());
                        quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setCategoryID(createQualityInternalObservationModel.getCategoryID());
                        quality_inspection_observation_model.setCategoryName(createQualityInternalObservationModel.getCategoryName());
                        quality_inspection_observation_model.setTargetDate(createQualityInternalObservationModel.getTargetDate());
                        quality_inspection_observation_model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        quality_inspection_observation_model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setShowCancel(createQualityInternalObservationModel.isShowCancel());
                        quality_inspection_observation_model.setNewObservation(createQualityInternalObservationModel.isNewObservation());
                        quality_inspection_observation_model.setImpactID(createQualityInternalObservationModel.getImapctID());
                        quality_inspection_observation_model.setImpactName(createQualityInternalObservationModel.getImapctName());
                        quality_inspection_observation_model.setLikelihoodID(createQualityInternalObservationModel.getLikelihoodID());
                        quality_inspection_observation_model.setLikelihoodName(createQualityInternalObservationModel.getLikelihoodName());
                        if (createQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                            if (createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size() > 0) {
                                createQualityInspectionModel.setHasAttachments(true);
                                System.out.println("Get Best Practice Image Array List Size :- " + createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList().size());
                                System.out.println("Get Best Practice Document Array List Size :- " + createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList().size());
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                System.out.println("Set Best Practice Image Array List Size :- " + quality_inspection_observation_model.getObservationImageAttachmentsArrayList().size());
                                System.out.println("Set Best Practice Document Array List Size :- " + quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList().size());
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        } else {
                            if (createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() > 0 || createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() > 0) {
                                createQualityInspectionModel.setHasAttachments(true);
                                System.out.println("Get Image Array List Size :- " + createQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size());
                                System.out.println("Get Document Array List Size :- " + createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size());
                                quality_inspection_observation_model.setObservationImageAttachmentsArrayList(createQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                quality_inspection_observation_model.setObservationDocumentAttachmentsArrayList(createQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                            } else {
                                createQualityInspectionModel.setHasAttachments(false);
                            }
                        }
                        if (inspectionObservationsArrayList.equals(quality_inspection_observation_model)) {
                            inspectionObservationsArrayList.set(globalPosition, quality_inspection_observation_model);
                        } else if (quality_inspection_observation_model.isNewObservation()) {
                            // A new observation goes into both the displayed list and the count
                            // list.
                            inspectionObservationsArrayList.add(quality_inspection_observation_model);
                            inspectionObservationsCountArrayList.add(quality_inspection_observation_model);
                        } else {
                            // An edit replaces the element at the index saved by
                            // onRecyclerItemClicked. The count list keeps its old entry for that
                            // row.
                            inspectionObservationsArrayList.set(globalPosition, quality_inspection_observation_model);
                        }
                        createQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        qualityInspectionSavedObservationsAdapter.notifyDataSetChanged();
                        System.out.println("Observation List Size :- " + inspectionObservationsArrayList.size());
                    }
                }
            }
        }
        // Best practices are left out of the open observation count
        for (int i = 0; i < inspectionObservationsCountArrayList.size(); i++) {
            if (inspectionObservationsCountArrayList.get(i).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                inspectionObservationsCountArrayList.remove(i);
            }
        }
        // The label shows the count list size after best-practice rows are removed. For example,
        // three added rows of which one is BestPractice leave 2 in the list and display "2".
        textView_open_Observation_Value.setText("" + inspectionObservationsCountArrayList.size());
    }

    /**
     * Saves the whole inspection with its observations. Online, it calls the create API and waits
     * for onCreatedInspection. Offline, it queues the request and each observation's
     * attachments in the local database, shows the saved message and leaves the screen.
     */
    public void callToSaveObservation() {
        // Stamps today's date as day/month/four-digit-year on the model before either path builds
        // the request, so the online and offline requests carry the same creation date.
        createQualityInspectionModel.setDataCreationDate(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        if (Connectivity.isConnected(getActivity())) {
            // The loader is hidden in onCreatedInspection, which every reply from the async call
            // reaches.
            universalFunctions.showSpaceLoader(getContext());
            createQualityInspectionModel.setOfflineCreatedData(false);
            if (createQualityInspectionModel.isFromCheckList()) {
                // Both branches make the same HSE call. This fragment is the OnCreatedInspection
                // callback, so the result is handled in onCreatedInspection rather than here.
                new Create_Quality_Inspection_Async().createCheckListObservationAPIForHSE(getActivity(), createQualityInspectionModel, this);
            } else {
                new Create_Quality_Inspection_Async().createCheckListObservationAPIForHSE(getActivity(), createQualityInspectionModel, this);
            }
        } else {
            // Offline, the request is stored for later sending. Each save gets fresh random ids.
            // Observation_GUID is written on the request and on the first observation's attachment
            // rows queued below, and that shared value ties them together.
            createQualityInspectionModel.setOfflineCreatedData(true);
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://app.example/Inspection/Save/");
            System.out.println("Create Inspection Detail :- " + createQualityInspectionModel.generateJSONRequestWithObservation().toString());
            // The stored request is the model's full JSON, header plus the observations list
            // handed over in onActivityResult, serialized at this moment. Later edits to the model
            // do not change it.
            genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithObservation().toString());
            genericRequestModel.setGuid(UUID.randomUUID().toString());
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Inspection");
            genericRequestModel.setMappingID(UUID.randomUUID().toString());
            String Observation_GUID = UUID.randomUUID().toString();
            genericRequestModel.setObservationGUID(Observation_GUID);
            // The first request row is written before the attachments, under the Observation_GUID
            // set just above. storeObservationImagesOffline then reuses that id for observation 0
            // and adds further rows for the others.
            spcl_databaseHandler.addOfflineRequest(genericRequestModel);
            System.out.println("Save Offline Request :- " + createQualityInspectionModel.generateJSONRequestWithObservation().toString());
            storeObservationImagesOffline(genericRequestModel, Observation_GUID);
            // lastSync=false in shared preferences marks that unsynced data exists. commit writes
            // synchronously, so the flag is on disk before the screen is left.
            edit.putBoolean("lastSync", false);
            edit.commit();
            Constants.checkForDialog = false;
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the back-stack entry named
            // "Create Quality Inspection" is popped as well as everything above it. If no entry
            // has that name, nothing is popped.
            getActivity().getSupportFragmentManager().popBackStackImmediate("Create Quality Inspection", 1);
        }
    }

    /**
     * Queues each observation's files: the first under the request row already stored with this
     * GUID; each further observation gets its own request row (same request id) and a new GUID,
     * so that its files are matched to its own observation on sync.
     */
    private void storeObservationImagesOffline(GenericRequestModel genericRequestModel, String Observation_GUID) {
        // Example with three observations: index 0 uses the GUID from the caller and its
        // already-stored request row; indexes 1 and 2 each get a fresh GUID and another
        // addOfflineRequest of the same request object, giving three request rows in all. The loop
        // uses the model's list, so it covers exactly the rows last handed to the model.
        for (int i = 0; i < createQualityInspectionModel.getInspectionObservationsArrayList().size(); i++) {
            if (i > 0) {
                Observation_GUID = UUID.randomUUID().toString();
                genericRequestModel.setObservationGUID(Observation_GUID);
                spcl_databaseHandler.addOfflineRequest(genericRequestModel);
            }
            // The guid argument is the fragment-wide GUID field, the same for every observation.
            // Only the observation GUID differs from one observation to the next.
            callToStoreImages(i, GUID, Observation_GUID);
        }
    }

    /**
     * Queues one file row for each image and then one for each document of observation i. The
     * third database argument is "true" for images and "false" for documents. processId and
     * moduleId stay empty because offline there is no server observation id yet, and only the
     * observation GUID links the file to its request row.
     */
    private void callToStoreImages(int i, String guid, String observationGUID) {
        if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationImageAttachmentsArrayList() != null) {
            for (int j = 0; j < ((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationImageAttachmentsArrayList().size(); j++) {
                System.out.println("Image :- " + (j + 1));
                UploadImageModel uploadImageModel_Checklist = new UploadImageModel();
                uploadImageModel_Checklist.setBase64String(((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationImageAttachmentsArrayList().get(j).getImageBase64());
                uploadImageModel_Checklist.setFileName(((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationImageAttachmentsArrayList().get(j).getFileName());
                uploadImageModel_Checklist.setProjectId(((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getProjectID());
                uploadImageModel_Checklist.setProcessId("");
                uploadImageModel_Checklist.setProcessName("Observation");
                uploadImageModel_Checklist.setModuleId("");
                uploadImageModel_Checklist.setModuleStatus("");
                // The user id comes from shared preferences under "USERID", or "" when it was
                // never stored.
                uploadImageModel_Checklist.setUserId(preferences.getString("USERID", ""));
                uploadImageModel_Checklist.setAttachmentDescription(((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationImageAttachmentsArrayList().get(j).getImageDescription());
                uploadImageModel_Checklist.setDepartmentName("HSE");
                // Section and module name come from the observation type name. Best practice gives
                // BestPractice/BP, SWN gives ObservationDetail/SWN, and any other type gives
                // ObservationDetail with an empty module name. The type name is compared
                // case-insensitively, so it must not be null.
                if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel_Checklist.setSection("BestPractice");
                    uploadImageModel_Checklist.setModuleName("BP");
                } else if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel_Checklist.setSection("ObservationDetail");
                    uploadImageModel_Checklist.setModuleName("SWN");
                } else {
                    uploadImageModel_Checklist.setSection("ObservationDetail");
                    uploadImageModel_Checklist.setModuleName("");
                }
                // Arguments are the upload JSON, the fragment GUID, the image flag, the
                // observation GUID in the linking slot, then an empty value, the module name and
                // an empty module status.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel_Checklist.generateJSONRequest().toString(), guid, "true", observationGUID, "", uploadImageModel_Checklist.getModuleName(), "");
            }
        }
        if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationDocumentAttachmentsArrayList() != null) {
            for (int j = 0; j < ((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationDocumentAttachmentsArrayList().size(); j++) {
                System.out.println("Document :- " + (j + 1));
                UploadImageModel uploadImageModel_Checklist = new UploadImageModel();
                uploadImageModel_Checklist.setBase64String(((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationDocumentAttachmentsArrayList().get(j).getFileBase64());
                uploadImageModel_Checklist.setFileName(((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationDocumentAttachmentsArrayList().get(j).getFileName());
                uploadImageModel_Checklist.setProjectId(((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getProjectID());
                uploadImageModel_Checklist.setProcessId("");
                uploadImageModel_Checklist.setProcessName("Observation");
                uploadImageModel_Checklist.setModuleId("");
                uploadImageModel_Checklist.setModuleStatus("");
                uploadImageModel_Checklist.setUserId(preferences.getString("USERID", ""));
                uploadImageModel_Checklist.setAttachmentDescription(((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationDocumentAttachmentsArrayList().get(j).getDescription());
                uploadImageModel_Checklist.setDepartmentName("HSE");
                if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel_Checklist.setSection("BestPractice");
                    uploadImageModel_Checklist.setModuleName("BP");
                } else if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel_Checklist.setSection("ObservationDetail");
                    uploadImageModel_Checklist.setModuleName("SWN");
                } else {
                    uploadImageModel_Checklist.setSection("ObservationDetail");
                    uploadImageModel_Checklist.setModuleName("");
                }
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel_Checklist.generateJSONRequest().toString(), guid, "false", observationGUID, "", uploadImageModel_Checklist.getModuleName(), "");
            }
        }
        // Uploads start at once only on Wi-Fi. Otherwise the rows stay queued in the database.
        // activity must be attached here, because startService is called on it.
        if (Connectivity.isConnectedWifi(getActivity())) {
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            activity.startService(intent);
        }
    }

    @Override
    public void onCreatedInspection(boolean isTrue, String str) {
        // The loader is hidden before anything else, so it goes away even when the reply is empty
        // or cannot be parsed.
        universalFunctions.hideSpaceLoader(getContext());
        // Null, empty and the literal text "null" are all treated as no reply. Nothing is shown,
        // and the screen stays as it is.
        if (str != null && !str.isEmpty() && !str.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                // The server's Message is shown on success and failure alike. A missing "Message"
                // key throws JSONException and skips everything below.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isTrue) {
                    JSONObject object = jsonObject.getJSONObject("Data");
                    JSONArray jsonArray = new JSONArray();
                    // Observation i in the local list is matched to element i of the server's
                    // Observations array by position. This relies on the server keeping the same
                    // order and count. A shorter array makes getJSONObject(i) throw, and the catch
                    // below then stops the remaining uploads and navigation.
                    jsonArray = object.getJSONArray("Observations");
                    for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                        System.out.println("Observation :- " + (i + 1));
                        if (inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList() != null) {
                            for (int j = 0; j < inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList().size(); j++) {
                                System.out.println("Image :- " + (j + 1));
                                UploadImageModel uploadImageModel_Checklist = new UploadImageModel();
                                uploadImageModel_Checklist.setBase64String(inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList().get(j).getImageBase64());
                                uploadImageModel_Checklist.setFileName(inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList().get(j).getFileName());
                                System.out.println("Set Image Process Project Id :- " + createQualityInspectionModel.getProjectID());
                                uploadImageModel_Checklist.setProjectId(createQualityInspectionModel.getProjectID());
                                System.out.println("Set Image Process Observation Id :- " + jsonArray.getJSONObject(i).getString("ObservationId"));
                                // The server's ObservationId is used both as the process id and as
                                // the module id. BestPracticeStatus becomes the module status, so
                                // each response object must carry both keys.
                                uploadImageModel_Checklist.setProcessId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel_Checklist.setProcessName("Observation");
                                uploadImageModel_Checklist.setModuleId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel_Checklist.setModuleStatus(jsonArray.getJSONObject(i).getString("BestPracticeStatus"));
                                uploadImageModel_Checklist.setUserId(preferences.getString("USERID", ""));
                                uploadImageModel_Checklist.setAttachmentDescription(inspectionObservationsArrayList.get(i).getObservationImageAttachmentsArrayList().get(j).getImageDescription());
                                uploadImageModel_Checklist.setDepartmentName("HSE");
                                if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                    uploadImageModel_Checklist.setSection("BestPractice");
                                    uploadImageModel_Checklist.setModuleName("BP");
                                } else if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    uploadImageModel_Checklist.setSection("ObservationDetail");
                                    uploadImageModel_Checklist.setModuleName("SWN");
                                } else {
                                    uploadImageModel_Checklist.setSection("ObservationDetail");
                                    uploadImageModel_Checklist.setModuleName("");
                                }
                                // Unlike the offline path, the linking argument here is the server
                                // observation id taken from getModuleId(), followed by the module
                                // name and the server status. These rows point at an observation
                                // that already exists on the server.
                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel_Checklist.generateJSONRequest().toString(), GUID, "true", uploadImageModel_Checklist.getModuleId(), uploadImageModel_Checklist.getModuleName(), uploadImageModel_Checklist.getModuleStatus());
                            }
                        }
                        if (inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList() != null) {
                            for (int j = 0; j < inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList().size(); j++) {
                                System.out.println("Document :- " + (j + 1));
                                UploadImageModel uploadImageModel_Checklist = new UploadImageModel();
                                uploadImageModel_Checklist.setBase64String(inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList().get(j).getFileBase64());
                                uploadImageModel_Checklist.setFileName(inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList().get(j).getFileName());
                                System.out.println("Set Document Process Project Id :- " + createQualityInspectionModel.getProjectID());
                                uploadImageModel_Checklist.setProjectId(createQualityInspectionModel.getProjectID());
                                System.out.println("Set Document Process Observation Id :- " + jsonArray.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel_Checklist.setProcessId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel_Checklist.setProcessName("Observation");
                                uploadImageModel_Checklist.setModuleId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel_Checklist.setModuleStatus(jsonArray.getJSONObject(i).getString("BestPracticeStatus"));
                                uploadImageModel_Checklist.setUserId(preferences.getString("USERID", ""));
                                uploadImageModel_Checklist.setAttachmentDescription(inspectionObservationsArrayList.get(i).getObservationDocumentAttachmentsArrayList().get(j).getDescription());
                                uploadImageModel_Checklist.setDepartmentName("HSE");
                                if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                    uploadImageModel_Checklist.setSection("BestPractice");
                                    uploadImageModel_Checklist.setModuleName("BP");
                                } else if (((Quality_Inspection_Observation_Model) createQualityInspectionModel.getInspectionObservationsArrayList().get(i)).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    uploadImageModel_Checklist.setSection("ObservationDetail");
                                    uploadImageModel_Checklist.setModuleName("SWN");
                                } else {
                                    uploadImageModel_Checklist.setSection("ObservationDetail");
                                    uploadImageModel_Checklist.setModuleName("");
                                }
                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel_Checklist.generateJSONRequest().toString(), GUID, "false", uploadImageModel_Checklist.getModuleId(), uploadImageModel_Checklist.getModuleName(), uploadImageModel_Checklist.getModuleStatus());
                            }
                        }
                    }
                    // Same Wi-Fi-only rule as offline: without Wi-Fi, the queued attachment rows
                    // wait for a later sync to upload them.
                    if (Connectivity.isConnectedWifi(getActivity())) {
                        Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                        activity.startService(intent);
                    }
                    Constants.checkForDialog = false;
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE. A checklist-started inspection pops back
                    // through the named checklist entry, and any other pops through "Create
                    // Quality Inspection".
                    if (createQualityInspectionModel.isFromCheckList()) {
                        getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), 1);
                    } else {
                        fragmentManager = getActivity().getSupportFragmentManager();
                        fragmentManager.popBackStackImmediate("Create Quality Inspection", 1);
                    }
                } else {
                    // On failure, only a token-invalid message leads anywhere. The inspection is
                    // first queued offline so the entered data survives, and then the session is
                    // logged out. Any other failure leaves the user on this screen with only the
                    // toast.
                    if (universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        saveDataOfline();
                        universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException exception) {
                // A parse failure only prints the stack trace. No navigation happens, and
                // attachments already queued before the failure stay in the database.
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (relativeLayoutHeader != null)
                relativeLayoutHeader.requestFocus();
            if (application != null) {
                if (createQualityInspectionModel != null){
                    createQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                    Log.e("MANDAR22","Msg<HSE>");
                }

            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Repeats the offline branch of callToSaveObservation without setting a new creation date and
     * without popping the back stack, because its caller logs out right after. The date already on
     * the model was set when the online save started.
     */
    private void saveDataOfline() {
        createQualityInspectionModel.setOfflineCreatedData(true);
        GenericRequestModel genericRequestModel = new GenericRequestModel();
        genericRequestModel.setRequestURL("https://app.example/Inspection/Save/");
        genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithObservation().toString());
        genericRequestModel.setGuid(UUID.randomUUID().toString());
        genericRequestModel.setNoOfAttachments(1);
        genericRequestModel.setRequestType("Inspection");
        genericRequestModel.setMappingID(UUID.randomUUID().toString());
        String Observation_GUID = UUID.randomUUID().toString();
        genericRequestModel.setObservationGUID(Observation_GUID);
        spcl_databaseHandler.addOfflineRequest(genericRequestModel);
        System.out.println("Save Offline Request :- " + createQualityInspectionModel.generateJSONRequestWithObservation().toString());
        storeObservationImagesOffline(genericRequestModel, Observation_GUID);
        edit.putBoolean("lastSync", false);
        edit.commit();
        Constants.checkForDialog = false;
        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));
    }

    @Override
    public void clickClosed() {
        textView_open_Observation_Value.setText("" + inspectionObservationsArrayList.size());
    }
}
