/*
 * Drives the status page of a work-permit update flow, where the user sets the date, status and
 * primary and secondary site engineers, then taps Issue or Save Draft. It shares a
 * CreateWorkPermitModel, held by the application, with the other pages. It writes the user's
 * choices into that model and, on either button, turns the question responses read from the main
 * update fragment into JSON strings stored on the model. Issuing checks a chain of required fields
 * and only posts online; drafting posts when connected, or else writes a draft record, a queued
 * request and queued attachment files to the local database. Engineer picks return through
 * onActivityResult with request codes 121 and 122, server replies return through
 * onCreatedWorkPermit, and onAttach must run before onCreateView because the fragment manager
 * comes from the attached activity.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.work_permit.create.Create_Work_Permit_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.workpermit.PrimarySiteEngineer_ListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.workpermit.SecondarySiteEngineer_ListFragment;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.create.OnCreatedWorkPermit;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.DraftWorkPermitRequestDetails;
import zenvario.spcl.mobileapp.model.GenericRequestModel;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Status_Model;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Observer for the shared model, click handling for the date, both engineer fields and
 * both buttons, and OnCreatedWorkPermit so the async create call can report its result back here.
 */
public class Update_Draft_SD_Work_Permit_Status_List_Fragment extends Fragment implements Observer, View.OnClickListener, OnCreatedWorkPermit {

    private View view;

    /**
     * One-based month of the last picked date, set by the date listener from the picker's
     * zero-based month.
     */
    private int startMonth;

    private ViewPager viewPager;

    /**
     * Set in onAttach, and only when the context is an Activity; onCreateView reads its fragment
     * manager, so attachment must happen first.
     */
    private AppCompatActivity activity;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Bundle bundle;

    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor editor;

    private FragmentManager fragmentManager;

    private SPCL_Application spcl_application;

    /**
     * Taken from the application and shared with the other pages; this fragment writes status,
     * engineer, flag and response fields into it and passes it to the async create call.
     */
    private CreateWorkPermitModel createWorkPermitModel;

    //Calendar
    private Calendar calendarIssueDate = Calendar.getInstance();

    private RelativeLayout relativeLayoutDraftButton;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Filled from the arguments in initializeUI and handed to the picker dialogs; they start
     * empty, so a missing argument gives the picker an empty list.
     */
    private ArrayList<ActionByDetail> primarySiteEngineerList = new ArrayList<>();
    private ArrayList<ActionByDetail> secondarySiteEngineerList = new ArrayList<>();

    /**
     * Loaded once from the local database; the issued status ID is found in it by name.
     */
    private ArrayList<SD_Work_Permit_Status_Model> statusList;

    private CustomTextView customTextViewDate,customTextViewStatus,customTextViewPSE,customTextViewSSE;

