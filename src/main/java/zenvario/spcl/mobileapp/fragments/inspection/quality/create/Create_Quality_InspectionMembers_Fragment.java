/*
 * Collects the members of a quality inspection from a picker dialog, then submits the
 * application-wide inspection model either to the server or to local offline queues. onCreateView
 * registers the fragment as observer of two shared inspection models and builds the member list. A
 * save click needs at least one member. It stamps the model with the device address, members and
 * today's date, then either calls the create API, which answers through onCreatedInspection, or
 * writes offline request and attachment rows keyed by a per-screen GUID. A successful online
 * create queues each attachment against the server's observation IDs and closes the inspection if
 * the checkbox is ticked. A token-invalid reply saves offline and logs out.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.quality.Quality_Inspection_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.create.Create_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Close_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.SD_InspectionMemberDetails;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is to add Members in the Inspection and make an Inspection Complete
 */
public class Create_Quality_InspectionMembers_Fragment extends Fragment implements View.OnClickListener, Observer, OnCreatedInspection, OnInspectionClosed {

    private Context context = getActivity();
    private View view;
    /**
     * Bound to R.id.button_Save_Inspection, so a tap runs the create flow in onClick; whether the
     * inspection is also closed afterwards depends only on the checkbox below.
     */
    private Button buttonCompleteInspection;
    /**
     * Ticked by the user to request a close call after an online create succeeds; it is hidden
     * whenever the device is offline, because closing needs the network.
     */
    private CheckBox checkBoxCompleteInspection;
    /**
     * Doubles as the trigger that opens the member picker and as a state flag: its text is "None"
     * when no Quality members are stored for the project, and onClick compares against that exact
     * word.
     */
    private TextView textViewMemberName;
    private RecyclerView membersRecyclerView;
    private ImageView imageViewSave, imageViewAddMember;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * isInspetion is set in onClick just before the online create call: true when the model's
     * observation list is non-null, false otherwise. The token-expired offline save reads it later
     * instead of the callback's own flag.
     */
    private boolean isInspetion,isCheckOffLine;
    /**
     * Both models are taken from the application object, so other screens of the creation flow
     * share them with this fragment; this fragment writes members, date, device address and the
     * offline flag into the create model.
     */
    private CreateQualityInspectionModel createQualityInspectionModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;

