/*
 * Collects the status details of a work permit (issue date, Issued status, primary and secondary
 * site engineers), then saves the permit as a draft or issues it. Both save buttons read the
 * question responses from the Create_Work_Permit_MainFragment found by tag and serialize them to
 * JSON strings. They copy those strings and mobile metadata into the application-wide
 * CreateWorkPermitModel, then run required-field checks in a fixed order. When online, the model
 * is sent through Create_Work_Permit_Async, and its reply returns through onCreatedWorkPermit.
 * When offline, the request is queued in the local database under a per-view GUID, and drafts also
 * get a draft row. Attachments are queued as offline file requests by callToStoreImages, which
 * then pops back to the work permit page.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.create;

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
import android.widget.LinearLayout;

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
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click handler for its own views, as an Observer of the shared model, and as the
 * OnCreatedWorkPermit callback that it passes to the async create call.
 */
public class SD_Work_Permit_Status_List_Fragment extends Fragment implements Observer, View.OnClickListener, OnCreatedWorkPermit {

    private LinearLayout linearLayoutMain;
    private CustomTextView customTextViewDate, customTextViewStatus, customTextViewPSE, customTextViewSSE;
    private Button buttonIssueWorkPermit, buttonDraftWorkPermit;
    /**
     * Starts at the current moment and is moved by targetDate, so reopening the picker starts from
     * the last chosen day rather than from today.
     */
    private Calendar calendarIssueDate = Calendar.getInstance();
    private Bundle bundle;
    private String colorTheme;
    private AppCompatActivity activity;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Holds the one-based month of the last picker selection and is used only to build the date
     * label.
     */
    private int startMonth;
    private ViewPager viewPager;
    private SPCL_Application spcl_application;
    private CreateWorkPermitModel createWorkPermitModel;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Inflated root view; initializeUI finds every control through it, so it must be assigned
     * before that call.
     */
    private View view;
    /**
     * Activity-level manager, used only for the back-stack pops after a save; the picker dialogs
     * are shown with getFragmentManager instead.
     */
    private FragmentManager fragmentManager;
    /**
     * Formats the picked date as dd/MM/yyyy with zero padding. The picker counts months from zero,
     * so monthOfYear 2 with dayOfMonth 7 gives startMonth 3, and the label begins 07/03/. The
     * trimmed label text, not the calendar, becomes the model's status date.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            startMonth = monthOfYear + 1;
            calendarIssueDate.set(Calendar.YEAR, year);
            calendarIssueDate.set(Calendar.MONTH, monthOfYear);
            calendarIssueDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String setDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String setMonth = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            customTextViewDate.setText(setDay + "/" + setMonth + "/" + year);
            createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());
        }
    };
    /**
     * Options offered by the two picker dialogs. They are filled from JSON bundle arguments or
     * replaced by a serialized EngineerList, and are passed to the dialogs as they are.
     */
    private ArrayList<ActionByDetail> primarySiteEngineerList = new ArrayList<>();
    private ArrayList<ActionByDetail> secondarySiteEngineerList = new ArrayList<>();
    /**
     * Time of the last accepted tap on either save button, taken from the elapsed-realtime clock.
     * Both buttons share it, so a draft tap at 5000 ms followed by an issue tap at 6500 ms is
     * dropped, because 1500 is under the issue button's 2000 ms window.
     */
    private long mLastClickTime = 0;
    /**
     * GUID ties one save together: it becomes the model's mobile GUID, the draft's mapping GUID,
     * the offline request's GUID and mapping ID, and the key under which attachments are queued.
     * The engineer IDs and names hold the current picker choices, which reach the model only when
     * a save button is tapped or a picker returns.
     */
    private String GUID = "", primaryEngineerId = "", primaryEngineerName = "", secondaryEngineerId = "", secondaryEngineerName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created before anything else so it is ready for the theme lookup at the end of this
        // method and for the save handlers.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.work_permit_status_list_fragment, container, false);
        // The container is cast to ViewPager, so the fragment expects to be a page of one; any
        // other non-null parent type would raise ClassCastException here.
        viewPager = (ViewPager) container;
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the Application object, so every fragment of the flow reads and
        // writes the same instance. This fragment registers as an observer here and unregisters in
        // onDestroyView, so the longer-lived model does not keep hold of it after its view is
        // gone.
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The editor is kept for the save handlers, which commit lastSync as false after queuing
        // an offline request.
        editor = sharedPreferences.edit();
        // User and role IDs come from shared preferences and default to empty strings when nothing
        // is stored.
        createWorkPermitModel.setUserID(sharedPreferences.getString("USERID", ""));
        createWorkPermitModel.setRoleID(sharedPreferences.getString("ROLEID", ""));

        // Picks the status ID of the first locally stored status whose name matches the Issued
        // constant, ignoring case. If none matches, the model's status ID is left unchanged.
        ArrayList<SD_Work_Permit_Status_Model> allWorkPermitStatus = (ArrayList<SD_Work_Permit_Status_Model>) spcl_databaseHandler.getAllWorkPermitStatus();

        for (int i = 0; i < allWorkPermitStatus.size(); i++) {
            if (allWorkPermitStatus.get(i).getStatusName().equalsIgnoreCase(Constants.WP_STATUS_ISSUED)) {
                createWorkPermitModel.setStatusID(allWorkPermitStatus.get(i).getStatusID());
                break;
            }
        }

