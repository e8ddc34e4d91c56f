/*
 * Shows the last page of a draft work-permit flow, where the user sets the status date, sees the
 * status and picks primary and secondary site engineers, then either issues the permit or saves it
 * as a draft. Every choice is written into a CreateWorkPermitModel shared through the application
 * object, and this fragment observes that model between onCreateView and onDestroyView. Both
 * buttons collect question responses from the Draft_Work_Permit_MainFragment found by tag,
 * serialise them to JSON strings, fold them into the model through getData, and send the model
 * with Create_Work_Permit_Async, whose result comes back in onCreatedWorkPermit. Saving a draft
 * without a connection instead writes the draft, an offline request and any attachments to the
 * local database. callToStoreImages queues attachment uploads, and ExecuteAttachmentsService is
 * started for them only on Wi-Fi.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.draft;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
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
 * <h>Draft_SD_Work_Permit_Status_List_Fragment Class</h>
 * This fragment use for add work permit status.
 */


public class Draft_SD_Work_Permit_Status_List_Fragment extends Fragment implements Observer, View.OnClickListener, OnCreatedWorkPermit {

    /**
     * Root view inflated in onCreateView; initializeUI looks up every widget through it, so it
     * must be set before initializeUI runs.
     */
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Status rows loaded from the local database in onCreateView; used to find the Issued status
     * ID and to map a drafted status ID back to its name.
     */
    private ArrayList<SD_Work_Permit_Status_Model> statusList;
    private CustomTextView customTextViewDate,customTextViewStatus,customTextViewPSE,customTextViewSSE;
    private RelativeLayout relativeLayoutDraftButton;
    private Button buttonIssueWorkPermit,buttonDraftWorkPermit;
    private String colorTheme;
    private SPCL_Application spcl_application;
    private CreateWorkPermitModel createWorkPermitModel;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Bundle bundle;
    /**
     * Holds the chosen status date; it starts at the current time and seeds the date picker, so
     * reopening the picker shows the last chosen day.
     */
    private Calendar calendarIssueDate = Calendar.getInstance();
    /**
     * Host activity captured in onAttach; onCreateView reads its support fragment manager, which
     * works because the fragment lifecycle calls onAttach before onCreateView.
     */
    private AppCompatActivity activity;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    /**
     * One-based month from the last date pick, derived from the picker's zero-based month.
     */
    private int startMonth;
    /**
     * Engineer choices parsed from the SiteEngineerList argument and handed to both picker
     * dialogs; it stays empty when the fragment is opened from a draft.
     */
    private ArrayList<ActionByDetail> SiteEngineerList = new ArrayList<ActionByDetail>();


    /**
     * Shared by both buttons, so a tap on either one within a second of the last accepted tap on
     * the other is ignored as well.
     */
    private long mLastClickTime = 0; // This is used to handle double click issue
    /**
     * Random identifier made once per onCreateView; draft saves reuse it to link the draft row,
     * the queued offline request and the attachment mapping, so repeated draft saves from one
     * screen carry the same value.
     */
    private String GUID = "";