    private ArrayList<SD_InspectionMemberDetails> memberArrayList = new ArrayList<>();
    /**
     * Backing list handed to the adapter by reference; it holds the picked members, kept unique by
     * member ID in onActivityResult, and is passed to the model by reference on save.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList = new ArrayList<>();
    private Quality_Inspection_Member_Adapter inspectionMemberAdapter;
    /**
     * Shared by both click cases, so a tap on either view within 1000 ms of the last accepted tap
     * on either one is dropped.
     */
    private long mLastClickTime = 0;
    CustomTextView textView_Description_Label;
    /**
     * Random key regenerated each time the view is created; it becomes Guid and MappingID of every
     * offline request and the inspection key of every file row, letting queued rows of one
     * submission be grouped.
     */
    private String GUID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //TODO Font Theme declare
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_quality_inspection_add_members, container, false);

        // The editor is kept for the offline save paths, which reset the "lastSync" flag after
        // queuing requests.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Generated per view creation, so a recreated view starts a new key and rows queued
        // earlier are not joined to later ones.
        GUID = UUID.randomUUID().toString();
        fragmentManager = getActivity().getSupportFragmentManager();
        //TODO Initialize SQLiteDatabase
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        //TODO Get Global object of CreateQualityInspectionModel
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Registering as an Observer makes the application-scoped model hold a reference to this
        // fragment; onDestroyView removes it so a destroyed view is not kept alive.
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        //TODO Register this fragment as an Observer of the inspection models
        createQualityInspectionModel.addObserver(this);
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);

        //TODO Initialize UI Elements
        initializeUI();

        //TODO Set Global Theme
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after initializeUI, because applyTheme tints the button and checkbox that
        // initializeUI looks up.
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the two addObserver calls in onCreateView; removing them before super keeps
        // the shared models from notifying a fragment without a view.
        createQualityInspectionModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * To initialize UI Elements
     */
    private void initializeUI() {
        //TODO Declaring CHECKBOX

        checkBoxCompleteInspection = (CheckBox) view.findViewById(R.id.checkbox_Complete_Inspection);

        textView_Description_Label = view.findViewById(R.id.textView_Description_Label);
        // Prefixes the label text with the compulsory marker produced by the shared helper.
        textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Description_Label.getText().toString().trim()));

        // Checked once here and again in setUserVisibleHint; offline the close checkbox is hidden,
        // so the user cannot ask for a close that would need a server call.
        if (!Connectivity.isConnected(getActivity())) {
            checkBoxCompleteInspection.setVisibility(View.GONE);
        }
        else {
            checkBoxCompleteInspection.setVisibility(View.VISIBLE);
        }

        //TODO Declaring RECYCLERVIEW
        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);
        // The adapter is given the same list instance that onActivityResult edits in place, so
        // notifyDataSetChanged there is enough to refresh the rows.
        inspectionMemberAdapter = new Quality_Inspection_Member_Adapter(this, getActivity(), inspectionMemberArrayList, false);

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(linearLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(inspectionMemberAdapter);

        //TODO Declaring BUTTON and TEXTVIEW
        buttonCompleteInspection = (Button) view.findViewById(R.id.button_Save_Inspection);
        buttonCompleteInspection.setOnClickListener(this);

        textViewMemberName = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);
        textViewMemberName.setOnClickListener(this);

        ActionByDetail actionByDetail = new ActionByDetail();
        // When the database holds no Quality members for the current project ID, the label is set
        // to "None"; onClick then shows a no-records toast instead of opening the picker. updateUI
        // can later switch it to "Select".
        if (spcl_databaseHandler.getAllActionByMembers("Quality", createQualityInspectionModel.getProjectID()).size() <= 0) {
            textViewMemberName.setText("None");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Both cases apply the same 1000 ms debounce against the one shared timestamp before doing
        // anything else.
        switch (v.getId()) {
            case R.id.button_Save_Inspection:
                //TODO Added delay between consecutive clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                //TODO Function call to get MAC Address from Device and Sent It To Model Class
                String macAddress = spcl_universalFunctions.getDeviceMacAddress(getActivity());
                // The address is written into the model before branching, so it is present whether
                // the model is sent by the async call or serialised for the offline queue.
                createQualityInspectionModel.setDeviceMACAddress(macAddress);
                System.out.println("Inspection Member List Size :- " + inspectionMemberArrayList.size());
                // At least one member is required; with an empty list only the minimum-member
                // toast is shown and nothing is saved.
                if (inspectionMemberArrayList.size() > 0) {
                    createQualityInspectionModel.setInspectionMemberArrayList(null);
                    createQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);

                    //TODO Get Current Date
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    Date now = Calendar.getInstance().getTime();
                    createQualityInspectionModel.setDataCreationDate(formatter.format(now));

                    // The branch depends only on whether the observation list is non-null; a
                    // non-null but empty list still takes this branch, and callToOfflineSave then
                    // falls back to one request without observations.
                    if (createQualityInspectionModel.getInspectionObservationsArrayList() != null) {

                        //To log observation attachment sizes
                        if (createQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {
                            // This loop only logs the image and document counts per observation;
                            // it changes no state.
                            for (int observationIndex = 0; observationIndex < createQualityInspectionModel.getInspectionObservationsArrayList().size(); observationIndex++) {
                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationImageAttachmentsArrayList() != null) {
                                    System.out.println("Observation " + (observationIndex + 1) + " Image Array Size :- " + createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex)
                                            .getObservationImageAttachmentsArrayList().size());
                                    Log.e("TAG", "onClick:save inception " + createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex)
                                            .getObservationImageAttachmentsArrayList().size());
                                }

                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationDocumentAttachmentsArrayList() != null) {
                                    System.out.println("Observation " + (observationIndex + 1) + " Document Array Size :- " + createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex)
                                            .getObservationDocumentAttachmentsArrayList().size());
                                    Log.e("TAG", "onClick:save inception " + createQualityInspectionModel.getInspectionByName());
                                    Log.e("TAG", "onClick:save inception " + createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex)
                                            .getObservationDocumentAttachmentsArrayList().size());
                                }
                            }
                        }

                        // Connectivity is sampled at tap time; setOfflineCreatedData records in
                        // the model which path was chosen.
                        if (Connectivity.isConnected(getActivity())) {
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            //TODO Show Space Loader
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // Recorded before the async call because the token-expired handler in
                            // onCreatedInspection needs to know whether this submission had an
                            // observation list.
                            isInspetion=true;
                            Log.e("TAG", "onClick:save inception getInspectionID()" + createQualityInspectionModel.getInspectionID());
                            Log.e("TAG", "onClick:save inception getProjectID()" + createQualityInspectionModel.getProjectID());
                            Log.e("TAG", "onClick:save inception getRegionID()" + createQualityInspectionModel.getRegionID());
                            Log.e("TAG", "onClick:save inception getProjectName()" + createQualityInspectionModel.getProjectName());
                            Log.e("TAG", "onClick:save inception getInspectionByID()" + createQualityInspectionModel.getInspectionByID());
                            Log.e("TAG", "onClick:save inception getInspectionNoOfDocs()" + createQualityInspectionModel.getInspectionNoOfDocs());
                            Log.e("TAG", "onClick:save inception getInspectionNoOfPics()" + createQualityInspectionModel.getInspectionNoOfPics());
                            Log.e("TAG", "onClick:save inception getInspectionBy()" + createQualityInspectionModel.getInspectionBy());


                            Log.e("TAG", "onClick:save inception getInspectionByName()" + createQualityInspectionModel.getInspectionByName());
                            // The fragment is passed as the OnCreatedInspection callback, so the
                            // reply arrives in onCreatedInspection, which also hides the loader
                            // shown above.
                            Create_Quality_Inspection_Async create_quality_inspection_async = new Create_Quality_Inspection_Async();
                            create_quality_inspection_async.createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                        }
                        else {
                            createQualityInspectionModel.setOfflineCreatedData(true);
                            // Offline, nothing is sent: callToOfflineSave queues the requests and
                            // attachments, shows the saved toast and pops the creation flow off
                            // the back stack.
                            callToOfflineSave(true);
                        }
                    }
                    else {
                        if (Connectivity.isConnected(getActivity())) {
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            //TODO Show Space Loader
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // No observation list, so a token-expired reply will be saved offline
                            // as a request without observations.
                            isInspetion=false;
                            Create_Quality_Inspection_Async create_quality_inspection_async = new Create_Quality_Inspection_Async();
                            create_quality_inspection_async.createInspectionAPI(getActivity(), createQualityInspectionModel, this);
                        }
                        else {
                            createQualityInspectionModel.setOfflineCreatedData(true);
                            // Passing false makes callToOfflineSave skip the observation loop
                            // without touching the null list, storing one request without
                            // observations.
                            callToOfflineSave(false);
                        }
                    }
                }
                else {
                    //TODO SHOW A Toast Message
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }
                break;

            case R.id.textView_Action_By_Value:
                //TODO Added delay between consecutive clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                //TODO Allow at most 10 members
                if (inspectionMemberArrayList.size() < 10) {

                    //TODO No members available to select
                    if (textViewMemberName.getText().toString().trim().equalsIgnoreCase("None")){
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                    } else {
                        // The department and project ID match those used for the "None" check in
                        // initializeUI and updateUI.
                        DialogFragment newFragment = new ActionByListWithOutHeaderFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getResources().getString(R.string.checklist_member_name_label));
                        bundle.putString("hint", "Search");
                        bundle.putString("departmentName", "Quality");
                        bundle.putString("projectID", createQualityInspectionModel.getProjectID());
                        newFragment.setArguments(bundle);
                        // Request code 107 is the value onActivityResult tests to recognise the
                        // picker's reply.
                        newFragment.setTargetFragment(this, 107);
                        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        newFragment.show(getFragmentManager(), getResources().getString(R.string.checklist_member_name_label));
                    }

                }else {
                    //TODO SHOW A Toast Message
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_members_error_msg));
                }
                break;
        }
    }

    /**
     * Returns true only when the model holds at least one observation; otherwise shows a toast and
     * returns false. The list must be non-null, because size() is called on it directly.
     */
    private boolean checkForValidation() {
        if (createQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {
            return true;
        }
        else {
            //TODO SHOW A Toast Message
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.add_atleast_one_observation_error_msg));
        }
        return false;
    }

    /**
     * With observations, one offline request is stored per observation. Each carries the whole
     * inspection JSON, this screen's GUID as both Guid and MappingID, and a fresh observation GUID
     * that also keys that observation's files. Without observations, exactly one request is
     * stored. An empty observation list is stored as one request without observations.
     */
    private void callToOfflineSave(boolean createdWithObservation) {
        // With the flag false the && stops before the list is read, so a null list is never
        // dereferenced on that path; onClick passes true only when the list is non-null.
        if (createdWithObservation && !createQualityInspectionModel.getInspectionObservationsArrayList().isEmpty()) {
            for (int i = 0; i < createQualityInspectionModel.getInspectionObservationsArrayList().size(); i++) {
                // A new GUID per observation, so each request row and its attachment rows share a
                // key distinct from the other observations'.
                String observationGUID = UUID.randomUUID().toString();

                GenericRequestModel genericRequestModel = new GenericRequestModel();
                if (createdWithObservation) {
                    genericRequestModel.setRequestURL("https://api.example/Inspection/Save/");
                    // Example: three observations give three request rows with the same Guid and
                    // MappingID, three different observation GUIDs, and callToStoreImages(0), (1)
                    // and (2) storing each observation's files under its own GUID.
                    genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithObservation().toString());
                }
                else {
                    genericRequestModel.setRequestURL("https://api.example/SaveInspection/");
                    genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithoutObservation().toString());
                }
                genericRequestModel.setGuid(GUID);
                // The attachment count is fixed at 1 here rather than computed from the
                // observation's files.
                genericRequestModel.setNoOfAttachments(1);
                genericRequestModel.setRequestType("Inspection");
                genericRequestModel.setMappingID(GUID);
                genericRequestModel.setObservationGUID(observationGUID);
                spcl_databaseHandler.addOfflineRequest(genericRequestModel);

                System.out.println("Inspection GUID :- " + GUID);
                System.out.println("Observation GUID :- " + observationGUID);

                Log.v("Save Offline Request", " : " + (createdWithObservation ? createQualityInspectionModel.generateJSONRequestWithObservation().toString(): createQualityInspectionModel.generateJSONRequestWithoutObservation().toString()));
                // Index i ties this request's observation GUID to the files of observation i in
                // the model's list.
                callToStoreImages(i, GUID, observationGUID);
            }
        }
        else {
            // This GUID is stored on the request but no attachment rows are written with it on
            // this path.
            String observationGUID = UUID.randomUUID().toString();

            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://api.example/SaveInspection/");
            genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithoutObservation().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Inspection");
            genericRequestModel.setMappingID(GUID);
            genericRequestModel.setObservationGUID(observationGUID);
            spcl_databaseHandler.addOfflineRequest(genericRequestModel);

            System.out.println("Inspection GUID :- " + GUID);
        }

        // commit writes synchronously, so the cleared "lastSync" flag is on disk before the
        // fragment leaves the screen.
        editor.putBoolean("lastSync", false);
        editor.commit();

        //TODO SHOW A Toast Message
        Constants.checkForDialog = false;
        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));

        // Logging only: prints the GUID of every stored request, re-reading all records from the
        // database on each pass.
        for (int recordIndex = 0; recordIndex < spcl_databaseHandler.getAllRecords().size(); recordIndex++) {
            Log.v("GUID", " : " + spcl_databaseHandler.getAllRecords().get(recordIndex).getGuid());
        }

        Constants.checkForDialog = false;
        // POP_BACK_STACK_INCLUSIVE removes the "Create Quality Inspection" entry together with
        // everything above it, closing the whole creation flow at once.
        getActivity().getSupportFragmentManager().popBackStackImmediate("Create Quality Inspection", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Stores one offline file row per image and per document of the given observation; a null list
     * is skipped and an empty one writes nothing. Process ID, module ID and module status stay
     * empty because no server IDs exist yet, unlike the online path in onCreatedInspection.
     */
    private void callToStoreImages(int observationIndex, String inspectionGUID, String observationGUID) {
        //To Store Image Attachments
        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationImageAttachmentsArrayList() != null) {
            for (int attachmentIndex = 0; attachmentIndex < createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationImageAttachmentsArrayList().size(); attachmentIndex++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationImageAttachmentsArrayList().get(attachmentIndex).getImageBase64());
                uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationImageAttachmentsArrayList().get(attachmentIndex).getFileName());
                uploadImageModel.setProjectId(createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getProjectID());
                uploadImageModel.setProcessId("");
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId("");
                uploadImageModel.setModuleStatus("");
                // Missing user ID in preferences is stored as an empty string rather than failing.
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationImageAttachmentsArrayList().get(attachmentIndex).getImageDescription());
                uploadImageModel.setDepartmentName("Quality");
                // Observation type picks section and module name: best practices give
                // BestPractice/BP, SWN gives ObservationDetail/SWN, any other type
                // ObservationDetail with an empty module name. Type names are compared ignoring
                // case.
                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                }
                else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                }
                else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                // The third argument is "true" for images and "false" for documents; this
                // seven-argument call carries the observation GUID where the online six-argument
                // call carries the server observation ID.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), inspectionGUID,
                        "true", observationGUID, "", uploadImageModel.getModuleName(), "");
            }
        }

        //To Store Document Attachments
        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationDocumentAttachmentsArrayList() != null) {
            for (int attachmentIndex = 0; attachmentIndex < createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationDocumentAttachmentsArrayList().size(); attachmentIndex++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationDocumentAttachmentsArrayList().get(attachmentIndex).getFileBase64());
                uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationDocumentAttachmentsArrayList().get(attachmentIndex).getFileName());
                uploadImageModel.setProjectId(createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getProjectID());
                uploadImageModel.setProcessId("");
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationDocumentAttachmentsArrayList().get(attachmentIndex).getDescription());
                uploadImageModel.setDepartmentName("Quality");
                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                }
                else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(observationIndex).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                }
                else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                // Same row layout as the image rows above, differing only in the "false" file-kind
                // flag and the document getters used for content and description.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), inspectionGUID,
                        "false", observationGUID, "", uploadImageModel.getModuleName(), "");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies tagged 107 come from the member picker; other request codes are ignored.
        if (requestCode == 107) {

            // TextUtils.isEmpty is true for both null and an empty name, so a dismissed or blank
            // pick only resets the label to "Select" and adds nothing.
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                textViewMemberName.setText("Select");
            }
            else {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(data.getStringExtra("employeeID"));
                actionByDetail.setActionByName(data.getStringExtra("employeeName"));
                actionByDetail.setShowCancel(true);

                // The new member is appended first and duplicates are removed afterwards in one
                // pass over the whole list.
                inspectionMemberArrayList.add(actionByDetail);

                // Remove duplicate members by ID, keeping the original order
                Map<String, ActionByDetail> hashMap = new LinkedHashMap<>();
                for (ActionByDetail actionByDetail1 : inspectionMemberArrayList) {
                    hashMap.put(actionByDetail1.getActionByID(), actionByDetail1);
                }
                inspectionMemberArrayList.clear();
                // Cleared and refilled in place so the adapter, which holds this same list object,
                // keeps seeing the current members.
                inspectionMemberArrayList.addAll(hashMap.values());

                inspectionMemberAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onCreatedInspection(boolean createdWithObservation, String result) {
        //TODO Hide Space Loader
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // A null, empty or literal "null" reply does nothing beyond hiding the loader: no toast,
        // and the screen stays open.
        if (result != null) {
            if (!result.isEmpty() && !result.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server's Message is shown for success and failure alike; if it is
                    // missing, getString throws and the catch below skips everything that follows.
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    if (createdWithObservation) {
                        // Closing needs both a live connection now and the ticked checkbox; the
                        // InspectionId from the reply's Data object identifies the created
                        // inspection to close, and the fragment receives the result as
                        // OnInspectionClosed.
                        if (Connectivity.isConnected(getActivity()) && checkBoxCompleteInspection.isChecked()) {

                            checkBoxCompleteInspection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                            Close_Quality_Inspection_Async closeInspectionAsync = new Close_Quality_Inspection_Async();
                            closeInspectionAsync.closeInspectionAPI(getActivity(), createQualityInspectionModel,
                                    jsonObject.getJSONObject("Data").getString("InspectionId"),
                                    this);
                        }

                        // A reply without a Data object throws here, so no attachments are queued
                        // and the screen does not navigate back.
                        JSONObject dataObj = jsonObject.getJSONObject("Data");
                        // Without an Observations array the attachment step is skipped and only
                        // the back-stack pop runs.
                        if (dataObj.has("Observations")) {
                            JSONArray jsonArray = dataObj.getJSONArray("Observations");
                            // Local observation i is paired with server entry i, so both lists
                            // must be in the same order; if the server array is shorter,
                            // getJSONObject throws, stopping the remaining queuing and the
                            // navigation.
                            for (int i = 0; i < createQualityInspectionModel.getInspectionObservationsArrayList().size(); i++) {
                                System.out.println("Observation :- " + (i + 1));
                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList() != null) {
                                    for (int attachmentIndex = 0; attachmentIndex < createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().size(); attachmentIndex++) {
                                        System.out.println("Image :- " + (attachmentIndex + 1));

                                        UploadImageModel uploadImageModel = new UploadImageModel();
                                        uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().get(attachmentIndex).getImageBase64());
                                        uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().get(attachmentIndex).getFileName());
                                        // Uses the inspection's project ID, whereas
                                        // callToStoreImages takes each observation's own project
                                        // ID.
                                        uploadImageModel.setProjectId(createQualityInspectionModel.getProjectID());
                                        // The server ObservationId fills both process ID and
                                        // module ID, and BestPracticeStatus fills the module
                                        // status of each file row.
                                        uploadImageModel.setProcessId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                        uploadImageModel.setProcessName("Observation");
                                        uploadImageModel.setModuleId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                        uploadImageModel.setModuleStatus(jsonArray.getJSONObject(i).getString("BestPracticeStatus"));
                                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                        uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().get(attachmentIndex).getImageDescription());
                                        uploadImageModel.setDepartmentName("Quality");
                                        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                            uploadImageModel.setSection("BestPractice");
                                            uploadImageModel.setModuleName("BP");
                                        }
                                        else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            uploadImageModel.setSection("ObservationDetail");
                                            uploadImageModel.setModuleName("SWN");
                                        }
                                        else {
                                            uploadImageModel.setSection("ObservationDetail");
                                            uploadImageModel.setModuleName("");
                                        }

                                        // Rows are keyed by this screen's GUID and the server
                                        // observation ID, and are queued whatever the network
                                        // type; they are only uploaded once the attachments
                                        // service runs.
                                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                                                GUID, "true", uploadImageModel.getModuleId(),
                                                uploadImageModel.getModuleName(),
                                                uploadImageModel.getModuleStatus());
                                    }
                                }

                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList() != null) {
                                    for (int attachmentIndex = 0; attachmentIndex < createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().size(); attachmentIndex++) {
                                        System.out.println("Document :- " + (attachmentIndex + 1));

                                        UploadImageModel uploadImageModel = new UploadImageModel();
                                        uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().get(attachmentIndex).getFileBase64());
                                        uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().get(attachmentIndex).getFileName());
                                        uploadImageModel.setProjectId(createQualityInspectionModel.getProjectID());
                                        uploadImageModel.setProcessId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                        uploadImageModel.setProcessName("Observation");
                                        uploadImageModel.setModuleId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                        uploadImageModel.setModuleStatus(jsonArray.getJSONObject(i).getString("BestPracticeStatus"));
                                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                        uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().get(attachmentIndex).getDescription());
                                        uploadImageModel.setDepartmentName("Quality");
                                        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                            uploadImageModel.setSection("BestPractice");
                                            uploadImageModel.setModuleName("BP");
                                        }
                                        else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            uploadImageModel.setSection("ObservationDetail");
                                            uploadImageModel.setModuleName("SWN");
                                        }
                                        else {
                                            uploadImageModel.setSection("ObservationDetail");
                                            uploadImageModel.setModuleName("");
                                        }

                                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),
                                                GUID, "false", uploadImageModel.getModuleId(),
                                                uploadImageModel.getModuleName(),
                                                uploadImageModel.getModuleStatus());
                                    }
                                }
                            }

                            // The upload service is started only on Wi-Fi; on other networks the
                            // queued rows stay in the local table.
                            if (Connectivity.isConnectedWifi(getActivity())) {
                                Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                                getActivity().startService(intent);
                            }

                            Constants.checkForDialog = false;
                            getActivity().getSupportFragmentManager().popBackStackImmediate("Create Quality Inspection", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        else {
                            Constants.checkForDialog = false;
                            getActivity().getSupportFragmentManager().popBackStackImmediate("Create Quality Inspection", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                    else {
                        // Reached when the callback reports no observations; only a token-invalid
                        // Message is handled, any other reply leaves the screen open after the
                        // toast.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            // Save the inspection offline, then log out
                            OfllineTokenExprieSave(isInspetion);
                            spcl_universalFunctions.logout(getActivity());
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!Connectivity.isConnected(getActivity())) {
                checkBoxCompleteInspection.setVisibility(View.GONE);
            }
            else {
                checkBoxCompleteInspection.setVisibility(View.VISIBLE);
            }
        }
    }
    //UI UPDATE
    public void updateUI(){
        if (spcl_databaseHandler.getAllActionByMembers("Quality", createQualityInspectionModel.getProjectID()).size() > 0) {
            textViewMemberName.setText("Select");
        }else{
            textViewMemberName.setText("None");
        }
    }

    @Override
    public void onInspectionClosed(boolean closedWithSuccess, String result) {
    }
    /**
     * Stores one offline request per observation, each with its own observation GUID and its
     * attachments, all sharing this screen's GUID. Without observations, one request is stored.
     * Unlike callToOfflineSave it does not navigate back, since the caller logs out right after.
     */
    private void OfllineTokenExprieSave(boolean createdWithObservation) {

        // Example: flag true with two observations gives two requests with files; flag true with
        // none gives one request built from the with-observation URL and JSON but no files; flag
        // false gives one without-observation request and never reads the list.
        boolean withObservations = createdWithObservation && !createQualityInspectionModel.getInspectionObservationsArrayList().isEmpty();
        int requestCount = withObservations ? createQualityInspectionModel.getInspectionObservationsArrayList().size() : 1;
        for (int i = 0; i < requestCount; i++) {
            String observationGUID = UUID.randomUUID().toString();

            GenericRequestModel genericRequestModel = new GenericRequestModel();
            // The request type follows the flag alone, so an empty observation list with the flag
            // true still uses the with-observation form, unlike callToOfflineSave.
            if (createdWithObservation) {
                genericRequestModel.setRequestURL("https://api.example/Inspection/Save/");
                genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithObservation().toString());
            }
            else {
                genericRequestModel.setRequestURL("https://api.example/SaveInspection/");
                genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithoutObservation().toString());
            }

            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Inspection");
            genericRequestModel.setMappingID(GUID);
            genericRequestModel.setObservationGUID(observationGUID);
            spcl_databaseHandler.addOfflineRequest(genericRequestModel);

            System.out.println("Inspection GUID :- " + GUID);
            System.out.println("Observation GUID :- " + observationGUID);

            Log.v("Save Offline Request", " : " + (createdWithObservation ? createQualityInspectionModel.generateJSONRequestWithObservation().toString(): createQualityInspectionModel.generateJSONRequestWithoutObservation().toString()));
            // Files are stored only when observations exist, so index i always points into a
            // non-empty list here.
            if (withObservations) {
                callToStoreImages(i, GUID, observationGUID);
            }
        }

        // Same persisted flag reset as the normal offline save, committed synchronously before the
        // caller logs out.
        editor.putBoolean("lastSync", false);
        editor.commit();

        //TODO SHOW A Toast Message
        Constants.checkForDialog = false;
        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));

        for (int recordIndex = 0; recordIndex < spcl_databaseHandler.getAllRecords().size(); recordIndex++) {
            Log.v("GUID", " : " + spcl_databaseHandler.getAllRecords().get(recordIndex).getGuid());
        }

        Constants.checkForDialog = false;
    }

    /**
     * Parses the theme string with Color.parseColor, which throws IllegalArgumentException on an
     * unrecognised colour; tints the toolbar, save button and close checkbox with it.
     */
    public void applyTheme(String theme_color){

        spcl_universalFunctions.toolBarBgColor(getActivity(), theme_color);

        buttonCompleteInspection.setBackgroundColor(Color.parseColor(theme_color));
        checkBoxCompleteInspection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme_color)));

    }
}