        // A new GUID is made each time the view is created, so a recreated view gives any later
        // save a new identity.
        GUID = UUID.randomUUID().toString();

        // initializeUI must run after the model is fetched, because bundle parsing writes into the
        // model, and before applyTheme, which colors the views that initializeUI looks up.
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches from the shared model before the view is torn down, since the model outlives
        // this fragment's view.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Finds the controls, wires all five clickable views to onClick, then loads the arguments.
     * Parsing order matters: both JSON lists come first, then the draft values for an update, and
     * last an EngineerList, which replaces both lists with what was deserialized for that single
     * key.
     */
    private void initializeUI() {
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        customTextViewDate = (CustomTextView) view.findViewById(R.id.textView_Date_Time_Value);
        customTextViewStatus = (CustomTextView) view.findViewById(R.id.textView_Status);
        customTextViewPSE = (CustomTextView) view.findViewById(R.id.textView_Primary_Site_Engg);
        customTextViewSSE = (CustomTextView) view.findViewById(R.id.textView_Secondary_Site_Engg);
        buttonIssueWorkPermit = (Button) view.findViewById(R.id.button_Issue_Work_Permit);
        buttonDraftWorkPermit = (Button) view.findViewById(R.id.button_Save_Draft_WorkPermit);

        customTextViewPSE.setOnClickListener(this);
        customTextViewSSE.setOnClickListener(this);
        buttonIssueWorkPermit.setOnClickListener(this);
        customTextViewDate.setOnClickListener(this);
        buttonDraftWorkPermit.setOnClickListener(this);

        bundle = getArguments();
        if (bundle != null) {

            // Under this key the argument is a JSON string; the bundle this fragment builds for
            // the picker dialog uses the same key for a serialized list.
            if (bundle.containsKey("PrimarySiteEngineerList")) {
                parsePrimarySiteEngineerListData(bundle);
            }

            if (bundle.containsKey("SecondarySiteEngineerList")) {
                parseSecondarySiteEngineerData(bundle);
            }

            // A reopened draft is marked by isUpdate set to true; a missing key or false skips
            // draft restoration.
            if (bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate", false)) {
                parseDraftedData(bundle);
            }
            if (bundle.containsKey("EngineerList")) {
                // Both lists are assigned whatever getSerializable returns for EngineerList, after
                // any JSON parsing above has run.
                primarySiteEngineerList = (ArrayList<ActionByDetail>) bundle.getSerializable("EngineerList");
                secondarySiteEngineerList = (ArrayList<ActionByDetail>) bundle.getSerializable("EngineerList");
            }

        }
        // Defaults the date label to today in dd/MM/yyyy form, shows the Issued label, and copies
        // the date into the model, so a save made without opening the picker still carries a date.
        customTextViewDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        customTextViewStatus.setText("Issued");
        createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());