    /**
     * Receives the date chosen in the picker, keeps calendarIssueDate in step, and writes the date
     * into both the label and the model in dd/MM/yyyy form, the same form initializeUI uses for
     * today's date.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, so one is added for display; for example, a picked
            // day of 7 and month value 2 produce the text 07/03/ followed by the year.
            startMonth = month + 1;
            calendarIssueDate.set(Calendar.YEAR, year);
            calendarIssueDate.set(Calendar.MONTH, month);
            calendarIssueDate.set(Calendar.DAY_OF_MONTH, day);

            String dayString = "";
            // Single-digit days and months get a leading zero so each part always has two digits.
            if (day < 10) {
                dayString = "0" + day;
            } else {
                dayString = "" + day;
            }

            String monthString = "";

            if (startMonth < 10) {
                monthString = "0" + startMonth;
            } else {
                monthString = "" + startMonth;
            }
            customTextViewDate.setText(dayString + "/" + monthString + "/" + year);
            // The model keeps the string read back from the label, not the Calendar value.
            createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());
        }
    };

    /**
     * Builds the view and prepares the shared model. It registers this fragment as an observer,
     * copies the stored user and role IDs into the model and presets its status ID to the Issued
     * status. Only then may initializeUI overwrite fields from the arguments, and applyTheme
     * colours the widgets last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.work_permit_status_list_fragment, container, false);
        // The container is cast to a ViewPager, so this fragment expects to be hosted as one of
        // its pages.
        viewPager = (ViewPager) container;
        fragmentManager = activity.getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Matched by deleteObserver in onDestroyView, so the application-held model does not keep
        // a reference to this fragment after its view is gone.
        createWorkPermitModel.addObserver(this);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Missing preferences give empty-string user and role IDs rather than null.
        createWorkPermitModel.setUserID(sharedPreferences.getString("USERID",""));
        createWorkPermitModel.setRoleID(sharedPreferences.getString("ROLEID",""));
        // The handler's result is cast to ArrayList, so getAllWorkPermitStatus must return that
        // type.
        statusList = (ArrayList<SD_Work_Permit_Status_Model>) spcl_databaseHandler.getAllWorkPermitStatus();
        // Takes the first status whose name matches Constants.WP_STATUS_ISSUED ignoring case; if
        // none matches, the model's status ID is left as it was.
        for (int i=0;i < statusList.size();i++){
            if (statusList.get(i).getStatusName().equalsIgnoreCase(Constants.WP_STATUS_ISSUED)){
                createWorkPermitModel.setStatusID(statusList.get(i).getStatusID());
                break;
            }
        }

        // A new identifier each time the view is created, so a recreated view does not share a
        // GUID with drafts saved from an earlier one.
        GUID = UUID.randomUUID().toString();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);
        // The editor is kept for the offline draft path, which clears the lastSync flag.
        editor = sharedPreferences.edit();
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * This method is used to initialize all UI elements to perform action and display data
     */
    private void initializeUI() {
        // Every tap on the five interactive widgets is routed to onClick. The date label starts at
        // today and the status label at Issued, and the model receives the same date string, so a
        // permit can be issued without opening the picker.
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

        // SimpleDateFormat uses the default locale here; the pattern matches the one built by
        // targetDate.
        String timestamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        customTextViewDate.setText(timestamp);
        customTextViewStatus.setText("Issued");
        createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());

