/*
 * Last screen of the create-inspection flow: the user picks inspection members, then the
 * inspection held in the application-wide create-inspection model is saved either to the server
 * or, when offline, to a local queue of requests. Picks come back from a picker dialog through
 * onActivityResult into a list that the adapter shows. The save button copies user, device and
 * date details into the model and picks a path by whether the model holds observations. An online
 * save goes through Create_Inspection_Async, whose callback onCreatedInspection may close the
 * inspection, queues attachment uploads keyed by the server's observation IDs, and leaves the
 * flow. Offline saves and expired-token failures both queue request rows plus attachment rows,
 * tied together by one GUID per view instance.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.safety.Safety_Inspection_Member_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.inspection.create.Create_Inspection_Async;
import zenvario.spcl.mobileapp.async.safety.inspection.update.CloseInspection_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.create.OnCreatedInspection;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.update.OnInspectionClosed;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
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
 * Registers itself as an Observer of the shared create-inspection model and as the callback for
 * both the create and the close async calls, so all server results arrive back in this fragment.
 */
public class InspectionMembersFragment extends Fragment implements View.OnClickListener, Observer, OnCreatedInspection, OnInspectionClosed {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private com.rey.material.widget.Button buttonSaveInspection, buttonCompleteInspection;
    private CheckBox checkBoxCompleteInspection;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RecyclerView membersRecyclerView;
    private CustomTextView customTextViewMemberName;
    private Safety_Inspection_Member_Adapter sd_inspection_member_adapter;
    /**
     * Selected members. The adapter holds this same list object, so any change must be followed by
     * notifyDataSetChanged to show on screen; the list is also handed to the model on save.
     */
    private ArrayList<ActionByDetail> sd_inspection_member_modelArrayList = new ArrayList<>();
    private AppCompatActivity activity;
    private RelativeLayout relativeLayoutSaveInspection, relativeLayoutCompleteInspection;
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * colorTheme holds a colour string that is passed to Color.parseColor, which throws on a
     * string it cannot parse. GUID groups one save attempt: the model's mobile GUID, every offline
     * request row and every attachment row all carry it.
     */
    private String colorTheme = "", GUID = "";
    /**
     * Set to true when the online save includes observations. onCreatedInspection reads it later
     * to rebuild the same kind of offline rows if the server rejects the token.
     */
    private boolean isCheckInspection = false;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = layoutInflater.inflate(R.layout.fragment_sd_cardview_safety_walk_new_inspection_members, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the application object rather than from arguments, so observations
        // entered on earlier screens of the flow are visible here.
        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();
        // This registration is undone in onDestroyView; Observable keeps a reference to each
        // registered observer.
        sd_createInspectionObserverModel.addObserver(this);

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // A new GUID is made each time the view is created, so a re-created view starts a fresh
        // group of offline rows.
        GUID = UUID.randomUUID().toString();
        // Must run before the colour calls below, because it is what assigns the two buttons and
        // the check box.
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        buttonSaveInspection.setBackgroundColor(Color.parseColor(colorTheme));
        buttonCompleteInspection.setBackgroundColor(Color.parseColor(colorTheme));
        checkBoxCompleteInspection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer stops the application-held model from notifying, and keeping a
        // reference to, a fragment whose view is gone.
        sd_createInspectionObserverModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        relativeLayoutCompleteInspection = (RelativeLayout) view.findViewById(R.id.rlCompleteInspectionForButton);
        // The separate complete button stays hidden; completion is requested through the check
        // box, which onCreatedInspection reads after a successful online save.
        relativeLayoutCompleteInspection.setVisibility(View.GONE);
        checkBoxCompleteInspection = (CheckBox) view.findViewById(R.id.checkbox_Complete_Inspection);
        // Closing an inspection needs a server call that is only made after an online create, so
        // the check box is offered only while connected.
        if (!Connectivity.isConnected(getActivity())) {
            checkBoxCompleteInspection.setVisibility(View.GONE);
        } else {
            checkBoxCompleteInspection.setVisibility(View.VISIBLE);
        }

        membersRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Members);
        // The adapter gets this fragment and the member list by reference, so edits made through
        // the adapter change the same list that is saved.
        sd_inspection_member_adapter = new Safety_Inspection_Member_Adapter(InspectionMembersFragment.this, getActivity(), sd_inspection_member_modelArrayList, false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        membersRecyclerView.setLayoutManager(mLayoutManager);
        membersRecyclerView.setAdapter(sd_inspection_member_adapter);
        buttonSaveInspection = (com.rey.material.widget.Button) view.findViewById(R.id.button_Update_Inspection);
        buttonSaveInspection.setOnClickListener(this);
        buttonCompleteInspection = (com.rey.material.widget.Button) view.findViewById(R.id.button_Complete_Inspection);
        buttonCompleteInspection.setOnClickListener(this);
        customTextViewMemberName = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);
        customTextViewMemberName.setOnClickListener(this);

        spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM ActionByMemberList" + " WHERE module_name='HSE'");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Update_Inspection:
                // Each preference falls back to an empty string when it has not been stored, so
                // the request is still built, just without that value.
                sd_createInspectionObserverModel.setUserID(sharedPreferences.getString("USERID", ""));
                sd_createInspectionObserverModel.setCurrentRoleName(sharedPreferences.getString("ROLENAME", ""));
                sd_createInspectionObserverModel.setDepartmentID(sharedPreferences.getString("DEPTID", ""));
                // These flags mark the record as created on the mobile device and not yet synced;
                // the server side and the sync queue read them.
                sd_createInspectionObserverModel.setSyncSuccessfullyFromMobile(false);
                sd_createInspectionObserverModel.setMobileGUID(GUID);
                sd_createInspectionObserverModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                sd_createInspectionObserverModel.setAddedFromMobile(true);
                sd_createInspectionObserverModel.setUpdatedFromMobile(false);
                // Day/month/year with two-digit day and month and four-digit year, taken from the
                // device clock.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Calendar c = Calendar.getInstance();
                String strDate = dateFormat.format(c.getTime());
                sd_createInspectionObserverModel.setDataCreationDate(strDate);

                // At least one member is required; with an empty list nothing is saved and only an
                // error toast is shown.
                if (sd_inspection_member_modelArrayList.size() > 0) {
                    sd_createInspectionObserverModel.setSd_inspection_member_name_modelArrayList(null);
                    sd_createInspectionObserverModel.setSd_inspection_member_name_modelArrayList(sd_inspection_member_modelArrayList);
                    // With observations, the full inspection with its observations and attachments
                    // is sent; without them, an inspection-only request is sent. Each branch
                    // splits again on connectivity.
                    if (checkForValidation()) {
                        if (Connectivity.isConnected(getActivity())) {
                            sd_createInspectionObserverModel.setOfflineCreatedData(false);
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            sd_createInspectionObserverModel.setHasAttachments(true);
                            // Remembers that the observation path was taken, for the token-failure
                            // fallback in onCreatedInspection.
                            isCheckInspection = true;
                            Create_Inspection_Async create_inspection_async = new Create_Inspection_Async();
                            create_inspection_async.createInspectionAPI(getActivity(), sd_createInspectionObserverModel, true, this);
                        } else {
                            // Offline: requests are queued locally and this screen is left at
                            // once, without waiting for any server reply.
                            sd_createInspectionObserverModel.setOfflineCreatedData(true);
                            callToOfflineSave(true);
                        }
                    } else {
                        // No observations: the inspection alone is saved, with hasAttachments
                        // false and no attachment rows.
                        if (Connectivity.isConnected(getActivity())) {
                            sd_createInspectionObserverModel.setOfflineCreatedData(false);
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            sd_createInspectionObserverModel.setHasAttachments(false);
                            isCheckInspection = false;
                            Create_Inspection_Async create_inspection_async = new Create_Inspection_Async();
                            create_inspection_async.createInspectionAPI(getActivity(), sd_createInspectionObserverModel, false, this);
                        } else {
                            sd_createInspectionObserverModel.setOfflineCreatedData(true);
                            callToOfflineSave(false);
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                }
                break;
            case R.id.textView_Action_By_Value:
                // The picker opens only while fewer than 10 members are listed; a re-picked ID
                // does not grow the list because onActivityResult removes duplicates.
                if (sd_inspection_member_modelArrayList.size() < 10) {
                    // updateUI sets this label when no cached members exist for the project; in
                    // that state the picker is not opened and a no-records toast is shown.
                    if (customTextViewMemberName.getText().toString().trim().equalsIgnoreCase("None")) {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("projectID", "");
                        bundle.putString("department", "HSE");
                        bundle.putString("hint", "Enter employee name");
                        bundle.putString("title", "Member Name");
                        ActionByListWithOutHeaderFragment actionByListFragment = new ActionByListWithOutHeaderFragment();
                        actionByListFragment.setArguments(bundle);
                        // Setting this fragment as target sends the dialog's result back to
                        // onActivityResult below.
                        actionByListFragment.setTargetFragment(InspectionMembersFragment.this, Constants.ENGINEER_SUPERVISOR_KEY);
                        actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        actionByListFragment.show(fragmentManager, getResources().getString(R.string.action_by_list_screen_name));
                    }

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_members_error_msg));
                }
                break;

        }
    }

    /**
     * Queues one offline request row per observation. Each row carries the whole inspection JSON
     * and the same GUID, plus a fresh observation GUID that links it to that observation's file
     * rows. With no observations a single row without file rows is queued, then the flag, toast
     * and back-stack pop below happen.
     */
    private void callToOfflineSave(boolean check) {
        // The loop runs once per observation on the observation path and once otherwise. For
        // example, 3 observations give 3 request rows, each with its own observation GUID; with
        // check false a single row is queued.
        for (int i = 0; i < (check ? sd_createInspectionObserverModel.getInspection_observation_modelArrayList().size() : 1); i++) {
            String observationGUID = UUID.randomUUID().toString();
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            if (check) {
                genericRequestModel.setRequestURL("https://api.example/Inspection/Save/");
                genericRequestModel.setJsonRequest(sd_createInspectionObserverModel.generateJSONRequest().toString());
            } else {
                genericRequestModel.setRequestURL("https://api.example/SaveInspection/");
                genericRequestModel.setJsonRequest(sd_createInspectionObserverModel.generateInspectionWithoutObservationSaveRequest().toString());
            }

            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Inspection");
            genericRequestModel.setMappingID(GUID);
            genericRequestModel.setObservationGUID(observationGUID);
            spcl_databaseHandler.addOfflineRequest(genericRequestModel);
            Log.v("Save Offline Request", " : " + (check ? sd_createInspectionObserverModel.generateJSONRequest().toString() : sd_createInspectionObserverModel.generateInspectionWithoutObservationSaveRequest().toString()));

            if (check) {
                // Attachment rows are queued only on the observation path, for observation i,
                // linked to this request row by observationGUID.
                callToStoreImages(i, GUID, observationGUID);
            }
        }

        // Clears the stored lastSync flag so that other screens reading it see that unsent data is
        // waiting; commit writes it synchronously.
        editor.putBoolean("lastSync", false);
        editor.commit();

        // Resets the shared dialog flag before leaving the flow.
        Constants.checkForDialog = false;
        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));
        // Pops every back-stack entry down to and including the one named "Create Inspection",
        // closing all screens of the flow.
        getActivity().getSupportFragmentManager().popBackStackImmediate("Create Inspection", FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }

    /**
     * Returns true exactly when the model holds at least one observation; onClick uses it to
     * choose between the full request and the inspection-only request.
     */
    private boolean checkForValidation() {
        boolean check = false;
        if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().size() > 0) {
            check = true;
        }
        return check;
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 107; other results are ignored. An empty employee name means
        // nothing was chosen, so the label goes back to "Select" and the list is left as it was.
        if (requestCode == 107) {
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                customTextViewMemberName.setText("Select");
            } else {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(data.getStringExtra("employeeID"));
                actionByDetail.setActionByName(data.getStringExtra("employeeName"));
                actionByDetail.setShowCancel(true);
                sd_inspection_member_modelArrayList.add(actionByDetail);

                // keep one entry per member ID, in insertion order
                Map<String, ActionByDetail> removeDuplicateInCCList = new LinkedHashMap<String, ActionByDetail>();
                // Later entries overwrite earlier values under the same key, but the key keeps its
                // first position. For example, [A(id1), B(id2)] plus a new A(id1) becomes [A(id1,
                // new object), B(id2)].
                for (ActionByDetail element : sd_inspection_member_modelArrayList) {
                    removeDuplicateInCCList.put(element.getActionByID(), element);
                }
                sd_inspection_member_modelArrayList.clear();
                sd_inspection_member_modelArrayList.addAll(removeDuplicateInCCList.values());
                sd_inspection_member_adapter.notifyDataSetChanged();
            }

        }


    }

    /**
     * Callback from Create_Inspection_Async. The response is a JSON object with "Message" and, on
     * success, a "Data" object carrying the server's InspectionId and optional Observations array.
     */
    @Override
    public void onCreatedInspection(boolean isSuccess, String jsonArrayResponse) {
        // The loader is hidden first, so it is also gone when the response is empty or fails to
        // parse.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" response is ignored: no toast is shown and the screen
        // stays open.
        if (jsonArrayResponse != null && !jsonArrayResponse.isEmpty() && !jsonArrayResponse.equals("null")) {
            try {
                JSONObject jsonObj = new JSONObject(jsonArrayResponse);
                new GlobalToast().showToastMessage(getActivity(), jsonObj.getString("Message"));
                if (isSuccess) {
                    if (Connectivity.isConnected(getActivity())) {
                        // Closing is requested only when the device is still connected and the
                        // user ticked the check box, using the InspectionId the server just
                        // returned.
                        if (checkBoxCompleteInspection.isChecked()) {
                            CloseInspection_Async closeInspection_async = new CloseInspection_Async();
                            closeInspection_async.closeInspectionAPI(getActivity(), sd_createInspectionObserverModel, jsonObj.getJSONObject("Data").getString("InspectionId"), this);
                        }
                    }
                    JSONObject jsonObject = jsonObj.getJSONObject("Data");
                    // Attachment rows are queued only when the server returns an Observations
                    // array; an inspection-only save skips straight to leaving the flow.
                    if (jsonObject.has("Observations")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Observations");
                        // Server observation i is paired by index with local observation i, so the
                        // response must list observations in the same order as the model, and be
                        // no longer than it.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList = sd_createInspectionObserverModel.getInspection_observation_modelArrayList();

                            for (int k = 0; k < inspection_observation_modelArrayList.get(i).getSd_best_practices_image_attachments_modelArrayList().size(); k++) {
                                UploadImageModel uploadImageModel = new UploadImageModel();
                                uploadImageModel.setBase64String(inspection_observation_modelArrayList.get(i).getSd_best_practices_image_attachments_modelArrayList().get(k).getImageBase64());
                                uploadImageModel.setFileName(inspection_observation_modelArrayList.get(i).getSd_best_practices_image_attachments_modelArrayList().get(k).getFileName());
                                uploadImageModel.setProjectId(sd_createInspectionObserverModel.getProjectID());
                                // Online, the rows carry the server's ObservationId and
                                // BestPracticeStatus, unlike the offline rows, which carry empty
                                // IDs and a local GUID instead.
                                uploadImageModel.setProcessId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel.setProcessName("Observation");
                                uploadImageModel.setModuleId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel.setModuleStatus(jsonArray.getJSONObject(i).getString("BestPracticeStatus"));
                                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                uploadImageModel.setAttachmentDescription(inspection_observation_modelArrayList.get(i).getSd_best_practices_image_attachments_modelArrayList().get(k).getImageDescription());
                                uploadImageModel.setDepartmentName("HSE");
                                // The case-insensitive type name picks section and module:
                                // BestPractice gives BestPractice/BP, SWN gives
                                // ObservationDetail/SWN, and any other type gives
                                // ObservationDetail with an empty module name.
                                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                                    uploadImageModel.setSection("BestPractice");
                                    uploadImageModel.setModuleName("BP");
                                } else if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getObservationTypeName().equalsIgnoreCase("SWN")) {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("SWN");
                                } else {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("");
                                }

                                // Images are queued with the flag "true" and documents below with
                                // "false", all under this screen's GUID so the upload service can
                                // group them.
                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                            }

                            for (int k = 0; k < inspection_observation_modelArrayList.get(i).getSd_best_practices_document_attachments_modelArrayList().size(); k++) {
                                UploadImageModel uploadImageModel = new UploadImageModel();
                                uploadImageModel.setBase64String(inspection_observation_modelArrayList.get(i).getSd_best_practices_document_attachments_modelArrayList().get(k).getFileBase64());
                                uploadImageModel.setFileName(inspection_observation_modelArrayList.get(i).getSd_best_practices_document_attachments_modelArrayList().get(k).getFileName());
                                uploadImageModel.setProjectId(sd_createInspectionObserverModel.getProjectID());
                                uploadImageModel.setProcessId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel.setProcessName("Observation");
                                uploadImageModel.setModuleId(jsonArray.getJSONObject(i).getString("ObservationId"));
                                uploadImageModel.setModuleStatus(jsonArray.getJSONObject(i).getString("BestPracticeStatus"));
                                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                                uploadImageModel.setAttachmentDescription(inspection_observation_modelArrayList.get(i).getSd_best_practices_document_attachments_modelArrayList().get(k).getDescription());
                                uploadImageModel.setDepartmentName("HSE");

                                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                                    uploadImageModel.setSection("BestPractice");
                                    uploadImageModel.setModuleName("BP");
                                } else if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getObservationTypeName().equalsIgnoreCase("SWN")) {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("SWN");
                                } else {
                                    uploadImageModel.setSection("ObservationDetail");
                                    uploadImageModel.setModuleName("");
                                }

                                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                            }


                        }

                        // The upload service is started only on Wi-Fi; otherwise the queued file
                        // rows stay in the table for a later run of the service.
                        if (Connectivity.isConnectedWifi(getActivity())) {
                            Intent uploadImageService = new Intent(getActivity(), ExecuteAttachmentsService.class);
                            getActivity().startService(uploadImageService);
                        }
                    }

                    Constants.checkForDialog = false;
                    // Runs on every successful create, whether or not observations were returned,
                    // and does not wait for the close call to finish.
                    getActivity().getSupportFragmentManager().popBackStackImmediate("Create Inspection", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    // On failure, the message is checked for an invalid token. If so, the same
                    // data is queued offline first, so it is not lost, and then the user is logged
                    // out.
                    boolean check = spcl_universalFunctions.checkForTokenInvalid(jsonObj.getString("Message"));
                    if (check) {
                        TokenValidationOfllineData(isCheckInspection);
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // A JSON error after the toast leaves the user on this screen with nothing queued.
                e.printStackTrace();
            }
        }

    }

    /**
     * Queues offline attachment rows for observation i: images first, then documents. processId,
     * moduleId and moduleStatus stay empty because no server ID exists yet; observationGUID links
     * the rows to their request row.
     */
    private void callToStoreImages(int i, String GUID, String observationGUID) {
        for (int k = 0; k < sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_image_attachments_modelArrayList().size(); k++) {
            UploadImageModel uploadImageModel = new UploadImageModel();
            uploadImageModel.setBase64String(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_image_attachments_modelArrayList().get(k).getImageBase64());
            uploadImageModel.setFileName(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_image_attachments_modelArrayList().get(k).getFileName());
            // The project ID here comes from the observation, while the online path in
            // onCreatedInspection takes it from the inspection model.
            uploadImageModel.setProjectId(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getProjectID());
            uploadImageModel.setProcessId("");
            uploadImageModel.setProcessName("Observation");
            uploadImageModel.setModuleId("");
            uploadImageModel.setModuleStatus("");
            uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
            uploadImageModel.setAttachmentDescription(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_image_attachments_modelArrayList().get(k).getImageDescription());
            uploadImageModel.setDepartmentName(("HSE"));

            // Same type-to-section mapping as in onCreatedInspection, so rows from both paths are
            // tagged alike.
            if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                uploadImageModel.setSection("BestPractice");
                uploadImageModel.setModuleName("BP");
            } else if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getObservationTypeName().equalsIgnoreCase("SWN")) {
                uploadImageModel.setSection("ObservationDetail");
                uploadImageModel.setModuleName("SWN");
            } else {
                uploadImageModel.setSection("ObservationDetail");
                uploadImageModel.setModuleName("");
            }

            // The observation GUID goes where the online path passes the server ObservationId, and
            // the module status is empty.
            spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", observationGUID, "", uploadImageModel.getModuleName(), "");
        }


        // Documents use getFileBase64 and getDescription where images use getImageBase64 and
        // getImageDescription, and they are queued with the flag "false".
        for (int k = 0; k < sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_document_attachments_modelArrayList().size(); k++) {
            UploadImageModel uploadImageModel = new UploadImageModel();
            uploadImageModel.setBase64String(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_document_attachments_modelArrayList().get(k).getFileBase64());
            uploadImageModel.setFileName(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_document_attachments_modelArrayList().get(k).getFileName());
            uploadImageModel.setProjectId(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getProjectID());
            uploadImageModel.setProcessId("");
            uploadImageModel.setProcessName("Observation");
            uploadImageModel.setModuleId("");
            uploadImageModel.setModuleStatus("");
            uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
            uploadImageModel.setAttachmentDescription(sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getSd_best_practices_document_attachments_modelArrayList().get(k).getDescription());
            uploadImageModel.setDepartmentName(("HSE"));

            if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getObservationTypeName().equalsIgnoreCase("BestPractice")) {
                uploadImageModel.setSection("BestPractice");
                uploadImageModel.setModuleName("BP");
            } else if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().get(i).getObservationTypeName().equalsIgnoreCase("SWN")) {
                uploadImageModel.setSection("ObservationDetail");
                uploadImageModel.setModuleName("SWN");
            } else {
                uploadImageModel.setSection("ObservationDetail");
                uploadImageModel.setModuleName("");
            }

            spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", observationGUID, "", uploadImageModel.getModuleName(), "");
        }
    }

    @Override
    public void onInspectionClosed(boolean isSuccess, String jsonArrayResponse) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Can be called before onCreateView, so the null check skips the work until the check box
     * exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && checkBoxCompleteInspection != null) {
            // Shows the check box only when the model holds observations. The connectivity check
            // below runs last and sets visibility again, so connectivity decides the final state.
            if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList() != null) {
                if (sd_createInspectionObserverModel.getInspection_observation_modelArrayList().size() > 0) {
                    if (checkBoxCompleteInspection != null) {
                        checkBoxCompleteInspection.setVisibility(View.VISIBLE);
                    } else {
                        checkBoxCompleteInspection.setVisibility(View.GONE);
                    }
                } else {
                    checkBoxCompleteInspection.setVisibility(View.GONE);
                }
            } else {
                checkBoxCompleteInspection.setVisibility(View.GONE);
            }

            if (!Connectivity.isConnected(getActivity())) {
                checkBoxCompleteInspection.setVisibility(View.GONE);
            } else {
                checkBoxCompleteInspection.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Sets the member label from the locally cached HSE members for the model's project: "Select"
     * when any exist, the none label otherwise, which onClick checks before opening the picker.
     */
    public void updateUI() {
        if (spcl_databaseHandler.getAllActionByMembers("HSE", sd_createInspectionObserverModel.getProjectID()).size() > 0) {
            customTextViewMemberName.setText("Select");

        } else {
            customTextViewMemberName.setText(getResources().getString(R.string.none_label));
        }
    }

    /**
     * Same queueing as callToOfflineSave, with s choosing the observation path, but it does not
     * pop the back stack because logout follows straight after.
     */
    private void TokenValidationOfllineData(boolean s) {
        for (int i = 0; i < (s ? sd_createInspectionObserverModel.getInspection_observation_modelArrayList().size() : 1); i++) {
            String observationGUID = UUID.randomUUID().toString();
            GenericRequestModel genericRequestModel = new GenericRequestModel();
            if (s) {
                genericRequestModel.setRequestURL("https://api.example/Inspection/Save/");
                genericRequestModel.setJsonRequest(sd_createInspectionObserverModel.generateJSONRequest().toString());
            } else {
                genericRequestModel.setRequestURL("https://api.example/SaveInspection/");
                genericRequestModel.setJsonRequest(sd_createInspectionObserverModel.generateInspectionWithoutObservationSaveRequest().toString());
            }

            genericRequestModel.setGuid(GUID);
            genericRequestModel.setNoOfAttachments(1);
            genericRequestModel.setRequestType("Inspection");
            genericRequestModel.setMappingID(GUID);
            genericRequestModel.setObservationGUID(observationGUID);
            spcl_databaseHandler.addOfflineRequest(genericRequestModel);
            Log.v("Save Offline Request", " : " + (s ? sd_createInspectionObserverModel.generateJSONRequest().toString() : sd_createInspectionObserverModel.generateInspectionWithoutObservationSaveRequest().toString()));

            if (s) {
                callToStoreImages(i, GUID, observationGUID);
            }
        }

        editor.putBoolean("lastSync", false);
        editor.commit();

        // Shows the saved message even though the online save failed, since the data is now queued
        // for a later sync.
        Constants.checkForDialog = false;
        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.inspection_saved_successfully_msg));

    }
}