        // For isFromSpace only the key's presence counts, not its value. In that mode the Issue
        // button is hidden and the draft button is the only save action left.
        if (getArguments() != null && getArguments().containsKey("isFromSpace")) {
            disableAllControls(false, linearLayoutMain);
        }
    }

    /**
     * Restores a draft's engineer selections and date into the labels, the model and the local
     * fields. A missing secondary engineer arrives as the literal string null and is mapped to an
     * empty ID with the Select placeholder, the same values the save handlers write when the label
     * reads Select.
     */
    private void parseDraftedData(Bundle bundle) {
        customTextViewPSE.setText(bundle.getString("PrimarySiteEngineerName"));
        createWorkPermitModel.setStatusListPSEID(bundle.getString("PrimarySiteEngineerId"));
        createWorkPermitModel.setStatusListPSEName(bundle.getString("PrimarySiteEngineerName"));
        primaryEngineerId = bundle.getString("PrimarySiteEngineerId");
        primaryEngineerName = bundle.getString("PrimarySiteEngineerName");

        customTextViewDate.setText(bundle.getString("StatusDateString"));
        createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());

        secondaryEngineerId = bundle.getString("SecondarySiteEngineerId");
        secondaryEngineerName = bundle.getString("SecondarySiteEngineerName");
        if ("null".equals(secondaryEngineerId)) {
            customTextViewSSE.setText("Select");
            createWorkPermitModel.setStatusListSSEID("");
            createWorkPermitModel.setStatusListSSEName("Select");
        } else {
            customTextViewSSE.setText(bundle.getString("SecondarySiteEngineerName"));
            createWorkPermitModel.setStatusListSSEID(bundle.getString("SecondarySiteEngineerId"));
            createWorkPermitModel.setStatusListSSEName(bundle.getString("SecondarySiteEngineerName"));
        }
    }


    /**
     * Appends to primarySiteEngineerList one entry per item of a JSON array string, reading Key as
     * the ID and Value as the name. With at least one item and isFromSpace present, the first
     * engineer is preselected into the label and the local fields only; the model receives them at
     * save time. An empty array shows the none label and clears the model's primary ID and name. A
     * malformed string or item is logged and stops parsing, keeping any entries already added and
     * skipping the preselection.
     */
    private void parsePrimarySiteEngineerListData(Bundle bundle) {
        try {
            JSONArray jsonArray = new JSONArray(bundle.getString("PrimarySiteEngineerList"));

            for (int index = 0; index < jsonArray.length(); index++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(jsonArray.getJSONObject(index).getString("Key"));
                actionByDetail.setActionByName(jsonArray.getJSONObject(index).getString("Value"));
                primarySiteEngineerList.add(actionByDetail);
            }

            if (primarySiteEngineerList != null) {
                if (primarySiteEngineerList.size() > 0) {
                    if (getArguments() != null && getArguments().containsKey("isFromSpace")) {
                        customTextViewPSE.setText(primarySiteEngineerList.get(0).getActionByName());
                        primaryEngineerId = primarySiteEngineerList.get(0).getActionByID();
                        primaryEngineerName = primarySiteEngineerList.get(0).getActionByName();
                    }
                } else {
                    customTextViewPSE.setText(getResources().getString(R.string.none_label));
                    createWorkPermitModel.setStatusListPSEID("");
                    createWorkPermitModel.setStatusListPSEName("");
                }
            } else {
                customTextViewPSE.setText(getResources().getString(R.string.none_label));
                createWorkPermitModel.setStatusListPSEID("");
                createWorkPermitModel.setStatusListPSEName("");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same parsing and preselection rules as the primary list, applied to the
     * secondary list, the secondary label and the model's SSE fields.
     */
    private void parseSecondarySiteEngineerData(Bundle bundle) {
        try {
            JSONArray jsonArray = new JSONArray(bundle.getString("SecondarySiteEngineerList"));

            for (int index = 0; index < jsonArray.length(); index++) {
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(jsonArray.getJSONObject(index).getString("Key"));
                actionByDetail.setActionByName(jsonArray.getJSONObject(index).getString("Value"));
                secondarySiteEngineerList.add(actionByDetail);
            }

            if (secondarySiteEngineerList != null) {
                if (secondarySiteEngineerList.size() > 0) {

                    if (getArguments() != null && getArguments().containsKey("isFromSpace")) {
                        customTextViewSSE.setText(secondarySiteEngineerList.get(0).getActionByName());
                        secondaryEngineerId = secondarySiteEngineerList.get(0).getActionByID();
                        secondaryEngineerName = secondarySiteEngineerList.get(0).getActionByName();
                    }
                } else {
                    customTextViewSSE.setText(getResources().getString(R.string.none_label));
                    createWorkPermitModel.setStatusListSSEID("");
                    createWorkPermitModel.setStatusListSSEName("");
                }
            } else {
                customTextViewSSE.setText(getResources().getString(R.string.none_label));
                createWorkPermitModel.setStatusListSSEID("");
                createWorkPermitModel.setStatusListSSEName("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Dispatches by view ID. The two save buttons build and submit the permit, the date label
     * opens the date picker, and the two engineer labels open picker dialogs whose choices come
     * back through onActivityResult.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.button_Save_Draft_WorkPermit:
                // Ignore repeated taps within a short interval
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Recorded only after a tap passes the check, so a rejected tap does not extend
                // the window.
                mLastClickTime = SystemClock.elapsedRealtime();

                // The model takes the primary engineer from the local fields, which also covers a
                // preselection from the isFromSpace path that never reached the model. A secondary
                // label that still reads Select is saved as an empty ID with the name Select.
                createWorkPermitModel.setStatusListPSEID(primaryEngineerId);
                createWorkPermitModel.setStatusListPSEName(primaryEngineerName);

                if (customTextViewSSE.getText().toString().equalsIgnoreCase("Select")) {
                    createWorkPermitModel.setStatusListSSEID("");
                    createWorkPermitModel.setStatusListSSEName("Select");
                } else {
                    createWorkPermitModel.setStatusListSSEID(secondaryEngineerId);
                    createWorkPermitModel.setStatusListSSEName(secondaryEngineerName);
                }

                // The question responses are held by the fragment registered under the
                // work_permit_tab_one_screen_name tag, so this step depends on that fragment still
                // being in the activity's fragment manager.
                Create_Work_Permit_MainFragment create_work_permit_mainFragment = (Create_Work_Permit_MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.work_permit_tab_one_screen_name));
                ArrayList<QuestionResponsesModel> questionResponsesModels = create_work_permit_mainFragment.getQRList();

                JSONObject questionResponseJson;
                JSONArray responseArray;
                ArrayList<String> finalQuestionResponseModel = new ArrayList<>();

                // Turns each question into a JSON string holding its ID, text, group and subgroup
                // names, plus a QuestionResponses array with one object per answer. Double quotes
                // are removed from every answer value and option, so a value written as 6" is sent
                // as 6, and a null value becomes an empty string. A single JSONException ends the
                // loop, leaving only the questions built before it.
                try {
                    for (int questionRespIndex = 0; questionRespIndex < questionResponsesModels.size(); questionRespIndex++) {
                        QuestionResponsesModel questionResponsesModel = questionResponsesModels.get(questionRespIndex);

                        questionResponseJson = new JSONObject();
                        questionResponseJson.put("WorkPermitQuestionId", questionResponsesModel.getQuestionID());
                        questionResponseJson.put("Question", questionResponsesModel.getQuestionName());
                        questionResponseJson.put("groupName", questionResponsesModel.getGroupName());
                        questionResponseJson.put("subGroupName", questionResponsesModel.getSubGroupName());

                        responseArray = new JSONArray();
                        for (int adapterRespIndex = 0; adapterRespIndex < questionResponsesModel.getAnswerResponseArrayList().size(); adapterRespIndex++) {
                            JSONObject responseJSON = new JSONObject();
                            responseJSON.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(adapterRespIndex).getResponseTypeID());
                            responseJSON.put("ResponseValue", (questionResponsesModel.getAnswerResponseArrayList().get(adapterRespIndex).getResponseValue()) != null ?
                                    questionResponsesModel.getAnswerResponseArrayList().get(adapterRespIndex).getResponseValue().replaceAll("\"", "") : "");
                            responseJSON.put("ResponseTypeName", questionResponsesModel.getAnswerResponseArrayList().get(adapterRespIndex).getResponseTypeName());
                            // Options are copied with quotes stripped into a temporary array and
                            // then into a JSON array, keeping their order.
                            if (questionResponsesModel.getAnswerResponseArrayList().get(adapterRespIndex).getResponses() != null) {
                                String[] temp = new String[questionResponsesModel.getAnswerResponseArrayList().get(adapterRespIndex).getResponses().length];
                                for (int index = 0; index < questionResponsesModel.getAnswerResponseArrayList().get(adapterRespIndex).getResponses().length; index++) {
                                    temp[index] = questionResponsesModel.getAnswerResponseArrayList().get(adapterRespIndex)
                                            .getResponses()[index].replaceAll("\"", "");
                                }
                                JSONArray temp_jsonArray = new JSONArray();
                                for (int index = 0; index < questionResponsesModel.getAnswerResponseArrayList().get(adapterRespIndex).getResponses().length; index++) {
                                    temp_jsonArray.put(temp[index].replaceAll("\"", ""));
                                }
                                responseJSON.put("ResponseOptions", temp_jsonArray);
                            } else {
                                // org.json removes a key whose put value is null, so answers
                                // without options carry no ResponseOptions key at all.
                                responseJSON.put("ResponseOptions", null);
                            }
                            responseArray.put(responseJSON);
                        }
                        questionResponseJson.put("QuestionResponses", responseArray);
                        finalQuestionResponseModel.add(questionResponseJson.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The attachment flag is set to match isAttachmentRequired.
                if (createWorkPermitModel.isAttachmentRequired()) {
                    createWorkPermitModel.setHasAttachments(true);
                } else {
                    createWorkPermitModel.setHasAttachments(false);
                }

                // Marks the record as added from mobile, not yet synced and not an update, and
                // stamps it with this view's GUID and the value returned by getDeviceMacAddress.
                createWorkPermitModel.setSyncSuccessfullyFromMobile(false);
                createWorkPermitModel.setMobileGUID(GUID);
                createWorkPermitModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createWorkPermitModel.setAddedFromMobile(true);
                createWorkPermitModel.setUpdatedFromMobile(false);
                createWorkPermitModel.setFromMobile(true);

                // The model's GUID is set only when at least one attachment list exists and has
                // items; with no attachments the model keeps whatever GUID it already held.
                if (createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null || createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null) {
                    if ((createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0) || (createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0)) {
                        createWorkPermitModel.setGuid(GUID);
                    }
                }

                // In this class the fromSpace flag is only ever set to true, never cleared.
                if (getArguments() != null && getArguments().containsKey("isFromSpace")) {
                    createWorkPermitModel.setFromSpace(true);
                }

                // Installs the serialized questions, copies the getData(false) result computed
                // from them into a new list, clears the model's list, then stores that copy as its
                // string list.
                createWorkPermitModel.setStringArrayList(finalQuestionResponseModel);
                ArrayList<String> orderedList = new ArrayList<>();
                orderedList.addAll(createWorkPermitModel.getData(false));
                createWorkPermitModel.setStringArrayList(null);
                createWorkPermitModel.setStringArrayList(orderedList);


                // Required fields are checked in a fixed order: issued PMV incharge, HSE officer
                // verifier, project incharge, then primary site engineer. The first empty one
                // shows its own message and nothing is saved. A draft needs the same four fields
                // as an issue but skips the response and member checks.
                if (!createWorkPermitModel.getIssuedPMVInchargeID().isEmpty() && !createWorkPermitModel.getIssuedPMVInchargeID().equalsIgnoreCase("")) {
                    if (!createWorkPermitModel.getVerifiedByHSEOfficerID().isEmpty() && !createWorkPermitModel.getVerifiedByHSEOfficerID().equalsIgnoreCase("")) {
                        if (!createWorkPermitModel.getProjectInchargeID().isEmpty() && !createWorkPermitModel.getProjectInchargeID().equalsIgnoreCase("")) {
                            if (!createWorkPermitModel.getStatusListPSEID().isEmpty() && !createWorkPermitModel.getStatusListPSEID().equalsIgnoreCase("")) {
                                // Online, the draft is posted while a loader is shown;
                                // onCreatedWorkPermit hides the loader when the result arrives.
                                if (Connectivity.isConnected(getActivity())) {
                                    createWorkPermitModel.setIssued(false);
                                    createWorkPermitModel.setSaveAsDraft(true);
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Create_Work_Permit_Async().createWorkPermitAPI(getActivity(), createWorkPermitModel, false, SD_Work_Permit_Status_List_Fragment.this);
                                } else {
                                    // Offline, the permit is stored twice. One copy is a draft row
                                    // holding type, region, project, location, issue date and the
                                    // full JSON request. The other is a queued offline save
                                    // request keyed by GUID with an attachment count of zero. The
                                    // draft row's JSON is generated before the work permit ID and
                                    // status name are cleared, and the queued request's JSON
                                    // after. lastSync false is committed synchronously.
                                    createWorkPermitModel.setIssued(false);
                                    createWorkPermitModel.setSaveAsDraft(true);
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
                                    createWorkPermitModel.setWorkPermitID("");
                                    createWorkPermitModel.setStatusName("");
                                    spcl_databaseHandler.addDraftWorkPermit(draftWorkPermitRequestDetails);
                                    GenericRequestModel genericRequestModel = new GenericRequestModel();
                                    genericRequestModel.setRequestURL("https://workpermit.example/WorkPermit/Save/");
                                    genericRequestModel.setJsonRequest(createWorkPermitModel.generateJSONRequest().toString());
                                    genericRequestModel.setGuid(GUID);
                                    genericRequestModel.setNoOfAttachments(0);
                                    genericRequestModel.setRequestType("WorkPermit");
                                    genericRequestModel.setMappingID(GUID);
                                    spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                                    editor.putBoolean("lastSync", false);
                                    editor.commit();

                                    System.out.println("Drafted Work Permit Request :- " + createWorkPermitModel.generateJSONRequest().toString());
                                    // Attachments are queued only when both lists exist and at
                                    // least one has items, and callToStoreImages then shows the
                                    // toast and pops back. Otherwise the toast and the pop happen
                                    // here, removing the entries up to and including the work
                                    // permit page entry.
                                    if ((createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null)) {
                                        if ((createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0 || createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0)) {
                                            callToStoreImages("", GUID, false);
                                        } else {
                                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.workpermit_saved_successfully_msg));
                                            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.workpermit_saved_successfully_msg));
                                        fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.primary_engineer_field_error_message));
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.project_incharge_field_error_message));
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.verified_by_hse_officer_field_error_message));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_pmv_incharge_field_error_message));
                }
                break;

            case R.id.button_Issue_Work_Permit:
                // Ignore repeated taps within a short interval
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                createWorkPermitModel.setStatusListPSEID(primaryEngineerId);
                createWorkPermitModel.setStatusListPSEName(primaryEngineerName);

                Log.d("Secondary Name:","Secondary :-"+customTextViewSSE.getText().toString());

                if (customTextViewSSE.getText().toString().equalsIgnoreCase("Select")) {
                    createWorkPermitModel.setStatusListSSEID("");
                    createWorkPermitModel.setStatusListSSEName("Select");
                } else {
                    createWorkPermitModel.setStatusListSSEID(secondaryEngineerId);
                    createWorkPermitModel.setStatusListSSEName(secondaryEngineerName);
                }

                Create_Work_Permit_MainFragment create_work_permit_mainFragment2 = (Create_Work_Permit_MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.work_permit_tab_one_screen_name));
                ArrayList<QuestionResponsesModel> questionResponsesModels2 = create_work_permit_mainFragment2.getQRList();

                JSONObject questionResponseJson2;
                JSONArray responseArray2;
                ArrayList<String> finalQuestionResponseModel2 = new ArrayList<>();

                try {
                    // Builds the same per-question JSON as the draft path, but without the
                    // groupName and subGroupName keys.
                    for (int questionRespIndex = 0; questionRespIndex < questionResponsesModels2.size(); questionRespIndex++) {
                        QuestionResponsesModel questionResponsesModel2 = questionResponsesModels2.get(questionRespIndex);

                        questionResponseJson2 = new JSONObject();
                        questionResponseJson2.put("WorkPermitQuestionId", questionResponsesModel2.getQuestionID());
                        questionResponseJson2.put("Question", questionResponsesModel2.getQuestionName());

                        responseArray2 = new JSONArray();
                        for (int adapterRespIndex = 0; adapterRespIndex < questionResponsesModel2.getAnswerResponseArrayList().size(); adapterRespIndex++) {
                            JSONObject responseJSON2 = new JSONObject();
                            responseJSON2.put("ResponseTypeID", questionResponsesModel2.getAnswerResponseArrayList().get(adapterRespIndex).getResponseTypeID());
                            responseJSON2.put("ResponseValue", (questionResponsesModel2.getAnswerResponseArrayList().get(adapterRespIndex).getResponseValue()) != null ?
                                    questionResponsesModel2.getAnswerResponseArrayList().get(adapterRespIndex).getResponseValue().replaceAll("\"", "") : "");
                            responseJSON2.put("ResponseTypeName", questionResponsesModel2.getAnswerResponseArrayList().get(adapterRespIndex).getResponseTypeName());

                            if (questionResponsesModel2.getAnswerResponseArrayList().get(adapterRespIndex).getResponses() != null) {
                                String[] temp = new String[questionResponsesModel2.getAnswerResponseArrayList().get(adapterRespIndex).getResponses().length];
                                for (int index = 0; index < questionResponsesModel2.getAnswerResponseArrayList().get(adapterRespIndex).getResponses().length; index++) {
                                    temp[index] = questionResponsesModel2.getAnswerResponseArrayList().get(adapterRespIndex)
                                            .getResponses()[index].replaceAll("\"", "");
                                }
                                JSONArray temp_jsonArray = new JSONArray();
                                for (int index = 0; index < questionResponsesModel2.getAnswerResponseArrayList().get(adapterRespIndex).getResponses().length; index++) {
                                    temp_jsonArray.put(temp[index].replaceAll("\"", ""));
                                }
                                responseJSON2.put("ResponseOptions", temp_jsonArray);
                            } else {
                                responseJSON2.put("ResponseOptions", null);
                            }
                            responseArray2.put(responseJSON2);
                        }
                        questionResponseJson2.put("QuestionResponses", responseArray2);
                        finalQuestionResponseModel2.add(questionResponseJson2.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Issued is set before any check, so the model stays marked as issued even when
                // validation below fails; only the draft path sets it back to false.
                createWorkPermitModel.setIssued(true);

                if (createWorkPermitModel.isAttachmentRequired()) {
                    createWorkPermitModel.setHasAttachments(true);
                } else {
                    createWorkPermitModel.setHasAttachments(false);
                }
                createWorkPermitModel.setSyncSuccessfullyFromMobile(false);
                createWorkPermitModel.setMobileGUID(GUID);
                createWorkPermitModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createWorkPermitModel.setAddedFromMobile(true);
                createWorkPermitModel.setUpdatedFromMobile(false);
                createWorkPermitModel.setFromMobile(true);
                createWorkPermitModel.setSaveAsDraft(false);

                createWorkPermitModel.setStringArrayList(finalQuestionResponseModel2);
                ArrayList<String> orderedList2 = new ArrayList<>();
                orderedList2.addAll(createWorkPermitModel.getData(false));
                createWorkPermitModel.setStringArrayList(null);
                createWorkPermitModel.setStringArrayList(orderedList2);

                // checkForOptions gates the issue, and when it fails only the
                // all-responses-mandatory message is shown. When isMemberRequired is true, an
                // empty PMV incharge ID shows the minimum-one-member message instead of the PMV
                // incharge message. Otherwise both branches run the same checks and submissions.
                if (createWorkPermitModel.checkForOptions()) {
                    if (createWorkPermitModel.isMemberRequired()) {
                        if (!createWorkPermitModel.getIssuedPMVInchargeID().isEmpty() && !createWorkPermitModel.getIssuedPMVInchargeID().equalsIgnoreCase("")) {
                            if (!createWorkPermitModel.getVerifiedByHSEOfficerID().isEmpty() && !createWorkPermitModel.getVerifiedByHSEOfficerID().equalsIgnoreCase("")) {
                                if (!createWorkPermitModel.getProjectInchargeID().isEmpty() && !createWorkPermitModel.getProjectInchargeID().equalsIgnoreCase("")) {
                                    if (!createWorkPermitModel.getStatusListPSEID().isEmpty() && !createWorkPermitModel.getStatusListPSEID().equalsIgnoreCase("")) {
                                        // An online issue posts through the async call with the
                                        // loader shown; the issue path never writes a draft row.
                                        if (Connectivity.isConnected(getActivity())) {
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new Create_Work_Permit_Async().createWorkPermitAPI(getActivity(), createWorkPermitModel, false, SD_Work_Permit_Status_List_Fragment.this);
                                        } else {
                                            // An offline issue queues only the save request and
                                            // then calls callToStoreImages without conditions.
                                            // That call queues any attachments, shows the saved
                                            // toast and pops back to the work permit page.
                                            GenericRequestModel genericRequestModel = new GenericRequestModel();
                                            genericRequestModel.setRequestURL("https://workpermit.example/WorkPermit/Save/");
                                            genericRequestModel.setJsonRequest(createWorkPermitModel.generateJSONRequest().toString());
                                            genericRequestModel.setGuid(GUID);
                                            genericRequestModel.setNoOfAttachments(0);
                                            genericRequestModel.setRequestType("WorkPermit");
                                            genericRequestModel.setMappingID(GUID);
                                            spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                                            editor.putBoolean("lastSync", false);
                                            editor.commit();
                                            callToStoreImages("", GUID, false);
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.primary_engineer_field_error_message));
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.project_incharge_field_error_message));
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.verified_by_hse_officer_field_error_message));
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                        }
                    } else {
                        if (!createWorkPermitModel.getIssuedPMVInchargeID().isEmpty() && !createWorkPermitModel.getIssuedPMVInchargeID().equalsIgnoreCase("")) {
                            if (!createWorkPermitModel.getVerifiedByHSEOfficerID().isEmpty() && !createWorkPermitModel.getVerifiedByHSEOfficerID().equalsIgnoreCase("")) {
                                if (!createWorkPermitModel.getProjectInchargeID().isEmpty() && !createWorkPermitModel.getProjectInchargeID().equalsIgnoreCase("")) {
                                    if (!createWorkPermitModel.getStatusListPSEID().isEmpty() && !createWorkPermitModel.getStatusListPSEID().equalsIgnoreCase("")) {
                                        if (Connectivity.isConnected(getActivity())) {
                                            spcl_universalFunctions.showSpaceLoader(getContext());
                                            new Create_Work_Permit_Async().createWorkPermitAPI(getActivity(), createWorkPermitModel, false, SD_Work_Permit_Status_List_Fragment.this);
                                        } else {
                                            GenericRequestModel genericRequestModel = new GenericRequestModel();
                                            genericRequestModel.setRequestURL("https://workpermit.example/WorkPermit/Save/");
                                            genericRequestModel.setJsonRequest(createWorkPermitModel.generateJSONRequest().toString());
                                            genericRequestModel.setGuid(GUID);
                                            genericRequestModel.setNoOfAttachments(0);
                                            genericRequestModel.setRequestType("WorkPermit");
                                            genericRequestModel.setMappingID(GUID);
                                            spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                                            editor.putBoolean("lastSync", false);
                                            editor.commit();
                                            callToStoreImages("", GUID, false);
                                        }
                                    } else {
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.primary_engineer_field_error_message));
                                    }
                                } else {
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.project_incharge_field_error_message));
                                }
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.verified_by_hse_officer_field_error_message));
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.issued_pmv_incharge_field_error_message));
                        }
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.workpermit_all_responses_mandatory_msg));
                }
                break;

            case R.id.textView_Date_Time_Value:
                // The picker opens on calendarIssueDate, so it starts on today or on the last
                // chosen date; targetDate writes the new choice back.
                new DatePickerDialog(getActivity(), targetDate,
                        calendarIssueDate.get(Calendar.YEAR), calendarIssueDate.get(Calendar.MONTH),
                        calendarIssueDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_Primary_Site_Engg:
                // Passes the current primary list to a full-screen picker dialog aimed back at
                // this fragment with request code 121, which onActivityResult handles.
                Bundle bundle = new Bundle();
                bundle.putSerializable("PrimarySiteEngineerList", primarySiteEngineerList);

                PrimarySiteEngineer_ListFragment primarySiteEngineerListFragment = new PrimarySiteEngineer_ListFragment();
                primarySiteEngineerListFragment.setArguments(bundle);
                primarySiteEngineerListFragment.setTargetFragment(SD_Work_Permit_Status_List_Fragment.this, 121);
                primarySiteEngineerListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                primarySiteEngineerListFragment.show(getFragmentManager(), getResources().getString(R.string.sd_work_permit_select_primary_site_engineer_title));
                break;

            case R.id.textView_Secondary_Site_Engg:
                // Works like the primary picker, using the secondary list and request code 122.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("SecondarySiteEngineerList", secondarySiteEngineerList);

                SecondarySiteEngineer_ListFragment secondarySiteEngineer_listFragment = new SecondarySiteEngineer_ListFragment();
                secondarySiteEngineer_listFragment.setArguments(bundle1);
                secondarySiteEngineer_listFragment.setTargetFragment(SD_Work_Permit_Status_List_Fragment.this, 122);
                secondarySiteEngineer_listFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                secondarySiteEngineer_listFragment.show(getFragmentManager(), getResources().getString(R.string.sd_work_permit_select_secondary_site_engineer_title));
                break;
        }


    }


    /**
     * Queues every image and then every document as an offline file request keyed by workPermitID,
     * with true marking images and false marking documents. processId fills both the process and
     * module IDs: it is empty for offline saves and holds the server's WorkPermitId after a
     * successful online call. Descriptions come from getImageDescription for images and
     * getDescription for documents. Afterwards it clears Constants.checkForDialog, shows the saved
     * toast only for an empty processId, and always pops back to the work permit page.
     */
    private void callToStoreImages(String processId, String workPermitID, boolean isFromIssued) {
        if (createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null) {
            for (int i = 0; i < createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(createWorkPermitModel.getProjectID());
                uploadImageModel.setProcessId(processId);
                uploadImageModel.setProcessName("WorkPermit");
                uploadImageModel.setModuleId(processId);
                uploadImageModel.setModuleName("WP");
                uploadImageModel.setModuleStatus("");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("HSE");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), workPermitID, "true", uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
            }
        }
        if (createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null) {
            for (int j = 0; j < createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size(); j++) {
                UploadImageModel uploadDocumentModel = new UploadImageModel();
                uploadDocumentModel.setBase64String(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(j).getFileBase64());
                uploadDocumentModel.setFileName(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(j).getFileName());
                uploadDocumentModel.setProjectId(createWorkPermitModel.getProjectID());
                uploadDocumentModel.setProcessId(processId);
                uploadDocumentModel.setProcessName("WorkPermit");
                uploadDocumentModel.setModuleId(processId);
                uploadDocumentModel.setModuleName("WP");
                uploadDocumentModel.setModuleStatus("");
                uploadDocumentModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadDocumentModel.setAttachmentDescription(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(j).getDescription());
                uploadDocumentModel.setDepartmentName("HSE");
                spcl_databaseHandler.addNewOfflineFileRequest(uploadDocumentModel.generateJSONRequest().toString(), workPermitID, "false", uploadDocumentModel.getModuleId(), uploadDocumentModel.getModuleName(), uploadDocumentModel.getModuleStatus());
            }
        }
        Constants.checkForDialog = false;
        if (processId.equalsIgnoreCase("") || processId.isEmpty()) {
            new GlobalToast().showToastMessage(activity, getResources().getString(R.string.workpermit_saved_successfully_msg));
        }
        fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    /**
     * Notifications from the shared model arrive here and produce no action; the click handlers
     * read the model directly instead.
     */
    @Override
    public void update(Observable observable, Object data) {
    }

    /**
     * Reads picker results by request code: 121 from the primary dialog and 122 from the
     * secondary. data is used without a null check, so each dialog is expected to return an Intent
     * for these codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The primary result tests emptiness on the ID extra. The model stores the raw name extra,
        // so an empty selection leaves the label at Select while the model gets an empty or null
        // name.
        if (requestCode == 121) {
            if (TextUtils.isEmpty(data.getStringExtra("issuePMVInchargeID"))) {
                customTextViewPSE.setText("Select");
            } else {
                customTextViewPSE.setText(data.getStringExtra("issuePMVInchargeName"));
            }

            primaryEngineerId = "";
            primaryEngineerName = "";
            primaryEngineerId = data.getStringExtra("issuePMVInchargeID");
            primaryEngineerName = data.getStringExtra("issuePMVInchargeName");
            createWorkPermitModel.setStatusListPSEID(primaryEngineerId);
            createWorkPermitModel.setStatusListPSEName(primaryEngineerName);
        }
        // The secondary result tests emptiness on the name extra. The model's SSE name is copied
        // from the label, so an empty choice is saved as Select, matching what the save handlers
        // write.
        if (requestCode == 122) {
            if (TextUtils.isEmpty(data.getStringExtra("verifiedByHSEOfficerName"))) {
                customTextViewSSE.setText("Select");
                createWorkPermitModel.setStatusListSSEID("");
            } else {
                customTextViewSSE.setText(data.getStringExtra("verifiedByHSEOfficerName"));
                createWorkPermitModel.setStatusListSSEID(data.getStringExtra("verifiedByHSEOfficerID"));
            }

            secondaryEngineerId = "";
            secondaryEngineerName = "";
            secondaryEngineerId = data.getStringExtra("verifiedByHSEOfficerID");
            secondaryEngineerName = data.getStringExtra("verifiedByHSEOfficerName");
            createWorkPermitModel.setStatusListSSEName(customTextViewSSE.getText().toString());

        }
    }

    /**
     * Receives the async create result and hides the loader first in every case; a null, empty or
     * literal null result ends there. Otherwise the server's Message is shown. On success,
     * attachments are queued under the GUID with the returned Data.WorkPermitId as process ID,
     * ExecuteAttachmentsService starts only on Wi-Fi, and both buttons are disabled against a
     * second submit. On failure, a message that checkForTokenInvalid recognises logs the user out.
     */
    @Override
    public void onCreatedWorkPermit(boolean isSuccess, String result) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccess) {
                    callToStoreImages(jsonObject.getJSONObject("Data").getString("WorkPermitId"), GUID, true);
                    if (Connectivity.isConnectedWifi(activity)) {
                        Intent intent = new Intent(activity, ExecuteAttachmentsService.class);
                        activity.startService(intent);
                    }
                    buttonIssueWorkPermit.setEnabled(false);
                    buttonDraftWorkPermit.setEnabled(false);
                    buttonIssueWorkPermit.setClickable(false);
                    buttonDraftWorkPermit.setClickable(false);
                } else if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    /**
     * Hides the Issue button, leaving the draft button as the only save action.
     */
    private void disableAllControls(boolean booleanValue, ViewGroup parent) {
        buttonIssueWorkPermit.setVisibility(View.GONE);
    }

    /**
     * Keeps the host for callToStoreImages and onCreatedWorkPermit, which use this field rather
     * than getActivity. The cast throws if the host is an Activity but not an AppCompatActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    /**
     * Stores the current model as an offline draft in the same way as the offline draft branch of
     * onClick: issued false, save-as-draft true, a draft row, a queued save request and lastSync
     * cleared. With attachments present, callToStoreImages shows the toast and pops back. With
     * none, this method ends without a toast or a back-stack change.
     */
    private void tokenExDataSave() {
        createWorkPermitModel.setIssued(false);
        createWorkPermitModel.setSaveAsDraft(true);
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
        createWorkPermitModel.setWorkPermitID("");
        createWorkPermitModel.setStatusName("");
        spcl_databaseHandler.addDraftWorkPermit(draftWorkPermitRequestDetails);

        GenericRequestModel genericRequestModel = new GenericRequestModel();
        genericRequestModel.setRequestURL("https://workpermit.example/WorkPermit/Save/");
        genericRequestModel.setJsonRequest(createWorkPermitModel.generateJSONRequest().toString());
        genericRequestModel.setGuid(GUID);
        genericRequestModel.setNoOfAttachments(0);
        genericRequestModel.setRequestType("WorkPermit");
        genericRequestModel.setMappingID(GUID);
        spcl_databaseHandler.addOfflineRequest(genericRequestModel);
        editor.putBoolean("lastSync", false);
        editor.commit();

        System.out.println("Drafted Work Permit Request :- " + createWorkPermitModel.generateJSONRequest().toString());
        if ((createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null)) {
            if ((createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0 || createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0)) {
                callToStoreImages("", GUID, false);
            }
        }

    }

    /**
     * Applies the theme color string through Color.parseColor, which throws
     * IllegalArgumentException for a format it does not accept. The date icon tint needs API 23,
     * where setCompoundDrawableTintList first appeared; older devices keep the default tint while
     * both buttons are still colored.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        buttonDraftWorkPermit.setBackgroundColor(Color.parseColor(colorTheme));
        buttonIssueWorkPermit.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
