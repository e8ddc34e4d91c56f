/*
 * Collects the attendee list for a hand skill training record, checks the fields the other tabs
 * store in an application-wide CreateHandSkillTrainingModel, and saves the record. Attendees come
 * back from an add-attendee dialog through onActivityResult, are checked for duplicates, and are
 * written into the shared model. On save, the model is sent through
 * Create_Hand_Skill_Training_Async when a network is available, and onCreatedHandSkillTraining
 * queues the attachments for upload once the server returns the new record ID. Without a network,
 * the request and its attachments are stored in the local database under one GUID for a later
 * sync.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.create;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.HST_Employee_Details_ListAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.hand_skill_training.create.Create_Hand_Skill_Training_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.quality.hand_skill_training.create.OnCreatedHandSkillTraining;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.observers.quality.hand_skill_training.create.CreateHandSkillTrainingModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as one page of a ViewPager, as the click handler for its own views, as an observer of the
 * shared model and as the callback for the create API call.
 */
public class Create_HST_Attendee_ListFragment extends Fragment implements View.OnClickListener, OnRecylerViewClickable, Observer,OnCreatedHandSkillTraining {

    /**
     * Root view inflated in onCreateView; initializeUI looks up every child view through it.
     */
    private View view;
    private RecyclerView recyclerViewEmployee;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * attendeeArrayList is the same instance the adapter renders, so changing it in place and
     * calling notifyDataSetChanged refreshes the list. newAttendeeArrayList is replaced by each
     * dialog result.
     */
    private ArrayList<HST_EmployeeDetailsModel> attendeeArrayList = new ArrayList<>(), newAttendeeArrayList = new ArrayList<>();
    /**
     * Kept as a field, so its value carries over between dialog results until onActivityResult
     * resets or overwrites it.
     */
    private boolean alreadyPresent = false;
    private ImageView imageViewAdd;
    private FragmentManager fragmentManager;
    private HST_Employee_Details_ListAdapter attendeeListAdapter;
    private Button buttonSave;
    /**
     * Shared model owned by SPCL_Application; the other create tabs store their fields in the same
     * object, and checkForEmptyFields reads them from it.
     */
    private CreateHandSkillTrainingModel createHandSkillTrainingModel;
    private CustomTextView customTextViewEmployeeDetailsLabel;
    private JSONObject mainJsonObject;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds, shared by the
     * Add and Save buttons for debouncing.
     */
    private long mLastClickTime = 0;
    private SPCL_Application spcl_application;
    private ViewPager viewPager;
    /**
     * Generated once per onCreateView. It is both the offline request's GUID and its mapping ID,
     * and it tags every queued attachment row so they can be matched to that request.
     */
    private String GUID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_create_hst_attendee_details_tab_two_screen,container,false);
        // The container is cast to ViewPager, so this fragment has to be added directly as a
        // ViewPager page; checkForEmptyFields uses it to jump to the tab holding the first missing
        // field.
        viewPager =(ViewPager)container;
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        GUID = UUID.randomUUID().toString();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        fragmentManager = getFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Get Application
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Takes the model from the Application rather than creating one, so values entered on the
        // other tabs are visible here.
        createHandSkillTrainingModel = spcl_application.getCreateHandSkillTrainingModel();
        // Registers for model notifications; onDestroyView removes the registration again.
        createHandSkillTrainingModel.addObserver(this);
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Balances addObserver in onCreateView, so the application-scoped model does not gain
        // another observer each time this view is recreated.
        createHandSkillTrainingModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        customTextViewEmployeeDetailsLabel = (CustomTextView) view.findViewById(R.id.textView_Employee_Details_Label);
        // The label's own text is passed through setCompulsoryAsterisk to mark the attendee list
        // as required.
        customTextViewEmployeeDetailsLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewEmployeeDetailsLabel.getText().toString().trim()));

        recyclerViewEmployee = (RecyclerView) view.findViewById(R.id.recyclerView_Employee_List);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewEmployee.setLayoutManager(layoutManager);
        // The adapter gets the shared attendee list and this fragment as its item click listener.
        attendeeListAdapter = new HST_Employee_Details_ListAdapter(getActivity(), attendeeArrayList, this, true);
        recyclerViewEmployee.setAdapter(attendeeListAdapter);

        imageViewAdd = (ImageView) view.findViewById(R.id.imageView_Add);
        imageViewAdd.setOnClickListener(this);

        buttonSave = (Button) view.findViewById(R.id.button_Save_HST);
        buttonSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Add:
                // Debounce: a tap less than 1000 ms after the last accepted tap on either button
                // is dropped. For example, a Save tap at 5600 ms after an Add tap at 5000 ms is
                // ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                DialogFragment dialogFragment = new Create_HST_AddAttendeeDialogFragment();
                // Request code 102 is the only code onActivityResult handles, so the two values
                // must stay in step.
                dialogFragment.setTargetFragment(Create_HST_Attendee_ListFragment.this, 102);
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                dialogFragment.show(fragmentManager, getResources().getString(R.string.hst_module_name_header));
                break;

            case R.id.button_Save_HST:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // hasAttachments is true when either the image list or the document list has at
                // least one entry.
                if (createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0 || createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0) {
                    createHandSkillTrainingModel.setHasAttachments(true);
                } else {
                    createHandSkillTrainingModel.setHasAttachments(false);
                }
                // The attendee list is copied into the model before validation, because
                // checkForEmptyFields reads the attendee count from the model, not from this
                // fragment.
                createHandSkillTrainingModel.setAttendeeArrayList(attendeeArrayList);
                createHandSkillTrainingModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));

                // The save call is made only when every required field passes validation;
                // otherwise the validation has already shown a message.
                if (checkForEmptyFields()) {
                    callToSaveHandSkillTraining();
                }
                break;
        }
    }

    /**
     * Sends the record online when connected. Otherwise it stores the request and its attachments
     * in the local database, clears the lastSync preference and closes the screen at once.
     */
    private void callToSaveHandSkillTraining() {
        if (Connectivity.isConnected(getActivity())) {
            createHandSkillTrainingModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
            // The loader stays visible until onCreatedHandSkillTraining hides it.
            spcl_universalFunctions.showSpaceLoader(getContext());
            System.out.println(" Genrate Responces is  "+createHandSkillTrainingModel.generateJSONRequest().toString());
            // The result arrives asynchronously in onCreatedHandSkillTraining, which queues the
            // attachments and closes the screen.
            new Create_Hand_Skill_Training_Async().createHandSkillTrainingAPI(getActivity(), createHandSkillTrainingModel, this);
        } else {
            UUID.randomUUID().toString();
            // Offline save: the request JSON is stored together with GUID so that a later sync can
            // send it.
            GenericRequestModel model = new GenericRequestModel();
            model.setRequestURL("https://api.example/HandSkillTraining/Save/");
            model.setJsonRequest(createHandSkillTrainingModel.generateJSONRequest().toString());
            model.setGuid(GUID);
            model.setNoOfAttachments(1);
            model.setRequestType("HandSkillTraining");
            model.setMappingID(GUID);
            // Save single Record Detail in Table
            spcl_databaseHandler.addOfflineRequest(model);
            Log.v("Save Offline Request", " : " + createHandSkillTrainingModel.generateJSONRequest().toString());
            // Offline attachments get process ID "0" because no server record ID exists yet, and
            // GUID links them to the stored request.
            callToStoreImages("0", GUID);
            // commit writes the preference synchronously before the screen is closed.
            editor.putBoolean("lastSync", false);
            editor.commit();
            Constants.checkForDialog = false;
            new GlobalToast().showToastMessage(getActivity(), "Record Save Successfully ");
            getActivity().onBackPressed();
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one toast and
     * switching the ViewPager to that field's tab: project on tab 0; trainer, region, start and
     * end time on tab 1; tools and training details on tab 2. The attendee check stays on this
     * page. "None" and "HH:MM" are the unselected values for the project and the times.
     */
    public boolean checkForEmptyFields() {
        boolean checkFlag = false;
        if (!createHandSkillTrainingModel.getProjectName().equalsIgnoreCase("None")) {
            if (!createHandSkillTrainingModel.getTrainerName().isEmpty()) {
                if (!createHandSkillTrainingModel.getRegionName().isEmpty()) {
                    if (!createHandSkillTrainingModel.getTimeFrom().equals("HH:MM")) {
                        if (!createHandSkillTrainingModel.getTimeTo().equals("HH:MM")) {
                            if (createHandSkillTrainingModel.getToolUtilizedArrayList().size() > 0) {
                                if (createHandSkillTrainingModel.getTrainingDetailArrayList().size() > 0) {
                                    if (createHandSkillTrainingModel.getAttendeeArrayList().size() > 0) {
                                        checkFlag = true;
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), "At least one employee mandatory.");
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), "Detail of training is mandatory field.");
                                    viewPager.setCurrentItem(2);
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), "Tool utilize is mandatory field.");
                                viewPager.setCurrentItem(2);
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Please select end time.");
                            viewPager.setCurrentItem(1);
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please select start time.");
                        viewPager.setCurrentItem(1);
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please select regain name.");
                    viewPager.setCurrentItem(1);
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Please enter trainer name.");
                viewPager.setCurrentItem(1);
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), "Please select project.");
            viewPager.setCurrentItem(0);
        }
        return checkFlag;
    }

    /**
     * Handles the attendee picked in the add dialog and rejects it if an attendee with the same
     * identity is already listed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 102) {
            // The dialog returns its selection as a serializable list under the key
            // "employeeDetails".
            newAttendeeArrayList = (ArrayList<HST_EmployeeDetailsModel>) intent.getSerializableExtra("employeeDetails");
            // When the current list is empty, the loop below does not run, so the flag is reset
            // here to clear any value left from a previous rejection.
            if (attendeeArrayList.size() == 0 && newAttendeeArrayList.size() >= 1) {
                alreadyPresent = false;
            }
            // Only the first entry of the returned list is compared against each listed attendee,
            // and the loop stops at the first match. For example, with listed IDs 11 and 12 and a
            // returned ID 12, i=0 sets the flag to false, i=1 sets it to true and breaks.
            for (int i = 0; i < attendeeArrayList.size(); i++) {
                // Regular employees are matched by employee ID, and "other" employees are matched
                // by name.
                if (!newAttendeeArrayList.get(0).isOtherEmployee()) {
                    if (attendeeArrayList.get(i).getAttendeeEmployeeID().equals(newAttendeeArrayList.get(0).getAttendeeEmployeeID())) {
                        alreadyPresent = true;
                        break;
                    } else {
                        alreadyPresent = false;
                    }
                } else {
                    if (attendeeArrayList.get(i).getAttendeeName().equals(newAttendeeArrayList.get(0).getAttendeeName())) {
                        alreadyPresent = true;
                        break;
                    } else {
                        alreadyPresent = false;
                    }
                }
            }
            if (alreadyPresent) {
                new GlobalToast().showToastMessage(getActivity(), "Employee already exist");
                return;
            } else {
                System.out.println("============== Attendee Added =================");
                // Every returned entry is appended, then the adapter is refreshed and the model is
                // updated with the same list instance.
                attendeeArrayList.addAll(newAttendeeArrayList);
                attendeeListAdapter.notifyDataSetChanged();
                createHandSkillTrainingModel.setAttendeeArrayList(attendeeArrayList);
            }
        }
    }

    /**
     * When the page is hidden, the current attendee list is pushed into the shared model. When it
     * becomes visible, the attachment lists are only logged. The null checks cover calls made
     * before onCreateView has set these fields.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (spcl_application != null && createHandSkillTrainingModel != null) {
                createHandSkillTrainingModel.setAttendeeArrayList(attendeeArrayList);
            }
        } else {
            if (spcl_application != null && createHandSkillTrainingModel != null) {
                System.out.println("Image Array List Size :- " + createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().size());
                System.out.println("Document Array List Size :- " + createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().size());

                for (int i = 0; i < createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().size(); i++) {
                    System.out.println("Image Name :- " + createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getFileName());
                    System.out.println("Image Path :- " + createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageBase64());
                }

                for (int i = 0; i < createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().size(); i++) {
                    System.out.println("Document Name :- " + createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileName());
                    System.out.println("Document Path :- " + createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileBase64());
                }


            }
        }
    }

    /**
     * The adapter reports item clicks here, but they are ignored.
     */
    @Override
    public void onRecyclerItemClicked(int position, String viewName, String msg) {

    }

    /**
     * Model change notifications are received but ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Callback from the create API. It always hides the loader first, then parses the response. On
     * success it queues every attachment against the new server record. On a failure whose message
     * means the token is invalid, it stores the record offline and logs out.
     */
    @Override
    public void onCreatedHandSkillTraining(boolean result, String data) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Responses that are null, empty or the text "null" are ignored, and the screen stays
        // open.
        if (data != null && !data.isEmpty() && !data.equals("null")) {
            try {

                JSONObject mainObject = new JSONObject(data);
                // The server message is shown for both success and failure responses.
                new GlobalToast().showToastMessage(getActivity(), mainObject.getString(Constants.KEY_MESSAGE));
                if (result) {
                    // Queue image and document attachments for upload
                    for (int i = 0; i < createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().size(); i++) {
                        System.out.println("Image :- " + (i + 1));
                        JSONArray jsonArray = null;
                        try {
                            // getProjectID must hold JSON array text. If it cannot be parsed, or
                            // Data.HandSkillTrainingId is missing, the inner catch skips only that
                            // attachment.
                            jsonArray = new JSONArray(createHandSkillTrainingModel.getProjectID());
                            for (int j = 0; j < 1; j++) {

                                System.out.println("Set Image " + (i + 1) + " Description :- " + createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());

                                UploadImageModel uploadImageDocumentModel = new UploadImageModel();
                                uploadImageDocumentModel.setBase64String(createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageBase64());
                                uploadImageDocumentModel.setFileName(createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getFileName());
                                uploadImageDocumentModel.setProjectId(jsonArray.getString(j));
                                // The server's new HandSkillTrainingId is used as both the process
                                // ID and the module ID, so uploaded files attach to the saved
                                // record.
                                uploadImageDocumentModel.setProcessId(mainObject.getJSONObject("Data").getString("HandSkillTrainingId"));
                                uploadImageDocumentModel.setProcessName("HandSkillTraining");
                                uploadImageDocumentModel.setModuleId(mainObject.getJSONObject("Data").getString("HandSkillTrainingId"));
                                uploadImageDocumentModel.setModuleName("HST");
                                uploadImageDocumentModel.setModuleStatus("");
                                uploadImageDocumentModel.setUserId(sharedPreferences.getString("USERID", ""));
                                uploadImageDocumentModel.setAttachmentDescription(createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());

                                uploadImageDocumentModel.setDepartmentName("Quality");
                                // The third argument is "true" for image rows and "false" for
                                // document rows.
                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageDocumentModel.generateJSONRequest().toString(), GUID, "true", uploadImageDocumentModel.getModuleId(), uploadImageDocumentModel.getModuleName(), uploadImageDocumentModel.getModuleStatus());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                    // Documents follow the same steps as images, but read their description and
                    // file data from the document model.
                    for (int i = 0; i < createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().size(); i++) {

                        System.out.println("Document :- " + (i + 1));
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(createHandSkillTrainingModel.getProjectID());
                            for (int j = 0; j < 1; j++) {

                                System.out.println("Set Document " + (i + 1) + " Description :- " + createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getDescription());

                                UploadImageModel uploadImageDocumentModel = new UploadImageModel();
                                uploadImageDocumentModel.setBase64String(createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileBase64());
                                uploadImageDocumentModel.setFileName(createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileName());
                                uploadImageDocumentModel.setProjectId(jsonArray.getString(j));
                                uploadImageDocumentModel.setProcessId(mainObject.getJSONObject("Data").getString("HandSkillTrainingId"));
                                uploadImageDocumentModel.setProcessName("HandSkillTraining");
                                uploadImageDocumentModel.setModuleId(mainObject.getJSONObject("Data").getString("HandSkillTrainingId"));
                                uploadImageDocumentModel.setModuleName("HST");
                                uploadImageDocumentModel.setModuleStatus("");
                                uploadImageDocumentModel.setUserId(sharedPreferences.getString("USERID", ""));
                                uploadImageDocumentModel.setAttachmentDescription(createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getDescription());

                                uploadImageDocumentModel.setDepartmentName("Quality");
                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageDocumentModel.generateJSONRequest().toString(), GUID, "false", uploadImageDocumentModel.getModuleId(), uploadImageDocumentModel.getModuleName(), uploadImageDocumentModel.getModuleStatus());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Start the attachment upload service when on Wi-Fi
                    if (Connectivity.isConnectedWifi(getActivity())) {
                        Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                        getActivity().startService(intent);
                    }

                    Constants.checkForDialog = false;
                    // Clears the static dialog flag and leaves the screen only after every
                    // attachment row has been queued.
                    getActivity().onBackPressed();
                } else if (spcl_universalFunctions.checkForTokenInvalid(mainObject.getString("Message"))) {
                    setSaveDataAfterTokenExpriy();
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Queues attachments for the offline path. Unlike the online path, it writes one row per
     * attachment for every project ID in the array. For example, two images, one document and
     * project IDs [5,7] give (2+1)*2 = 6 rows. Module ID is left empty because no server record
     * exists yet, and GUIDD links the rows to the stored request.
     */
    private void callToStoreImages(String processId, String GUIDD) {

        // If getProjectID cannot be parsed as a JSON array, the catch skips that attachment and
        // the next one is tried.
        for (int i = 0; i < createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().size(); i++) {
            System.out.println("Image :- " + (i + 1));
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(createHandSkillTrainingModel.getProjectID());
                for (int j = 0; j < jsonArray.length(); j++) {

                    System.out.println("Set Image " + (i + 1) + " Description :- " + createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());

                    UploadImageModel uploadImageDocumentModel = new UploadImageModel();
                    uploadImageDocumentModel.setBase64String(createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageBase64());
                    uploadImageDocumentModel.setFileName(createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getFileName());
                    uploadImageDocumentModel.setProjectId(jsonArray.getString(j));
                    uploadImageDocumentModel.setProcessId(processId);
                    uploadImageDocumentModel.setProcessName("HandSkillTraining");
                    uploadImageDocumentModel.setModuleId("");
                    uploadImageDocumentModel.setModuleName("HST");
                    uploadImageDocumentModel.setModuleStatus("");
                    uploadImageDocumentModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageDocumentModel.setAttachmentDescription(createHandSkillTrainingModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());

                    uploadImageDocumentModel.setDepartmentName("Quality");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageDocumentModel.generateJSONRequest().toString(), GUIDD, "true", uploadImageDocumentModel.getModuleId(), uploadImageDocumentModel.getModuleName(), uploadImageDocumentModel.getModuleStatus());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // Documents are queued with the flag "false" so they can be told apart from image rows.
        for (int i = 0; i < createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().size(); i++) {

            System.out.println("Document :- " + (i + 1));
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(createHandSkillTrainingModel.getProjectID());
                for (int j = 0; j < jsonArray.length(); j++) {

                    System.out.println("Set Document " + (i + 1) + " Description :- " + createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getDescription());

                    UploadImageModel uploadImageDocumentModel = new UploadImageModel();
                    uploadImageDocumentModel.setBase64String(createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileBase64());
                    uploadImageDocumentModel.setFileName(createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileName());
                    uploadImageDocumentModel.setProjectId(jsonArray.getString(j));
                    uploadImageDocumentModel.setProcessId(processId);
                    uploadImageDocumentModel.setProcessName("HandSkillTraining");
                    uploadImageDocumentModel.setModuleId("");
                    uploadImageDocumentModel.setModuleName("HST");
                    uploadImageDocumentModel.setModuleStatus("");
                    uploadImageDocumentModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageDocumentModel.setAttachmentDescription(createHandSkillTrainingModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getDescription());

                    uploadImageDocumentModel.setDepartmentName("Quality");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageDocumentModel.generateJSONRequest().toString(), GUIDD, "false", uploadImageDocumentModel.getModuleId(), uploadImageDocumentModel.getModuleName(), uploadImageDocumentModel.getModuleStatus());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Stores the record and its attachments for a later sync, as the offline branch of
     * callToSaveHandSkillTraining does, but shows no toast and does not close the screen, because
     * the caller logs out right after.
     */
    private void setSaveDataAfterTokenExpriy() {
        UUID.randomUUID().toString();
        GenericRequestModel model = new GenericRequestModel();
        model.setRequestURL("https://api.example/HandSkillTraining/Save/");
        model.setJsonRequest(createHandSkillTrainingModel.generateJSONRequest().toString());
        model.setGuid(GUID);
        model.setNoOfAttachments(1);
        model.setRequestType("HandSkillTraining");
        // Uses the same GUID as the attachments queued below, so they can be matched to this
        // request.
        model.setMappingID(GUID);
        // Save single Record Detail in Table
        spcl_databaseHandler.addOfflineRequest(model);
        Log.v("Save Offline Request", " : " + createHandSkillTrainingModel.generateJSONRequest().toString());
        // Process ID "0" marks attachments whose server record does not exist yet.
        callToStoreImages("0", GUID);
        editor.putBoolean("lastSync", false);
        editor.commit();
        // Cleared here as on the other save paths, before the caller logs out.
        Constants.checkForDialog = false;
    }
}