    private Button buttonIssueWorkPermit,buttonDraftWorkPermit;
    /**
     * Shared by both buttons: a tap on Issue at 10,000 ms followed by a tap on Draft at 10,600 ms
     * ignores the Draft tap, because 600 is under the 1000 ms threshold.
     */
    private long mLastClickTime = 0;
    private String colorTheme;
    /**
     * Generated once per onCreateView and reused for every draft save from this view as the mobile
     * GUID, the attachment GUID, the offline request mapping and the key under which attachment
     * files are queued.
     */
    private String GUID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.work_permit_status_list_fragment, container, false);
        // The container must be a ViewPager, otherwise this cast throws ClassCastException.
        viewPager = (ViewPager) container;

        // activity comes from onAttach; if the host was not an Activity it stays null and this
        // call throws.
        fragmentManager = activity.getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Paired with deleteObserver in onDestroyView; update is empty, so notifications from the
        // model change nothing here.
        createWorkPermitModel.addObserver(this);

        //Shared Preferences
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Missing preferences give empty user and role IDs rather than null.
        createWorkPermitModel.setUserID(sharedPreferences.getString("USERID", ""));
        createWorkPermitModel.setRoleID(sharedPreferences.getString("ROLEID", ""));

        statusList = (ArrayList<SD_Work_Permit_Status_Model>) spcl_databaseHandler.getAllWorkPermitStatus();

        // Takes the first status whose name matches the issued constant, ignoring case; when none
        // matches, the model's status ID keeps whatever value it already had.
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getStatusName().equalsIgnoreCase(Constants.WP_STATUS_ISSUED)) {
                createWorkPermitModel.setStatusID(statusList.get(i).getStatusID());
                break;
            }
        }
        GUID = UUID.randomUUID().toString();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The editor is only used by the offline draft branch, to clear the lastSync flag.
        editor = sharedPreferences.edit();
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer when the view goes away stops the model, which the application
        // holds, from keeping a reference to this fragment.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds views and click listeners, fills the fields from the shared model, then loads the
     * engineer lists from the arguments; it needs view and createWorkPermitModel set first, as
     * onCreateView does.
     */
    private void initializeUI() {

        relativeLayoutDraftButton = (RelativeLayout) view.findViewById(R.id.rlDraftButton);
        customTextViewDate = (CustomTextView) view.findViewById(R.id.textView_Date_Time_Value);
        customTextViewStatus = (CustomTextView) view.findViewById(R.id.textView_Status);
        customTextViewPSE = (CustomTextView) view.findViewById(R.id.textView_Primary_Site_Engg);
        customTextViewSSE = (CustomTextView) view.findViewById(R.id.textView_Secondary_Site_Engg);
        buttonIssueWorkPermit = (Button) view.findViewById(R.id.button_Issue_Work_Permit);
        buttonDraftWorkPermit = (Button) view.findViewById(R.id.button_Save_Draft_WorkPermit);

        customTextViewPSE.setOnClickListener(this);
        customTextViewSSE.setOnClickListener(this);
        buttonIssueWorkPermit.setOnClickListener(this);
        buttonDraftWorkPermit.setOnClickListener(this);

        customTextViewDate.setOnClickListener(this);

        // Today's date in dd/MM/yyyy is written to the model's status date before the model's own
        // date replaces the displayed text below, so the shown date and the status date can
        // differ; the Issued label is likewise replaced by the model's status name.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        customTextViewDate.setText(format.format(calendar.getTime()));
        customTextViewStatus.setText("Issued");

        createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());
        if (createWorkPermitModel != null) {
             customTextViewPSE.setText(createWorkPermitModel.getStatusListPSEName());
            Log.d("SSEID","SSEID"+ createWorkPermitModel.getStatusListSSEID());
            // The SSE ID is compared with the literal text null, which shows Select; a real null
            // or an empty ID falls to the else branch and shows the stored name.
            if ("null".equals(createWorkPermitModel.getStatusListSSEID())){
                customTextViewSSE.setText("Select");
            }
            else {
                customTextViewSSE.setText(createWorkPermitModel.getStatusListSSEName());
            }
            customTextViewDate.setText(createWorkPermitModel.getStatusListDate());
            customTextViewStatus.setText(createWorkPermitModel.getStatusName());
        }
        bundle = getArguments();

        // Both JSON lists append to the field lists; when an InchargeList entry is present it then
        // replaces both lists, discarding what the JSON parsing added.
        if (bundle != null) {
            if (bundle.containsKey("PrimarySiteEngineerList")) {
                parsePrimarySiteEngineerData(bundle);
            }
            if (bundle.containsKey("SecondarySiteEngineerList")) {
                parseSecondarySiteEngineerData(bundle);
            }
            if(bundle.containsKey("InchargeList")) {
                secondarySiteEngineerList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
                primarySiteEngineerList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
            }
        }
    }

    /**
     * Restores engineer names, date and status from the bundle of a drafted permit, copying the
     * IDs and date into the model. The status is matched by ID ignoring case; if no entry matches,
     * the label and the model's status ID stay unchanged, and a null StatusId never matches
     * because equalsIgnoreCase returns false for null.
     */
    private void parseDraftedData(Bundle bundle) {
        customTextViewPSE.setText(bundle.getString("PrimarySiteEngineerName"));
        customTextViewSSE.setText(bundle.getString("SecondarySiteEngineerName"));
        customTextViewDate.setText(bundle.getString("StatusDateString"));

        createWorkPermitModel.setStatusListPSEID(bundle.getString("PrimarySiteEngineerId"));
        createWorkPermitModel.setStatusListSSEID(bundle.getString("SecondarySiteEngineerId"));
        createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());

        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getStatusID().equalsIgnoreCase(bundle.getString("StatusId"))) {
                customTextViewStatus.setText(statusList.get(i).getStatusName());
                createWorkPermitModel.setStatusID(statusList.get(i).getStatusID());
                break;
            }
        }
    }

    /**
     * Expects the argument to be a JSON array of objects whose Key and Value strings map to ID and
     * name. On a JSONException, including a missing Key or Value, parsing stops, the trace is
     * printed, and entries already added stay in the list.
     */
    private void parsePrimarySiteEngineerData(Bundle bundle) {
        try {
            JSONArray jsonArray = new JSONArray(bundle.getString("PrimarySiteEngineerList"));
            for (int i = 0; i < jsonArray.length(); i++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(jsonArray.getJSONObject(i).getString("Key"));
                actionByDetail.setActionByName(jsonArray.getJSONObject(i).getString("Value"));
                primarySiteEngineerList.add(actionByDetail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same format and failure handling as the primary list, appending to the secondary list.
     */
    private void parseSecondarySiteEngineerData(Bundle bundle) {
        try {
            JSONArray jsonArray = new JSONArray(bundle.getString("SecondarySiteEngineerList"));
            for (int i = 0; i < jsonArray.length(); i++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(jsonArray.getJSONObject(i).getString("Key"));
                actionByDetail.setActionByName(jsonArray.getJSONObject(i).getString("Value"));
                secondarySiteEngineerList.add(actionByDetail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Issue path: builds the response JSON, sets the submit flags, then checks required
            // fields in a fixed order and shows only the first failing field's message before
            // calling the create API.
            case R.id.button_Issue_Work_Permit:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    // Returning early leaves mLastClickTime unchanged, so the one-second window
                    // counts from the last accepted tap.
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                QuestionResponsesModel qrm;
                ArrayList<QuestionResponsesModel> arrayListQR;

                // Question responses come from the main update fragment, found by its tag in the
                // activity's fragment manager; if that fragment is absent the cast yields null and
                // getQRList throws.
                Fragment updateWorkPermit = getActivity().getSupportFragmentManager().
                        findFragmentByTag(getResources().getString(R.string.update_work_permit));
                Update_Work_Permit_MainFragment create_workPermit_mainFrag = (Update_Work_Permit_MainFragment) updateWorkPermit;

                arrayListQR = create_workPermit_mainFrag.getQRList();
                ArrayList<String> stringArrayListQR = new ArrayList<>();
                try {

                    // QR Code Start
                    for (int i = 0; i < arrayListQR.size(); i++) {
                        qrm = arrayListQR.get(i);

                        // Each question becomes one JSON object string holding its response ID,
                        // question ID, text and an array of answer objects, and the list keeps the
                        // question order.
                        JSONObject jsonObjectQR = new JSONObject();
                        jsonObjectQR.put("WorkPermitResponseId", qrm.getWorkPermitResponseId());
                        jsonObjectQR.put("WorkPermitQuestionId", qrm.getQuestionID());
                        jsonObjectQR.put("Question", qrm.getQuestionName());

                        JSONArray jsonArrayAR = new JSONArray();
                        JSONObject jsonObjectAR;

                        // AR Code Start
                        for (int j = 0; j < qrm.getAnswerResponseArrayList().size(); j++) {
                            jsonObjectAR = new JSONObject();
                            jsonObjectAR.put("ResponseTypeID", qrm.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            // Do not upload the quotes with the above value
                            if (qrm.getAnswerResponseArrayList().get(j).getResponseValue() != null) {
                                // Every double quote is removed, so a value such as say "ok" is
                                // sent as say ok; a null value is sent as an empty string.
                                jsonObjectAR.put("ResponseValue", qrm.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", ""));
                            } else {
                                jsonObjectAR.put("ResponseValue", "");
                            }

                            //ResponseOptions code starts here
                            if (qrm.getAnswerResponseArrayList().get(j).getResponses() != null) {
                                // Each option string also loses its double quotes before going
                                // into ResponseOptions as a JSON array of the same length; an
                                // empty options array gives an empty JSON array.
                                int size = qrm.getAnswerResponseArrayList().get(j).getResponses().length;
                                String[] strings = new String[size];
                                for (int l = 0; l < size; l++) {
                                    strings[l] = qrm.getAnswerResponseArrayList().get(j).getResponses()[l].replaceAll("\"", "");
                                }
                                JSONArray jsonArray = new JSONArray();
                                for (int k = 0; k < size; k++) {
                                    jsonArray.put(strings[k]);
                                }
                                jsonObjectAR.put("ResponseOptions", jsonArray);
                            } else {
                                // Android's JSONObject.put with a null value removes the mapping,
                                // so ResponseOptions is left out of the object rather than sent as
                                // JSON null.
                                jsonObjectAR.put("ResponseOptions", null);
                            }

                            jsonArrayAR.put(jsonObjectAR);
                        }
                        //AR Code End
                        jsonObjectQR.put("QuestionResponses", jsonArrayAR);
                        stringArrayListQR.add(jsonObjectQR.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // These flags are set before validation, so a rejected tap still leaves the model
                // marked issued and not a draft. Each Issue tap gets a fresh random mobile GUID,
                // unlike drafts, which reuse GUID.
                createWorkPermitModel.setIssued(true);
                createWorkPermitModel.setHasAttachments(true);
                createWorkPermitModel.setSyncSuccessfullyFromMobile(false);
                createWorkPermitModel.setMobileGUID(UUID.randomUUID().toString());
                createWorkPermitModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createWorkPermitModel.setAddedFromMobile(true);
                createWorkPermitModel.setUpdatedFromMobile(false);
                createWorkPermitModel.setFromMobile(true);
                createWorkPermitModel.setSaveAsDraft(false);

                // All Question Responses
                createWorkPermitModel.setStringArrayList(null);
                // The raw question strings must be on the model before getData(true) runs; its
                // output is copied into a new list, which then replaces them as the request data.
                createWorkPermitModel.setStringArrayList(stringArrayListQR);
                ArrayList<String> stringArrayListReq = new ArrayList<>();
                stringArrayListReq.addAll(createWorkPermitModel.getData(true));
                createWorkPermitModel.setStringArrayList(null);
                createWorkPermitModel.setStringArrayList(stringArrayListReq);


                // Checks run in this order: secondary engineer, primary engineer, project
                // incharge, HSE officer, PMV incharge, date, then options. TextUtils.isEmpty fails
                // both null and empty values, while the text null passes.
                if (!TextUtils.isEmpty(createWorkPermitModel.getStatusListSSEID())) {
                    if (!TextUtils.isEmpty(createWorkPermitModel.getStatusListPSEID())) {
                        if (!TextUtils.isEmpty(createWorkPermitModel.getProjectInchargeID())) {
                            if (!TextUtils.isEmpty(createWorkPermitModel.getVerifiedByHSEOfficerID())) {
                                if (!TextUtils.isEmpty(createWorkPermitModel.getIssuedPMVInchargeID())) {
                                    if (createWorkPermitModel.checkDateValidation()) {
                                        if (createWorkPermitModel.checkForOptions()) {

                                            // Whichever value isMemberRequired returns, the
                                            // request is sent only when connected; the Issue path
                                            // has no offline save.
                                            if (createWorkPermitModel.isMemberRequired()) {
                                                //API Call
                                                if (Connectivity.isConnected(getActivity())) {

                                                    // The loader is hidden in onCreatedWorkPermit, which
                                                    // the async call reports back to through this
                                                    // fragment.
                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    Create_Work_Permit_Async create_work_permit_async = new Create_Work_Permit_Async();
                                                    create_work_permit_async.createWorkPermitAPI(getActivity(), createWorkPermitModel, true, Update_Draft_SD_Work_Permit_Status_List_Fragment.this);

                                                } else {

                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                                }
                                            } else {

                                                if (Connectivity.isConnected(getActivity())) {

                                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                                    Create_Work_Permit_Async create_work_permit_async = new Create_Work_Permit_Async();
                                                    create_work_permit_async.createWorkPermitAPI(getActivity(), createWorkPermitModel, true, Update_Draft_SD_Work_Permit_Status_List_Fragment.this);

                                                } else {

                                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                                }

                                            }

                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.workpermit_all_responses_mandatory_msg));
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issue_date_error_msg));
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_pmv_incharge_field_error_message));
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.verified_by_hse_officer_field_error_message));
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.project_incharge_field_error_message));
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.primary_engineer_field_error_message));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.secondry_engineer_field_error_message));
                }

                break;

            // Draft path: the same response serialization with extra group, subgroup and response
            // type fields, then either an online post or an offline save, after only the date
            // check.
            case R.id.button_Save_Draft_WorkPermit:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                QuestionResponsesModel qrmD;
                ArrayList<QuestionResponsesModel> arrayListQRD;

                Fragment updateWorkPermitM = getActivity().getSupportFragmentManager().
                        findFragmentByTag(getResources().getString(R.string.update_work_permit));
                Update_Work_Permit_MainFragment create_workPermit_mainFragm = (Update_Work_Permit_MainFragment) updateWorkPermitM;

                arrayListQRD = create_workPermit_mainFragm.getQRList();
                ArrayList<String> stringArrayListQRD = new ArrayList<>();
                try {

                    //******************* QR Code Start ************************
                    for (int i = 0; i < arrayListQRD.size(); i++) {
                        qrmD = arrayListQRD.get(i);

                        JSONObject jsonObjectQRD = new JSONObject();

                        System.out.println("WorkPermit Question Id :- " + qrmD.getQuestionID());
                        System.out.println("WorkPermit Response Id :- " + qrmD.getWorkPermitResponseId());

                        jsonObjectQRD.put("WorkPermitResponseId", qrmD.getWorkPermitResponseId());
                        jsonObjectQRD.put("WorkPermitQuestionId", qrmD.getQuestionID());
                        jsonObjectQRD.put("Question", qrmD.getQuestionName());
                        // groupName and subGroupName are only sent in drafts; the Issue path
                        // leaves them out.
                        jsonObjectQRD.put("groupName",qrmD.getGroupName());
                        jsonObjectQRD.put("subGroupName",qrmD.getSubGroupName());

                        JSONArray jsonArrayARD = new JSONArray();
                        JSONObject jsonObjectARD;

                        //******************* AR Code Start ************************
                        for (int j = 0; j < qrmD.getAnswerResponseArrayList().size(); j++) {
                            jsonObjectARD = new JSONObject();
                            jsonObjectARD.put("ResponseTypeID", qrmD.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            // Do not upload the quotes with the above value
                            if (qrmD.getAnswerResponseArrayList().get(j).getResponseValue() != null) {
                                jsonObjectARD.put("ResponseValue", qrmD.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", ""));
                            } else {
                                jsonObjectARD.put("ResponseValue", "");
                            }
                            jsonObjectARD.put("ResponseTypeName", qrmD.getAnswerResponseArrayList().get(j).getResponseTypeName());

                            //***************************** ResponseOptions code starts here *************************
                            if (qrmD.getAnswerResponseArrayList().get(j).getResponses() != null) {

                                int size = qrmD.getAnswerResponseArrayList().get(j).getResponses().length;
                                String[] strings = new String[size];
                                for (int l = 0; l < size; l++) {
                                    strings[l] = qrmD.getAnswerResponseArrayList().get(j).getResponses()[l].replaceAll("\"", "");
                                }

                                // This Arrays.toString text is overwritten by the JSON array put
                                // under the same key below, because put replaces an existing
                                // mapping.
                                jsonObjectARD.put("ResponseOptions", Arrays.toString(strings));

                                JSONArray jsonArrayRO = new JSONArray();
                                for (int k = 0; k < size; k++) {
                                    jsonArrayRO.put(strings[k].replaceAll("\"", ""));
                                }
                                jsonObjectARD.put("ResponseOptions", jsonArrayRO);
                            } else {
                                jsonObjectARD.put("ResponseOptions", null);
                            }

                            jsonArrayARD.put(jsonObjectARD);
                        }
                        //******************* AR Code End ************************
                        jsonObjectQRD.put("QuestionResponses", jsonArrayARD);
                        stringArrayListQRD.add(jsonObjectQRD.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Issue always sets HasAttachments to true, while a draft follows
                // isAttachmentRequired.
                if (createWorkPermitModel.isAttachmentRequired()) {
                    createWorkPermitModel.setHasAttachments(true);

                } else {

                    createWorkPermitModel.setHasAttachments(false);
                }
                createWorkPermitModel.setSyncSuccessfullyFromMobile(false);
                // Reusing GUID keeps the draft record, the queued request and the queued files
                // linked to each other across saves from this view.
                createWorkPermitModel.setMobileGUID(GUID);
                createWorkPermitModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createWorkPermitModel.setAddedFromMobile(true);
                createWorkPermitModel.setUpdatedFromMobile(false);
                createWorkPermitModel.setFromMobile(true);
                // The attachment GUID is set only when either attachment list is non-empty, with
                // each list checked for null first.
                if ((createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0)
                        || (createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0)) {
                    createWorkPermitModel.setGuid(GUID);
                }

                // Only the presence of the isFromSpace key counts and its value is not read;
                // without the key the flag keeps whatever the model already had.
                if (getArguments() != null && getArguments().containsKey("isFromSpace")) {
                    createWorkPermitModel.setFromSpace(true);
                }

                // All Question Responses
                createWorkPermitModel.setStringArrayList(null);
                createWorkPermitModel.setStringArrayList(stringArrayListQRD);
                ArrayList<String> stringArrayListReqD = new ArrayList<>();
                stringArrayListReqD.addAll(createWorkPermitModel.getData(true));
                createWorkPermitModel.setStringArrayList(null);
                createWorkPermitModel.setStringArrayList(stringArrayListReqD);

                // Drafts check only the date, so engineers and officers may still be empty.
                if (createWorkPermitModel.checkDateValidation()) {

                    if (Connectivity.isConnected(getActivity())) {

                        // Issued false and SaveAsDraft true are set inside each branch, after the
                        // date check passes, so a failed date check leaves both flags as they
                        // were.
                        createWorkPermitModel.setIssued(false);
                        createWorkPermitModel.setSaveAsDraft(true);
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new Create_Work_Permit_Async().createWorkPermitAPI(getActivity(), createWorkPermitModel, true, this);

                    } else {
                        // Saved in local for syncing with server
                        createWorkPermitModel.setIssued(false);
                        createWorkPermitModel.setSaveAsDraft(true);

                        // The draft record stores display names and the request JSON for the local
                        // draft list, marked as drafted and mapped to GUID.
                        DraftWorkPermitRequestDetails draftWorkPermitRequestDetails = new DraftWorkPermitRequestDetails();
                        draftWorkPermitRequestDetails.setWorkPermitTypeID(createWorkPermitModel.getWorkPermitTypeID());
                        draftWorkPermitRequestDetails.setWorkPermitTypeName(createWorkPermitModel.getWorkPermitTypeName());
                        draftWorkPermitRequestDetails.setRegionName(createWorkPermitModel.getRegionName());
                        draftWorkPermitRequestDetails.setProjectName(createWorkPermitModel.getProjectName());
                        draftWorkPermitRequestDetails.setLocationName(createWorkPermitModel.getLocationName());
                        draftWorkPermitRequestDetails.setJsonRequest(createWorkPermitModel.generateJSONRequest().toString());
                        draftWorkPermitRequestDetails.setDrafted(true);
                        draftWorkPermitRequestDetails.setMappingGUID(GUID);
                        draftWorkPermitRequestDetails.setIssueDate(createWorkPermitModel.getIssueDate());
                        // The work permit ID and status name are cleared after the draft record's
                        // JSON is generated but before the queued request's JSON, so only the
                        // queued request carries them empty.
                        createWorkPermitModel.setWorkPermitID("");
                        createWorkPermitModel.setStatusName("");
                        spcl_databaseHandler.addDraftWorkPermit(draftWorkPermitRequestDetails);

                        // The queued generic request is stored for later sending, reports zero
                        // attachments, and uses GUID both as its GUID and as its mapping ID.
                        GenericRequestModel genericRequestModel= new GenericRequestModel();
                        genericRequestModel.setRequestURL("https://workpermits.example/WorkPermit/Save/");
                        genericRequestModel.setJsonRequest(createWorkPermitModel.generateJSONRequest().toString());
                        genericRequestModel.setGuid(GUID);
                        genericRequestModel.setNoOfAttachments(0);
                        genericRequestModel.setRequestType("WorkPermit");
                        genericRequestModel.setMappingID(GUID);

                        spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                        // commit writes the cleared lastSync flag synchronously, before the page
                        // is popped.
                        editor.putBoolean("lastSync", false);
                        editor.commit();
                        System.out.println("Drafted Work Permit Request :- " + createWorkPermitModel.generateJSONRequest().toString());

                        // Files are queued only when both attachment lists are non-null and at
                        // least one is non-empty; if either list is null, the save finishes
                        // without queueing files.
                        if (createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null) {
                            if (createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() <= 0 && createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() <= 0) {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.workpermit_saved_successfully_msg));
                                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the back
                                // stack entry named by the work permit button page string is
                                // popped as well.
                                fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), 1);
                            } else {
                                // Offline there is no server WorkPermitId yet, so files are queued
                                // with an empty process and module id, under the draft GUID that
                                // the sync replaces with the WorkPermitId.
                                callToStoreImages("");
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.workpermit_saved_successfully_msg));
                                fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), 1);
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.workpermit_saved_successfully_msg));
                            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), 1);
                        }
                    }

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issue_date_error_msg));
                }
                break;

            case R.id.textView_Date_Time_Value:

                // The picker opens at calendarIssueDate, which starts at today and then holds the
                // last picked date, not the date shown in the text view.
                new DatePickerDialog(getActivity(), targetDate, calendarIssueDate.get(Calendar.YEAR)
                        , calendarIssueDate.get(Calendar.MONTH)
                        , calendarIssueDate.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.textView_Primary_Site_Engg:
                // The list goes to the picker as a Serializable argument, and request code 121
                // routes the pick back to onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putSerializable("PrimarySiteEngineerList", primarySiteEngineerList);
                PrimarySiteEngineer_ListFragment primarySiteEngineer = new PrimarySiteEngineer_ListFragment();
                primarySiteEngineer.setArguments(bundle);
                primarySiteEngineer.setTargetFragment(Update_Draft_SD_Work_Permit_Status_List_Fragment.this, 121);
                primarySiteEngineer.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                primarySiteEngineer.show(getFragmentManager(), getResources().getString(R.string.sd_work_permit_select_primary_site_engineer_title));
                break;

            case R.id.textView_Secondary_Site_Engg:
                // Request code 122 routes the secondary pick back, where it is read under the HSE
                // officer extra keys.
                Bundle bundleSec = new Bundle();
                bundleSec.putSerializable("SecondarySiteEngineerList", secondarySiteEngineerList);
                SecondarySiteEngineer_ListFragment secondarySiteEngineer = new SecondarySiteEngineer_ListFragment();
                secondarySiteEngineer.setArguments(bundleSec);
                secondarySiteEngineer.setTargetFragment(Update_Draft_SD_Work_Permit_Status_List_Fragment.this, 122);
                secondarySiteEngineer.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                secondarySiteEngineer.show(getFragmentManager(), getResources().getString(R.string.sd_work_permit_select_secondary_site_engineer_title));
                break;
        }
    }

    //DatePicker Listener
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        // monthOfYear is zero-based, so day 5 with monthOfYear 2 gives 05/03/ followed by the
        // year. Day and month are zero-padded to two digits, the year is not, and the calendar,
        // the displayed text and the model's status date are all updated together.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String selectedDate = "";
            startMonth = monthOfYear + 1;
            calendarIssueDate.set(Calendar.YEAR, year);
            calendarIssueDate.set(Calendar.MONTH, monthOfYear);
            calendarIssueDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String date = "";
            String month = "";

            if (dayOfMonth < 10) {
                date = "0" + dayOfMonth;
            } else {

                date = dayOfMonth + "";

            }
            if (startMonth < 10) {
                month = "0" + startMonth;
            } else {
                month = startMonth + "";

            }

            selectedDate = date + "/" + month + "/" + year;

            customTextViewDate.setText(selectedDate);
            createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());
        }
    };

    /**
     * Required by Observer; it does nothing, so notifications from the model never refresh this
     * view.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return carrying these request codes updates the
        // fields.
        switch (requestCode) {
            case 121:

                // Request code 121 is the primary engineer picker and 122 the secondary. Both read
                // extras under the issuePMVIncharge and verifiedByHSEOfficer keys, and data must
                // be non-null. Here the ID is stored even when empty, and the shown PSE name is
                // written to the model.
                if (TextUtils.isEmpty(data.getStringExtra("issuePMVInchargeID"))) {
                    customTextViewPSE.setText("Select");
                } else {
                    customTextViewPSE.setText(data.getStringExtra("issuePMVInchargeName"));
                }
                createWorkPermitModel.setStatusListPSEID(data.getStringExtra("issuePMVInchargeID"));
                // Storing the displayed text means the model holds Select as the name when nothing
                // is chosen.
                createWorkPermitModel.setStatusListPSEName(customTextViewPSE.getText().toString());
                break;

            case 122:

                // The secondary case tests the name rather than the ID: an empty name clears the
                // ID, while a name paired with an empty ID stores that empty ID.
                if (TextUtils.isEmpty(data.getStringExtra("verifiedByHSEOfficerName"))) {
                    customTextViewSSE.setText("Select");
                    createWorkPermitModel.setStatusListSSEID("");
                } else {
                    customTextViewSSE.setText(data.getStringExtra("verifiedByHSEOfficerName"));
                    createWorkPermitModel.setStatusListSSEID(data.getStringExtra("verifiedByHSEOfficerID"));
                }
                createWorkPermitModel.setStatusListSSEName(customTextViewSSE.getText().toString());
                break;
        }

    }

    @Override
    public void onCreatedWorkPermit(boolean postTaskExecuted, String result) {
        JSONObject jobj;
        // The loader is hidden first, so it goes away even when the result is null, empty, the
        // text null or malformed JSON; in those cases nothing else happens and the page stays
        // open.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                jobj = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), jobj.getString("Message"));
                // When postTaskExecuted is true, required attachments are queued under the
                // server's Data.WorkPermitId, then the page is popped. A missing Data or
                // WorkPermitId throws JSONException after the toast, which skips the pop.
                if (postTaskExecuted) {
                    if (createWorkPermitModel.isAttachmentRequired()){
                        callToStoreImages(jobj.getJSONObject("Data").getString("WorkPermitId"));
                    }
                    Constants.checkForDialog = false;
                    fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), 1);
                } else {
                    // Otherwise the message text is checked for an invalid token, and an invalid
                    // token logs the user out.
                    if (spcl_universalFunctions.checkForTokenInvalid(jobj.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues each image, then each document, as an offline file request. guId becomes both the
     * process ID and the module ID, while the database rows are keyed by GUID and flagged true for
     * images and false for documents. After queueing, the upload service is started only on Wi-Fi;
     * on other networks or offline it is not started here.
     */
    private void callToStoreImages(String guId) {
        if (createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null) {
            if (createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0) {
                for (int j = 0; j < createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size(); j++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(j).getImageBase64());
                    uploadImageModel.setFileName(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(j).getFileName());
                    uploadImageModel.setProjectId(createWorkPermitModel.getProjectID());
                    uploadImageModel.setProcessId(guId);
                    uploadImageModel.setProcessName("WorkPermit");
                    uploadImageModel.setModuleId(guId);
                    uploadImageModel.setModuleName("WP");
                    uploadImageModel.setModuleStatus("");
                    // The user ID is read from preferences at call time; a missing value gives an
                    // empty string.
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(j).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            }
        }
        if (createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null) {
            if (createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0) {
                for (int j = 0; j < createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size(); j++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(j).getFileBase64());
                    uploadImageModel.setFileName(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(j).getFileName());
                    uploadImageModel.setProjectId(createWorkPermitModel.getProjectID());
                    uploadImageModel.setProcessId(guId);
                    uploadImageModel.setProcessName("WorkPermit");
                    uploadImageModel.setModuleId(guId);
                    uploadImageModel.setModuleName("WP");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(j).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), GUID, "false", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            }
        }

        if (Connectivity.isConnectedWifi(getActivity())){
            Intent serviceIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(serviceIntent);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only Activity contexts are kept, and an Activity that is not an AppCompatActivity would
        // make this cast throw ClassCastException.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised theme string. Tinting
     * the date's compound drawable needs API 23, so older devices keep the default tint, while
     * both buttons are coloured on every version.
     */
    public void applyTheme(String themeColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        }
        buttonDraftWorkPermit.setBackgroundColor(Color.parseColor(themeColor));
        buttonIssueWorkPermit.setBackgroundColor(Color.parseColor(themeColor));
    }
}
