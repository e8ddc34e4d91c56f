/*
 * Collects the members of an HSE inspection and submits the inspection held in the
 * application-wide CreateHSEInspectionModel. Members come back one at a time from a picker dialog
 * through onActivityResult. They are de-duplicated by ID and shown in a RecyclerView whose adapter
 * shares the same list. On save, the model receives the members, the creation date and the device
 * MAC address. When online, it is posted through Create_Quality_Inspection_Async, whose callback
 * onCreatedInspection queues attachment uploads, optionally closes the inspection and pops the
 * back stack. When offline, or when the token has expired, the inspection is written to the
 * offline request and file tables under one GUID that is generated each time the view is created.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.safety.HSE_Inspection_Member_Adapter;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the member label and the save button. The Observer callback does nothing,
 * and the two async callbacks report the create and close requests.
 */
public class Create_HSE_InspectionMembers_Fragment extends Fragment implements View.OnClickListener, Observer, OnCreatedInspection, OnInspectionClosed {

    /**
     * The inflated root, assigned in onCreateView before initializeUI looks up every widget
     * through it.
     */
    private View view;
    private FragmentManager fragmentManager;
    private Context context = getActivity();
    private Button buttonCompleteInspection;
    private CheckBox checkBoxCompleteInspection;
    private TextView textView_Description_Label, textViewMemberName;
    private ArrayList<SD_InspectionMemberDetails> memberArrayList = new ArrayList<>();
    /**
     * Holds the chosen members. The adapter is built with this same list instance, so it is edited
     * in place and then refreshed with notifyDataSetChanged. onClick caps it at 10 entries and
     * refuses to save while it is empty.
     */
    private ArrayList<ActionByDetail> inspectionMemberArrayList = new ArrayList<>();
    private HSE_Inspection_Member_Adapter inspectionMemberAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private RecyclerView membersRecyclerView;
    /**
     * The shared HSE inspection model from SPCL_Application. Every path reads its project ID and
     * observations from here, and save writes members, date, MAC and the offline flag into it.
     */
    private CreateHSEInspectionModel createQualityInspectionModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private boolean isCheckOffLine;
    /**
     * The preferences supply USERID for attachment rows, and the editor clears the "lastSync" flag
     * after an offline save.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Generated once per onCreateView. It becomes both the guid and the mapping ID of every
     * offline request row, and the key of every file row, so attachments stored during one view
     * lifetime are tied to the same inspection.
     */
    private String GUID = "";
    private ImageView imageViewAddMember, imageViewSave;
    private String colorTheme;
    /**
     * Records whether the observation list was non-null when the online request went out.
     * onCreatedInspection hands it to OfllineTokenExprieSave if the server reports an invalid
     * token.
     */
    private boolean isInspetion;
    /**
     * One debounce timestamp shared by both click targets, so a tap on either one blocks the other
     * for a second as well.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // fontTheme is called on the helper before the layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_quality_inspection_add_members, container, false);


        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Because this runs on every view creation, a recreated view gets a new GUID, and offline
        // rows saved afterwards are not linked to earlier ones.
        GUID = UUID.randomUUID().toString();
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model must be fetched before initializeUI, which reads its project ID to count the
        // stored members.
        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();
        // Registration is undone in onDestroyView. Since update() is empty, notifications from
        // either model have no effect here.
        createQualityInspectionModel.addObserver(this);
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must run after initializeUI, because applyTheme tints the button and checkbox that it
        // looks up.
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Both models live in the Application object, so without deleteObserver they would keep
        // referencing this fragment after its view is gone.
        createQualityInspectionModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Initialize each objects
     */
    private void initializeUI() {
        // The checkbox is hidden offline because the close request is sent only from the online
        // callback. setUserVisibleHint repeats this check each time the fragment becomes visible.
        checkBoxCompleteInspection = (CheckBox) view.findViewById(R.id.checkbox_Complete_Inspection);
        textView_Description_Label = (TextView) view.findViewById(R.id.textView_Description_Label);
        if (!Connectivity.isConnected(getActivity())) {
            checkBoxCompleteInspection.setVisibility(View.GONE);

        } else {
            checkBoxCompleteInspection.setVisibility(View.VISIBLE);
        }


        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);
        // The adapter receives this fragment and the very list that onActivityResult edits, so no
        // copy has to be kept in sync.
        inspectionMemberAdapter = new HSE_Inspection_Member_Adapter(this, getActivity(), inspectionMemberArrayList, false);
        LinearLayoutManager memberLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(memberLayoutManager);
        membersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        membersRecyclerView.setAdapter(inspectionMemberAdapter);