        // Arguments choose how the page is prefilled: a SiteEngineerList key takes precedence, and
        // draft data is restored only when isDraft is present and true; with neither, the defaults
        // set above stay.
        this.bundle = getArguments();
        if(bundle != null){
            if(bundle.containsKey("SiteEngineerList")){
                parseData(bundle);
            }else if(bundle.containsKey("isDraft") && bundle.getBoolean("isDraft",false)){
                parseDraftedData(bundle);
            }
        }
    }

    /**
     * Restores a saved draft from the arguments into the labels and the model. The status is
     * matched by ID ignoring case; if StatusId is absent, getString returns null,
     * equalsIgnoreCase(null) is false for every row, and the Issued status chosen in onCreateView
     * stays along with its label.
     */
    private void parseDraftedData(Bundle bundle) {
        customTextViewPSE.setText(bundle.getString("PrimarySiteEngineerName"));
        customTextViewSSE.setText(bundle.getString("SecondarySiteEngineerName"));
        customTextViewDate.setText(bundle.getString("StatusDateString"));
        createWorkPermitModel.setStatusListPSEID(bundle.getString("PrimarySiteEngineerId"));
        createWorkPermitModel.setStatusListSSEID(bundle.getString("SecondarySiteEngineerId"));
        // The date is read back from the label, so the model holds exactly the text that is shown.
        createWorkPermitModel.setStatusDate(customTextViewDate.getText().toString().trim());
        for (int i=0;i < statusList.size();i++){
            if (statusList.get(i).getStatusID().equalsIgnoreCase(bundle.getString("StatusId"))){
                customTextViewStatus.setText(statusList.get(i).getStatusName());
                createWorkPermitModel.setStatusID(statusList.get(i).getStatusID());
                break;
            }
        }
    }

    /**
     * Parses a JSON array of objects with Key and Value fields into SiteEngineerList, then
     * preselects the first entry as both primary and secondary engineer, writing its ID and name
     * into the model. Index 0 is read, so the array needs at least one element. Malformed JSON is
     * only logged; entries parsed before the error stay in the list, and the labels keep their
     * layout text.
     */
    private void parseData(Bundle bundle) {
        try {
            JSONArray jsonArray = new JSONArray(bundle.getString("SiteEngineerList"));
            int arrayLength = jsonArray.length();
            for (int i=0;i < arrayLength;i++){
                ActionByDetail actionByDetail = new ActionByDetail();
                actionByDetail.setActionByID(jsonArray.getJSONObject(i).getString("Key"));
                actionByDetail.setActionByName(jsonArray.getJSONObject(i).getString("Value"));
                SiteEngineerList.add(actionByDetail);
            }
            // Both engineers default to the same first entry, so the primary and secondary IDs
            // start out equal until the user picks otherwise.
            customTextViewPSE.setText(SiteEngineerList.get(0).getActionByName());
            createWorkPermitModel.setStatusListPSEID(SiteEngineerList.get(0).getActionByID());
            createWorkPermitModel.setStatusListPSEName(SiteEngineerList.get(0).getActionByName());


            customTextViewSSE.setText(SiteEngineerList.get(0).getActionByName());
            createWorkPermitModel.setStatusListSSEID(SiteEngineerList.get(0).getActionByID());
            createWorkPermitModel.setStatusListSSEName(SiteEngineerList.get(0).getActionByName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Issue_Work_Permit:

                // Preventing multiple clicks, using threshold of one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // The time is stamped only after the check passes, so rapid taps do not keep
                // extending the lockout.
                mLastClickTime = SystemClock.elapsedRealtime();
                // The main fragment must be registered under the work_permit_main_screen_name tag
                // in the activity's fragment manager; its getQRList supplies the answered
                // questions.
                Draft_Work_Permit_MainFragment mainFragment = (Draft_Work_Permit_MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.work_permit_main_screen_name));
                ArrayList<QuestionResponsesModel> questionResponsesModels = mainFragment.getQRList();

                JSONObject mainJSON;
                ArrayList<String> QRListArray = new ArrayList<>();

                try {
                    // Each question becomes one JSON string holding its ID, its text and a
                    // QuestionResponses array with one object per answer.
                    for (int i = 0; i <questionResponsesModels.size() ; i++) {
                        QuestionResponsesModel tempQuestionResponseModel = questionResponsesModels.get(i);
                        mainJSON = new JSONObject();
                        mainJSON.put("WorkPermitQuestionId", tempQuestionResponseModel.getQuestionID());
                        mainJSON.put("Question", tempQuestionResponseModel.getQuestionName());

                        JSONArray jsonArrayQR = new JSONArray();
                        for (int j = 0; j < tempQuestionResponseModel.getAnswerResponseArrayList().size(); j++) {
                            JSONObject jsonObjectOuterQr = new JSONObject();
                            jsonObjectOuterQr.put("ResponseTypeID", tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            // Double quotes are stripped from the value, and a null value is sent
                            // as an empty string.
                            jsonObjectOuterQr.put("ResponseValue", tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponseValue()!=null?tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"",""):"");

                            if (tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponses()!=null){
                                int arrayLength = tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponses().length;
                                String[] tempResponseArray = new String[arrayLength];

                                for (int n = 0; n < arrayLength ; n++) {
                                    // Each response option also loses its double quotes before it
                                    // goes into the ResponseOptions array.
                                    tempResponseArray[n] = tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponses()[n].replaceAll("\"","");
                                }

                                JSONArray jsonArrayOptions = new JSONArray();
                                for (int k = 0; k < arrayLength; k++) {
                                    jsonArrayOptions.put(tempResponseArray[k]);
                                }

                                jsonObjectOuterQr.put("ResponseOptions", jsonArrayOptions);
                            }else {
                                // With org.json, putting null removes the key, so answers without
                                // options carry no ResponseOptions field at all.
                                jsonObjectOuterQr.put("ResponseOptions", null);
                            }
                            jsonArrayQR.put(jsonObjectOuterQr);
                        }
                        mainJSON.put("QuestionResponses", jsonArrayQR);
                        QRListArray.add(mainJSON.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                /**
                 * Adding Work Permit createWorkPermitModel to JSON String
                 */
                createWorkPermitModel.setIssued(true);
                createWorkPermitModel.setHasAttachments(true);
                createWorkPermitModel.setSyncSuccessfullyFromMobile(false);
                createWorkPermitModel.setMobileGUID(UUID.randomUUID().toString());
                createWorkPermitModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createWorkPermitModel.setAddedFromMobile(true);
                createWorkPermitModel.setUpdatedFromMobile(false);
                createWorkPermitModel.setFromMobile(true);
                createWorkPermitModel.setSaveAsDraft(false);
                // The question strings are given to the model only so that getData(false) can
                // build the payload from them; the list is then replaced by getData's result,
                // which stays in the model for the async call.
                createWorkPermitModel.setStringArrayList(QRListArray);
                ArrayList<String> mainArray = new ArrayList<>();
                mainArray.addAll(createWorkPermitModel.getData(false));
                createWorkPermitModel.setStringArrayList(null);
                createWorkPermitModel.setStringArrayList(mainArray);

                /**
                 * Checking that All questions are answered
                 */
                if (createWorkPermitModel.checkForOptions()){

                    /**
                     * Check for members when they are required
                     */
                    if(createWorkPermitModel.isMemberRequired()){
                        // A null member list and an empty one both produce the same minimum-member
                        // message.
                        if(createWorkPermitModel.getSd_WorkPermit_member_name_modelArrayList() != null){
                            if(createWorkPermitModel.getSd_WorkPermit_member_name_modelArrayList().size() > 0){
                                // The loader is shown and the request sent only when there is a
                                // connection; onCreatedWorkPermit hides the loader again.
                                if (Connectivity.isConnected(getActivity())){
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    Create_Work_Permit_Async create_work_permit_async = new Create_Work_Permit_Async();
                                    create_work_permit_async.createWorkPermitAPI(getActivity(), createWorkPermitModel, false, this);
                                }else {
                                    GlobalToast globalToast = new GlobalToast();
                                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                }
                            }else {
                                GlobalToast globalToast = new GlobalToast();
                                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                            }
                        }else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.sd_checklist_minimum_one_member_error_msg));
                        }
                    }else {
                        if (Connectivity.isConnected(getActivity())){
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            Create_Work_Permit_Async create_work_permit_async = new Create_Work_Permit_Async();
                            create_work_permit_async.createWorkPermitAPI(getActivity(), createWorkPermitModel, false, this);
                        }else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.workpermit_all_responses_mandatory_msg));
                }
                break;

            case R.id.button_Save_Draft_WorkPermit:

                // Preventing multiple clicks, using threshold of one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The draft path repeats the serialisation above, but it also adds groupName,
                // subGroupName and ResponseTypeName to each question.
                Draft_Work_Permit_MainFragment mainFragment2 = (Draft_Work_Permit_MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.work_permit_main_screen_name));
                ArrayList<QuestionResponsesModel> questionResponsest = mainFragment2.getQRList();

                JSONObject mainJSON2;
                ArrayList<String> QRListArrayt = new ArrayList<>();

                try {
                    for (int i = 0; i <questionResponsest.size() ; i++) {
                        QuestionResponsesModel tempQuestionResponseModel = questionResponsest.get(i);
                        mainJSON2 = new JSONObject();
                        mainJSON2.put("WorkPermitQuestionId", tempQuestionResponseModel.getQuestionID());
                        mainJSON2.put("Question", tempQuestionResponseModel.getQuestionName());
                        mainJSON2.put("groupName", tempQuestionResponseModel.getGroupName());
                        mainJSON2.put("subGroupName", tempQuestionResponseModel.getSubGroupName());

                        JSONArray jsonArrayQR = new JSONArray();
                        for (int j = 0; j < tempQuestionResponseModel.getAnswerResponseArrayList().size(); j++) {
                            JSONObject jsonObjectOuterQr = new JSONObject();
                            jsonObjectOuterQr.put("ResponseTypeID", tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponseTypeID());
                            jsonObjectOuterQr.put("ResponseValue", tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponseValue()!=null?tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponseValue().replaceAll("\"",""):"");
                            jsonObjectOuterQr.put("ResponseTypeName", tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponseTypeName());

                            if (tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponses()!=null){
                                int arrayLength = tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponses().length;
                                String[] tempResponseArray = new String[arrayLength];

                                for (int n = 0; n < arrayLength ; n++) {
                                    tempResponseArray[n] = tempQuestionResponseModel.getAnswerResponseArrayList().get(j).getResponses()[n].replaceAll("\"","");
                                }
                                String optionString = Arrays.toString(tempResponseArray);
                                jsonObjectOuterQr.put("ResponseOptions", optionString);
                                JSONArray jsonArrayOptions = new JSONArray();
                                for (int k = 0; k < arrayLength; k++) {
                                    jsonArrayOptions.put(tempResponseArray[k].replaceAll("\"",""));
                                }
                                jsonObjectOuterQr.put("ResponseOptions", jsonArrayOptions);
                            }else {
                                jsonObjectOuterQr.put("ResponseOptions", null);
                            }
                            jsonArrayQR.put(jsonObjectOuterQr);
                        }
                        mainJSON2.put("QuestionResponses", jsonArrayQR);
                        QRListArrayt.add(mainJSON2.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                /**
                 * Adding Work Permit createWorkPermitModel to JSON String
                 */
                if (createWorkPermitModel.isAttachmentRequired()){
                    createWorkPermitModel.setHasAttachments(true);
                }else {
                    createWorkPermitModel.setHasAttachments(false);
                }
                createWorkPermitModel.setSyncSuccessfullyFromMobile(false);
                // Uses the per-view GUID instead of a new one, which ties this save to the offline
                // rows written below.
                createWorkPermitModel.setMobileGUID(GUID);
                createWorkPermitModel.setMobileDeviceNumber(spcl_universalFunctions.getDeviceMacAddress(getActivity()));
                createWorkPermitModel.setAddedFromMobile(true);
                createWorkPermitModel.setUpdatedFromMobile(false);
                createWorkPermitModel.setFromMobile(true);
                // The model's own GUID is set only when at least one attachment list exists and
                // holds an item; for example, an empty image list with a null document list leaves
                // it unchanged.
                if (createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null || createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null){
                    if ((createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0) || (createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0)){
                        createWorkPermitModel.setGuid(GUID);
                    }
                }

                // Only the presence of the key matters: its value is not read, and nothing here
                // sets the flag back to false.
                if (getArguments() != null && getArguments().containsKey("isFromSpace")){
                    createWorkPermitModel.setFromSpace(true);
                }
                createWorkPermitModel.setStringArrayList(QRListArrayt);
                ArrayList<String> mainArrayt = new ArrayList<>();
                mainArrayt.addAll(createWorkPermitModel.getData(false));
                createWorkPermitModel.setStringArrayList(null);
                createWorkPermitModel.setStringArrayList(mainArrayt);

                /**
                 * Check for Internet connectivity and save data either in Local or either via network.
                 */

                if (Connectivity.isConnected(getActivity())){
                    // When online, the draft is sent like an issued permit but with the draft
                    // flags set, and onCreatedWorkPermit handles the response.
                    createWorkPermitModel.setIssued(false); // Setting to false as it is saved as draft
                    createWorkPermitModel.setSaveAsDraft(true);
                    spcl_universalFunctions.showSpaceLoader(getContext());
                    Create_Work_Permit_Async create_work_permit_async = new Create_Work_Permit_Async();
                    create_work_permit_async.createWorkPermitAPI(getActivity(), createWorkPermitModel, false, this);
                }else {
                    createWorkPermitModel.setIssued(false); // Setting to false as it is saved as draft
                    createWorkPermitModel.setSaveAsDraft(true);
                    // When offline, a draft summary row is built from the type, region, project,
                    // location, issue date and the full JSON request, and it is mapped by the
                    // per-view GUID.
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

                    // These two fields are cleared after the draft row's JSON was generated but
                    // before the queued request's JSON is generated, so the two stored requests
                    // are built from different model states.
                    createWorkPermitModel.setWorkPermitID("");
                    createWorkPermitModel.setStatusName("");
                    // The new draft row is added before the old one, found by the model's primary
                    // key, is removed.
                    spcl_databaseHandler.addDraftWorkPermit(draftWorkPermitRequestDetails);
                    spcl_databaseHandler.deleteWorkPermitDraftRecord(createWorkPermitModel.getPrimaryKey());

                    // A matching offline request is queued for later sync with an attachment count
                    // of zero and the same GUID as both its guid and its mapping ID; the earlier
                    // offline request under the model's mapping GUID is then deleted.
                    GenericRequestModel genericRequestModel = new GenericRequestModel();
                    genericRequestModel.setRequestURL("https://workpermit.example/WorkPermit/Save/");
                    genericRequestModel.setJsonRequest(createWorkPermitModel.generateJSONRequest().toString());
                    genericRequestModel.setGuid(GUID);
                    genericRequestModel.setNoOfAttachments(0);
                    genericRequestModel.setRequestType("WorkPermit");
                    genericRequestModel.setMappingID(GUID);
                    spcl_databaseHandler.addOfflineRequest(genericRequestModel);
                    spcl_databaseHandler.deleteOfflineWorkPermitRecord(createWorkPermitModel.getMappingGUID());
                    // Marks that a sync is pending; commit writes synchronously before the flow
                    // moves on.
                    editor.putBoolean("lastSync",false);
                    editor.commit();
                    System.out.println("Drafted Work Permit Request :- "+createWorkPermitModel.generateJSONRequest().toString());

                    // Attachments are queued only when both lists exist and at least one has
                    // items; otherwise the success toast shows and the back stack is popped at
                    // once.
                    if(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null && createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null){

                        if(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0 || createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0){
                            // No server work permit ID exists offline, so files are queued with an
                            // empty process and module ID.
                            callToStoreImages("");
                        }else {
                            GlobalToast globalToast = new GlobalToast();
                            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.workpermit_saved_successfully_msg));
                            // Pops every entry up to and including the one named by
                            // safety_workpermit_button_page.
                            fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.workpermit_saved_successfully_msg));
                        fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
                break;

            case R.id.textView_Date_Time_Value:
                // The picker opens on the last chosen date and is given the Calendar's zero-based
                // month, which is what the picker expects.
                new DatePickerDialog(getActivity(), targetDate, calendarIssueDate.get(Calendar.YEAR),
                        calendarIssueDate.get(Calendar.MONTH), calendarIssueDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_Primary_Site_Engg:
                Bundle bundle1 = new Bundle();
                // Request code 121 routes the picker's result back to onActivityResult, which
                // updates the primary engineer.
                bundle1.putSerializable("PrimarySiteEngineerList",SiteEngineerList);
                PrimarySiteEngineer_ListFragment primarySiteEngineerFragment = new PrimarySiteEngineer_ListFragment();
                primarySiteEngineerFragment.setArguments(bundle1);
                primarySiteEngineerFragment.setTargetFragment(Draft_SD_Work_Permit_Status_List_Fragment.this, 121);
                primarySiteEngineerFragment.setStyle(0, R.style.MyTheme);
                primarySiteEngineerFragment.show(fragmentManager,getResources().getString(R.string.sd_work_permit_select_primary_site_engineer_title));
                break;

            case R.id.textView_Secondary_Site_Engg:
                Bundle bundle2 = new Bundle();
                // Same list as the primary picker; request code 122 routes the result to the
                // secondary-engineer case in onActivityResult.
                bundle2.putSerializable("SecondarySiteEngineerList",SiteEngineerList);
                SecondarySiteEngineer_ListFragment secondarySiteEngineerFragment = new SecondarySiteEngineer_ListFragment();
                secondarySiteEngineerFragment.setArguments(bundle2);
                secondarySiteEngineerFragment.setTargetFragment(Draft_SD_Work_Permit_Status_List_Fragment.this, 122);
                secondarySiteEngineerFragment.setStyle(0, R.style.MyTheme);
                secondarySiteEngineerFragment.show(fragmentManager,getResources().getString(R.string.sd_work_permit_select_secondary_site_engineer_title));
                break;
        }
    }

    /**
     * This method is used to get back result from called fragment
     *
     * @param requestCode this is used to get request code from previously called class
     * @param resultCode  this is used to get result from previously called class
     * @param data        to get intent data from other class
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes match those passed to setTargetFragment in onClick. resultCode is not
        // checked and data is read directly, so both pickers must return a non-null Intent.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 121:
                // The primary choice arrives under the issuePMVIncharge extras.
                customTextViewPSE.setText(data.getStringExtra("issuePMVInchargeName"));
                createWorkPermitModel.setStatusListPSEID(data.getStringExtra("issuePMVInchargeID"));
                break;
            case 122:
                // An empty name means no secondary engineer: the label falls back to Select and
                // the ID is cleared. The name is then copied from the label, so in that case the
                // model holds the text Select.
                if (TextUtils.isEmpty(data.getStringExtra("verifiedByHSEOfficerName"))){
                    customTextViewSSE.setText("Select");
                    createWorkPermitModel.setStatusListSSEID("");
                }else {
                    customTextViewSSE.setText(data.getStringExtra("verifiedByHSEOfficerName"));
                    createWorkPermitModel.setStatusListSSEID(data.getStringExtra("verifiedByHSEOfficerID"));
                }
                createWorkPermitModel.setStatusListSSEName(customTextViewSSE.getText().toString());
                break;
        }
    }

    /**
     * Runs when Create_Work_Permit_Async finishes, for both issued permits and online draft saves.
     * It always hides the loader first. It then reads the message as a JSON object and shows its
     * Message as a toast; an empty message or the literal string null is ignored.
     */
    @Override
    public void onCreatedWorkPermit(boolean responseStatus, String responseMessage) {

        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseMessage != null && !responseMessage.isEmpty() && !responseMessage.equals("null")){
            try {
                JSONObject jsonObject = new JSONObject(responseMessage);
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));
                if(responseStatus){
                    // After a successful save, a draft that came from the local store is removed
                    // by its primary key, and required attachments are queued against the
                    // WorkPermitId returned under Data.
                    if(createWorkPermitModel.isOfflineRecord()){
                        spcl_databaseHandler.deleteWorkPermitDraftRecord(createWorkPermitModel.getPrimaryKey());
                    }
                    if (createWorkPermitModel.isAttachmentRequired()){
                        callToStoreImages(jsonObject.getJSONObject("Data").getString("WorkPermitId"));
                    }
                    // Clears the shared static flag before leaving the screen.
                    Constants.checkForDialog = false;
                    fragmentManager.popBackStackImmediate(getResources().getString(R.string.safety_workpermit_button_page), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }else {
                    // On failure, a message that checkForTokenInvalid recognises logs the user
                    // out; any other failure leaves the user on this screen after the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))){
                        spcl_universalFunctions.logout(getActivity());
                    }
                }

            } catch (JSONException e) {
                // A non-JSON message or a missing field is only logged; if this happens before the
                // pop, the screen stays open.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes one offline file request per image and per document to the database. Each request
     * uses the given process ID as both process and module ID, with module name WP and department
     * HSE. Images take their content from getImageBase64 and getImageDescription, while documents
     * use getFileBase64 and getDescription.
     */
    private void callToStoreImages(String ProcessId) {
        if(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList() != null){
            if(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() > 0){
                for (int i = 0; i <createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().size() ; i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageBase64());
                    uploadImageModel.setFileName(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getFileName());
                    uploadImageModel.setProjectId(createWorkPermitModel.getProjectID());
                    uploadImageModel.setProcessId(ProcessId);
                    uploadImageModel.setProcessName("WorkPermit");
                    uploadImageModel.setModuleId(ProcessId);
                    uploadImageModel.setModuleName("WP");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                    uploadImageModel.setAttachmentDescription(createWorkPermitModel.getSd_best_practices_image_attachments_modelArrayList().get(i).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    // Each row stores the request JSON together with the module ID, the module
                    // name and the empty status as separate values.
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
        }

        if(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList() != null){
            if(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() > 0){
                for (int i = 0; i <createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().size() ; i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileBase64());
                    uploadImageModel.setFileName(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getFileName());
                    uploadImageModel.setProjectId(createWorkPermitModel.getProjectID());
                    uploadImageModel.setProcessId(ProcessId);
                    uploadImageModel.setProcessName("WorkPermit");
                    uploadImageModel.setModuleId(ProcessId);
                    uploadImageModel.setModuleName("WP");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(sharedPreferences.getString("USERID",""));
                    uploadImageModel.setAttachmentDescription(createWorkPermitModel.getSd_best_practices_document_attachments_modelArrayList().get(i).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
        }
        // Only the service start depends on Wi-Fi; the rows above are queued on any network state
        // and stay queued until ExecuteAttachmentsService runs.
        if (Connectivity.isConnectedWifi(getActivity())){
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    /**
     * Observer callback for the shared model; model changes are not reflected in the UI.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Stores the host as an AppCompatActivity for onCreateView; a context that is not an Activity
     * leaves the field null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * This method is used to Set theme on UI screen's
     * @param colorTheme pass string color code
     */
    public void applyTheme(String colorTheme) {
        // Colours the toolbar and both buttons from one colour string, which Color.parseColor must
        // accept or it throws IllegalArgumentException. The date icon is tinted only on API 23 and
        // above, where setCompoundDrawableTintList is available.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        buttonDraftWorkPermit.setBackgroundColor(Color.parseColor(colorTheme));
        buttonIssueWorkPermit.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
