/*
 * Displays the status of the work permit held in the application-wide CreateWorkPermitModel, lets
 * the user change the primary and secondary site engineers and the status date, and closes,
 * cancels or reissues the permit. onCreateView takes the shared model, fills in user, role and the
 * "issued" status ID, then initializeUI fills the views from the model and from the fragment
 * arguments. The engineer pickers return through onActivityResult with request codes 121 and 122.
 * The close and create callbacks both end in callToBackStack, which shows the server message and,
 * on success, queues attachments and finishes the activity.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.work_permit.create.Create_Work_Permit_Async;
import zenvario.spcl.mobileapp.async.safety.work_permit.update.CloseCancelAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.workpermit.PrimarySiteEngineer_ListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.workpermit.SecondarySiteEngineer_ListFragment;
import zenvario.spcl.mobileapp.fragments.workpermit.create.Work_Permit_Tab1_Fragment;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.create.OnCreatedWorkPermit;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.update.OnClosedCancelled;
import zenvario.spcl.mobileapp.model.ActionByDetail;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, as an observer of the shared model and as the callback target
 * for both the close/cancel request and the create request.
 */
public class Update_SD_Work_Permit_Status_List_Fragment extends Fragment implements Observer, View.OnClickListener,
        OnCreatedWorkPermit, OnClosedCancelled {
    private CustomTextView customTextViewDate, customTextViewStatus, customTextViewPSE, customTextViewSSE;
    private Button buttonReissueWorkPermit, buttonCancelWorkPermit, buttonCloseWorkPermit;
    private String colorTheme;
    private SharedPreferences sharedPreferences;
    private SPCL_Application spcl_application;
    /**
     * Seeds the date picker; it starts at the current time and is updated on each pick, so
     * reopening the picker starts at the last chosen date.
     */
    private Calendar calendarIssueDate = Calendar.getInstance();
    /**
     * One-based month of the last picked date, derived from the zero-based picker month.
     */
    private int startMonth;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CreateWorkPermitModel createWorkPermitModel;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Bundle bundle;
    /**
     * Both engineer lists start empty, so a picker opened without matching arguments receives an
     * empty list.
     */
    private ArrayList<ActionByDetail> primarySiteEngineerList = new ArrayList<>();
    private ArrayList<ActionByDetail> secondarySiteEngineerList = new ArrayList<>();
    /**
     * Status rows from the local database, used to map a status name to its ID and database
     * spelling.
     */
    private ArrayList<SD_Work_Permit_Status_Model> statusList;
    private ViewPager viewPager;
    /**
     * Shared by all three action buttons, so a tap on any of them within one second of another
     * accepted tap is ignored.
     */
    private long mLastClickTime = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;

    /**
     * Order matters: the model must be fetched before initializeUI reads it, and initializeUI must
     * assign the buttons before applyTheme colours them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.update_work_permit_status_list_fragment, container, false);
        // Casting the container assumes this fragment sits directly in a ViewPager; any other
        // parent raises ClassCastException.
        viewPager = (ViewPager) container;
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // The model is shared through the application object, so changes made here are seen by
        // other screens using it; the observer is removed again in onDestroyView.
        createWorkPermitModel.addObserver(this);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Missing preference keys become empty strings rather than null.
        createWorkPermitModel.setUserID(sharedPreferences.getString("USERID", ""));
        createWorkPermitModel.setRoleID(sharedPreferences.getString("ROLEID", ""));
        statusList = (ArrayList<SD_Work_Permit_Status_Model>) spcl_databaseHandler.getAllWorkPermitStatus();
        // Takes the first status whose name equals WP_STATUS_ISSUED ignoring case; if none
        // matches, the model's status ID stays as it was. Close and cancel overwrite this ID
        // later.
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getStatusName().equalsIgnoreCase(Constants.WP_STATUS_ISSUED)) {
                createWorkPermitModel.setStatusID(statusList.get(i).getStatusID());
                break;
            }
        }

        initializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching here stops the application-wide model from keeping a reference to this
        // fragment after its view is gone.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds views, shows the model's current values, loads engineer lists from the arguments and
     * greys out the actions for finished permits.
     */
    private void initializeUI() {
        customTextViewDate = (CustomTextView) view.findViewById(R.id.textView_Date_Time_Value);
        customTextViewStatus = (CustomTextView) view.findViewById(R.id.textView_Status);
        customTextViewPSE = (CustomTextView) view.findViewById(R.id.textView_Primary_Site_Engg);
        customTextViewSSE = (CustomTextView) view.findViewById(R.id.textView_Secondary_Site_Engg);
        buttonReissueWorkPermit = (Button) view.findViewById(R.id.button_Issue_Work_Permit);
        buttonCancelWorkPermit = (Button) view.findViewById(R.id.button_Cancel_Work_Permit);
        buttonCloseWorkPermit = (Button) view.findViewById(R.id.button_Close_Work_Permit);

        customTextViewPSE.setOnClickListener(this);
        customTextViewSSE.setOnClickListener(this);
        buttonReissueWorkPermit.setOnClickListener(this);
        buttonCancelWorkPermit.setOnClickListener(this);
        buttonCloseWorkPermit.setOnClickListener(this);
        customTextViewDate.setOnClickListener(this);
        if (createWorkPermitModel != null) {
            customTextViewPSE.setText(createWorkPermitModel.getStatusListPSEName());

            Log.d("SSEID", "SSEID" + createWorkPermitModel.getStatusListSSEID());
            // The SSE ID is compared with the literal text "null", as produced when a JSON null is
            // read as a string; only that case shows "Select", while an empty ID still shows the
            // stored name.
            if ("null".equals(createWorkPermitModel.getStatusListSSEID())) {
                customTextViewSSE.setText("Select");
            } else {
                customTextViewSSE.setText(createWorkPermitModel.getStatusListSSEName());
            }
            customTextViewDate.setText(createWorkPermitModel.getStatusListDate());
            customTextViewStatus.setText(createWorkPermitModel.getStatusName());
        }

        bundle = this.getArguments();
        // JSON lists are parsed first; if "InchargeList" is also present it replaces both, and
        // both fields then refer to the same list object.
        if (bundle != null) {
            if (bundle.containsKey("PrimarySiteEngineerList")) {
                parsePrimarySiteEngineerData(bundle);
            }
            if (bundle.containsKey("SecondarySiteEngineerList")) {
                parseSecondarySiteEngineerData(bundle);
            }
            if (bundle.containsKey("InchargeList")) {
                secondarySiteEngineerList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
                primarySiteEngineerList = (ArrayList<ActionByDetail>) bundle.getSerializable("InchargeList");
            }
        }
        // The status name must be non-null here. A permit whose status is "Cancelled" or "closed"
        // (any case) can no longer be closed, cancelled or reissued.
        if (createWorkPermitModel.getStatusName().equalsIgnoreCase("Cancelled")
                || createWorkPermitModel.getStatusName().equalsIgnoreCase("closed")) {
            buttonCloseWorkPermit.setEnabled(false);
            buttonCancelWorkPermit.setEnabled(false);
            buttonReissueWorkPermit.setEnabled(false);
            buttonCancelWorkPermit.setClickable(false);
            buttonCloseWorkPermit.setClickable(false);
            buttonReissueWorkPermit.setClickable(false);
            // applyTheme, which runs after initializeUI in onCreateView, sets these backgrounds to
            // the theme colour again, so the 0.5 alpha is what keeps the disabled look.
            buttonCloseWorkPermit.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
            buttonCancelWorkPermit.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
            buttonReissueWorkPermit.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
            buttonCloseWorkPermit.setAlpha(0.5f);
            buttonCancelWorkPermit.setAlpha(0.5f);
            buttonReissueWorkPermit.setAlpha(0.5f);
        }
    }

    /**
     * Expects a JSON array of objects with "Key" and "Value", e.g. [{"Key":"7","Value":"A"}] adds
     * one entry with ID 7 and name A. Entries are appended to the existing list; on malformed JSON
     * the entries parsed before the error are kept.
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
     * Same parsing as the primary list, appending to secondarySiteEngineerList from the
     * "SecondarySiteEngineerList" argument.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Primary_Site_Engg:
                // The picker is targeted at this fragment with request code 121, so its selection
                // reaches onActivityResult under that code.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("PrimarySiteEngineerList", primarySiteEngineerList);
                PrimarySiteEngineer_ListFragment primarySiteEngineer_listFragment = new PrimarySiteEngineer_ListFragment();
                primarySiteEngineer_listFragment.setArguments(bundle1);
                primarySiteEngineer_listFragment.setTargetFragment(this, 121);
                primarySiteEngineer_listFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                primarySiteEngineer_listFragment.show(getFragmentManager(), getResources().getString(R.string.sd_work_permit_select_primary_site_engineer_title));
                break;
            case R.id.textView_Secondary_Site_Engg:
                Bundle bundle = new Bundle();
                bundle.putSerializable("SecondarySiteEngineerList", secondarySiteEngineerList);
                SecondarySiteEngineer_ListFragment secondarySiteEngineer_listFragment = new SecondarySiteEngineer_ListFragment();
                secondarySiteEngineer_listFragment.setArguments(bundle);
                // Request code 122 routes the secondary selection to its own branch in
                // onActivityResult.
                secondarySiteEngineer_listFragment.setTargetFragment(this, 122);
                secondarySiteEngineer_listFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                secondarySiteEngineer_listFragment.show(getFragmentManager(), getResources().getString(R.string.sd_work_permit_select_secondary_site_engineer_title));
                break;
            case R.id.button_Issue_Work_Permit:
                // Debounce: after an accepted tap at 5000 ms, a tap at 5600 ms returns early
                // without updating mLastClickTime, so a tap at 6100 ms (1100 ms later) is
                // accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (Connectivity.isConnected(getActivity())) {
                    // The reissue form is added over hse_container with a back stack entry, so
                    // Back returns here; commitAllowingStateLoss avoids an exception if the
                    // activity state was already saved.
                    fragmentTransaction = fragmentManager.beginTransaction();
                    Work_Permit_Tab1_Fragment workPermitTab1Fragment = new Work_Permit_Tab1_Fragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isUpdate", true);
                    bundle2.putBoolean("isCreate", false);
                    // The shared model is handed to the form under "UpdatedObj" together with the
                    // update flags.
                    bundle2.putSerializable("UpdatedObj", createWorkPermitModel);
                    bundle2.putString("screenName", getResources().getString(R.string.work_permit_main_screen_name));
                    // Only the presence of "isFromSpace" is checked; whatever its value, true is
                    // forwarded.
                    if (getArguments() != null && getArguments().containsKey("isFromSpace")) {
                        bundle2.putBoolean("isFromSpace", true);
                    }
                    workPermitTab1Fragment.setArguments(bundle2);
                    fragmentTransaction.add(R.id.hse_container, workPermitTab1Fragment, getResources().getString(R.string.re_issue_work_permit_screen_name));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.re_issue_work_permit_screen_name));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.button_Cancel_Work_Permit:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Cancelling requires an HSE officer ID that is neither empty nor the literal
                // "null"; closing has no such check.
                if (!TextUtils.isEmpty(createWorkPermitModel.getCancelledByHSEOfficerID()) && !createWorkPermitModel.getCancelledByHSEOfficerID().equalsIgnoreCase("null")) {
                    if (Connectivity.isConnected(getActivity())) {
                        callToCloseCancelWorkPermit("Cancelled");
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please Select Cancelled By HSEOfficer ");
                }
                break;
            case R.id.button_Close_Work_Permit:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Connectivity.isConnected(getActivity())) {
                    callToCloseCancelWorkPermit("Closed");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case R.id.textView_Date_Time_Value:
                // The picker opens on the date in calendarIssueDate, whose zero-based month
                // matches what DatePickerDialog expects.
                DatePickerDialog dateOfAccidentPicker = new DatePickerDialog(getActivity(), targetDate,
                        calendarIssueDate.get(Calendar.YEAR), calendarIssueDate.get(Calendar.MONTH),
                        calendarIssueDate.get(Calendar.DAY_OF_MONTH));
                dateOfAccidentPicker.show();
                break;
        }
    }

    /**
     * Looks up the status case-insensitively and copies the database spelling and ID into the
     * model; if no row matches, the model keeps its earlier status. The request reports back
     * through onClosedCancelled.
     */
    private void callToCloseCancelWorkPermit(String status) {
        for (int i = 0; i < statusList.size(); i++) {
            if (status.equalsIgnoreCase(statusList.get(i).getStatusName())) {
                createWorkPermitModel.setStatusName(statusList.get(i).getStatusName());
                createWorkPermitModel.setStatusID(statusList.get(i).getStatusID());
                break;
            }
        }
        CloseCancelAsync closeCancelAsync = new CloseCancelAsync();
        closeCancelAsync.closeCancelAPI(getActivity(), createWorkPermitModel, Update_SD_Work_Permit_Status_List_Fragment.this);
    }

    /**
     * Same status lookup as for close/cancel, then collects question responses from the main
     * update fragment found by its tag, so that fragment must be in the fragment manager.
     */
    private void callToWorkPermit(String status) {
        for (int i = 0; i < statusList.size(); i++) {
            if (status.equalsIgnoreCase(statusList.get(i).getStatusName())) {
                createWorkPermitModel.setStatusName(statusList.get(i).getStatusName());
                createWorkPermitModel.setStatusID(statusList.get(i).getStatusID());
                break;
            }
        }
        Update_Work_Permit_MainFragment updateWorkPermitMainFragment = (Update_Work_Permit_MainFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(getResources().getString(R.string.work_permit_main_screen_name));
        ArrayList<QuestionResponsesModel> qrList = updateWorkPermitMainFragment.getQRList();
        ArrayList<String> qrList1 = new ArrayList<>();
        QuestionResponsesModel questionResponsesModel;
        try {

            // Each question becomes one JSON string: {"WorkPermitQuestionId", "Question",
            // "QuestionResponses": [{"ResponseTypeID", "ResponseValue", "ResponseOptions"}]}.
            for (int i = 0; i < qrList.size(); i++) {
                questionResponsesModel = qrList.get(i);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("WorkPermitQuestionId", questionResponsesModel.getQuestionID());
                jsonObject1.put("Question", questionResponsesModel.getQuestionName());
                JSONArray jsonArray = new JSONArray();
                for (int j = 0; j < questionResponsesModel.getAnswerResponseArrayList().size(); j++) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("ResponseTypeID", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                    // Double quotes are removed from values, so say "yes" becomes say yes; a null
                    // value becomes an empty string.
                    jsonObject2.put("ResponseValue", questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue() != null
                            ? questionResponsesModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"", "") : "");
                    if (questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses() != null) {
                        String[] options = new String[questionResponsesModel.getAnswerResponseArrayList().get(j).getResponses().length];
                        for (int k = 0; k < options.length; k++) {
                            options[k] = questionResponsesModel.getAnswerResponseArrayList()
                                    .get(j).getResponses()[k].replaceAll("\"", "");
                        }
                        JSONArray jsonArray1 = new JSONArray();
                        for (String options1 : options) {
                            jsonArray1.put(options1);
                        }
                        jsonObject2.put("ResponseOptions", jsonArray1);
                    } else {
                        // In org.json, putting a null value removes the key, so a response without
                        // options has no "ResponseOptions" entry at all.
                        jsonObject2.put("ResponseOptions", null);
                    }
                    jsonArray.put(jsonObject2);
                }
                jsonObject1.put("QuestionResponses", jsonArray);
                qrList1.add(jsonObject1.toString());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Marks the submission as issued, not a draft, coming from mobile, without attachments and
        // not yet synced; each call gets a new random GUID.
        createWorkPermitModel.setIssued(true);
        createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());
        createWorkPermitModel.setHasAttachments(false);
        createWorkPermitModel.setSyncSuccessfullyFromMobile(false);
        createWorkPermitModel.setMobileGUID(UUID.randomUUID().toString());
        createWorkPermitModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
        createWorkPermitModel.setAddedFromMobile(true);
        createWorkPermitModel.setUpdatedFromMobile(true);
        createWorkPermitModel.setFromMobile(true);
        createWorkPermitModel.setSaveAsDraft(false);
        createWorkPermitModel.setStringArrayList(qrList1);

        // The output of getData(true) is copied into a new list before the model's list is cleared
        // and then replaced by that copy.
        ArrayList<String> data = new ArrayList<>();
        data.addAll(createWorkPermitModel.getData(true));

        createWorkPermitModel.setStringArrayList(null);

        createWorkPermitModel.setStringArrayList(data);

        // The request is sent only when checkForOptions passes; otherwise the user is told all
        // responses are mandatory.
        if (createWorkPermitModel.checkForOptions()) {
            Create_Work_Permit_Async reissueWorkPermitAsync = new Create_Work_Permit_Async();
            reissueWorkPermitAsync.createWorkPermitAPI(getActivity(), createWorkPermitModel, false, Update_SD_Work_Permit_Status_List_Fragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.workpermit_all_responses_mandatory_msg));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 121:
                // The primary engineer ID is stored even when empty. As for the secondary
                // engineer, the shown name is written to the model.
                if (TextUtils.isEmpty(data.getStringExtra("issuePMVInchargeID"))) {
                    customTextViewPSE.setText("Select");
                } else {
                    customTextViewPSE.setText(data.getStringExtra("issuePMVInchargeName"));
                }
                createWorkPermitModel.setStatusListPSEID(data.getStringExtra("issuePMVInchargeID"));
                createWorkPermitModel.setStatusListPSEName(customTextViewPSE.getText().toString());
                break;
            case 122:
                // The secondary branch decides by the name, not the ID: an empty name shows
                // "Select" and stores an empty ID, whatever ID the picker sent.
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
    public void update(Observable observable, Object data) {

    }

    /**
     * Creation results share the same handling as close/cancel results in callToBackStack.
     */
    @Override
    public void onCreatedWorkPermit(boolean isSuccess, String response) {
        callToBackStack(isSuccess, response);
    }

    /**
     * Ignores null, empty or "null" responses. For {"Message":"Done","Data":{"WorkPermitId":"42"}}
     * with success, "Done" is shown, attachments are queued under 42 and the activity finishes. On
     * failure, a token-invalid message logs the user out. A JSON error after the toast leaves the
     * activity open.
     */
    private void callToBackStack(boolean isSuccess, String response) {
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccess) {
                    // Attachments are queued before finish so they are stored under the server's
                    // work permit ID.
                    callToStoreImages(jsonObject.getJSONObject("Data").getString("WorkPermitId"));
                    Constants.checkForDialog = false;
                    getActivity().finish();
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClosedCancelled(boolean isSuccess, String response) {
        callToBackStack(isSuccess, response);
    }

    /**
     * Turns each image and each document attachment into an upload request tagged with the process
     * name "WorkPermit", department "HSE", the model's project ID and the stored user ID, and
     * stores it in the local offline queue. Images use the image Base64 and description getters,
     * documents the file ones; null or empty lists add nothing.
     */
    private void callToStoreImages(String workPermitID) {

        if ((createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null)
                && (createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0)) {
            for (int i = 0; i < createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageBase64());
                uploadImageModel.setFileName(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(createWorkPermitModel.getProjectID());
                uploadImageModel.setProcessId(workPermitID);
                uploadImageModel.setProcessName("WorkPermit");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());
                uploadImageModel.setDepartmentName("HSE");

                spcl_databaseHandler.addOfflineFileRequest(uploadImageModel.generateJSONRequest().toString());
            }

        }

        if ((createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null)
                && (createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0)) {
            for (int i = 0; i < createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size(); i++) {
                UploadImageModel uploadImageModel = new UploadImageModel();
                uploadImageModel.setBase64String(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileBase64());
                uploadImageModel.setFileName(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileName());
                uploadImageModel.setProjectId(createWorkPermitModel.getProjectID());
                uploadImageModel.setProcessId(workPermitID);
                uploadImageModel.setProcessName("WorkPermit");
                uploadImageModel.setUserId(sharedPreferences.getString("USERID", ""));
                uploadImageModel.setAttachmentDescription(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getDescription());
                uploadImageModel.setDepartmentName("HSE");
                spcl_databaseHandler.addOfflineFileRequest(uploadImageModel.generateJSONRequest().toString());
            }
        }

        // Attachments are queued offline and only uploaded right away on Wi-Fi
        if (Connectivity.isConnectedWifi(getActivity())) {
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    //    apply theme
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // Compound drawable tinting needs API 23, so older devices keep the default date icon
        // tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        buttonReissueWorkPermit.setBackgroundColor(Color.parseColor(colorTheme));
        buttonCancelWorkPermit.setBackgroundColor(Color.parseColor(colorTheme));
        buttonCloseWorkPermit.setBackgroundColor(Color.parseColor(colorTheme));
    }

    /**
     * Converts the zero-based picker month to one-based and formats the date as zero-padded
     * dd/MM/yyyy: day 5 with month index 2 in year Y gives 05/03/Y.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            startMonth = month + 1;
            calendarIssueDate.set(Calendar.YEAR, year);
            calendarIssueDate.set(Calendar.MONTH, month);
            calendarIssueDate.set(Calendar.DATE, day);
            String startDate = ((day < 10) ? "0" + day : "" + day) + "/" + ((startMonth < 10) ? "0" + startMonth : "" + startMonth) + "/" + year;
            customTextViewDate.setText(startDate);
            // The model stores exactly the trimmed text shown in the date view.
            createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());
        }
    };
}
