/*
 * Builds the list of observations for an inspection being created and can save that inspection at
 * once, online or as a queued offline request. onCreateView loads the HSE observation types into
 * the spinner and attaches the shared inspection and observation models held by the Application.
 * The add icon and row taps open Create_Safety_Internal_Observation_MainFragment with request code
 * 102. onActivityResult copies the returned observation into the list, and for inspection ID 1 or
 * "Internal Observation" it calls callToSaveInspection. An online save ends in
 * onCreatedInspection, which queues attachments under server observation IDs; offline, the request
 * and file rows are stored with this fragment's GUID. The static flag
 * Constants.CALL_TO_OBSEVARTION_SCREEN is cleared while the dialog is open and set again on any
 * result.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.InspectionSavedObservationsAdapter;
import zenvario.spcl.mobileapp.adapter.ObservationTypesAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.inspection.create.Create_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_Safety_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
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

public class ObservationFragment extends Fragment implements View.OnClickListener, Observer, OnCreatedInspection, OnRecylerViewClickable, InspectionSavedObservationsAdapter.ClosedOb {

    private View view;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private SPCL_Application spcl_application;
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    private CreateInternalObservationModel createInternalObservationModel;
    private RecyclerView observationsRecyclerView;
    private InspectionSavedObservationsAdapter inspectionSavedObservationsAdapter;
    private ImageView imageViewAddObservation;
    private Spinner spinnerTypes;
    /**
     * Spinner positions index straight into this list, because the spinner adapter is built from
     * this same list in onCreateView; onClick relies on that match when it reads the selected
     * type.
     */
    private ArrayList<ObservationDetail> observationTypeList=new ArrayList<>();
    private ObservationTypesAdapter observation_typesAdapter;
    private AppCompatActivity activity;
    private CustomTextView customTextViewObservationTypeLabel;
    private RelativeLayout relativeLayoutHeader;
    private String colorTheme;
    private TextView textView_open_Observation_Value, textViewCurrentInspection, textView_Observation_Label;
    /**
     * Observations gathered so far, in display order. The same instance is passed to the adapter,
     * so notifyDataSetChanged is enough to show changes. Row positions from the adapter are used
     * as indexes into it.
     */
    private ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Random UUID created once per onCreateView. It is sent as the mobile GUID and used as the
     * request guid, the mapping ID and the file-row key, so an inspection request and its
     * attachment rows share one value.
     */
    private String GUID = "";
    /**
     * Index of the row last opened for editing. onActivityResult overwrites this slot when the
     * returned observation is not new.
     */
    private int globalPosition = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // The add icon only opens the dialog while this flag is true, so a fresh view starts with
        // it enabled.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
        view = inflater.inflate(R.layout.fragment_sd_cardview_safety_walk_observation, container, false);
        fragmentManager = (getActivity()).getSupportFragmentManager();
        sharedPreferences = (getActivity()).getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // A new view gets a new GUID, so rows queued from an earlier view of this fragment are not
        // tied to this one.
        GUID = UUID.randomUUID().toString();
        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();
        // Both shared models live on the Application and outlive this view, so onDestroyView
        // removes this observer from each again.
        sd_createInspectionObserverModel.addObserver(this);
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        observationsRecyclerView = view.findViewById(R.id.recyclerView_Observations);
        // Passing this as the click listener routes row taps to onRecyclerItemClicked; the next
        // line registers clickOnClosed as the callback for closed rows.
        inspectionSavedObservationsAdapter = new InspectionSavedObservationsAdapter(getActivity(), inspection_observation_modelArrayList, this);
        inspectionSavedObservationsAdapter.ClosedObRefresh(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        observationsRecyclerView.setLayoutManager(layoutManager);
        observationsRecyclerView.setAdapter(inspectionSavedObservationsAdapter);
        customTextViewObservationTypeLabel = view.findViewById(R.id.textView_Type_Label);
        // Adds the compulsory asterisk to the label text, marking the observation type as
        // required.
        customTextViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewObservationTypeLabel.getText().toString().trim()));
        imageViewAddObservation = view.findViewById(R.id.imageView_AddObservation);
        imageViewAddObservation.setOnClickListener(this);
        relativeLayoutHeader = view.findViewById(R.id.rl_header);
        // Only types stored for the "HSE" department are offered; their order here fixes the
        // spinner positions.
        observationTypeList=(ArrayList<ObservationDetail>) spcl_databaseHandler.getAllObservationTypes("HSE");
        spinnerTypes=view.findViewById(R.id.spinner_Type);
        observation_typesAdapter=new ObservationTypesAdapter(getActivity(),R.layout.spinner_dropdown_row_item,R.id.textView_Training_Type_Value,observationTypeList);
        spinnerTypes.setAdapter(observation_typesAdapter);
        // init must run before the colour calls below, because it looks up the text views they
        // tint.
        init(view);
        // The theme colour string goes to Color.parseColor, which throws IllegalArgumentException
        // for a value it cannot parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        textViewCurrentInspection.setTextColor(Color.parseColor(colorTheme));
        textView_Observation_Label.setTextColor(Color.parseColor(colorTheme));
        imageViewAddObservation.setColorFilter(Color.parseColor(colorTheme));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from both Application-level observables so they no longer hold it.
        // The second call goes through the Application getter because onActivityResult may have
        // replaced the createInternalObservationModel field with a deserialized copy that was
        // never registered.
        sd_createInspectionObserverModel.deleteObserver(this);
        spcl_application.getCreateInternalObservationModel().deleteObserver(this);
        super.onDestroyView();
    }
    private void init(View view) {
        textView_open_Observation_Value = view.findViewById(R.id.textView_open_Observation_Value);
        textViewCurrentInspection = view.findViewById(R.id.textViewCurrentInspection);
        textView_Observation_Label = view.findViewById(R.id.textView_Observation_Label);
        // Shows the current list size as the open-observation count; onActivityResult and
        // clickOnClosed refresh it the same way.
        textView_open_Observation_Value.setText(inspection_observation_modelArrayList.size()+"");
    }
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View v) {
        // The add icon is the only view given this listener.
        if (v.getId() == R.id.imageView_AddObservation ) {
            // getSelectedItemPosition returns -1 when nothing is selected, for example with an
            // empty type list, so no dialog opens then. The flag keeps a second dialog from
            // opening before the first returns a result.
            if (Constants.CALL_TO_OBSEVARTION_SCREEN && spinnerTypes.getSelectedItemPosition() >= 0) {
                Constants.CALL_TO_OBSEVARTION_SCREEN = false;
                Bundle bundle = new Bundle();
                // The dialog reads these keys: typeID, typeName and titlename describe the chosen
                // type, and newObservation true makes the result be appended rather than replace a
                // row.
                bundle.putString("typeID", observationTypeList.get(spinnerTypes.getSelectedItemPosition()).getObservationId());
                bundle.putString("typeName", observationTypeList.get(spinnerTypes.getSelectedItemPosition()).getObservationName());
                bundle.putBoolean("isFromInspection", true);
                bundle.putString("titlename", observationTypeList.get(spinnerTypes.getSelectedItemPosition()).getObservationDisplayName());
                bundle.putBoolean("newObservation", true);
                Create_Safety_Internal_Observation_MainFragment observationTypeFragment = new Create_Safety_Internal_Observation_MainFragment();
                observationTypeFragment.setArguments(bundle);
                // The target fragment and request code 102 route the dialog's result to
                // onActivityResult here, which only handles code 102.
                observationTypeFragment.setTargetFragment(this, 102);
                observationTypeFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                observationTypeFragment.show(getFragmentManager(), getResources().getString(R.string.add_observation_dialog_title));
            }
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String typeId, String stringValue) {
        // Remembered so that the edited result replaces this row. With three rows and a tap on row
        // 1, the result is set at index 1 and the size stays 3.
        globalPosition=position;
        Bundle bundle = new Bundle();
        bundle.putString("typeID", typeId);
        bundle.putString("typeName", stringValue);
        bundle.putBoolean("isFromInspection", true);
        bundle.putString("titlename", stringValue);
        // newObservation false plus the existing model under "object" opens the dialog for editing
        // that observation. The flag comes back through isNewObservation and picks the replace
        // branch in onActivityResult. Unlike onClick, this path does not check or clear the static
        // flag.
        bundle.putBoolean("newObservation", false);
        bundle.putSerializable("object",inspection_observation_modelArrayList.get(position));
        Create_Safety_Internal_Observation_MainFragment observationTypeFragment = new Create_Safety_Internal_Observation_MainFragment();
        observationTypeFragment.setArguments(bundle);
        observationTypeFragment.setTargetFragment(this, 102);
        observationTypeFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        observationTypeFragment.show(getFragmentManager(), getResources().getString(R.string.add_observation_dialog_title));
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, focus moves to the header. When it is hidden, the current
        // list is handed to the shared inspection model so the observations are available outside
        // this page.
        if (isVisibleToUser) {
            if (relativeLayoutHeader != null) {
                relativeLayoutHeader.requestFocus();
            }
        } else {
            if (sd_createInspectionObserverModel != null) {
                // The model's list is cleared to null and then set to this fragment's list. The
                // same two-step set is used before the immediate save in onActivityResult.
                sd_createInspectionObserverModel.setInspection_observation_modelArrayList(null);
                sd_createInspectionObserverModel.setInspection_observation_modelArrayList(inspection_observation_modelArrayList);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set back to true for every result, including a cancelled dialog or another request code,
        // so the add icon works again.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
        // Only code 102 results that carry data are processed; without data, only the count below
        // is refreshed.
        if (requestCode == 102 && data != null) {
            if (data.hasExtra("observation")) {
                // The deserialized observation replaces the field's reference to the Application's
                // model for the rest of this fragment's life.
                createInternalObservationModel = (CreateInternalObservationModel) data.getSerializableExtra("observation");
                Inspection_Observation_Model inspection_observation_model = new Inspection_Observation_Model();
                // Project and location start from the inspection; the observation's own location
                // ID overwrites the location a few lines below.
                inspection_observation_model.setProjectID(sd_createInspectionObserverModel.getProjectID());
                inspection_observation_model.setLocationID(sd_createInspectionObserverModel.getLocationID());
                inspection_observation_model.setObservationTypeID(createInternalObservationModel.getObservationTypeID());
                String observationTypeName=createInternalObservationModel.getObservationTypeName();
                // Looks up the stored HSE display name for the type. TextUtils.isEmpty treats both
                // null and "" as missing, and in that case the raw type name is kept.
                String typeOnName=spcl_databaseHandler.getAllObservationType("HSE",observationTypeName);
                inspection_observation_model.setObservationTypeName(createInternalObservationModel.getObservationTypeName());
                if (TextUtils.isEmpty(typeOnName)){
                    inspection_observation_model.setTypeObName(observationTypeName);
                }else {
                    inspection_observation_model.setTypeObName(typeOnName);
                }
                Log.d("Location details", "Detail"+createInternalObservationModel.getLocationDetails());
                inspection_observation_model.setLocationID(createInternalObservationModel.getLocationID());
                inspection_observation_model.setLocationName(createInternalObservationModel.getLocationName());
                inspection_observation_model.setLocationDetails(createInternalObservationModel.getLocationDetails());
                inspection_observation_model.setObservationStatusID(createInternalObservationModel.getObservationStatusID());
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
                inspection_observation_model.setActionByOther(createInternalObservationModel.isActionByOther());
                inspection_observation_model.setCorrectiveActionID(createInternalObservationModel.getCorrectiveActionID());
                inspection_observation_model.setCorrectiveActionName(createInternalObservationModel.getCorrectiveActionName());
                inspection_observation_model.setOtherCorrectiveAction(createInternalObservationModel.getOtherCorrectiveAction());
                inspection_observation_model.setOtherCorrectiveActionDescription(createInternalObservationModel.getOtherCorrectiveActionDescription());
                inspection_observation_model.setTargetDate(createInternalObservationModel.getTargetDate());
                inspection_observation_model.setImapctID(createInternalObservationModel.getImapctID());
                inspection_observation_model.setImapctName(createInternalObservationModel.getImapctName());

                System.out.println("Set Impact Name :- " + createInternalObservationModel.getImapctName());

                inspection_observation_model.setLikelihoodID(createInternalObservationModel.getLikelihoodID());
                inspection_observation_model.setLikelihoodName(createInternalObservationModel.getLikelihoodName());

                System.out.println("Set Likelihood Name :- " + createInternalObservationModel.getLikelihoodName());

                inspection_observation_model.setBestPracticeLevelID(createInternalObservationModel.getBestPracticeLevelID());
                inspection_observation_model.setBestPracticeLevelName(createInternalObservationModel.getBestPracticeLevelName());
                inspection_observation_model.setBestPracticesStatusName(createInternalObservationModel.getBestPracticesStatusName());
                inspection_observation_model.setBestPracticeStatusId(createInternalObservationModel.getBestPracticeStatusId());
                inspection_observation_model.setBestPracticeDescription(createInternalObservationModel.getBestPracticeDescription());
                inspection_observation_model.setSwnEnggSupervisorID(createInternalObservationModel.getSwnEnggSupervisorID());
                inspection_observation_model.setSwnProjectManagerID(createInternalObservationModel.getSwnProjectManagerID());
                inspection_observation_model.setShowCancel(createInternalObservationModel.isShowCancel());
                inspection_observation_model.setNewObservation(createInternalObservationModel.isNewObservation());
                inspection_observation_model.setSwnEnggSupervisorName(createInternalObservationModel.getSwnEnggSupervisorName());
                inspection_observation_model.setSd_best_practices_image_attachments_modelArrayList(createInternalObservationModel.getSd_best_practices_image_attachments_modelArrayList());
                inspection_observation_model.setSd_best_practices_document_attachments_modelArrayList(createInternalObservationModel.getSd_best_practices_document_attachments_modelArrayList());
                // New observations are appended, and edited ones replace the slot recorded in
                // globalPosition.
                if(inspection_observation_model.isNewObservation()) {
                    inspection_observation_modelArrayList.add(inspection_observation_model);
                }
                else{
                    inspection_observation_modelArrayList.set(globalPosition,inspection_observation_model);
                }
                for (Inspection_Observation_Model observation_model:inspection_observation_modelArrayList
                ) {
                    System.out.println("inspection Model : "+observation_model.getLocationDetails());
                }
                // The adapter holds this same list, so a full refresh shows the added or replaced
                // row.
                inspectionSavedObservationsAdapter.notifyDataSetChanged();
                // Only inspection ID 1 or the name "Internal Observation" (any case) saves right
                // after each observation. The ID must be a numeric string, because
                // Integer.parseInt throws NumberFormatException otherwise. For other inspections
                // the list only reaches the shared model through setUserVisibleHint.
                if (Integer.parseInt(sd_createInspectionObserverModel.getInspectionID()) == 1 || (sd_createInspectionObserverModel.getInspectionName()).equalsIgnoreCase("Internal Observation")) {
                    sd_createInspectionObserverModel.setInspection_observation_modelArrayList(null);
                    sd_createInspectionObserverModel.setInspection_observation_modelArrayList(inspection_observation_modelArrayList);
                    callToSaveInspection();
                }
            }
        }
        // Runs on every result, even one that changed nothing, so the count always matches the
        // list size.
        textView_open_Observation_Value.setText(inspection_observation_modelArrayList.size()+"");
    }
    //Call to Save Inspection API
    private void callToSaveInspection() {
        // User, role and department come from the stored preferences, and each becomes "" when its
        // key is missing.
        sd_createInspectionObserverModel.setUserID(sharedPreferences.getString("USERID", ""));
        sd_createInspectionObserverModel.setCurrentRoleName(sharedPreferences.getString("ROLENAME", ""));
        sd_createInspectionObserverModel.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
        // Member names are cleared, so this save carries none.
        sd_createInspectionObserverModel.setSd_inspection_member_name_modelArrayList(null);
        sd_createInspectionObserverModel.setHasAttachments(true);
        sd_createInspectionObserverModel.setSyncSuccessfullyFromMobile(false);
        // The fragment GUID also keys the offline request and the file rows, which links them to
        // this inspection.
        sd_createInspectionObserverModel.setMobileGUID(GUID);
        sd_createInspectionObserverModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        sd_createInspectionObserverModel.setAddedFromMobile(true);
        sd_createInspectionObserverModel.setUpdatedFromMobile(false);
        // Creation date is formatted as day/month/year in the device's default time zone.
        SimpleDateFormat dateFormat=new SimpleDateFormat("dd/MM/yyyy");
        sd_createInspectionObserverModel.setDataCreationDate(dateFormat.format(Calendar.getInstance().getTime()));
        // Online, the request goes through Create_Inspection_Async with this fragment as the
        // OnCreatedInspection callback, and the loader shown here is hidden in
        // onCreatedInspection. Offline, the request is queued in the local database.
        if (Connectivity.isConnected(getActivity())) {
            sd_createInspectionObserverModel.setOfflineCreatedData(false);
            spcl_universalFunctions.showSpaceLoader(getContext());
            System.out.println("inspection_Model : "+sd_createInspectionObserverModel.getLocationDetails());
            Create_Inspection_Async create_inspection_async = new Create_Inspection_Async();
            create_inspection_async.createInspectionAPI(getActivity(), sd_createInspectionObserverModel, true, this);
        } else {
            sd_createInspectionObserverModel.setOfflineCreatedData(true);
            // This GUID identifies the first observation's files; storeObservationImagesOffline
            // creates a new one for each further observation.
            String observGUID = UUID.randomUUID().toString();
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://mobile.example/Inspection/Save/");
            // The JSON is built from the model now, so later changes to the model do not alter
            // this queued request.
            genericRequestModel.setJsonRequest((sd_createInspectionObserverModel.generateJSONRequest()).toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Inspection");
            genericRequestModel.setMappingID(GUID);
            genericRequestModel.setObservationGUID(observGUID);
            // The request row is stored before any file rows are queued against it.
            spcl_databaseHandler.addOfflineRequest(genericRequestModel);
            System.out.println("Save Offline Request :- " + sd_createInspectionObserverModel.generateJSONRequest().toString());
            storeObservationImagesOffline(genericRequestModel, observGUID);
            // lastSync false is stored in preferences once a request is queued offline, and
            // TokenValidationSaveData does the same.
            editor.putBoolean("lastSync", false);
            editor.commit();
            // checkForDialog is cleared after every save path in this fragment: offline, token
            // expiry and online success.
            Constants.checkForDialog = false;
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));
            (getActivity()).getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.safety_inspection_walk_fragment_page), 0);
        }
    }
    //Get Response of Save Inspection API
    @Override
    public void onCreatedInspection(boolean isSuccess, String response) {
        // The loader is hidden first, whatever the response turns out to be.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" response does nothing more, so the screen stays where it
        // is.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                GlobalToast globalToast = new GlobalToast();
                // The server's Message is shown on success and on failure. A missing key throws
                // JSONException, which skips the rest of the handling.
                globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccess) {
                    // Server observation j is paired with local observation j, so this relies on
                    // the server returning observations in the order they were sent.
                    JSONObject jsonObject_Data = jsonObject.getJSONObject("Data");
                    JSONArray jsonArray_Observation = jsonObject_Data.getJSONArray("Observations");
                    for (int j = 0; j < jsonArray_Observation.length(); j++) {
                        // Each image becomes an UploadImageModel whose process and module IDs are
                        // the server's ObservationId, with its BestPracticeStatus as the module
                        // status.
                        if (inspection_observation_modelArrayList.get(j).getSd_best_practices_image_attachments_modelArrayList() != null) {
                            for (int k = 0; k < (inspection_observation_modelArrayList.get(j).getSd_best_practices_image_attachments_modelArrayList()).size(); k++) {
                                UploadImageModel uploadImageModel = new UploadImageModel();
                                uploadImageModel.setBase64String(inspection_observation_modelArrayList.get(j).getSd_best_practices_image_attachments_modelArrayList().get(k).getImageBase64());
                                uploadImageModel.setFileName(inspection_observation_modelArrayList.get(j).getSd_best_practices_image_attachments_modelArrayList().get(k).getFileName());
                                uploadImageModel.setProjectId(sd_createInspectionObserverModel.getProjectID());
                                uploadImageModel.setProcessId(jsonArray_Observation.getJSONObject(j).getString("ObservationId"));
                                uploadImageModel.setProcessName("Observation");
                                uploadImageModel.setModuleId(jsonArray_Observation.getJSONObject(j).getString("ObservationId"));
                                uploadImageModel.setModuleStatus(jsonArray_Observation.getJSONObject(j).getString("BestPracticeStatus"));
                                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                uploadImageModel.setAttachmentDescription(inspection_observation_modelArrayList.get(j).getSd_best_practices_image_attachments_modelArrayList().get(k).getImageDescription());
                                uploadImageModel.setDepartmentName("HSE");
                                // The type name picks section and module: "BestPractice" gives
                                // BestPractice/BP, "SWN" gives ObservationDetail/SWN, and any
                                // other type gives ObservationDetail with an empty module name.
                                // The type is read from the shared model's list, while the
                                // attachments come from the local list.
                                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(j).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                                    uploadImageModel.setSection("BestPractice");
                                    uploadImageModel.setModuleName("BP");
                                } else if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(j).getObservationTypeName().equalsIgnoreCase("SWN")) {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("SWN");
                                } else {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("");
                                }
                                // Queues the file under the fragment GUID with the server
                                // observation ID, module name and status, so the upload can be
                                // tied to the saved observation.
                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(),uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                            }
                        }
                        // Documents follow the same steps as images, but take their data from
                        // getFileBase64 and getDescription.
                        if (inspection_observation_modelArrayList.get(j).getSd_best_practices_document_attachments_modelArrayList() != null) {
                            for (int l = 0; l < (inspection_observation_modelArrayList.get(j).getSd_best_practices_document_attachments_modelArrayList()).size(); l++) {
                                UploadImageModel uploadImageModel = new UploadImageModel();
                                uploadImageModel.setBase64String(inspection_observation_modelArrayList.get(j).getSd_best_practices_document_attachments_modelArrayList().get(l).getFileBase64());
                                uploadImageModel.setFileName(inspection_observation_modelArrayList.get(j).getSd_best_practices_document_attachments_modelArrayList().get(l).getFileName());
                                uploadImageModel.setProjectId(sd_createInspectionObserverModel.getProjectID());
                                uploadImageModel.setProcessId(jsonArray_Observation.getJSONObject(j).getString("ObservationId"));
                                uploadImageModel.setProcessName("Observation");
                                uploadImageModel.setModuleId(jsonArray_Observation.getJSONObject(j).getString("ObservationId"));
                                uploadImageModel.setModuleStatus(jsonArray_Observation.getJSONObject(j).getString("BestPracticeStatus"));
                                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                uploadImageModel.setAttachmentDescription(inspection_observation_modelArrayList.get(j).getSd_best_practices_document_attachments_modelArrayList().get(l).getDescription());
                                uploadImageModel.setDepartmentName("HSE");
                                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(j).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                                    uploadImageModel.setSection("BestPractice");
                                    uploadImageModel.setModuleName("BP");
                                } else if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(j).getObservationTypeName().equalsIgnoreCase("SWN")) {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("SWN");
                                } else {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("");
                                }
                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(),uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                            }
                        }
                    }
                    // The upload service is started only on Wi-Fi; otherwise the queued file rows
                    // are left in the database.
                    if (Connectivity.isConnectedWifi(getActivity())) {
                        Intent for_Upload_Images = new Intent(getActivity(), ExecuteAttachmentsService.class);
                        getActivity().startService(for_Upload_Images);
                    }
                    Constants.checkForDialog = false;
                    // From a checklist, the walk page entry is popped as well (inclusive).
                    // Otherwise the stack is popped back to the walk page, which stays on top.
                    if (sd_createInspectionObserverModel.isFromChecklist()) {
                        fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_inspection_walk_fragment_page), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } else {
                        (getActivity()).getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.safety_inspection_walk_fragment_page), 0);
                    }
                } else {
                    // A failed save is checked for an expired token. If it has expired, the
                    // inspection is queued offline before logout, so the entered data is kept.
                    boolean isTokenExpired = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                    if (isTokenExpired) {
                        TokenValidationSaveData();
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // A malformed response is only logged, and the user stays on this screen.
                e.printStackTrace();
            }
        }
    }
    //Call To Save Images Offline
    /**
     * Queues each observation's files: the first under the request row already stored with this
     * GUID; each further observation gets its own request row (same request id) and a new GUID,
     * so that its files are matched to its own observation on sync.
     */
    private void storeObservationImagesOffline(GenericRequestModel genericRequestModel, String observGUID) {
        // Example with three observations: index 0 uses the GUID from the caller, whose request
        // row is already stored. Indexes 1 and 2 each get a new GUID and one more request row,
        // giving three request rows, each with its own file rows.
        for (int i = 0; i < sd_createInspectionObserverModel.getInspection_observation_modelArrayList().size(); i++) {
            if (i > 0) {
                observGUID = UUID.randomUUID().toString();
                genericRequestModel.setObservationGUID(observGUID);
                // The same request object is stored again with only its observation GUID changed.
                // URL, JSON, guid and mapping ID stay the same.
                spcl_databaseHandler.addOfflineRequest(genericRequestModel);
            }
            callToStoreImages(i, GUID, observGUID);
        }
    }

    private void callToStoreImages(int jsonreposID, String mappingID, String observationGUID) {
        // Mirrors the online upload, but no server IDs exist yet, so process ID, module ID and
        // status stay blank and the observation GUID links the files instead.
        if ((sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID)).getSd_best_practices_image_attachments_modelArrayList() != null) {
            for (int l = 0; l < (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID)).getSd_best_practices_image_attachments_modelArrayList().size(); l++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getSd_best_practices_image_attachments_modelArrayList().get(l).getImageBase64());
                uploadImageModel.setFileName(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getSd_best_practices_image_attachments_modelArrayList().get(l).getFileName());
                // Project comes from the observation itself, unlike the online path, which uses
                // the inspection's project.
                uploadImageModel.setProjectId(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getProjectID());
                uploadImageModel.setProcessId("");
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getSd_best_practices_image_attachments_modelArrayList().get(l).getImageDescription());
                uploadImageModel.setDepartmentName("HSE");
                // Same type-to-section mapping as in onCreatedInspection: BestPractice/BP,
                // SWN/ObservationDetail, and otherwise ObservationDetail with no module name.
                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getObservationTypeName().equalsIgnoreCase("SWN")) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }
                // The seven-argument overload stores the mapping ID and observation GUID, leaving
                // module ID and status empty.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), mappingID, "true", observationGUID, "", uploadImageModel.getModuleName(), "");
            }
        }
        if ((sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID)).getSd_best_practices_document_attachments_modelArrayList() != null) {
            for (int l = 0; l < (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID)).getSd_best_practices_document_attachments_modelArrayList().size(); l++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getSd_best_practices_document_attachments_modelArrayList().get(l).getFileBase64());
                uploadImageModel.setFileName(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getSd_best_practices_document_attachments_modelArrayList().get(l).getFileName());
                uploadImageModel.setProjectId(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getProjectID());
                uploadImageModel.setProcessId("");
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getSd_best_practices_document_attachments_modelArrayList().get(l).getDescription());
                uploadImageModel.setDepartmentName("HSE");
                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(jsonreposID).getObservationTypeName().equalsIgnoreCase("SWN")) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }
                // Document rows use the same key and observation GUID as the images, so both kinds
                // sync with the same observation.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), mappingID, "true", observationGUID, "", uploadImageModel.getModuleName(), "");
            }
        }
        // Runs once per observation, so the service may be started several times. Calling
        // startService on a running service only delivers another start command.
        if (Connectivity.isConnectedWifi(getActivity())) {
            Intent for_Upload_Images = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(for_Upload_Images);
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the host activity when the context is an Activity; the cast assumes it is an
        // AppCompatActivity.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }
    //Save Inspection Data Offline
    private void TokenValidationSaveData() {
        // Same queuing as the offline branch of callToSaveInspection, but it does not pop the back
        // stack, because the caller logs out next.
        sd_createInspectionObserverModel.setOfflineCreatedData(true);
        String observGUID = UUID.randomUUID().toString();
        GenericRequestModel genericRequestModel = new GenericRequestModel();
        genericRequestModel.setRequestURL("https://mobile.example/Inspection/Save/");
        genericRequestModel.setJsonRequest((sd_createInspectionObserverModel.generateJSONRequest()).toString());
        genericRequestModel.setGuid(GUID);
        genericRequestModel.setNoOfAttachments(1);
        genericRequestModel.setRequestType("Inspection");
        genericRequestModel.setMappingID(GUID);
        genericRequestModel.setObservationGUID(observGUID);
        // The request row goes in first, then storeObservationImagesOffline adds per-observation
        // rows and file rows against the same GUID.
        spcl_databaseHandler.addOfflineRequest(genericRequestModel);
        System.out.println("Save Offline Request :- " + sd_createInspectionObserverModel.generateJSONRequest().toString());
        storeObservationImagesOffline(genericRequestModel, observGUID);
        editor.putBoolean("lastSync", false);
        editor.commit();
        Constants.checkForDialog = false;
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));
    }
    //Refresh the observation count after one is closed
    @Override
    public void clickOnClosed() {
        // The adapter calls this through the ClosedObRefresh registration; it shows the current
        // list size again.
        textView_open_Observation_Value.setText(inspection_observation_modelArrayList.size()+"");
    }
}