        textView_Description_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Description_Label.getText().toString().trim()));

        buttonCompleteInspection = (Button) view.findViewById(R.id.button_Save_Inspection);
        buttonCompleteInspection.setOnClickListener(this);
        // Tapping this label opens the member picker, and its text also carries state that onClick
        // reads.
        textViewMemberName = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);
        textViewMemberName.setOnClickListener(this);
        ActionByDetail listMembers = new ActionByDetail();
        // Counts the HSE members stored for this project. With none, the label becomes "None",
        // which onClick treats as nothing to pick.
        int count = spcl_databaseHandler.getAllActionByMembers("HSE", createQualityInspectionModel.getProjectID()).size();

        // When members exist, the layout's own text stays in place. Only updateUI writes "Select"
        // in that case.
        if (count <= 0) {
            textViewMemberName.setText("None");
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        // Both cases apply the same one-second debounce and stamp mLastClickTime only when a click
        // is accepted.
        switch (v.getId()) {
            case R.id.textView_Action_By_Value:
                // Example: clicks at 5000 ms and 5600 ms give a 600 ms gap, so the second one
                // returns without touching the stamp. A third click at 6100 ms is 1100 ms after
                // 5000 and goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The picker opens only while fewer than 10 members are held. Because duplicates
                // are removed after each pick, the list can reach at most 10: with 9 held, one
                // more pick makes 10, and the next tap shows the error toast.
                if (inspectionMemberArrayList.size() < 10) {
                    // The label text acts as the state here: "None" is set when the project has no
                    // HSE members, and then the picker is not opened.
                    if (textViewMemberName.getText().toString().trim().equalsIgnoreCase("None")) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                    } else {
                        ActionByListWithOutHeaderFragment obsTypeListFragment = new ActionByListWithOutHeaderFragment();
                        Bundle argBundle = new Bundle();
                        argBundle.putString("title", getResources().getString(R.string.checklist_member_name_label));
                        argBundle.putString("hint", getResources().getString(R.string.sd_checklist_member_name_hint));
                        // The picker is filtered to the HSE department and the model's current
                        // project, the same pair initializeUI and updateUI use to count members.
                        argBundle.putString("departmentName", "HSE");
                        argBundle.putString("projectID", createQualityInspectionModel.getProjectID());
                        obsTypeListFragment.setArguments(argBundle);
                        // Request code 107 must match the check in onActivityResult. The target
                        // fragment is how the picker's result gets back to this fragment.
                        obsTypeListFragment.setTargetFragment(Create_HSE_InspectionMembers_Fragment.this, 107);
                        obsTypeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        // Shown through getFragmentManager() rather than the activity manager
                        // stored in fragmentManager.
                        obsTypeListFragment.show(getFragmentManager(), getResources().getString(R.string.checklist_member_name_label));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_members_error_msg));
                }
                break;
            case R.id.button_Save_Inspection:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The MAC address is written before the member check, so it lands in the model
                // even when the save is then refused.
                createQualityInspectionModel.setDeviceMACAddress(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                System.out.println("Inspection Member List Size :- " + inspectionMemberArrayList.size());

                // At least one member is required. With an empty list only a toast is shown and
                // the model is left as it was.
                if (inspectionMemberArrayList.size() > 0) {

                    createQualityInspectionModel.setInspectionMemberArrayList(null);
                    createQualityInspectionModel.setInspectionMemberArrayList(inspectionMemberArrayList);
                    // Formatted with the device's default locale and time zone, using a two-digit
                    // day and month and a four-digit year separated by slashes.
                    SimpleDateFormat sDF = new SimpleDateFormat("dd/MM/yyyy");
                    Calendar cal = Calendar.getInstance();
                    createQualityInspectionModel.setDataCreationDate(sDF.format(cal.getTime()));


                    // The branch depends only on whether the list is non-null. An empty but
                    // non-null list still takes this branch, sets isInspetion to true, and offline
                    // reaches callToOfflineSave(true), whose own size check then stores an
                    // inspection-only row.
                    if (createQualityInspectionModel.getInspectionObservationsArrayList() != null) {
                        if (createQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {

                            // This loop only prints attachment counts per observation, numbered
                            // from 1. It changes nothing.
                            for (int i = 0; i < createQualityInspectionModel.getInspectionObservationsArrayList().size(); i++) {
                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList() != null) {
                                    System.out.println("Observation " + (i + 1) + " Image Array Size :- " + createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationImageAttachmentsArrayList().size());
                                }
                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList() != null) {
                                    System.out.println("Observation " + (i + 1) + " Document Array Size :- " + createQualityInspectionModel.getInspectionObservationsArrayList().get(i).getObservationDocumentAttachmentsArrayList().size());
                                }
                            }

                        }

                        // Connectivity is checked again at save time, so the choice between online
                        // and offline depends on the state now, not when the screen opened.
                        if (Connectivity.isConnected(getActivity())) {
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            // The loader shown here is hidden at the top of onCreatedInspection.
                            spcl_universalFunctions.showSpaceLoader(getContext());

                            // Remembered so that a token-expired response can be stored offline
                            // with the same choice of request shape.
                            isInspetion = true;
                            new Create_Quality_Inspection_Async().createInspectionAPIForHSE(getActivity(), createQualityInspectionModel, this);
                        } else {
                            // The offline flag is set on the model before the rows are built, so
                            // it can be part of the generated request JSON.
                            createQualityInspectionModel.setOfflineCreatedData(true);
                            callToOfflineSave(true);
                        }
                    } else {
                        if (Connectivity.isConnected(getActivity())) {
                            createQualityInspectionModel.setOfflineCreatedData(false);
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            // No observation list exists here, so a later token-expired save will
                            // store the inspection on its own.
                            isInspetion = false;

                            new Create_Quality_Inspection_Async().createInspectionAPIForHSE(getActivity(), createQualityInspectionModel, this);
                        } else {
                            createQualityInspectionModel.setOfflineCreatedData(true);
                            callToOfflineSave(false);
                        }
                    }


                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }


                break;
            default:
                break;
        }
    }

    /**
     * Returns true when the model holds at least one observation, and otherwise shows a toast and
     * returns false. It reads size() directly, so the list must be non-null.
     */
    private boolean checkForValidation() {
        if (createQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {
            return true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.add_atleast_one_observation_error_msg));
            return false;
        }
    }

    /**
     * Saves the inspection in the offline tables when the application
     * doesn't have an active Internet connection.
     *
     * @param isObservation - if true the Observation details and their attachments
     *                      are stored, else the inspection is stored without
     *                      Observation details
     */
    private void callToOfflineSave(boolean isObservation) {
        // With observations, one request row is written per observation. Each row carries JSON
        // generated from the whole model, the shared GUID as guid and mapping ID, and a fresh
        // observation GUID. Example: 3 observations give 3 request rows with one GUID and 3
        // distinct observation GUIDs, plus file rows for each observation's attachments.
        if (isObservation && createQualityInspectionModel.getInspectionObservationsArrayList().size() > 0) {
            /**
             * Start code to add the details in Save Offline Request Table.
             */
            for (int index = 0; index < createQualityInspectionModel.getInspectionObservationsArrayList().size(); index++) {
                String OBSERVATION_GUID = UUID.randomUUID().toString();
                GenericRequestModel genericRequestModel = new GenericRequestModel();
                if (isObservation) {
                    genericRequestModel.setRequestURL("https://mspace.example/Inspection/Save/");
                    genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithObservation().toString());
                } else {
                    genericRequestModel.setRequestURL("https://mspace.example/SaveInspection/");
                    genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithoutObservation().toString());
                }
                genericRequestModel.setGuid(GUID);
                genericRequestModel.setNoOfAttachments(1);
                genericRequestModel.setRequestType("Inspection");
                genericRequestModel.setMappingID(GUID);
                // The observation GUID is also passed to callToStoreImages, which is how the file
                // rows of this observation find their request row.
                genericRequestModel.setObservationGUID(OBSERVATION_GUID);
                spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                System.out.println("Inspection GUID :- " + GUID);
                System.out.println("Observation GUID :- " + OBSERVATION_GUID);
                Log.v("Save Offline Request", " : " + (isObservation ? createQualityInspectionModel.generateJSONRequestWithObservation().toString() : createQualityInspectionModel.generateJSONRequestWithoutObservation().toString()));

                /**
                 * End code to add the details in Save Offline Request Table.
                 */


                /**
                 * Start code to add the details in Offline File Request Table.
                 */
                callToStoreImages(index, GUID, OBSERVATION_GUID);

                /**
                 * End code to add the details in Offline File Request Table.
                 */
            }
        } else {
            // Reached when isObservation is false or the list is empty. It writes a single row
            // without observations, and its fresh observation GUID is not shared with any file
            // row.
            String OBSERVATION_GUID = UUID.randomUUID().toString();
            GenericRequestModel genericRequestModel = new GenericRequestModel();

            genericRequestModel.setRequestURL("https://mspace.example/SaveInspection/");
            genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithoutObservation().toString());

            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Inspection");
            genericRequestModel.setMappingID(GUID);
            genericRequestModel.setObservationGUID(OBSERVATION_GUID);
            spcl_databaseHandler.addOfflineRequest(genericRequestModel);
            System.out.println("Inspection GUID :- " + GUID);

        }

        // Marks that unsynced data now exists. commit() writes the change synchronously before the
        // toast and navigation.
        editor.putBoolean("lastSync", false);
        editor.commit();
        Constants.checkForDialog = false;

        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));
        for (int index = 0; index < spcl_databaseHandler.getAllRecords().size(); index++) {
            Log.v("GUID", " : " + spcl_databaseHandler.getAllRecords().get(index).getGuid());
        }

        Constants.checkForDialog = false;
        // Pops back to and including the entry named by the safety_inspection_walk_fragment_page
        // string, leaving this screen. The online path pops "Create HSE Inspection" instead.
        getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.safety_inspection_walk_fragment_page), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Writes one offline file row per image, flagged "true", and then one per document, flagged
     * "false", for the observation at position. Process ID, module ID and module status stay empty
     * because no server IDs exist yet; onCreatedInspection fills those from the response instead.
     * getObservationTypeName is called on directly, so each observation needs a non-null type
     * name.
     */
    private void callToStoreImages(int position, String GUID, String OBSERVATION_GUID) {
        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationImageAttachmentsArrayList() != null) {
            for (int imgPosition = 0; imgPosition < createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationImageAttachmentsArrayList().size(); imgPosition++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationImageAttachmentsArrayList().get(imgPosition).getImageBase64());
                uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationImageAttachmentsArrayList().get(imgPosition).getFileName());
                // Taken from the observation itself, whereas the online upload rows use the
                // model's project ID.
                uploadImageModel.setProjectId(createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getProjectID());
                uploadImageModel.setProcessId("");
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId("");
                uploadImageModel.setModuleStatus("");
                // Returns "" when no USERID has been stored.
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationImageAttachmentsArrayList().get(imgPosition).getImageDescription());
                uploadImageModel.setDepartmentName("HSE");

                // The type name picks the section and module: best practice gives BestPractice and
                // BP, SWN gives ObservationDetail and SWN, and anything else gives
                // ObservationDetail with an empty module name. The comparison ignores case.
                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }
                // The fourth argument is the observation GUID here, where the online path passes
                // the server's ObservationId in the same position. Module status is passed as "".
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", OBSERVATION_GUID, "", uploadImageModel.getModuleName(), "");
            }
        }
        // Documents follow the same steps as images but read getFileBase64 and getDescription, and
        // are stored with the "false" flag.
        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationDocumentAttachmentsArrayList() != null) {
            for (int docPosition = 0; docPosition < createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationDocumentAttachmentsArrayList().size(); docPosition++) {

                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationDocumentAttachmentsArrayList().get(docPosition).getFileBase64());
                uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationDocumentAttachmentsArrayList().get(docPosition).getFileName());
                uploadImageModel.setProjectId(createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getProjectID());
                uploadImageModel.setProcessId("");
                uploadImageModel.setProcessName("Observation");
                uploadImageModel.setModuleId("");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationDocumentAttachmentsArrayList().get(docPosition).getDescription());
                uploadImageModel.setDepartmentName("HSE");

                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    uploadImageModel.setSection("BestPractice");
                    uploadImageModel.setModuleName("BP");
                } else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("SWN");
                } else {
                    uploadImageModel.setSection("ObservationDetail");
                    uploadImageModel.setModuleName("");
                }

                // The "false" flag is the only field that separates a document row from an image
                // row in this call.
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", OBSERVATION_GUID, "", uploadImageModel.getModuleName(), "");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            // An empty or missing name resets the label to "Select" and adds nothing.
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                textViewMemberName.setText("Select");
            } else {
                /**
                 * Start Code for getting details from the Member List Fragment Page
                 * and showing the Data in the RecyclerView List.
                 */
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(data.getStringExtra("employeeID"));
                actionByDetail.setActionByName(data.getStringExtra("employeeName"));
                actionByDetail.setShowCancel(true);

                inspectionMemberArrayList.add(actionByDetail);


                // Drop duplicate members, keyed by their ID, keeping the order
                Map<String, ActionByDetail> uniqueMap = new LinkedHashMap<>();
                for (ActionByDetail actionByDetail1 : inspectionMemberArrayList) {
                    // put on an existing key keeps that key's original position but stores the
                    // later object. Example: [A(id1), B(id2)], picking id1 again appends A', the
                    // map becomes {id1: A', id2: B}, and the list is [A', B] with size still 2.
                    // Members whose ID is null all collapse into one entry.
                    uniqueMap.put(actionByDetail1.getActionByID(), actionByDetail1);
                }
                inspectionMemberArrayList.clear();
                inspectionMemberArrayList.addAll(uniqueMap.values());
                // A full refresh, because the rebuild can both add a row and replace one.
                inspectionMemberAdapter.notifyDataSetChanged();
                /**
                 * End Code for getting details from the Member List Fragment Page
                 * and showing the Data in the RecyclerView List.
                 */
            }
        }
    }


    @Override
    public void onCreatedInspection(boolean isSuccess, String responseJSONObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseJSONObject != null) {
            if (!responseJSONObject.isEmpty() && !responseJSONObject.equals("null")) {
                try {

                    // Any JSONException, for example a missing Message, Data or InspectionId, is
                    // printed by the catch below and the rest of the handling is skipped.
                    JSONObject jsonObject = new JSONObject(responseJSONObject);
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                    if (isSuccess) {

                        if (Connectivity.isConnected(getActivity())) {
                            // The inspection is closed only when the user ticked the checkbox and
                            // the device is still online. The close callback onInspectionClosed
                            // only logs, so the outcome of closing does not change what happens
                            // next.
                            if (checkBoxCompleteInspection.isChecked()) {
                                checkBoxCompleteInspection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                                new Close_Quality_Inspection_Async().closeInspectionAPIForHSE(getActivity(), createQualityInspectionModel, jsonObject.getJSONObject("Data").getString("InspectionId"), this);
                            }
                        }


                        // Data must be present even on success. When it has no Observations array,
                        // the screen simply pops back without queueing any uploads.
                        JSONObject dataJSON = jsonObject.getJSONObject("Data");
                        if (dataJSON.has("Observations")) {
                            JSONArray observationJSONArray = dataJSON.getJSONArray("Observations");
                            // Local observation i is paired with element i of the server's
                            // Observations array, so both must be in the same order. If the array
                            // is shorter, getJSONObject throws a JSONException that the catch
                            // takes, after the rows for earlier observations are already stored.
                            for (int index = 0; index < createQualityInspectionModel.getInspectionObservationsArrayList().size(); index++) {
                                System.out.println("Observation :- " + (index + 1));
                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationImageAttachmentsArrayList() != null) {
                                    for (int imgPosition = 0; imgPosition < createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationImageAttachmentsArrayList().size(); imgPosition++) {
                                        System.out.println("Image :- " + (imgPosition + 1));
                                        UploadImageModel uploadImageModel = new UploadImageModel();
                                        uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationImageAttachmentsArrayList().get(imgPosition).getImageBase64());
                                        uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationImageAttachmentsArrayList().get(imgPosition).getFileName());
                                        uploadImageModel.setProjectId(createQualityInspectionModel.getProjectID());
                                        // Both the process ID and the module ID take the server's
                                        // ObservationId, and the module status takes its
                                        // BestPracticeStatus.
                                        uploadImageModel.setProcessId(observationJSONArray.getJSONObject(index).getString("ObservationId"));
                                        uploadImageModel.setProcessName("Observation");
                                        uploadImageModel.setModuleId(observationJSONArray.getJSONObject(index).getString("ObservationId"));
                                        uploadImageModel.setModuleStatus(observationJSONArray.getJSONObject(index).getString("BestPracticeStatus"));
                                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                        uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationImageAttachmentsArrayList().get(imgPosition).getImageDescription());
                                        uploadImageModel.setDepartmentName("HSE");
                                        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                            uploadImageModel.setSection("BestPractice");
                                            uploadImageModel.setModuleName("BP");
                                        } else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            uploadImageModel.setSection("ObservationDetail");
                                            uploadImageModel.setModuleName("SWN");
                                        } else {
                                            uploadImageModel.setSection("ObservationDetail");
                                            uploadImageModel.setModuleName("");
                                        }

                                        // Keyed by the inspection GUID with the image flag "true".
                                        // The server observation ID, module name and status take
                                        // the last three positions, where offline rows put the
                                        // local observation GUID and empty strings.
                                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                    }
                                }
                                if (createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationDocumentAttachmentsArrayList() != null) {
                                    for (int docPosition = 0; docPosition < createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationDocumentAttachmentsArrayList().size(); docPosition++) {
                                        System.out.println("Document :- " + (docPosition + 1));
                                        UploadImageModel uploadImageModel = new UploadImageModel();
                                        uploadImageModel.setBase64String(createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationDocumentAttachmentsArrayList().get(docPosition).getFileBase64());
                                        uploadImageModel.setFileName(createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationDocumentAttachmentsArrayList().get(docPosition).getFileName());
                                        uploadImageModel.setProjectId(createQualityInspectionModel.getProjectID());
                                        uploadImageModel.setProcessId(observationJSONArray.getJSONObject(index).getString("ObservationId"));
                                        uploadImageModel.setProcessName("Observation");
                                        uploadImageModel.setModuleId(observationJSONArray.getJSONObject(index).getString("ObservationId"));
                                        uploadImageModel.setModuleStatus(observationJSONArray.getJSONObject(index).getString("BestPracticeStatus"));
                                        uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                        uploadImageModel.setAttachmentDescription(createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationDocumentAttachmentsArrayList().get(docPosition).getDescription());
                                        uploadImageModel.setDepartmentName("HSE");
                                        if (createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                            uploadImageModel.setSection("BestPractice");
                                            uploadImageModel.setModuleName("BP");
                                        } else if (createQualityInspectionModel.getInspectionObservationsArrayList().get(index).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                            uploadImageModel.setSection("ObservationDetail");
                                            uploadImageModel.setModuleName("SWN");
                                        } else {
                                            uploadImageModel.setSection("ObservationDetail");
                                            uploadImageModel.setModuleName("");
                                        }

                                        // Same as the image row, but for a document, flagged
                                        // "false".
                                        spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                                    }
                                }

                            }
                            // The upload service is started only on Wi-Fi. On other connections
                            // the file rows stay queued in the database.
                            if (Connectivity.isConnectedWifi(getActivity())) {
                                Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
                                getActivity().startService(intent);
                            }
                            Constants.checkForDialog = false;
                            // Pops to and including the "Create HSE Inspection" entry. The branch
                            // without observations below does the same.
                            getActivity().getSupportFragmentManager().popBackStackImmediate("Create HSE Inspection", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        } else {
                            Constants.checkForDialog = false;
                            getActivity().getSupportFragmentManager().popBackStackImmediate("Create HSE Inspection", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        }
                    } else {
                        // On failure, only a message that checkForTokenInvalid recognises leads
                        // anywhere: the inspection is stored offline and the user is logged out.
                        // Any other failure just shows the server message and keeps this screen.
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            // Must run before logout, while getActivity() and the model are still
                            // available to build the rows.
                            OfllineTokenExprieSave(isInspetion);
                            spcl_universalFunctions.logout(getActivity());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!Connectivity.isConnected(getActivity())) {
                checkBoxCompleteInspection.setVisibility(View.GONE);

            } else {
                checkBoxCompleteInspection.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onInspectionClosed(boolean isSuccess, String responseJSONObject) {
        Log.e("MAC", "Inspection Close API is hit");
    }

    /**
     * Recounts the stored HSE members for the current project and rewrites the label. The "None"
     * text it may set is what onClick checks before opening the picker.
     */
    public void updateUI() {
        int count = spcl_databaseHandler.getAllActionByMembers("HSE", createQualityInspectionModel.getProjectID()).size();

        if (count > 0) {
            textViewMemberName.setText("Select");

        } else {
            textViewMemberName.setText("None");
        }
    }

    /**
     * Mirrors callToOfflineSave, but it never navigates and is called just before logout. A null or
     * empty observation list stores one inspection-only row. Otherwise isObservation picks which request
     * JSON each per-observation row carries.
     */
    private void OfllineTokenExprieSave(boolean isObservation) {

        // Unlike callToOfflineSave, this checks for null itself, so the token-expiry path works
        // even when no observation list was ever created.
        if (createQualityInspectionModel.getInspectionObservationsArrayList() == null || createQualityInspectionModel.getInspectionObservationsArrayList().isEmpty()) {
            // No observations: store the inspection on its own
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            genericRequestModel.setRequestURL("https://mspace.example/SaveInspection/");
            genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithoutObservation().toString());
            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Inspection");
            genericRequestModel.setMappingID(GUID);
            genericRequestModel.setObservationGUID(UUID.randomUUID().toString());
            spcl_databaseHandler.addOfflineRequest(genericRequestModel);
        } else {
            // Example: 2 observations with isObservation true give 2 request rows sharing GUID,
            // each with its own observation GUID, plus every attachment of each observation stored
            // through callToStoreImages.
            for (int index = 0; index < createQualityInspectionModel.getInspectionObservationsArrayList().size(); index++) {
                String OBSERVATION_GUID = UUID.randomUUID().toString();
                GenericRequestModel genericRequestModel = new GenericRequestModel();
                if (isObservation) {
                    genericRequestModel.setRequestURL("https://mspace.example/Inspection/Save/");
                    genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithObservation().toString());
                } else {
                    genericRequestModel.setRequestURL("https://mspace.example/SaveInspection/");
                    genericRequestModel.setJsonRequest(createQualityInspectionModel.generateJSONRequestWithoutObservation().toString());
                }
                genericRequestModel.setGuid(GUID);
                genericRequestModel.setNoOfAttachments(1);
                genericRequestModel.setRequestType("Inspection");
                genericRequestModel.setMappingID(GUID);
                genericRequestModel.setObservationGUID(OBSERVATION_GUID);
                spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                System.out.println("Inspection GUID :- " + GUID);
                System.out.println("Observation GUID :- " + OBSERVATION_GUID);
                Log.v("Save Offline Request", " : " + (isObservation ? createQualityInspectionModel.generateJSONRequestWithObservation().toString() : createQualityInspectionModel.generateJSONRequestWithoutObservation().toString()));


                /**
                 * Start code to add the details in Offline File Request Table.
                 */
                callToStoreImages(index, GUID, OBSERVATION_GUID);

                /**
                 * End code to add the details in Offline File Request Table.
                 */
            }
        }

        // The same bookkeeping as callToOfflineSave, but without the back-stack pop, because the
        // caller logs out right after.
        editor.putBoolean("lastSync", false);
        editor.commit();
        Constants.checkForDialog = false;

        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));
        for (int index = 0; index < spcl_databaseHandler.getAllRecords().size(); index++) {
            Log.v("GUID", " : " + spcl_databaseHandler.getAllRecords().get(index).getGuid());
        }


        Constants.checkForDialog = false;

    }

    /**
     * ID is a colour string for Color.parseColor, such as "#1E88E5", which throws
     * IllegalArgumentException on text it cannot parse. The button and checkbox must already be
     * looked up, so this runs after initializeUI.
     */
    public void applyTheme(String ID) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), ID);
        // The button fill, the checkbox tint and the toolbar colour all come from the same theme
        // colour.
        buttonCompleteInspection.setBackgroundColor(Color.parseColor(ID));
        checkBoxCompleteInspection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(ID)));
    }
}
